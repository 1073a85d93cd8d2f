/*
 * Chooses between the profile screen and the notification step from stored preferences alone. If
 * the profile has been shown, the notification dialog appears with SplashReloadAction as its
 * follow-up. If the notification was already shown, the white background is hidden instead. If the
 * profile has not been shown, the profile screen is launched through the activity's result
 * launcher.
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

public final class ProfileOrLoginCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final SplashActivity activity;

    public ProfileOrLoginCallback(SplashActivity splashActivity) {
        super(1);
        this.activity = splashActivity;
    }

    @Override
    public final Unit invoke(Boolean obj) {
        ((Boolean) obj).booleanValue();
        Lazy lazy = AppPreferences.instanceLazy;
        SplashActivity splashActivity = this.activity;
        if (AppPreferences.AppPreferencesCompanion.getInstance().isProfileShown()) {
            Lazy lazy2 = AppPreferences.instanceLazy;
            if (!AppPreferences.AppPreferencesCompanion.getInstance().isNotificationShown()) {
                splashActivity.showNotificationDialog(new SplashReloadAction(splashActivity));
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
