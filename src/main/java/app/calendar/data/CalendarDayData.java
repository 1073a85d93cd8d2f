/*
 * Describes one calendar day: its day, month, year and Date, plus an optional event name and
 * optional details of the latest image (path, uid, rotation, card type). The five optional values
 * are reference or boxed types that may be null and hash as 0 when null, while date is
 * dereferenced by hashCode and so must be set. equals and hashCode cover all nine fields, in
 * declaration order.
 */
package app.calendar.data;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class CalendarDayData {
    public final String eventName;
    public final String latestImagePath;
    public final Long latestImageUid;
    public final Float latestImageRotation;
    public final Integer latestImageCardType;
    public final int day;
    public final int month;
    public final int year;
    public final Date date;

    /**
     * Nothing is null-checked, and the day, month and year ints are stored apart from date without
     * being checked against it, so equals treats a mismatch between them like any other field
     * difference.
     */
    public CalendarDayData(String eventName, String latestImagePath, Long latestImageUid, Float latestImageRotation, Integer latestImageCardType, int day, int month, int year, Date date) {
        this.eventName = eventName;
        this.latestImagePath = latestImagePath;
        this.day = day;
        this.month = month;
        this.year = year;
        this.date = date;
        this.latestImageUid = latestImageUid;
        this.latestImageRotation = latestImageRotation;
        this.latestImageCardType = latestImageCardType;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CalendarDayData)) {
            return false;
        }
        CalendarDayData calendarDayData = (CalendarDayData) other;
        if (!Intrinsics.areEqual(this.eventName, calendarDayData.eventName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.latestImagePath, calendarDayData.latestImagePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.latestImageUid, calendarDayData.latestImageUid)) {
            return false;
        }
        // Float.equals, reached through areEqual, treats NaN as equal to NaN and 0.0f as different
        // from -0.0f, matching Float.hashCode.
        if (!Intrinsics.areEqual(this.latestImageRotation, calendarDayData.latestImageRotation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.latestImageCardType, calendarDayData.latestImageCardType)) {
            return false;
        }
        if (this.day != calendarDayData.day) {
            return false;
        }
        if (this.month != calendarDayData.month) {
            return false;
        }
        if (this.year != calendarDayData.year) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, calendarDayData.date)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String eventName = this.eventName;
        // Each nullable field adds 0 when null, then the running total is multiplied by 31: an
        // event name with hash 5 and a null path give (5 * 31 + 0) * 31 = 4805 before the uid is
        // added.
        int hashCode = (eventName == null ? 0 : eventName.hashCode()) * 31;
        String latestImagePath = this.latestImagePath;
        int hashCode2 = (hashCode + (latestImagePath == null ? 0 : latestImagePath.hashCode())) * 31;
        Long latestImageUid = this.latestImageUid;
        int hashCode3 = (hashCode2 + (latestImageUid == null ? 0 : latestImageUid.hashCode())) * 31;
        Float latestImageRotation = this.latestImageRotation;
        int hashCode4 = (hashCode3 + (latestImageRotation == null ? 0 : latestImageRotation.hashCode())) * 31;
        Integer latestImageCardType = this.latestImageCardType;
        // The card type is added, then day, month and year are folded in through a_2.d in that
        // order, and date's hash is added last, so a null date throws here.
        return this.date.hashCode() + android.support.v4.media.session.a_2.d(this.year, android.support.v4.media.session.a_2.d(this.month, android.support.v4.media.session.a_2.d(this.day, (hashCode4 + (latestImageCardType != null ? latestImageCardType.hashCode() : 0)) * 31, 31), 31), 31);
    }

    public final String toString() {
        return "CalendarDayData(eventName=" + this.eventName + ", latestImagePath=" + this.latestImagePath + ", latestImageUid=" + this.latestImageUid + ", latestImageRotation=" + this.latestImageRotation + ", latestImageCardType=" + this.latestImageCardType + ", day=" + this.day + ", month=" + this.month + ", year=" + this.year + ", date=" + this.date + ")";
    }
}
