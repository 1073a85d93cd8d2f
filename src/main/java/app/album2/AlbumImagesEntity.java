/*
 * Holds one image's placement in an album: identifiers, four timestamps, on-screen position and
 * rotation, an animation flag, a link to an image record and an optional album id. The full
 * constructor null-checks uuid and three of the dates and then stores every value. The mask
 * constructor fills chosen arguments with defaults and delegates to it. toString, hashCode and
 * equals cover every field except needsSync, in declaration order.
 */
package app.album2;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

public final class AlbumImagesEntity implements Serializable {
    /**
     * Neither constructor sets this, so it starts false. It is left out of toString, hashCode and
     * equals, so two entities that differ only here compare equal.
     */
    public boolean needsSync;
    /**
     * Final and set only by the full constructor; the mask constructor always passes 0.
     */
    public final long uid;
    public String uuid;
    public final Date creationDate;
    public Date boxUpdatedDate;
    /**
     * The only date that is not null-checked. hashCode counts a null value as 0, and equals
     * matches two nulls.
     */
    public Date calendarUpdatedDate;
    public Date listUpdatedDate;
    public float xPosition;
    public float yPosition;
    public float boxViewRotationAngle;
    public boolean isAnimationCompleted;
    public long weldevikImageFkId;
    /**
     * May be null. It is the last value folded into hashCode, with null contributing 0.
     */
    public final Long albumId;

    public AlbumImagesEntity(long uid, String uuid, Date creationDate, Date boxUpdatedDate, Date calendarUpdatedDate, Date listUpdatedDate, float xPosition, float yPosition, float boxViewRotationAngle, boolean isAnimationCompleted, long weldevikImageFkId, Long albumId) {
        // calendarUpdatedDate and albumId are not checked, so callers may pass null for them; a
        // null in any checked argument throws before any field is assigned.
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(creationDate, "creationDate");
        Intrinsics.checkNotNullParameter(boxUpdatedDate, "boxUpdatedDate");
        Intrinsics.checkNotNullParameter(listUpdatedDate, "listUpdatedDate");
        this.uid = uid;
        this.uuid = uuid;
        this.creationDate = creationDate;
        this.boxUpdatedDate = boxUpdatedDate;
        this.calendarUpdatedDate = calendarUpdatedDate;
        this.listUpdatedDate = listUpdatedDate;
        this.xPosition = xPosition;
        this.yPosition = yPosition;
        this.boxViewRotationAngle = boxViewRotationAngle;
        this.isAnimationCompleted = isAnimationCompleted;
        this.weldevikImageFkId = weldevikImageFkId;
        this.albumId = albumId;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public AlbumImagesEntity(String uuid, Date creationDate, Date boxUpdatedDate, Date calendarUpdatedDate, Date listUpdatedDate, long weldevikImageFkId, Long albumId, int mask) {
        // uid, positions and rotation always start at 0, isAnimationCompleted at false, and
        // weldevikImageFkId is always taken as passed. For example, mask 46 (2|4|8|32) gives a fresh
        // UUID and three current dates, while calendarUpdatedDate and albumId keep their
        // arguments. Bit 1 and bits 64 to 1024 are never read. Each new Date() is taken
        // separately, so the dates can differ by milliseconds.
        this(0L, ((mask & 2) != 0) ? UUID.randomUUID().toString() : uuid, ((mask & 4) != 0) ? new Date() : creationDate, ((mask & 8) != 0) ? new Date() : boxUpdatedDate, ((mask & 16) != 0) ? null : calendarUpdatedDate, ((mask & 32) != 0) ? new Date() : listUpdatedDate, 0.0f, 0.0f, 0.0f, false, weldevikImageFkId, ((mask & 2048) != 0) ? null : albumId);
    }

    public String toString() {
        return "AlbumImagesEntity(uid=" + this.uid + ", uuid=" + this.uuid + ", creationDate=" + this.creationDate + ", boxUpdatedDate=" + this.boxUpdatedDate + ", calendarUpdatedDate=" + this.calendarUpdatedDate + ", listUpdatedDate=" + this.listUpdatedDate + ", xPosition=" + this.xPosition + ", yPosition=" + this.yPosition + ", boxViewRotationAngle=" + this.boxViewRotationAngle + ", isAnimationCompleted=" + this.isAnimationCompleted + ", weldevikImageFkId=" + this.weldevikImageFkId + ", albumId=" + this.albumId + ")";
    }

    /**
     * Folds the fields in declaration order, adding each field's hash and then multiplying by 31,
     * so the same values in a different field order give a different hash.
     */
    public int hashCode() {
        int result = Long.hashCode(this.uid) * 31;
        result = android.support.v4.media.session.a_2.e(this.uuid, result, 31);
        result = (this.creationDate.hashCode() + result) * 31;
        result = (this.boxUpdatedDate.hashCode() + result) * 31;
        // A null calendar date adds 0 at this step and keeps the chain going.
        result = (result + (this.calendarUpdatedDate == null ? 0 : this.calendarUpdatedDate.hashCode())) * 31;
        result = (this.listUpdatedDate.hashCode() + result) * 31;
        result = androidx.fragment.app.a_2.e(this.xPosition, result, 31);
        result = androidx.fragment.app.a_2.e(this.yPosition, result, 31);
        result = androidx.fragment.app.a_2.e(this.boxViewRotationAngle, result, 31);
        result = (result + (this.isAnimationCompleted ? 1 : 0)) * 31;
        result = (Long.hashCode(this.weldevikImageFkId) + result) * 31;
        // The last field is added without a further multiply by 31.
        return result + (this.albumId == null ? 0 : this.albumId.hashCode());
    }

    /**
     * Checks the same fields as hashCode in the same order and returns false at the first one that
     * differs.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AlbumImagesEntity)) {
            return false;
        }
        AlbumImagesEntity albumImagesEntity = (AlbumImagesEntity) other;
        if (this.uid != albumImagesEntity.uid) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uuid, albumImagesEntity.uuid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.creationDate, albumImagesEntity.creationDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.boxUpdatedDate, albumImagesEntity.boxUpdatedDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.calendarUpdatedDate, albumImagesEntity.calendarUpdatedDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.listUpdatedDate, albumImagesEntity.listUpdatedDate)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        // Two entities with xPosition 0.0f and -0.0f are therefore not equal.
        if (Float.compare(this.xPosition, albumImagesEntity.xPosition) != 0) {
            return false;
        }
        if (Float.compare(this.yPosition, albumImagesEntity.yPosition) != 0) {
            return false;
        }
        if (Float.compare(this.boxViewRotationAngle, albumImagesEntity.boxViewRotationAngle) != 0) {
            return false;
        }
        if (this.isAnimationCompleted != albumImagesEntity.isAnimationCompleted) {
            return false;
        }
        if (this.weldevikImageFkId != albumImagesEntity.weldevikImageFkId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.albumId, albumImagesEntity.albumId)) {
            return false;
        }
        return true;
    }
}
