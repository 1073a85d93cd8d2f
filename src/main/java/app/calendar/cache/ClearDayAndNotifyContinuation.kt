/*
 * Removes one day's value, if present, and notifies listeners with a null value.
 */
package app.calendar.cache

suspend fun <T> CalendarCache<T>.clearDayAndNotify(
    year: Int,
    month: Int,
    day: Int
) {
    val cache = this
    cache.data[year]?.get(month)?.remove(day)
    CalendarCache.notifyDayChanged(
        year,
        month,
        day,
        cache,
        null
    )
}
