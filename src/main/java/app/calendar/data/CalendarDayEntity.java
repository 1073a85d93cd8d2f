/*
 * Holds an image's album uid and own uid, path, rotation and card type together with a date kept
 * both as a Date and as a string. Path, date and date string are required by the constructor, so
 * every field hashCode dereferences is non-null. equals and hashCode cover all seven fields.
 */
package app.calendar.data;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class CalendarDayEntity {
    public final long albumUid;
    public final long uid;
    public final String imagePath;
    public final float currentRotation;
    public final int cardType;
    public final Date date;
    public final String dateString;

    public CalendarDayEntity(long albumUid, long uid, String imagePath, float currentRotation, int cardType, Date date, String dateString) {
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(dateString, "dateString");
        this.albumUid = albumUid;
        this.uid = uid;
        this.imagePath = imagePath;
        this.currentRotation = currentRotation;
        this.cardType = cardType;
        this.date = date;
        this.dateString = dateString;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CalendarDayEntity)) {
            return false;
        }
        CalendarDayEntity calendarDayEntity = (CalendarDayEntity) other;
        if (this.albumUid != calendarDayEntity.albumUid) {
            return false;
        }
        if (this.uid != calendarDayEntity.uid) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imagePath, calendarDayEntity.imagePath)) {
            return false;
        }
        // Float.compare rather than == makes NaN equal to itself and separates 0.0f from -0.0f,
        // the same rules Float.hashCode follows, so equal objects keep equal hashes.
        if (Float.compare(this.currentRotation, calendarDayEntity.currentRotation) != 0) {
            return false;
        }
        if (this.cardType != calendarDayEntity.cardType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, calendarDayEntity.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateString, calendarDayEntity.dateString)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Hashing starts from albumUid * 31 plus uid's hash; for small non-negative longs
        // Long.hashCode is the value, so albumUid 2 and uid 5 begin at 2 * 31 + 5 = 67 before
        // path, rotation, card type, date and dateString are mixed in.
        return this.dateString.hashCode() + ((this.date.hashCode() + android.support.v4.media.session.a_2.d(this.cardType, androidx.fragment.app.a_2.e(this.currentRotation, android.support.v4.media.session.a_2.e(this.imagePath, (Long.hashCode(this.uid) + (Long.hashCode(this.albumUid) * 31)) * 31, 31), 31), 31)) * 31);
    }

    public final String toString() {
        return "CalendarDayEntity(albumUid=" + this.albumUid + ", uid=" + this.uid + ", imagePath=" + this.imagePath + ", currentRotation=" + this.currentRotation + ", cardType=" + this.cardType + ", date=" + this.date + ", dateString=" + this.dateString + ")";
    }
}
