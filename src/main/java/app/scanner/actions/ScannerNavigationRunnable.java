package app.scanner.actions;

import com.elsadex.weldevikUP.ui.scanner.BelleNorActivity;
import com.elsadex.weldevikUP.util.wrapper.PhotoScanManager;

/**
 * Runs half a second after the glare views are shown (ScannerViewRunnable 2): the shared scan
 * manager looks for a card again, unless the scanner has been left meanwhile.
 */
public final class ScannerNavigationRunnable implements Runnable {
    @Override
    public final void run() {
        if (!BelleNorActivity.isScanStopped) {
            PhotoScanManager.Companion.getShared().setScanning(true);
        }
    }
}
