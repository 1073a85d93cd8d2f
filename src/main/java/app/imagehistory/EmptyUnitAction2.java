/*
 * A shared no-argument function that does nothing and returns Unit; pass INSTANCE wherever a no-op
 * callback is needed.
 */
package app.imagehistory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class EmptyUnitAction2 extends Lambda implements Function0 {

    public static final EmptyUnitAction2 INSTANCE = new EmptyUnitAction2();

    public EmptyUnitAction2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
