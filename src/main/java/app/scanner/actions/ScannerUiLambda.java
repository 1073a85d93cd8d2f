package app.scanner.actions;

import com.elsadex.weldevikUP.ui.scanner.BelleNorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that can be invoked from any thread. It runs BelleNorSetupTask action 1 on the UI
 * thread.
 */
public final class ScannerUiLambda extends Lambda implements Function0 {
    public final BelleNorActivity activity;

    public ScannerUiLambda(BelleNorActivity belleNorActivity) {
        super(0);
        activity = belleNorActivity;
    }

    @Override
    public final Object invoke() {
        activity.runOnUiThread(new BelleNorSetupTask(activity, 1));
        return Unit.INSTANCE;
    }
}
