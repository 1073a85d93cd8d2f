package app.calendar.cache

suspend fun addMonthData(
    cache: CalendarCache<Any>,
    year: Int,
    month: Int,
    days: HashMap<Int, Any>
) {
    if (cache.data.containsKey(year)) {
        // Replaces the whole month; days is stored as given, not copied.
        cache.data[year]?.put(month, days)
    } else {
        val monthData: HashMap<Int, HashMap<Int, Any>> = HashMap()
        monthData[month] = days
        cache.data[year] = monthData
    }
    CalendarCache.notifyMonthChanged(year, month, cache, days)
}
