/*
 * No-op action passed as the OK button handler of the save-image dialog; invoke just returns Unit.
 */
package app.imagehistory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class EmptyDialogAction extends Lambda implements Function0 {
    public static final EmptyDialogAction INSTANCE = new EmptyDialogAction();

    public EmptyDialogAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
