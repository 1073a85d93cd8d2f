package app.database;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable because CaptureDetailsScreenActivity passes it as the "dateTagEntity" Intent extra.
 */
public final class DateTagEntity implements Serializable {

    public final long uid;
    /**
     * selected is left out of equals, hashCode and toString, so two entities differing only in
     * selection compare equal.
     */
    public boolean selected;

    public Date date;

    public Date lastModifiedDate;

    /**
     * Set when the user removed the date from an image being edited; not stored. Saving such an
     * image drops its date relation and its calendar entry.
     */
    public boolean isDeleted;

    public DateTagEntity(long uid, Date date, Date lastModifiedDate) {

        this.uid = uid;
        this.date = date;
        this.lastModifiedDate = lastModifiedDate;
    }

    // When bit 4 of defaultMask is set, the current time is used as lastModifiedDate.
    public DateTagEntity(Date date, Date lastModifiedDate, int defaultMask) {
        // uid is always 0 here, and any other bit of defaultMask is ignored.
        this(0L, date, (defaultMask & 4) != 0 ? new Date() : lastModifiedDate);
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DateTagEntity)) {
            return false;
        }

        DateTagEntity that = (DateTagEntity) other;

        if (this.uid != that.uid) {
            return false;
        }

        if (!Intrinsics.areEqual(date, that.date)) {
            return false;
        }

        if (!Intrinsics.areEqual(lastModifiedDate, that.lastModifiedDate)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Needs both dates non-null, although equals accepts nulls.
        return (Long.hashCode(uid) * 31
                + date.hashCode()) * 31
                + lastModifiedDate.hashCode();
    }

    @Override
    public String toString() {
        return "DateTagEntity(uid=" + uid + ", date=" + date + ", lastModifiedDate=" + lastModifiedDate + ")";
    }
}
