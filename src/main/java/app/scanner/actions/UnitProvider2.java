/*
 * Zero-argument Kotlin function whose invoke has no effect and yields Unit. The static INSTANCE
 * can be shared wherever such a callback is required.
 */
package app.scanner.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitProvider2 extends Lambda implements Function0 {
    public static final UnitProvider2 INSTANCE = new UnitProvider2();

    public UnitProvider2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
