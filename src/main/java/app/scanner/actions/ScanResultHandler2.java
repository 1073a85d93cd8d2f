/*
 * Handles a scan result code together with a WeldevikScanResult. Code 800 stops the frame
 * detector's timer, turns glare correction mode on and queues ScannerViewRunnable action 4 on the
 * UI thread. Any other code sets the shared manager back to scanning. On both paths capturing is
 * then cleared.
 */
package app.scanner.actions;

import com.elsadex.weldevikUP.ui.scanner.BelleNorActivity;
import com.elsadex.weldevikUP.util.wrapper.WeldevikScanResult;
import com.elsadex.weldevikUP.util.wrapper.PhotoScanManager;

import java.util.Timer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScanResultHandler2 extends Lambda implements Function2 {
    public final BelleNorActivity activity;

    public ScanResultHandler2(BelleNorActivity belleNorActivity) {
        super(2);
        this.activity = belleNorActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The code may arrive as any Number; intValue truncates it, so only a value that truncates
        // to exactly 800 takes the glare branch.
        int intValue = ((Number) obj).intValue();
        WeldevikScanResult weldevikScanResult = (WeldevikScanResult) obj2;
        Intrinsics.checkNotNullParameter(weldevikScanResult, "result");
        BelleNorActivity belleNorActivity;
        // Code 800 switches the scanner into glare correction mode.
        if (intValue == 800) {
            belleNorActivity = this.activity;
            Timer timer = belleNorActivity.frameDetector.timer;
            // The timer may never have been created, so null is allowed; a cancelled
            // java.util.Timer cannot schedule tasks again.
            if (timer != null) {
                timer.cancel();
            }
            PhotoScanManager.Companion.getShared().setGlareCorrectionMode(true);
            // Action 4 hides the original image and calls startGlareCorrection, after glare mode
            // is already set on the shared manager.
            belleNorActivity.runOnUiThread(new ScannerViewRunnable(belleNorActivity, 4));
        } else {
            PhotoScanManager.Companion.getShared().setScanning(true);
        }
        // Capturing is cleared only after the mode flags have been set, on both paths.
        PhotoScanManager.Companion.getShared().setCapturing(false);
        return Unit.INSTANCE;
    }
}
