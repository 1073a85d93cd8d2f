/*
 * A no-argument callback that LoginCheckCallback hands to the notification dialog; running it asks
 * SplashActivity to handle the notification permission for the captured activity.
 */
package app.splash;

import com.elsadex.weldevikUP.ui.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashRestartAction extends Lambda implements Function0 {
    public final SplashActivity activity;

    public SplashRestartAction(SplashActivity splashActivity) {
        super(0);
        this.activity = splashActivity;
    }

    @Override
    public final Object invoke() {
        SplashActivity.handleNotificationPermission(this.activity);
        return Unit.INSTANCE;
    }
}
