/*
 * Runs an OpenPreviewAction through the plain Function0 interface, returning Unit after it
 * completes.
 */
package app.scanner.actions;

import com.elsadex.weldevikUP.ui.scanner.OpenPreviewAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Invokes the given preview action.
 */
public final class InvokeRunnableAction extends Lambda implements Function0 {

    public final Function0<Unit> action;

    /**
     * Only an OpenPreviewAction is accepted here, and it is kept under its Function0 type.
     */
    public InvokeRunnableAction(OpenPreviewAction action) {
        super(0);
        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
