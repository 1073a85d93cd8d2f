/*
 * Holds four fixed values and one mutable flag; equals, hashCode and toString all cover the four
 * constructor values plus isSelected, with deviceName the only field allowed to be null.
 */
package camera.model;

import android.support.v4.media.session.a_2;

import kotlin.jvm.internal.Intrinsics;

public final class CameraImageList {
    public final String deviceName;

    public final String deviceImageName;

    public final String logPropertyName;

    public final int logIndex;

    /**
     * Included in equals and hashCode, so toggling it changes the hash while the object sits in a
     * HashSet or as a HashMap key, where it can then no longer be found.
     */
    public boolean isSelected;

    /**
     * deviceName may be null; the two other names go through checkNotNullParameter first, and isSelected always
     * starts false.
     */
    public CameraImageList(String deviceName, String deviceImageName, String logPropertyName, int logIndex) {
        Intrinsics.checkNotNullParameter(deviceImageName, "deviceImageName");
        Intrinsics.checkNotNullParameter(logPropertyName, "logPropertyName");
        this.deviceName = deviceName;
        this.deviceImageName = deviceImageName;
        this.logPropertyName = logPropertyName;
        this.logIndex = logIndex;
        this.isSelected = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CameraImageList)) {
            return false;
        }
        CameraImageList cameraImageList = (CameraImageList) obj;
        // areEqual treats two null device names as equal, so two entries without a device name
        // compare by the remaining fields.
        if (!Intrinsics.areEqual(this.deviceName, cameraImageList.deviceName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceImageName, cameraImageList.deviceImageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logPropertyName, cameraImageList.logPropertyName)) {
            return false;
        }
        return this.logIndex == cameraImageList.logIndex && this.isSelected == cameraImageList.isSelected;
    }

    @Override
    public final int hashCode() {
        String name = this.deviceName;
        // A null deviceName contributes 0, matching the null-safe comparison in equals.
        int hashCode = name == null ? 0 : name.hashCode();
        int partial = a_2.e(this.deviceImageName, hashCode * 31, 31);
        int result = a_2.d(this.logIndex, a_2.e(this.logPropertyName, partial, 31), 31);
        boolean selected = this.isSelected;
        // A selected entry adds 1 to the combined hash; an unselected one adds 0.
        return result + (selected ? 1 : selected ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "CameraImageList(deviceName=" + this.deviceName + ", deviceImageName=" + this.deviceImageName + ", logPropertyName=" + this.logPropertyName + ", logIndex=" + this.logIndex + ", isSelected=" + this.isSelected + ")";
    }
}
