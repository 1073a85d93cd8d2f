/*
 * A zero-argument Kotlin function object whose invoke does nothing and returns Unit. It is shared
 * through INSTANCE wherever a callback must be given but nothing should happen.
 */
package app.backup2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Fun no operation action
 *
 */
public final class NoOpAction extends Lambda implements Function0 {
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
        return Unit.INSTANCE;
    }
}
