package app.imagehistory;

import dh.Function0;
import eh.Lambda;
import sg.Unit;

/**
 * Shared no-op callback. Invoking it does nothing and returns Unit.
 */
public final class EmptyUnitAction22 extends Lambda implements Function0 {

    public static final EmptyUnitAction22 INSTANCE = new EmptyUnitAction22();

    public EmptyUnitAction22() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
