package app.backup2;

import dh.Function0;

import eh.Lambda;

import sg.Unit;

/**
 * Fun no operation action
 *
 */
public final class NoOpAction extends Lambda implements Function0 {
    /**
     * One shared instance for callers that need a Function0 doing nothing.
     */
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    /**
     * @return Unit
     *
     */
    @Override
    public final Object invoke() {
        return Unit.a;
    }
}
