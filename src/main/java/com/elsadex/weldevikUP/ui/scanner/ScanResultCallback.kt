package com.elsadex.weldevikUP.ui.scanner

import app.scanner.actions.ScannerDelayRunnable
import app.scanner.actions.ScannerViewRunnable
import com.elsadex.weldevikUP.util.wrapper.WeldevikScanResult
import com.elsadex.weldevikUP.util.wrapper.PhotoScanManager

/**
 * Callback for handling the result of a photo scan.
 *
 * This callback checks the result code from the scanning process:
 * - If the result code is 800, it sets the scanning flag to false
 *   and passes the scan result to the activity.
 * - If the result is any other code, it updates the UI and resets the scan UI.
 *
 * After processing the result, it sets the capturing flag to false.
 *
 * If scanning has been stopped, the callback does nothing.
*/

class ScanResultCallback(private val activity: BelleNorActivity) : (Int, WeldevikScanResult) -> Unit {

    override fun invoke(resultCode: Int, weldevikScanResult: WeldevikScanResult) {
        // When stopped, the capturing flag is left as it is as well.
        if (BelleNorActivity.isScanStopped) return

        // Only code 800 hands the result to the activity. Every other code resets the scan UI.
        if (resultCode == 800) {
            PhotoScanManager.shared.isScanning = false
            BelleNorActivity.handleScanResult(activity, weldevikScanResult)
        } else {
            activity.runOnUiThread (ScannerViewRunnable(activity, 5))
            activity.resetScanUi()
            activity.runOnUiThread(ScannerDelayRunnable(activity, 2))
        }

        // Cleared on both branches so that the next capture is not blocked.
        PhotoScanManager.shared.isCapturing = false
    }
}
