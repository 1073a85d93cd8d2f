/*
 * Picks the next splash step from a boolean result. A false result, or a true one after the
 * profile was shown, leads to the notification dialog with SplashCheckAction as follow-up, or
 * hides the white background if the notification was already shown. A true result with no profile
 * shown yet launches the profile screen.
 */
package app.splash;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.elsadex.weldevikUP.ui.menu.profile.ProfileActivity;
import com.elsadex.weldevikUP.ui.splash.SplashActivity;

import app.preferences.AppPreferences;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileLaunchCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final SplashActivity activity;

    public ProfileLaunchCallback(SplashActivity splashActivity) {
        super(1);
        this.activity = splashActivity;
    }

    @Override
    public final Unit invoke(Boolean obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        SplashActivity splashActivity = this.activity;
        if (!booleanValue) {
            Lazy lazy = AppPreferences.instanceLazy;
            if (!AppPreferences.AppPreferencesCompanion.getInstance().isNotificationShown()) {
                // Unlike LoginCheckCallback and SettingChangeCallback, this path writes no
                // preference before showing the dialog.
                splashActivity.showNotificationDialog(new SplashCheckAction(splashActivity));
            } else {
                splashActivity.hideWhiteBackground();
            }
        } else if (AppPreferences.AppPreferencesCompanion.getInstance().isProfileShown()) {
            Lazy lazy2 = AppPreferences.instanceLazy;
            if (!AppPreferences.AppPreferencesCompanion.getInstance().isNotificationShown()) {
                splashActivity.showNotificationDialog(new SplashCheckAction(splashActivity));
            } else {
                splashActivity.hideWhiteBackground();
            }
        } else {
            ActivityResultLauncher<Intent> activityResultLauncher = splashActivity.activityResultLauncher;
            if (activityResultLauncher != null) {
                activityResultLauncher.launch(ProfileActivity.IntentLauncher.intentFromSplash(splashActivity));
            } else {
                // Throws here if the activity's result launcher was never set.
                Intrinsics.throwUninitializedPropertyAccessException("activityResultLauncher");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
