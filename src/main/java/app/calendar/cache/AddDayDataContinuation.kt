/*
 * Stores one value in the cache's year→month→day map, creating any missing year or month map along
 * the way, then tells every listener of the cache that this day changed.
 */
package app.calendar.cache

suspend fun <T> CalendarCache<T>.addDayData(
    year: Int,
    month: Int,
    day: Int,
    value: T,
) {
    val cache = this
    if (cache.data.containsKey(year)) {
        val months = cache.data[year]
        // An existing month map is updated in place, so the other days of that month are kept.
        if (months != null && months.containsKey(month)) {
            months[month]?.put(day, value)
        } else {
            val dayData: HashMap<Int, T> = HashMap()
            dayData[day] = value
            cache.data[year]?.put(month, dayData)
        }
    } else {
        val dayData: HashMap<Int, T> = HashMap()
        val monthData: HashMap<Int, HashMap<Int, T>> = HashMap()
        dayData[day] = value
        monthData[month] = dayData
        cache.data[year] = monthData
    }
    CalendarCache
        .notifyDayChanged(
            year,
            month,
            day,
            cache,
            value
        )
}
