/*
 * Picks the next splash step from a Boolean. With true and no profile shown yet, it launches
 * ProfileActivity through the activity's result launcher. Otherwise it records the profile as
 * shown, then either opens the notification dialog with a NavigateToMainAction or hides the white
 * background.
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

public final class OnProfileCheckHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final SplashActivity activity;

    public OnProfileCheckHandler(SplashActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Boolean bool) {
        boolean booleanValue = bool.booleanValue();
        SplashActivity splashActivity = this.activity;
        // A false flag and an already-shown profile lead to the same branch. For example, true
        // with isProfileShown true still skips the profile screen.
        if (!booleanValue || AppPreferences.Companion.getInstance().isProfileShown()) {
            // Marking the profile shown here means a later true flag will not reopen the profile
            // screen.
            AppPreferences.Companion.getInstance().setProfileShown();
            // The dialog is offered only while isNotificationShown is false; after that the white
            // background is hidden instead.
            if (!AppPreferences.Companion.getInstance().isNotificationShown()) {
                NavigateToMainAction navigateToMainAction = new NavigateToMainAction(splashActivity);
                splashActivity.showNotificationDialog(navigateToMainAction);
            } else {
                splashActivity.hideWhiteBackground();
            }
        } else {
            // Requires the launcher to be set on the activity. A null launcher raises a Kotlin
            // uninitialized-property exception naming activityResultLauncher.
            ActivityResultLauncher<Intent> activityResultLauncher = splashActivity.activityResultLauncher;
            if (activityResultLauncher != null) {
                activityResultLauncher.launch(ProfileActivity.IntentLauncher.intentFromSplash(splashActivity));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activityResultLauncher");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
