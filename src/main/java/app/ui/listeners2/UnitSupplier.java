package app.ui.listeners2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * A no-op action that only returns Unit.
 */
public final class UnitSupplier extends Lambda<kotlin.Unit> implements Function0<Unit> {
    /**
     * It holds no state, so the single shared instance serves every caller.
     */
    public static final UnitSupplier INSTANCE = new UnitSupplier();

    public UnitSupplier() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
