/*
 * Wraps a one-argument Boolean callback as a no-argument function that always calls it with false.
 */
package app.backup2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FalseCallbackWrapper extends Lambda<Unit> implements Function0<Unit> {
    public final Function1<Boolean, Unit> callback;

    public FalseCallbackWrapper(Function1<Boolean, Unit> callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        // Returns Unit so the wrapper fits Function0<Unit>.
        this.callback.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
