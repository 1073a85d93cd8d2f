/*
 * Wraps finishing the capture details activity as a no-argument callback, so code that takes a
 * Function0 can close the screen.
 */
package app.scanner.actions;

import com.elsadex.weldevikUP.ui.scanner.CaptureDetailsScreenActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Finishes the activity.
 */
public final class FinishActivityAction extends Lambda implements Function0 {

    public final CaptureDetailsScreenActivity activity;

    public FinishActivityAction(CaptureDetailsScreenActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.finish();
        // finish only requests closing; the activity is torn down later by the system.
        return Unit.INSTANCE;
    }
}
