/*
 * Kotlin Function0 whose invoke only returns Unit, with no side effects. One shared INSTANCE is
 * provided for callers that need a no-op callback.
 */
package app.scanner.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitProvider3 extends Lambda implements Function0 {
    public static final UnitProvider3 INSTANCE = new UnitProvider3();

    public UnitProvider3() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
