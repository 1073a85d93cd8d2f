package app.albumedit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable2 implements Runnable {
    public final int kind;
    public final Function0 action;

    public ActionRunnable2(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Function0 action = this.action;
        // Kind 0 runs the action directly, as the save-completed callback posted to the UI thread.
        // Any other kind is PhotoScanManager's on4CornersDetected, posted to the main looper.
        switch (kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(action, "$onSaveOperationCompleted");
                    action.invoke();
                    return;
                }
            default:
                action.invoke();
                return;
        }
    }
}
