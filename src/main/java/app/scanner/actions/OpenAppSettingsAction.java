/*
 * Opens the system details page for this app, where its permissions can be changed, and expects a
 * result under request code 1005.
 */
package app.scanner.actions;

import android.content.Intent;
import android.net.Uri;

import com.elsadex.weldevikUP.ui.scanner.CaptureDetailsScreenActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Opens Android app settings page for the current app.
 */
public final class OpenAppSettingsAction extends Lambda implements Function0 {

    public final CaptureDetailsScreenActivity activity;

    public OpenAppSettingsAction(CaptureDetailsScreenActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Uri.fromParts builds a "package:" URI followed by this app's package name, which selects
        // the app on the settings screen.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // The outcome returns to this activity's result handling with request code 1005.
        activity.startActivityForResult(intent, 1005);
        return Unit.INSTANCE;
    }
}
