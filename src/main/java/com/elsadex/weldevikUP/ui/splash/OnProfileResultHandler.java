/*
 * Acts on a Boolean result for the splash flow. When the flag is true and the profile has not been
 * shown, it relaunches ProfileActivity through the activity's result launcher. In every other case
 * it marks the profile shown and opens the notification dialog with a NavigateToStartAction, or
 * hides the white background once the notification prompt has been shown.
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

public final class OnProfileResultHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final SplashActivity activity;

    public OnProfileResultHandler(SplashActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Boolean bool) {
        // Unboxing a null Boolean here throws NullPointerException.
        boolean booleanValue = bool.booleanValue();
        SplashActivity splashActivity = this.activity;
        // Only true together with an unshown profile launches ProfileActivity again. For example,
        // false with an unshown profile still records it as shown.
        if (!booleanValue || AppPreferences.Companion.getInstance().isProfileShown()) {
            AppPreferences.Companion.getInstance().setProfileShown();
            if (!AppPreferences.Companion.getInstance().isNotificationShown()) {
                NavigateToStartAction navigateToStartAction = new NavigateToStartAction(splashActivity);
                // The notification prompt is offered only while isNotificationShown is false.
                splashActivity.showNotificationDialog(navigateToStartAction);
            } else {
                splashActivity.hideWhiteBackground();
            }
        } else {
            // The activity must already hold its result launcher. Otherwise a Kotlin
            // uninitialized-property exception naming activityResultLauncher is thrown.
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
