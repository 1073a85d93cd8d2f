/*
 * Records the user's privacy-policy choice and moves on from it. The flag is stored with
 * setPrivacyPolicyAllowClicked first, so it is saved even if the launch below throws. A declined
 * choice, or an accepted one after the profile was shown, goes to the notification step with
 * SplashPauseAction. An accepted choice with no profile shown yet launches the profile screen.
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

public final class SettingChangeCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final SplashActivity activity;

    public SettingChangeCallback(SplashActivity splashActivity) {
        super(1);
        this.activity = splashActivity;
    }

    @Override
    public final Unit invoke(Boolean obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Lazy lazy = AppPreferences.instanceLazy;
        AppPreferences.AppPreferencesCompanion.getInstance().setPrivacyPolicyAllowClicked(booleanValue);
        SplashActivity splashActivity = this.activity;
        if (!booleanValue || AppPreferences.AppPreferencesCompanion.getInstance().isProfileShown()) {
            Lazy lazy2 = AppPreferences.instanceLazy;
            if (!AppPreferences.AppPreferencesCompanion.getInstance().isNotificationShown()) {
                // As in LoginCheckCallback, setProfileShown is written before the dialog opens.
                AppPreferences.AppPreferencesCompanion.getInstance().setProfileShown();
                splashActivity.showNotificationDialog(new SplashPauseAction(splashActivity));
            } else {
                splashActivity.hideWhiteBackground();
            }
        } else {
            ActivityResultLauncher<Intent> activityResultLauncher = splashActivity.activityResultLauncher;
            if (activityResultLauncher != null) {
                activityResultLauncher.launch(ProfileActivity.IntentLauncher.intentFromSplash(splashActivity));
            } else {
                // Throws when the activity's result launcher is unset.
                Intrinsics.throwUninitializedPropertyAccessException("activityResultLauncher");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
