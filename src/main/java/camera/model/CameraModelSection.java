/*
 * Pairs a nullable category name with a nullable list of CameraImageList entries and compares both
 * by value.
 */
package camera.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CameraModelSection {
    public final String categoryName;

    public final ArrayList<CameraImageList> imageList;

    public CameraModelSection() {
        // Both fields are null in a section built this way; equals and hashCode accept that.
        this(null, null);
    }

    public CameraModelSection(String categoryName, ArrayList<CameraImageList> imageList) {
        this.categoryName = categoryName;
        this.imageList = imageList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraModelSection)) {
            return false;
        }
        CameraModelSection cameraModelSection = (CameraModelSection) obj;
        if (!Intrinsics.areEqual(this.categoryName, cameraModelSection.categoryName)) {
            return false;
        }
        // List equality compares elements in order, so sections match only when their entries,
        // including each isSelected flag, are equal position by position.
        return Intrinsics.areEqual(this.imageList, cameraModelSection.imageList);
    }

    @Override
    public final int hashCode() {
        String name = this.categoryName;
        int i = 0;
        // Combines as 31 * hash(name) + hash(list), with 0 for each null; a section with both
        // fields null hashes to 0.
        int hashCode = (name == null ? 0 : name.hashCode()) * 31;
        ArrayList<CameraImageList> list = this.imageList;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "CameraModelSection(categoryName=" + this.categoryName + ", imageList=" + this.imageList + ")";
    }
}
