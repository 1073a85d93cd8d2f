package app.splash;

import androidx.activity.e_2;
import app.album.events.MigrationCompletedEvent;
import com.elsadex.weldevikUP.ui.splash.SplashActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reacts to the migration-completed event. The event's contents are not read.
 */
public final class ResultDispatchHandler extends Lambda implements Function1 {
    public final SplashActivity activity;

    public ResultDispatchHandler(SplashActivity splashActivity) {
        super(1);
        this.activity = splashActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        MigrationCompletedEvent migrationCompletedEvent = (MigrationCompletedEvent) obj;
        SplashActivity splashActivity = this.activity;
        // Posts e_2 type 12 via runOnUiThread, so its work runs on the UI thread
        // whichever thread delivered the event.
        splashActivity.runOnUiThread(new e_2(12, splashActivity));
        return Unit.INSTANCE;
    }
}
