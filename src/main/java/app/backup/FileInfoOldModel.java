/*
 * Gson model for backup metadata whose file_keys value is a JSON array, read as a list of
 * WeldevikImage; primary_file_key is used here only for equality, hashing and text.
 */
package app.backup;

import com.elsadex.weldevikUP.api.backup.model.sub_models.WeldevikImage;

import java.util.List;

public final class FileInfoOldModel {
    @com.google.gson.annotations.SerializedName("primary_file_key")
    private String primaryFileKey;
    @com.google.gson.annotations.SerializedName("file_keys")
    private List<WeldevikImage> fileKeys;

    public final List<WeldevikImage> getFileKeys() {
        return this.fileKeys;
    }

    /**
     * Equal when both fields match under Intrinsics.areEqual, which treats two nulls as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FileInfoOldModel)) {
            return false;
        } else {
            FileInfoOldModel otherModel = (FileInfoOldModel) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.primaryFileKey, otherModel.primaryFileKey)) {
                return false;
            } else {
                return kotlin.jvm.internal.Intrinsics.areEqual(this.fileKeys, otherModel.fileKeys);
            }
        }
    }

    /**
     * Both fields are dereferenced, so both must be set; a key hash of 5 and a list hash of 2 give
     * 5*31+2 = 157.
     */
    @Override
    public int hashCode() {
        return this.primaryFileKey.hashCode() * 31 + this.fileKeys.hashCode();
    }

    @Override
    public String toString() {
        return "FileInfoJsonModelOld(primaryFileKey=" + this.primaryFileKey + ", fileKeys=" + this.fileKeys + ')';
    }
}
