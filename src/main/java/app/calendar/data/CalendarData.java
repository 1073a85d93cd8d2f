/*
 * Pairs month and year ints with a CalendarCache of CalendarDayData entries; equals, hashCode and
 * toString cover all three fields.
 */
package app.calendar.data;

import kotlin.jvm.internal.Intrinsics;

import app.calendar.cache.CalendarCache;
import app.calendar.cache.DefaultCalendarCache;

public final class CalendarData {
    public final int month;
    public final int year;
    public final CalendarCache<CalendarDayData> data;

    /**
     * Only a DefaultCalendarCache is accepted though the field is typed as the wider
     * CalendarCache; a null cache is rejected here, which keeps hashCode from failing.
     */
    public CalendarData(int month, int year, DefaultCalendarCache data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.month = month;
        this.year = year;
        this.data = data;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CalendarData)) {
            return false;
        }
        CalendarData calendarData = (CalendarData) other;
        // Month and year are compared as raw ints with no range check, so any values are stored as
        // given.
        if (this.month != calendarData.month) {
            return false;
        }
        if (this.year != calendarData.year) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, calendarData.data)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.data.hashCode() + android.support.v4.media.session.a_2.d(this.year, Integer.hashCode(this.month) * 31, 31);
    }

    public final String toString() {
        return "CalendarData(month=" + this.month + ", year=" + this.year + ", data=" + this.data + ")";
    }
}
