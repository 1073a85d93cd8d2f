/*
 * A zero-argument Kotlin function object that performs no action and returns Unit. Callers can
 * reuse the single static INSTANCE rather than constructing new ones.
 */
package app.scanner.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitProvider extends Lambda implements Function0 {
    public static final UnitProvider INSTANCE = new UnitProvider();

    public UnitProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
