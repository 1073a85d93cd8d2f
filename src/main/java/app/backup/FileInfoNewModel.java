/*
 * Gson model for backup metadata whose file_keys value is a JSON object, read straight into a
 * BackupDataModel; primary_file_key is used here only for equality, hashing and text.
 */
package app.backup;

import com.elsadex.weldevikUP.api.backup.model.BackupDataModel;

public final class FileInfoNewModel {
    @com.google.gson.annotations.SerializedName("primary_file_key")
    private String primaryFileKey;
    @com.google.gson.annotations.SerializedName("file_keys")
    private BackupDataModel fileKeys;

    public final BackupDataModel getFileKeys() {
        return this.fileKeys;
    }

    /**
     * Equal when both fields match under Intrinsics.areEqual, which treats two nulls as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FileInfoNewModel)) {
            return false;
        } else {
            FileInfoNewModel otherModel = (FileInfoNewModel) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.primaryFileKey, otherModel.primaryFileKey)) {
                return false;
            } else {
                return kotlin.jvm.internal.Intrinsics.areEqual(this.fileKeys, otherModel.fileKeys);
            }
        }
    }

    /**
     * Unlike equals, this dereferences both fields, so both must be set; a key hash of 5 and a
     * fileKeys hash of 2 give 5*31+2 = 157.
     */
    @Override
    public int hashCode() {
        return this.primaryFileKey.hashCode() * 31 + this.fileKeys.hashCode();
    }

    @Override
    public String toString() {
        return "FileInfoJsonModelNew(primaryFileKey=" + this.primaryFileKey + ", fileKeys=" + this.fileKeys + ')';
    }
}
