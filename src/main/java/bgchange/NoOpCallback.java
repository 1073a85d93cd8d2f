/*
 * Shared do-nothing Function0 returning Unit, passed to showDiscardDialog as the callback that
 * takes no action.
 */
package bgchange;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class NoOpCallback extends Lambda implements Function0 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    public NoOpCallback() {
        super(0);
    }

    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
