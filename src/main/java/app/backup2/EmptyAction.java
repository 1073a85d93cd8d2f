/*
 * A zero-argument Kotlin function object that does nothing and returns Unit. Its shared INSTANCE
 * can be passed wherever a no-op callback is needed.
 */
package app.backup2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Fun empty action
 *
 */
public final class EmptyAction extends Lambda implements Function0 {

    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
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
