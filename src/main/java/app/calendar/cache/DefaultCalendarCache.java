/*
 * Fixes CalendarCache's data type to CalendarDayData and exposes one shared instance, INSTANCE,
 * built when the class loads.
 */
package app.calendar.cache;

import app.calendar.data.CalendarDayData;

/**
 * 以 CalendarDayData 為資料型別的 CalendarCache，提供共用實例 INSTANCE。
 */
public final class DefaultCalendarCache extends CalendarCache<CalendarDayData> {

    public static final DefaultCalendarCache INSTANCE = new DefaultCalendarCache();
}
