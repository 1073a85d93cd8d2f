/*
 * Provides one shared zero-argument Kotlin function with an empty body. INSTANCE can be reused
 * anywhere because the object holds no state.
 */
package app.ui.listeners2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * A no-op empty action.
 */
public final class NoOpAction extends Lambda<kotlin.Unit> implements Function0<Unit> {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
