/*
 * Adapts an EmptyAction into a no-argument Kotlin function that runs it and returns Unit.
 */
package app.backup2;

import app.bellenor.EmptyAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitCallbackWrapper extends Lambda<Unit> implements Function0<Unit> {
    public final Function0<Unit> callback;

    public UnitCallbackWrapper(EmptyAction callback) {
        // Arity 0 matches Function0.
        super(0);
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
