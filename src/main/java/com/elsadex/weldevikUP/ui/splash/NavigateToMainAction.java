/*
 * Zero-argument callback that calls the static SplashActivity.handleNotificationPermission with
 * its activity and returns Unit. OnProfileCheckHandler gives it to showNotificationDialog.
 */
package com.elsadex.weldevikUP.ui.splash;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavigateToMainAction extends Lambda<Unit> implements Function0<Unit> {
    public final SplashActivity activity;

    public NavigateToMainAction(SplashActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        SplashActivity.handleNotificationPermission(this.activity);
        return Unit.INSTANCE;
    }
}
