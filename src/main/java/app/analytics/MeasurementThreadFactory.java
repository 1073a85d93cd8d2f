/*
 * Names each new worker thread "measurement-N" from a static counter shared by all factories, so
 * numbers keep rising across executors, and returns a MeasurementThread, the type
 * assertWorkerThread checks for.
 */
package app.analytics;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class MeasurementThreadFactory implements ThreadFactory {
    public static final AtomicInteger threadCount = new AtomicInteger();

    public MeasurementThreadFactory() {
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        int iIncrementAndGet = threadCount.incrementAndGet();
        StringBuilder sb = new StringBuilder(45);
        sb.append("measurement-");
        sb.append(iIncrementAndGet);
        return new MeasurementThread(sb.toString(), runnable);
    }
}
