/*
 * Turns the shared PhotoScanManager capture flag on when the passed flag says it is off, then
 * schedules BelleNorRunnable with the activity.
 */
package com.elsadex.weldevikUP.ui.scanner

import android.os.Handler
import android.os.Looper
import app.scanner.actions.BelleNorRunnable
import com.elsadex.weldevikUP.util.wrapper.PhotoScanManager

// Re-enables capture if needed, then posts the follow-up step after 500 ms
internal class CaptureEnabledCallback(
    private val activity: BelleNorActivity
) : Function1<Boolean, Unit> {
    override fun invoke(captureEnabled: Boolean) {
        if (!captureEnabled) {
            PhotoScanManager.shared.isCaptureEnabled = true
        }
        // A new Handler on the main looper means the runnable runs on the UI thread about 500 ms
        // later, whichever thread invoked this callback.
        Handler(Looper.getMainLooper()).postDelayed(
            BelleNorRunnable(activity, 0), 500L
        )
    }
}
