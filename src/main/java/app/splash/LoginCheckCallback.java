/*
 * Picks the next splash step from a boolean result. A false result, or a true one when the profile
 * was already shown, goes to the notification step. There the notification dialog appears, with
 * SplashRestartAction as its follow-up, if it has not been shown; otherwise the white background
 * is hidden. A true result with no profile shown yet launches the profile screen through the
 * activity's result launcher.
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

public final class LoginCheckCallback extends Lambda implements Function1 {
    public final SplashActivity activity;

    public LoginCheckCallback(SplashActivity splashActivity) {
        super(1);
        this.activity = splashActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        SplashActivity splashActivity = this.activity;
        if (!booleanValue) {
            Lazy lazy = AppPreferences.instanceLazy;
            if (!AppPreferences.AppPreferencesCompanion.getInstance().isNotificationShown()) {
                // Both notification branches call setProfileShown before opening the dialog.
                AppPreferences.AppPreferencesCompanion.getInstance().setProfileShown();
                splashActivity.showNotificationDialog(new SplashRestartAction(splashActivity));
            } else {
                splashActivity.hideWhiteBackground();
            }
        } else if (AppPreferences.AppPreferencesCompanion.getInstance().isProfileShown()) {
            Lazy lazy2 = AppPreferences.instanceLazy;
            if (!AppPreferences.AppPreferencesCompanion.getInstance().isNotificationShown()) {
                AppPreferences.AppPreferencesCompanion.getInstance().setProfileShown();
                splashActivity.showNotificationDialog(new SplashRestartAction(splashActivity));
            } else {
                splashActivity.hideWhiteBackground();
            }
        } else {
            ActivityResultLauncher<Intent> activityResultLauncher = splashActivity.activityResultLauncher;
            if (activityResultLauncher != null) {
                activityResultLauncher.launch(ProfileActivity.IntentLauncher.intentFromSplash(splashActivity));
            } else {
                // If the activity's activityResultLauncher was never set, this branch throws
                // instead of launching.
                Intrinsics.throwUninitializedPropertyAccessException("activityResultLauncher");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
