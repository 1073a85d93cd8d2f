/*
 * Runs once location permission is reported. It records "granted" in AppPreferences for analytics,
 * then takes one of two branches. One shows a progress dialog and loads the location directly; the
 * other opens LocationActivity with the activity's current location tag through its result
 * launcher.
 */
package app.scanner.actions;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import app.backup2.DialogFactory;
import app.entity.LocationTagEntity;
import app.preferences.AppPreferences;
import com.elsadex.weldevikUP.ui.location_tag.LocationActivity;
import com.elsadex.weldevikUP.ui.scanner.CaptureDetailsScreenActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the location permission granted callback.
 */
public final class LocationPermissionGrantedHandler extends Lambda implements Function1 {

    public final CaptureDetailsScreenActivity activity;

    public LocationPermissionGrantedHandler(CaptureDetailsScreenActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object granted) {
        ((Boolean) granted).booleanValue();
        AppPreferences preferences = AppPreferences.Companion.getInstance();
        preferences.setLocationPermissionForGALog("granted");
        // The first branch stores the new progress dialog in activity.loadingDialog before calling
        // loadLocation with true.
        if (Intrinsics.areEqual("WW", "CN")) {
            (activity.loadingDialog = DialogFactory.createProgressDialog(activity)).show();
            boolean check = true;
            activity.loadLocation(check);
        } else {
            ActivityResultLauncher<Intent> launcher = activity.locationLauncher;
            CaptureDetailsScreenActivity activity = this.activity;
            LocationTagEntity location = activity.location;
            Intent intent = new Intent(activity, LocationActivity.class);
            // The current tag is sent under the key LOCATION_TAG_ENTITY; the result comes back
            // through locationLauncher.
            intent.putExtra("LOCATION_TAG_ENTITY", location);
            launcher.launch(intent);
        }
        return Unit.INSTANCE;
    }
}
