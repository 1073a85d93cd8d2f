/*
 * Adapts a stored action to a Kotlin Function0 that runs it and returns Unit.
 */
package app.imagehistory;

import app.albumedit.StoredActionPassthrough;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class InvokingAction extends Lambda implements Function0 {
    public final Function0<Unit> action;

    public InvokingAction(StoredActionPassthrough action) {
        super(0);
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // The action runs on each invoke; nothing guards against repeated calls.
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
