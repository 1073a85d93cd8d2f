/*
 * Shows a Google map on which the user picks a location by tapping, with one marker at the chosen
 * point. onCreate binds the layout and reads a LocationTagEntity from the intent, or builds an
 * empty one. It also sets up the fused location client and Places, and wires the back button and
 * the binding's titleText listener. When the map is ready, onMapReady centres on the saved entity
 * or the device's last known location, or asks for fine-location permission.
 * onRequestPermissionsResult then makes the same choice, or shows a settings dialog if permission
 * is refused. placeMarker is the one place a marker is added, and it needs googleMap to have been
 * set first.
 */
package com.elsadex.weldevikUP.ui.location_tag;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ActionRunnable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.binding.GuidelineBinding;
import app.binding.ToolbarBinding;


import com.google.android.gms.maps.CameraUpdateFactory;


import com.elsadex.instaxup.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.libraries.places.api.Places;

import app.backup2.DialogFactory;

import app.entity.LocationTagEntity;

import java.io.Serializable;

import app.calendar.jobs.ActionClickListener;

import app.listeners.ClickDispatcher;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;


import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;


import app.bellenor.BelleNorActivity2;



import kotlin.jvm.internal.Intrinsics;


import app.util.IntentUtils;
import app.scanner.actions.NoOpAction;
import app.util.ShowLocationAction;

import views.ViewFinder;

public final class LocationActivity extends BelleNorActivity2 implements OnMapReadyCallback {
    public static final LatLng DEFAULT_LOCATION = new LatLng(-33.8523341, 151.2106085);
    /**
     * onCreate always sets this to a non-null entity; an empty name marks that no saved place came
     * with the intent, and the device location is used instead.
     */
    public LocationTagEntity locationTagEntity;
    public GuidelineBinding binding;
    public FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * Null until onMapReady stores the map; placeMarker returns without effect before then.
     */
    public GoogleMap googleMap;
    /**
     * The single marker placeMarker keeps on the map; each call removes it and stores the new one.
     */
    public Marker marker;
    public final LocationUpdateCallback locationCallback = new LocationUpdateCallback();

