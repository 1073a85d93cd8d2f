/*
 * No-argument callback that may be invoked from any thread. It queues GlareCorrectionRunnable
 * action 0 on the activity's UI thread, which ends glare correction and shows the original image
 * again.
 */
package app.scanner.actions;

import com.elsadex.weldevikUP.ui.scanner.BelleNorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScannerUiLambdaTwo extends Lambda implements Function0 {
    public final BelleNorActivity activity;

    public ScannerUiLambdaTwo(BelleNorActivity belleNorActivity) {
        super(0);
        activity = belleNorActivity;
    }

    @Override
    public final Object invoke() {
        // runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise.
        activity.runOnUiThread(new GlareCorrectionRunnable(activity, 0));
        return Unit.INSTANCE;
    }
}
