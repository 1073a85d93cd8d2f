/*
 * Runs analytics jobs one at a time on a pool capped at one MeasurementThread, which ends after a
 * minute idle. submit wraps each job in MeasurementFutureTask so failures reach the owning
 * AnalyticsInstance's handler.
 */
package app.analytics;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class MeasurementExecutor extends ThreadPoolExecutor {
    public final AnalyticsInstance service;

    public MeasurementExecutor(AnalyticsInstance analyticsInstance) {
        super(1, 1, 1L, TimeUnit.MINUTES, new LinkedBlockingQueue());
        this.service = analyticsInstance;
        setThreadFactory(new MeasurementThreadFactory());
        allowCoreThreadTimeOut(true);
    }

    @Override
    public final RunnableFuture newTaskFor(Runnable runnable, Object obj) {
        return new MeasurementFutureTask(this, runnable, obj);
    }
}
