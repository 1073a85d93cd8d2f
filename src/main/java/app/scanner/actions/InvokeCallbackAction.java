/*
 * Adapts any no-argument callback into a Lambda that runs it. The callback's own result is
 * discarded, and Unit is always returned.
 */
package app.scanner.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Invokes the wrapped callback.
 */
public final class InvokeCallbackAction extends Lambda implements Function0 {

    public final Function0<Unit> action;

    public InvokeCallbackAction(Function0<Unit> action) {
        super(0);
        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
