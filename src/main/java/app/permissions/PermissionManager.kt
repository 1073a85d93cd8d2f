/*
 * Runs runtime permission requests through a headless fragment kept in the activity's fragment
 * manager under the tag "PermissionManager". requestWithFragment reuses an attached fragment with
 * that tag, or adds one synchronously before calling requestPermissions on it. Its wrapped
 * callback removes the fragment before forwarding both flags to onResult. notifyPermissionResult
 * only rechecks grants, and openAppSettings opens the system details screen for this app.
 */
package app.permissions

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import app.bellenor.BelleNorActivity2

/**
 * Headless Fragment used for runtime permission requests.
 * Its helper functions check, request, and react to permission changes.
 */
class PermissionManager : PermissionFragment() {

    /**
     * Helper functions for permission requests.
     */
    object PermissionHelper {
        @JvmStatic
        fun requestWithFragment(
            appCompatActivity: AppCompatActivity,
            requestedPermissions: Array<String>,
            onResult: (Boolean, Boolean) -> Unit
        ) {
            // The fragment is looked up again when the result arrives, so whichever fragment holds
            // the tag at that moment is removed.
            val permissionCallback = PermissionCallback(appCompatActivity) { grantedPermission: Boolean, deniedForever: Boolean ->
                val fragmentManager = appCompatActivity.supportFragmentManager

                // Remove the headless fragment once the result is known
                if (fragmentManager.findFragmentByTag("PermissionManager") != null) {
                    val fragment = fragmentManager.findFragmentByTag("PermissionManager") as PermissionManager
                    fragmentManager.commit { remove(fragment) }
                }
                onResult(grantedPermission, deniedForever)
            }

            val ssCopy = requestedPermissions.copyOf()
            val fragmentManager = appCompatActivity.supportFragmentManager

            if (fragmentManager.findFragmentByTag("PermissionManager") != null) {
                val existingFragment = fragmentManager.findFragmentByTag("PermissionManager") as PermissionManager
                existingFragment.requestPermissions(permissionCallback, *ssCopy)
            } else {
                val permissionFragment: PermissionFragment = PermissionManager()
                // commitNow attaches the fragment before requestPermissions runs, since its grant
                // filtering calls requireActivity(), which throws on an unattached fragment.
                fragmentManager.commitNow {
                    // DEFAULT_FLAGS is 0 and fills the container-id slot, so the fragment is added
                    // without any view.
                    add(DEFAULT_FLAGS, permissionFragment, "PermissionManager")
                }
                permissionFragment.requestPermissions(permissionCallback, *ssCopy)
            }
        }

        @JvmStatic
        fun notifyPermissionResult(
            activity: BelleNorActivity2,
            permissions: Array<String>,
            callback: (Boolean, Array<String>) -> Unit
        ) {
            val deniedPermissions = permissions.filter {
                ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
            }.toTypedArray()

            // The full input array is passed back, not the denied subset: for CAMERA and LOCATION
            // with only LOCATION denied, callback gets false plus both names.
            callback(deniedPermissions.isEmpty(), permissions)
        }

        @JvmStatic
        fun openAppSettings(activity: BelleNorActivity2) {
            val intent = Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", activity.packageName, null)
            }
            activity.startActivity(intent)
        }
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }
}