    /**
     * Centres the map on the device's last known location and marks it. getLastLocation can
     * succeed with a null location, for example when no fix is cached, and then the map is left as
     * it is. Without location permission the call throws SecurityException, which is only logged.
     * The listener is tied to this activity, so it is dropped when the activity stops.
     */
    public final void requestCurrentLocation() {
        try {
            FusedLocationProviderClient client = this.fusedLocationProviderClient;
            if (client == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fusedLocationProviderClient");
                throw null;
            }
            // The last known location centres the map and gets the marker.
            client.getLastLocation().addOnSuccessListener(this, location -> {
                if (location != null) {
                    googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
                    placeMarker(location.getLatitude(), location.getLongitude());
                }
            });
        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage(), e);
        }
    }

    /**
     * Replaces the map's marker with one at the given point, so this path never leaves more than
     * one marker. For example, a tap at (10.0, 20.0) and then one at (11.0, 21.0) leaves only the
     * marker at (11.0, 21.0). Before onMapReady there is no map, and the call is ignored.
     */
    public final void placeMarker(double latitude, double longitude) {
        if (this.googleMap == null) {
            return;
        }
        Marker currentMarker = marker;
        if (currentMarker != null) {
            try {
                currentMarker.remove();
            } catch (RuntimeRemoteException e) {
                throw e;
            }
        }
        GoogleMap map = this.googleMap;
        if (map == null) {
            Intrinsics.throwUninitializedPropertyAccessException("googleMap");
            throw null;
        }
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(latitude, longitude));
        marker = map.addMarker(markerOptions);
    }

    /** placeMarker under the name the place picker calls it by (PlaceSelectionHandler). */
    public final void updateMarker(double latitude, double longitude) {
        placeMarker(latitude, longitude);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            applyTheme(this);
            View view = getLayoutInflater().inflate(R.layout.activity_location, null, false);
            // i holds the id of the view looked up last, so when a lookup returns null the
            // exception below names that view's resource.
            int i = R.id.constraintLayout2;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findViewById(R.id.constraintLayout2, view);
            if (constraintLayout != null) {
                i = R.id.decideButton;
                TextView textView = (TextView) ViewFinder.findViewById(R.id.decideButton, view);
                if (textView != null) {
                    i = R.id.guideline12;
                    Guideline guideline = (Guideline) ViewFinder.findViewById(R.id.guideline12, view);
                    if (guideline != null) {
                        i = R.id.guideline13;
                        Guideline guideline2 = (Guideline) ViewFinder.findViewById(R.id.guideline13, view);
                        if (guideline2 != null) {
                            i = R.id.guideline7;
                            Guideline guideline3 = (Guideline) ViewFinder.findViewById(R.id.guideline7, view);
                            if (guideline3 != null) {
                                i = R.id.toolbarLayout;
                                View findViewById = ViewFinder.findViewById(R.id.toolbarLayout, view);
                                if (findViewById != null) {
                                    ToolbarBinding bind = ToolbarBinding.bind(findViewById);
                                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                                    // The binding keeps the looked-up views; the toolbar binding
                                    // is stored as its payload and read back below to style the
                                    // toolbar.
                                    this.binding = new GuidelineBinding(rootLayout, constraintLayout, textView, guideline, guideline2, guideline3, bind, 0);
                                    setContentView(rootLayout);
                                    // A missing extra and an extra of another type both fall back
                                    // to an entity with empty name and zero coordinates, which
                                    // later code reads as no saved place.
                                    Serializable serializableExtra = getIntent().getSerializableExtra("LOCATION_TAG_ENTITY");
                                    LocationTagEntity locationTagEntity = serializableExtra instanceof LocationTagEntity ? (LocationTagEntity) serializableExtra : null;
                                    this.locationTagEntity = locationTagEntity == null ? new LocationTagEntity("", 0.0d, 0.0d, 0L) : locationTagEntity;
                                    // The client must exist before requestCurrentLocation runs,
                                    // which throws when this field is still null.
                                    this.fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
                                    GuidelineBinding guidelineBinding = this.binding;
                                    if (guidelineBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ToolbarBinding toolbarBinding = (ToolbarBinding) guidelineBinding.payload;
                                    toolbarBinding.toolbarLayout.setBackgroundResource(R.color.image_history_preview_background_color);
                                    toolbarBinding.backButton.setImageResource(R.drawable.ic_arrow_back);
                                    View view2 = toolbarBinding.shareButton;
                                    Intrinsics.checkNotNullExpressionValue(view2, "btn6");
                                    // Both buttons stay in the layout and keep their space, but
                                    // cannot be seen.
                                    view2.setVisibility(View.INVISIBLE);
                                    View view3 = toolbarBinding.menuButton;
                                    Intrinsics.checkNotNullExpressionValue(view3, "btnMenu");
                                    view3.setVisibility(View.INVISIBLE);
                                    ApplicationInfo applicationInfo;
                                    // API 33 and later take the flags-object overload. Older
                                    // releases take the int flag.
                                    if (Build.VERSION.SDK_INT >= 33) {
                                        applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), IntentUtils.metaDataFlags());
                                        Intrinsics.checkNotNullExpressionValue(applicationInfo, "{\n                packag\u2026          )\n            }");
                                    } else {
                                        applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                                        Intrinsics.checkNotNullExpressionValue(applicationInfo, "{\n                packag\u2026_META_DATA)\n            }");
                                    }
                                    // The Maps API key is read from this app's manifest meta-data
                                    // and passed to Places. If Places is already initialised in
                                    // the process, for example by an earlier opening of this
                                    // screen, initialisation is skipped and the key is not applied
                                    // again.
                                    String apiKey = String.valueOf(applicationInfo.metaData.getString("com.google.android.geo.API_KEY"));
                                    if (!Places.isInitialized()) {
                                        Places.initialize(getApplicationContext(), apiKey);
                                    }
                                    GuidelineBinding guidelineBinding2 = this.binding;
                                    if (guidelineBinding2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((ToolbarBinding) guidelineBinding2.payload).backButton.setOnClickListener(new ClickDispatcher(6, this));
                                    ActionClickListener decideClickListener = new ActionClickListener(7, this);
                                    guidelineBinding2.titleText.setOnClickListener(decideClickListener);
                                    // The action runs 500 ms later on the main thread, after
                                    // onCreate has returned.
                                    new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(15, this), 500L);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a required view is missing; i then names it, so a missing
            // decideButton gives the message followed by that view's resource name.
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } catch (Throwable throwable) {
            // Every failure is rethrown unchanged through sneakyThrow, including the checked
            // NameNotFoundException that getApplicationInfo can throw, so onCreate needs no throws
            // clause.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the answer to the request made with code 1 in onMapReady is handled.
        if (requestCode != 1) {
            return;
        }
        // An empty grantResults, which Android delivers when the request is cancelled, counts as a
        // refusal. On a grant the saved entity is shown if it has a name and the map exists;
        // otherwise the last known location is used.
        if (!(grantResults.length == 0) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            LocationTagEntity savedEntity = locationTagEntity;
            if (savedEntity != null && !Intrinsics.areEqual(savedEntity.name, "") && googleMap != null) {
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(savedEntity.latitude, savedEntity.longitude)));
                placeMarker(savedEntity.latitude, savedEntity.longitude);
            } else {
                requestCurrentLocation();
            }
            return;
        }
        // On refusal a dialog without title says location permission is needed and offers a
        // settings button and a cancel button, with NoOpAction and a ShowLocationAction for this
        // activity as the two actions.
        DialogFactory dialogFactory = DialogFactory.INSTANCE;
        String string = getString(R.string.location_permission_required);
        String string2 = getString(R.string.go_to_setting);
        String string3 = getString(R.string.cancel);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.location_permission_required)");
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.go_to_setting)");
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.cancel)");
        DialogFactory.createConfirmationDialogNoTitle(dialogFactory, this, string, string2, string3, NoOpAction.INSTANCE, new ShowLocationAction(this)).show();
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        // The map must be stored first: placeMarker and the listener in requestCurrentLocation
        // read this field.
        this.googleMap = googleMap;
        // The zoom controls are shown.
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        GoogleMap googleMap2 = this.googleMap;
        if (googleMap2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("googleMap");
            throw null;
        }
        // The gestures are on, a tap moves the marker there, and nothing waits for the map to load.
        googleMap2.getUiSettings().setAllGesturesEnabled(true);
        googleMap2.setOnMapClickListener(latLng -> placeMarker(latLng.latitude, latLng.longitude));
        googleMap2.setOnMapLoadedCallback(() -> { });
        // With permission, an entity with an empty name means no saved place, so the device
        // location is used. Otherwise the camera centres on the saved coordinates and marks them;
        // an entity with latitude 48.0 and longitude 2.0 puts the marker at (48.0, 2.0). A null
        // entity takes the else branch but does nothing, leaving the map as it is. Without
        // permission, the request with code 1 is answered in onRequestPermissionsResult.
        if (checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            LocationTagEntity entity = locationTagEntity;
            if (Intrinsics.areEqual(entity != null ? entity.name : null, "")) {
                requestCurrentLocation();
            } else {
                LocationTagEntity savedEntity = locationTagEntity;
                if (savedEntity != null) {
                    GoogleMap googleMap3 = this.googleMap;
                    if (googleMap3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("googleMap");
                        throw null;
                    }
                    googleMap3.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(savedEntity.latitude, savedEntity.longitude)));
                    placeMarker(savedEntity.latitude, savedEntity.longitude);
                }
            }
        } else {
            requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original Throwable is thrown as
        // it is. The method never returns normally; its return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
