/*
 * A serializable album record holding an id, a uuid, a title, a type, a cover image name, a
 * creation date, a selected view and three optional background foreign-key ids. The full
 * constructor rejects a null uuid or creationDate. The mask constructor replaces the chosen
 * arguments with defaults before it delegates to the full constructor, and the no-argument
 * constructor goes through that path with every default set. equals, hashCode and toString all
 * cover the same ten fields.
 */
package app.album.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

public final class AlbumEntity implements Serializable {

    public final long uid;
    public final String uuid;
    /**
     * title and selectedView can be changed after construction, and both take part in equals and
     * hashCode, so changing them alters the entity's hash.
     */
    public String title;
    public final int type;
    public final String coverImageName;
    public final Date creationDate;
    public Integer selectedView;
    public final Long listViewBackgroundFkId;
    public final Long boxViewBackgroundFkId;
    public final Long calendarViewBackgroundFkId;

    /**
     * Mask 1023 sets every bit from 2 through 0x200, so all the null arguments are replaced. The
     * result has a random UUID string, a null title, type 0, no cover, the current date,
     * selectedView 0, no background ids and uid 0.
     */
    public AlbumEntity() {
        this(null, null, 0, null, null, null, null, null, null, 1023);
    }

    public AlbumEntity(long uid, String uuid, String title, int type, String coverImageName, Date creationDate, Integer selectedView, Long listViewBackgroundFkId, Long boxViewBackgroundFkId, Long calendarViewBackgroundFkId) {
        // These checks throw on null, and that guarantee is why hashCode can call uuid.hashCode()
        // and creationDate.hashCode() without a null test.
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(creationDate, "creationDate");
        this.uid = uid;
        this.uuid = uuid;
        this.title = title;
        this.type = type;
        this.coverImageName = coverImageName;
        this.creationDate = creationDate;
        this.selectedView = selectedView;
        this.listViewBackgroundFkId = listViewBackgroundFkId;
        this.boxViewBackgroundFkId = boxViewBackgroundFkId;
        this.calendarViewBackgroundFkId = calendarViewBackgroundFkId;
    }

    // Each set bit in defaultsMask replaces the matching argument by its default value; uid is always 0.
    public AlbumEntity(String uuid, String title, int type, String coverImageName, Date creationDate, Integer selectedView, Long listViewBackgroundFkId, Long boxViewBackgroundFkId, Long calendarViewBackgroundFkId, int defaultsMask) {
        // The lowest mask bit, value 1, is not read here, because uid has no argument to replace.
        this(
                0L,
                (defaultsMask & 2) != 0 ? UUID.randomUUID().toString() : uuid,
                (defaultsMask & 4) != 0 ? null : title,
                (defaultsMask & 8) != 0 ? 0 : type,
                (defaultsMask & 0x10) != 0 ? null : coverImageName,
                (defaultsMask & 0x20) != 0 ? new Date() : creationDate,
                (defaultsMask & 0x40) != 0 ? Integer.valueOf(0) : selectedView,
                (defaultsMask & 0x80) != 0 ? null : listViewBackgroundFkId,
                (defaultsMask & 0x100) != 0 ? null : boxViewBackgroundFkId,
                (defaultsMask & 0x200) != 0 ? null : calendarViewBackgroundFkId
        );
    }

    /**
     * Equality compares all ten fields in order and stops at the first mismatch. Two albums with
     * the same uid but different titles are therefore not equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AlbumEntity)) return false;
        AlbumEntity entity = (AlbumEntity) other;
        if (this.uid != entity.uid) return false;
        if (!Intrinsics.areEqual(this.uuid, entity.uuid)) return false;
        if (!Intrinsics.areEqual(this.title, entity.title)) return false;
        if (this.type != entity.type) return false;
        if (!Intrinsics.areEqual(this.coverImageName, entity.coverImageName)) return false;
        if (!Intrinsics.areEqual(this.creationDate, entity.creationDate)) return false;
        if (!Intrinsics.areEqual(this.selectedView, entity.selectedView)) return false;
        if (!Intrinsics.areEqual(this.listViewBackgroundFkId, entity.listViewBackgroundFkId)) return false;
        if (!Intrinsics.areEqual(this.boxViewBackgroundFkId, entity.boxViewBackgroundFkId)) return false;
        if (!Intrinsics.areEqual(this.calendarViewBackgroundFkId, entity.calendarViewBackgroundFkId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The fields are folded with multiplier 31 in the same order as equals, and each nullable
        // field counts as 0 when it is null.
        int result = Long.hashCode(this.uid);
        result = result * 31 + this.uuid.hashCode();
        result = result * 31 + (this.title == null ? 0 : this.title.hashCode());
        result = result * 31 + this.type;
        result = result * 31 + (this.coverImageName == null ? 0 : this.coverImageName.hashCode());
        result = result * 31 + this.creationDate.hashCode();
        result = result * 31 + (this.selectedView == null ? 0 : this.selectedView.hashCode());
        result = result * 31 + (this.listViewBackgroundFkId == null ? 0 : this.listViewBackgroundFkId.hashCode());
        result = result * 31 + (this.boxViewBackgroundFkId == null ? 0 : this.boxViewBackgroundFkId.hashCode());
        result = result * 31 + (this.calendarViewBackgroundFkId != null ? this.calendarViewBackgroundFkId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AlbumEntity(uid=" + this.uid + ", uuid=" + this.uuid + ", title=" + this.title + ", type=" + this.type + ", coverImageName=" + this.coverImageName + ", creationDate=" + this.creationDate + ", selectedView=" + this.selectedView + ", listViewBackgroundFkId=" + this.listViewBackgroundFkId + ", boxViewBackgroundFkId=" + this.boxViewBackgroundFkId + ", calendarViewBackgroundFkId=" + this.calendarViewBackgroundFkId + ")";
    }
}
