/*
 * Decides what follows a location permission request. A full grant goes straight to the callback
 * with true. A refusal shows an OK dialog whose button asks for the same permissions again. If the
 * stored isPermissionPermanentlyDenied flag is set, nothing is shown and the callback is not
 * called.
 */
package app.scanner.actions;

import android.content.SharedPreferences;

import app.backup2.DialogFactory;
import app.preferences.AppPreferences;
import com.elsadex.weldevikUP.ui.scanner.CaptureDetailsScreenActivity;
import com.elsadex.instaxup.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the location permission request result.
 */
public final class LocationPermissionResultHandler extends Lambda implements Function2 {

    public final Function1<Boolean, Unit> callback;
    public final CaptureDetailsScreenActivity activity;

    public LocationPermissionResultHandler(
            LocationPermissionGrantedHandler callback,
            CaptureDetailsScreenActivity activity
    ) {
        super(2);
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object result, Object permissions) {
        // The first argument must be a non-null Boolean; unboxing null throws
        // NullPointerException.
        boolean allGranted = (Boolean) result;
        String[] requestedPermissions = (String[]) permissions;
        Intrinsics.checkNotNullParameter(requestedPermissions, "requestedPermissions");
        Function1<Boolean, Unit> callback = this.callback;
        if (allGranted) {
            callback.invoke(Boolean.TRUE);
        } else {
            // AppPreferences must have its preferences initialised, or this throws
            // UninitializedPropertyAccessException.
            SharedPreferences preferences = AppPreferences.Companion.getInstance().preferences;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }
            // A missing flag reads as false, so the explanation dialog appears when nothing has
            // been stored yet.
            if (!preferences.getBoolean("isPermissionPermanentlyDenied", false)) {
                String message = activity.getString(R.string.location_permission_required);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.location_permission_required)");
                String buttonText = activity.getString(R.string.ok);
                Intrinsics.checkNotNullExpressionValue(buttonText, "getString(R.string.ok)");
                // The retry reuses requestedPermissions and this callback, so a later result
                // reaches the same handler through PermissionResultHandler.
                DialogFactory.createOkDialog(activity, message, buttonText, new RequestLocationPermissionAction(activity, requestedPermissions, callback)).show();
            }
        }
        return Unit.INSTANCE;
    }
}
