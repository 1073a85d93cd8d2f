/*
 * Holds the status of three permissions, notification, location and camera, as an immutable value
 * compared field by field. The no-argument constructor leaves notification null and sets the other
 * two to PERMISSION_NOT_DETERMINED. The main constructor rejects a null location or camera but
 * accepts a null notification.
 */
package weldevik.model;

import analytics.PermissionStatus;

public final class WeldevikPermissions {

    public final PermissionStatus notification;

    public final PermissionStatus location;

    public final PermissionStatus camera;

    public WeldevikPermissions() {
        // Notification is left null rather than PERMISSION_NOT_DETERMINED, and equals treats these
        // as different states.
        this(null, PermissionStatus.PERMISSION_NOT_DETERMINED, PermissionStatus.PERMISSION_NOT_DETERMINED);
    }

    public WeldevikPermissions(
            PermissionStatus notification,
            PermissionStatus location,
            PermissionStatus camera
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(location, "location");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(camera, "camera");
        this.notification = notification;
        this.location = location;
        this.camera = camera;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof WeldevikPermissions)) {
            return false;
        }
        WeldevikPermissions instaxpermissions = (WeldevikPermissions)other;
        // Compares by reference with !=, so two null notifications count as equal.
        if (this.notification != instaxpermissions.notification) {
            return false;
        }
        if (this.location != instaxpermissions.location) {
            return false;
        }
        if (this.camera != instaxpermissions.camera) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result;
        // Notification is the one field that can be null, so only it is guarded. Location and
        // camera rely on the constructor's null checks.
        result = this.notification == null ? 0 : this.notification.hashCode();

        result = result * 31 + this.location.hashCode();
        result = result * 31 + this.camera.hashCode();

        return result;
    }

    @Override
    public final String toString() {
        final StringBuilder message = new StringBuilder("WeldevikPermissions(notification=");
        message.append(this.notification);
        message.append(", location=");
        message.append(this.location);
        message.append(", camera=");
        message.append(this.camera);
        message.append(")");
        return message.toString();
    }
}
