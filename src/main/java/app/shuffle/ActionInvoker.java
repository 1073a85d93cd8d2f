/*
 * Wraps a Kotlin no-argument function so that invoking this object runs it and returns Unit.
 */
package app.shuffle;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ActionInvoker extends Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0<Unit> action;

    public ActionInvoker(kotlin.jvm.functions.Function0<Unit> action) {
        // Arity 0, matching Function0.
        super(0);

        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
