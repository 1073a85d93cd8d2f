/*
 * Takes the privacy policy dialog's Boolean answer and stores it with
 * setPrivacyPolicyAllowClicked. It then either opens ProfileActivity through the activity's result
 * launcher, or marks the profile step done and moves on. Moving on means showing the notification
 * dialog once, or else hiding the splash's white background.
 */
package com.elsadex.weldevikUP.ui.splash;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.elsadex.weldevikUP.ui.menu.profile.ProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.preferences.AppPreferences;

public final class OnAccountCheckedHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final SplashActivity activity;

    public OnAccountCheckedHandler(SplashActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Boolean bool) {
        // Unboxing means a null Boolean throws NullPointerException before anything is stored.
        boolean booleanValue = bool.booleanValue();
        AppPreferences.Companion.getInstance().setPrivacyPolicyAllowClicked(booleanValue);
        SplashActivity splashActivity = this.activity;
        // The profile screen opens only for a true answer when the profile has not yet been shown.
        // A false answer, or a profile already shown, skips it.
        if (booleanValue && !AppPreferences.Companion.getInstance().isProfileShown()) {
            // The launcher must have been assigned on the activity first. If not, a Kotlin
            // uninitialized-property exception naming activityResultLauncher is thrown.
            ActivityResultLauncher<Intent> activityResultLauncher = splashActivity.activityResultLauncher;
            if (activityResultLauncher != null) {
                activityResultLauncher.launch(ProfileActivity.IntentLauncher.intentFromSplash(splashActivity));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activityResultLauncher");
                throw null;
            }
        } else {
            // Marks the profile as shown even on a false answer, so later checks of isProfileShown
            // skip the profile screen.
            AppPreferences.Companion.getInstance().setProfileShown();
            if (!AppPreferences.Companion.getInstance().isNotificationShown()) {
                NavigateToHomeAction navigateToHomeAction = new NavigateToHomeAction(splashActivity);
                // The notification dialog appears only while isNotificationShown is false. The
                // NavigateToHomeAction it receives calls handleNotificationPermission on this
                // activity.
                splashActivity.showNotificationDialog(navigateToHomeAction);
            } else {
                splashActivity.hideWhiteBackground();
            }
        }
        return Unit.INSTANCE;
    }
}
