package app.imagehistory;

import dh.Function0;
import eh.Lambda;
import sg.Unit;

/**
 * Shared no-op callback. Invoking it does nothing and returns Unit.
 */
public final class EmptyUnitAction2 extends Lambda implements Function0 {

    public static final EmptyUnitAction2 INSTANCE = new EmptyUnitAction2();

    public EmptyUnitAction2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
