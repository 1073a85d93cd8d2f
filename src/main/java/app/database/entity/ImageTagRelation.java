/*
 * Links an image id to a manual tag id as one relation value, with equality, hashing and text
 * output over both ids and a uid.
 */
package app.database.entity;

public final class ImageTagRelation {

    public final long weldevikImageId;
    public final long manualTagId;
    public final int uid;

    /**
     * This constructor sets uid to 0, so two relations made here are equal exactly when both ids
     * match.
     */
    public ImageTagRelation(long weldevikImageId, long manualTagId) {
        this.weldevikImageId = weldevikImageId;
        this.manualTagId = manualTagId;
        this.uid = 0;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageTagRelation)) {
            return false;
        }
        final ImageTagRelation other = (ImageTagRelation) o;
        if (this.weldevikImageId != other.weldevikImageId) {
            return false;
        }
        if (this.manualTagId != other.manualTagId) {
            return false;
        }
        if (this.uid != other.uid) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three fields with the 31-multiplier scheme over the same fields equals
        // compares, so equal relations hash alike.
        int result = Long.hashCode(weldevikImageId);
        result = 31 * result + Long.hashCode(manualTagId);
        result = 31 * result + Integer.hashCode(uid);
        return result;
    }

    @Override
    public String toString() {
        return "WeldevikImageAndManualTagRelationEntity("
            + "weldevikImageId=" + weldevikImageId + ", "
            + "manualTagId=" + manualTagId + ", "
            + "uid=" + uid
            + ")";
    }
}
