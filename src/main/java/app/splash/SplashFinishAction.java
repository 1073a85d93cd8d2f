/*
 * A no-argument callback that, when invoked, calls SplashActivity.handleNotificationPermission
 * with the activity given to its constructor, then returns Unit.
 */
package app.splash;

import com.elsadex.weldevikUP.ui.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashFinishAction extends Lambda<Unit> implements Function0<Unit> {
    public final SplashActivity activity;

    public SplashFinishAction(SplashActivity splashActivity) {
        super(0);
        this.activity = splashActivity;
    }

    @Override
    public final Unit invoke() {
        SplashActivity.handleNotificationPermission(this.activity);
        return Unit.INSTANCE;
    }
}
