package app.imagehistory;

import dh.Function0;
import eh.Lambda;
import sg.Unit;

/**
 * Shared no-op action, used as the OK handler of the save dialog.
 */
public final class EmptyDialogAction extends Lambda implements Function0 {
    public static final EmptyDialogAction INSTANCE = new EmptyDialogAction();

    public EmptyDialogAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.a;
    }
}
