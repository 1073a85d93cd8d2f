package app.permissions

/**
 * Receives the result of a permission request launched by [PermissionFragment]
 * (delivered by the fragment's activity-result callback).
 */
interface PermissionListener {

    /** Every requested permission was granted. */
    fun onPermissionsGranted()

    /**
     * Some permissions were denied. [permanentlyDenied] is true when no rationale may be shown
     * any more for them (the user chose "don't ask again").
     */
    fun onPermissionsDenied(deniedPermissions: List<String>, permanentlyDenied: Boolean)
}
