/*
 * Shared Function1 that unboxes its Boolean argument and returns Unit. It has no other effect, but
 * a null argument throws NullPointerException and a non-Boolean throws ClassCastException.
 */
package app.scanner.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DiscardBooleanFunction extends Lambda implements Function1 {
    public static final DiscardBooleanFunction instance = new DiscardBooleanFunction();

    public DiscardBooleanFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        return Unit.INSTANCE;
    }
}
