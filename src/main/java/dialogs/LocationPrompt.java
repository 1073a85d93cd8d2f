package dialogs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The way back to a refused location permission: this app's page in the system settings, where
 * the user can grant it.
 */
public final class LocationPrompt {
    /** The request code the location permission is asked with (LocationActivity asks with 1). */
    public static final int code = 1;

    private LocationPrompt() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** Opens this app's details page in the system settings. */
        public static void show(Activity activity) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        }
    }
}
