package app.permissions

import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import app.dispatch.CallbackDispatcher
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.permission.PermissionRequester

/**
 * A helper Fragment for handling runtime permission requests.
 * Requests the permissions that are not granted yet, or tells the callback
 * that a rationale should be shown or that everything is already granted.
 */
abstract class PermissionFragment : Fragment(), PermissionRequester {

    val pendingRationale = LinkedHashMap<Int, Boolean>()
    var requestCode: Int = 0
    var callback: PermissionListener? = null
    override val permissionCallback: PermissionListener?
        get() = callback
    @Suppress("UNCHECKED_CAST")
    val requestPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), CallbackDispatcher(12, this) as ActivityResultCallback<Map<String, Boolean>>)

    /**
     * Requests unchecked or rationale permissions, depending on current state.
     *
     * @param permissionCallback The callback to invoke when permission results are available.
     * @param permissions Permissions to check and request.
     */
    fun requestPermissions(permissionCallback: PermissionCallback, vararg permissions: String) {
        // The code is always 1001, so pendingRationale only ever uses this key.
        requestCode = 1001
        callback = permissionCallback

        // A rationale was shown before, so request all permissions now
        val hasPendingRationale = pendingRationale[1001] != null
        // After a rationale, every requested permission is launched, including granted ones. The
        // marker is then cleared so the next call checks again.
        if (hasPendingRationale) {
            @Suppress("UNCHECKED_CAST")
            requestPermissionLauncher.launch(permissions as Array<String>)
            pendingRationale.remove(requestCode)
            return
        }

        // Filter out already granted permissions
        val deniedPermissions = permissions
            .filter { ContextCompat.checkSelfPermission(requireActivity(), it) != PackageManager.PERMISSION_GRANTED }
            .toTypedArray()

        // Nothing is denied, so the launcher is skipped.
        if (deniedPermissions.isEmpty()) {
            permissionCallback.onAllGranted()
            return
        }

        val shouldShowRationale = deniedPermissions.any { shouldShowRequestPermissionRationale(it) }

        if (shouldShowRationale) {
            // Set so the next call launches directly. The rationale callback gets all requested
            // permissions, not only the denied ones.
            pendingRationale[requestCode] = true
            permissionCallback.onShowRationale(*permissions)
            return
        }
        // Only denied permissions are launched.
        requestPermissionLauncher.launch(deniedPermissions)
    }
}
