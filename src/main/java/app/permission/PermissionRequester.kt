package app.permission

import app.permissions.PermissionListener

/**
 * What the permission result branch of app.dispatch.CallbackDispatcher needs from the object that
 * launched the request: implemented by app.permissions.PermissionFragment.
 */
interface PermissionRequester {

    /** The listener of the request in flight, or null. */
    val permissionCallback: PermissionListener?

    fun shouldShowRequestPermissionRationale(permission: String): Boolean
}
