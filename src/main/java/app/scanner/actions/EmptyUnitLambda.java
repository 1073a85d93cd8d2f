/*
 * No-argument callback that does nothing and returns Unit; SaveImageCallback uses the shared
 * instance as the OK-button action of its dialog.
 */
package app.scanner.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyUnitLambda extends Lambda implements Function0 {
    public static final EmptyUnitLambda instance = new EmptyUnitLambda();

    public EmptyUnitLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
