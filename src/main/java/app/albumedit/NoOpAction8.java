/*
 * Reusable singleton Function0 whose invoke has no effect beyond returning Unit, usable wherever a
 * placeholder callback is required.
 */
package app.albumedit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NoOpAction8 extends Lambda implements Function0 {
    public static final NoOpAction8 INSTANCE = new NoOpAction8();

    public NoOpAction8() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
