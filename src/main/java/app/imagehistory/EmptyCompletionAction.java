/*
 * Do-nothing completion callback: invoke only returns Unit, and the single INSTANCE can be shared
 * by every caller.
 */
package app.imagehistory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class EmptyCompletionAction extends Lambda implements Function0 {
    public static final EmptyCompletionAction INSTANCE = new EmptyCompletionAction();

    public EmptyCompletionAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
