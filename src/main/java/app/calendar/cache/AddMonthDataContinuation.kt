/*
 * Puts a whole day map under a year and month, replacing any earlier map for that month, then
 * notifies the listeners.
 */
package app.calendar.cache

suspend fun <T> CalendarCache<T>.addMonthData(
    year: Int,
    month: Int,
    days: HashMap<Int, T>
) {
    val cache = this
    if (cache.data.containsKey(year)) {
        cache.data[year]?.put(month, days)
    } else {
        val monthData: HashMap<Int, HashMap<Int, T>> = HashMap()
        monthData[month] = days
        cache.data[year] = monthData
    }
    CalendarCache.notifyMonthChanged(year, month, cache, days)
}
