package app.dispatch;

import com.elsadex.weldevikUP.ui.location_tag.LocationActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

/**
 * A task the location screen posts to its UI thread, chosen by kind (an R8-merged runnable). Kind 8
 * moves the map's camera to the place picked in the search box; other kinds do nothing.
 */
public final class MarkerUpdateRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public MarkerUpdateRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind == 8) {
            LocationActivity activity = (LocationActivity) target;
            LatLng latLng = (LatLng) argument;
            // Nothing to move before the map is ready.
            if (activity.googleMap != null) {
                activity.googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            }
        }
    }
}
