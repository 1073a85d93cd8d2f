/*
 * Turns scanning and capture back on in the shared PhotoScanManager singleton, packaged as a
 * Runnable that can be posted.
 */
package app.scanner.actions;

import com.elsadex.weldevikUP.util.wrapper.PhotoScanManager;

public final class EnableScanRunnable implements Runnable {
    public EnableScanRunnable() {
    }

    @Override
    public final void run() {
        PhotoScanManager.Companion.getShared().setScanning(true);
        PhotoScanManager.Companion.getShared().setCaptureEnabled(true);
    }
}
