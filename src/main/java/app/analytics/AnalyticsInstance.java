/*
 * Keeps the application context for analytics work and owns a MeasurementExecutor built around
 * this instance, so jobs that fail on it reach exceptionHandler. assertWorkerThread throws
 * IllegalStateException unless the calling thread is a MeasurementThread, the thread type that
 * executor's factory creates.
 */
package app.analytics;

import android.content.Context;

import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.gtm.zzax;

import java.util.concurrent.CopyOnWriteArrayList;

import v7.Preconditions;

@VisibleForTesting
public final class AnalyticsInstance {
    public static volatile AnalyticsInstance instance;
    public final Context appContext;
    public volatile zzax config;
    public final MeasurementExecutor executor;
    public Thread.UncaughtExceptionHandler exceptionHandler;

    @VisibleForTesting
    public AnalyticsInstance(Context context) {
        // The application context is kept instead of the caller's context, so holding this
        // instance does not keep a shorter-lived context such as an activity alive.
        Context applicationContext = context.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        this.appContext = applicationContext;
        this.executor = new MeasurementExecutor(this);
        new CopyOnWriteArrayList();
        new MeasurementState();
    }

    public static void assertWorkerThread() {
        if (!(Thread.currentThread() instanceof MeasurementThread)) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
