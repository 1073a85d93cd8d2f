package app.shuffle;

import eh.k_2;

import sg.i;

/**
 * Runs the wrapped action each time it is invoked; the action's own result is discarded.
 */
public final class ActionInvoker extends k_2 implements dh.a_2 {
    public final dh.a_2<i> action;

    public ActionInvoker(dh.a_2<i> action) {
        super(0);

        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return i.a;
    }
}
