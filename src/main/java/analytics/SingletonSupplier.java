package analytics;

import eh.k_2;

public final class SingletonSupplier extends k_2 implements dh.a_2 {
    public static final SingletonSupplier INSTANCE = new SingletonSupplier();

    public SingletonSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Always returns the same holder instance, so the lazy value is one object.
        return AnalyticsLogger.SingletonHolder.INSTANCE;
    }
}
