package app.scanner.actions;

import android.graphics.Rect;
import android.graphics.RectF;

import com.elsadex.weldevikUP.ui.scanner.BelleNorActivity;
import com.elsadex.weldevikUP.util.wrapper.WeldevikScanCornerFrame;

/**
 * Scanner view steps, chosen by action: 0 stores the top-right corner indicator's hit rectangle as
 * WeldevikScanCornerFrame.TOP_RIGHT (beside the other three corners that ScannerLayoutInitializer
 * posts), 1 pauses the scan while the controls are disabled under a balloon, and any other value
 * puts the screen back to scanning after a failed capture.
 */
public final class ScannerViewUpdater implements Runnable {
    public final BelleNorActivity activity;
    public final int action;

    public ScannerViewUpdater(BelleNorActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                Rect rect = new Rect();
                activity.layoutBinding.topRightCornerIndicator.getHitRect(rect);
                WeldevikScanCornerFrame.Companion.setTOP_RIGHT(new RectF(rect));
                return;
            case 1:
                activity.stopScanning();
                return;
            default:
                activity.resetScanUi();
        }
    }
}
