package app.permissions

import androidx.appcompat.app.AppCompatActivity

/**
 * The listener that [PermissionManager.PermissionHelper.requestWithFragment] hands to its headless
 * fragment: every outcome ends in [onResult] (granted, denied for good).
 */
class PermissionCallback(
    val activity: AppCompatActivity,
    val onResult: (Boolean, Boolean) -> Unit
) : PermissionListener {

    /** Nothing was left to request: all permissions are held already. */
    fun onAllGranted() {
        onResult(true, false)
    }

    /**
     * A rationale is due before asking. The request ends here, neither granted nor denied for
     * good; the fragment launches the request directly on the next call.
     */
    fun onShowRationale(vararg permissions: String) {
        onResult(false, false)
    }

    override fun onPermissionsGranted() {
        onResult(true, false)
    }

    override fun onPermissionsDenied(deniedPermissions: List<String>, permanentlyDenied: Boolean) {
        onResult(false, permanentlyDenied)
    }
}
