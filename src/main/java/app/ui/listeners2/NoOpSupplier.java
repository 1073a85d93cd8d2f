/*
 * Provides one shared zero-argument Kotlin function with an empty body. INSTANCE can be reused
 * freely because the object holds no state.
 */
package app.ui.listeners2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * A no-op action that only returns Unit.
 */
public final class NoOpSupplier extends Lambda<kotlin.Unit> implements Function0<Unit> {
    public static final NoOpSupplier INSTANCE = new NoOpSupplier();

    public NoOpSupplier() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
