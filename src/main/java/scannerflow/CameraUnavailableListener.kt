package scannerflow

import android.app.Activity

/**
 * The OK button of the alert shown when the device has neither a back nor a front camera
 * (DispatchTask 14): the scanner can't run, so its screen closes.
 */
class CameraUnavailableListener(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
