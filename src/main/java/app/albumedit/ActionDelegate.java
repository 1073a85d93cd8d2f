package app.albumedit;

import dh.Function0;
import eh.Lambda;
import sg.Unit;

/**
 * Runs the wrapped action and returns Unit, whatever the action itself returns.
 */
public final class ActionDelegate extends Lambda implements Function0 {
    public final Function0<Unit> action;

    public ActionDelegate(Function0<Unit> action) {
        super(0);
        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
