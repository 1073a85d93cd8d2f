/*
 * Zero-argument callback that resumes normal startup by calling the splash activity's
 * openNextScreenAfterMigration; SplashRoutingTask uses it as the OK action of the storage-full
 * dialog, so pressing OK continues startup.
 */
package app.splash;

import com.elsadex.weldevikUP.ui.splash.SplashActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContinueStartupAction extends Lambda implements Function0 {
    public final SplashActivity activity;

    public ContinueStartupAction(SplashActivity splashActivity) {
        super(0);
        this.activity = splashActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = SplashActivity.DEFAULT_INDEX;
        this.activity.openNextScreenAfterMigration();
        return Unit.INSTANCE;
    }
}
