/*
 * A shared Function0 that does nothing; invoke only returns Unit.
 */
package app.scanner.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Action that does nothing.
 */
public final class NoOpAction extends Lambda implements Function0 {

    /**
     * It holds no state, so one shared instance is enough.
     */
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
