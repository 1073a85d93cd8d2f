/*
 * Waits 100 ms on the main looper, then runs a CornerAnimationTask for the activity with a fresh
 * eh.v_2 and the stored flag.
 */
package app.scanner.actions;

import android.os.Handler;
import android.os.Looper;

import com.elsadex.weldevikUP.ui.scanner.BelleNorActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DelayedScanRunnable implements Runnable {
    public final BelleNorActivity activity;
    public final boolean flag;

    public DelayedScanRunnable(BelleNorActivity belleNorActivity, boolean z) {
        this.activity = belleNorActivity;
        this.flag = z;
    }

    @Override
    public final void run() {
        float f = BelleNorActivity.SCALE_RATIO;
        BelleNorActivity belleNorActivity = this.activity;
        Intrinsics.checkNotNullParameter(belleNorActivity, "this$0");
        eh.v_2 v = new eh.v_2();
        // The Handler is bound to the main looper, so the task runs on the UI thread whatever
        // thread calls run; the delay is in milliseconds.
        new Handler(Looper.getMainLooper()).postDelayed(new CornerAnimationTask(belleNorActivity, v, this.flag), 100);
    }
}
