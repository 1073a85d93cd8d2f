/*
 * Handles results from a Places selection listener for a location activity. Errors are logged. A
 * selected place with coordinates moves the map marker and copies its coordinates into the
 * activity's location tag when one exists. A place without coordinates is only logged, with its
 * id.
 */
package app.util;

import app.dispatch.MarkerUpdateRunnable;

import app.entity.LocationTagEntity;

import com.elsadex.weldevikUP.ui.location_tag.LocationActivity;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import app.logging.Logger;

import kotlin.Unit;

public final class PlaceSelectionHandler implements PlaceSelectionListener {
    public final LocationActivity activity;

    public PlaceSelectionHandler(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(Status status) {
        Logger.log(2101,
                "Context:" + PlaceSelectionHandler.class.getSimpleName()
                        + ", Msg:Places OnPlaceSelectedListener error occurred : "
                        + status);
    }

    @Override
    public final void onPlaceSelected(Place place) {
        LatLng latLng = place.getLatLng();
        Unit unit;
        if (latLng != null) {
            final LocationActivity activity = this.activity;
            // The marker is updated twice: a runnable with kind 8 is posted to the UI thread, and
            // updateMarker is also called directly on the current thread.
            activity.runOnUiThread(
                    new MarkerUpdateRunnable(8, activity, latLng));
            activity.updateMarker(latLng.latitude, latLng.longitude);
            LocationTagEntity locationTagEntity = activity.locationTagEntity;
            // Both fields are set only when the activity holds an entity; a null entity leaves the
            // coordinates unsaved, but the place still counts as handled.
            if (locationTagEntity != null) {
                locationTagEntity.latitude = latLng.latitude;
            }
            if (locationTagEntity != null) {
                locationTagEntity.longitude = latLng.longitude;
            }
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // unit stays null only when the place had no coordinates, which is the only case logged
        // here.
        if (unit == null) {
            Logger.log(2101, "Context:"
                            + PlaceSelectionHandler.class.getSimpleName()
                            + ", Msg:Places LatLong null occurred on onPlaceSelected for place "
                            + place.getId());
        }
    }
}
