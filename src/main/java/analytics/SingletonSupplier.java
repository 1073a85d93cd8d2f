/*
 * Supplies the value for AnalyticsLogger.lazyInstance: invoke returns SingletonHolder.INSTANCE, so
 * the Lazy and the holder share one logger.
 */
package analytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SingletonSupplier extends Lambda<Object> implements Function0<Object> {
    public static final SingletonSupplier INSTANCE = new SingletonSupplier();

    public SingletonSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return AnalyticsLogger.SingletonHolder.INSTANCE;
    }
}
