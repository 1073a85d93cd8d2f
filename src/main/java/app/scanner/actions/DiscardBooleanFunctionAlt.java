/*
 * Same behaviour as DiscardBooleanFunction: one shared instance that unboxes its Boolean argument
 * and returns Unit. A null argument throws NullPointerException and a non-Boolean throws
 * ClassCastException.
 */
package app.scanner.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DiscardBooleanFunctionAlt extends Lambda implements Function1 {

    public static final DiscardBooleanFunctionAlt instance = new DiscardBooleanFunctionAlt();

    public DiscardBooleanFunctionAlt() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        return Unit.INSTANCE;
    }
}
