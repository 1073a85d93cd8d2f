package androidx.activity;

import com.elsadex.weldevikUP.ui.splash.SplashActivity;

/**
 * The app's runnable that ResultDispatchHandler posts (kind 12) when the database migration has
 * completed: the splash closes its migration progress dialog and opens the next screen.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        SplashActivity activity = (SplashActivity) this.target;
        if (activity.getMigrationProgressDialog().isShowing()) {
            activity.getMigrationProgressDialog().dismiss();
        }
        activity.openNextScreenAfterMigration();
    }
}
