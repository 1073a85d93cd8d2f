package analytics;

/**
 * The state of a runtime permission as the app_permissions event reports it; value is the text
 * that is logged and stored.
 */
public enum PermissionStatus {
    PERMISSION_GRANTED("granted"),
    PERMISSION_DENIED("denied"),
    PERMISSION_NOT_DETERMINED("not_determined");

    public final String value;

    PermissionStatus(String value) {
        this.value = value;
    }
}
