/*
 * Value object that links one image id to one date-tag id. Equality and hashing cover both ids, so
 * two instances naming the same pair compare equal and collapse to one entry in a hash set or map.
 */
package app.database;

public final class WeldevikImageDateTagRelation {

    public final long weldevikImageId;


    public final long dateTagId;


    public WeldevikImageDateTagRelation(long weldevikImageId, long dateTagId) {
        this.weldevikImageId = weldevikImageId;
        this.dateTagId = dateTagId;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WeldevikImageDateTagRelation)) {
            return false;
        }

        WeldevikImageDateTagRelation that = (WeldevikImageDateTagRelation) other;

        if (this.weldevikImageId != that.weldevikImageId) {
            return false;
        }

        if (this.dateTagId != that.dateTagId) {
            return false;
        }
        return true;
    }


    @Override
    public int hashCode() {
        // The ids are combined as hash(image) * 31 + hash(tag). For example, ids 2 and 5 give 2 *
        // 31 + 5 = 67, while ids 5 and 2 give 157, so swapping the ids changes the hash.
        return Long.hashCode(weldevikImageId) * 31
                + Long.hashCode(dateTagId);
    }


    @Override
    public String toString() {
        return "WeldevikImageAndDateTagRelationEntity(weldevikImageId=" + weldevikImageId + ", dateTagId=" + dateTagId + ")";
    }
}
