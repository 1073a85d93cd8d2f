/*
 * Wraps a job run by MeasurementExecutor so that, when it throws, the failure goes first to the
 * owning AnalyticsInstance's exceptionHandler, or, if none is set, is logged under the GAv4 tag
 * when error-level logging is enabled.
 */
package app.analytics;

import android.util.Log;

import java.util.concurrent.FutureTask;

public final class MeasurementFutureTask extends FutureTask {
    public final MeasurementExecutor executor;

    public MeasurementFutureTask(MeasurementExecutor measurementExecutor, Runnable runnable, Object obj) {
        super(runnable, obj);
        this.executor = measurementExecutor;
    }

    @Override // java.util.concurrent.FutureTask
    public final void setException(Throwable th) {
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.executor.service.exceptionHandler;
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), th);
        } else if (Log.isLoggable("GAv4", 6)) {
            Log.e("GAv4", "MeasurementExecutor: job failed with ".concat(String.valueOf(th)));
        }
        // The exception is still recorded on the future, so get() rethrows it wrapped in
        // ExecutionException after the handler or log has seen it.
        super.setException(th);
    }
}
