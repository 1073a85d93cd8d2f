/*
 * Wraps an optional Kotlin callback as a zero-argument function that can always be invoked, and
 * returns Unit whether or not a callback was given.
 */
package app.ui.listeners2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Invokes the wrapped callback if it is not null.
 */
public final class InvokeCallbackAction extends Lambda<kotlin.Unit> implements Function0<Unit> {
    public final Function0<Unit> callback;

    public InvokeCallbackAction(Function0<Unit> function0) {
        // Gives Kotlin's Lambda base an arity of zero.
        super(0);
        this.callback = function0;
    }

    @Override
    public final Unit invoke() {
        Function0<Unit> function0 = this.callback;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
