package app.permissions

import androidx.fragment.app.Fragment
import app.dispatch.CallbackDispatcher

/**
 * A helper Fragment for handling runtime permission requests.
 * Requests the permissions that are not granted yet, or tells the callback
 * that a rationale should be shown or that everything is already granted.
 */
abstract class PermissionFragment : Fragment() {

    val pendingRationale = LinkedHashMap<Int, Boolean>()
    var requestCode: Int = 0
    var callback: PermissionListener? = null
    val requestPermissionLauncher: e.c_2<Array<String>> =
        registerForActivityResult(f.d_2(), CallbackDispatcher(12, this))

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
            requestPermissionLauncher.a(permissions as Array<String>)
            pendingRationale.remove(requestCode)
            return
        }

        // Filter out already granted permissions
        val deniedPermissions = permissions
            .filter { b1.a_2.a(requireActivity(), it) != 0 }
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
        requestPermissionLauncher.a(deniedPermissions)
    }
}
