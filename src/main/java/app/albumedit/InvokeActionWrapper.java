/*
 * Function0 that forwards to the wrapped action and returns Unit; DelayedDismissAction accepts
 * this type as the action it schedules along with the dialog.
 */
package app.albumedit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class InvokeActionWrapper extends Lambda implements Function0 {
    public final Function0<Unit> action;

    public InvokeActionWrapper(Function0<Unit> action) {
        super(0);
        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
