/*
 * Handles a permissions request result by reading the current app region from AppPreferences. It
 * then opens the activity's privacy policy dialog, whose answer goes to a new
 * OnAccountCheckedHandler.
 */
package com.elsadex.weldevikUP.ui.splash;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.preferences.AppPreferences;

import app.film.Region;

public final class OnPermissionsRequestHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final SplashActivity activity;

    public OnPermissionsRequestHandler(SplashActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Boolean bool) {
        // Only the unboxing happens here, so a null Boolean throws, but true and false take the
        // same path.
        bool.booleanValue();
        Region currentAppRegion = AppPreferences.Companion.getInstance().getCurrentAppRegion();
        SplashActivity splashActivity = this.activity;
        splashActivity.showPrivacyPolicyDialog(currentAppRegion, new OnAccountCheckedHandler(splashActivity));
        return Unit.INSTANCE;
    }
}
