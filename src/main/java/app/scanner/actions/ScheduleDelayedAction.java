/*
 * Schedules a CorrectionScreenRunnable for the correction activity to run on the main thread one
 * second later.
 */
package app.scanner.actions;

import android.os.Handler;
import android.os.Looper;

import com.elsadex.weldevikUP.ui.scanner.CaptureScreenCorrectionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Posts a correction screen runnable on the main thread after one second.
 */
public final class ScheduleDelayedAction extends Lambda implements Function0 {

    public final CaptureScreenCorrectionActivity activity;

    public ScheduleDelayedAction(CaptureScreenCorrectionActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // A new main-looper Handler is made on each call, so two invokes queue two separate runs.
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable runnable = new CorrectionScreenRunnable(activity, 1);
        // The delay is 1000 milliseconds, measured from uptime rather than wall-clock time.
        handler.postDelayed(runnable, 1000L);
        return Unit.INSTANCE;
    }
}
