package app.calendar.cache

suspend fun clearDayAndNotify(
    cache: CalendarCache<Any>,
    year: Int,
    month: Int,
    day: Int
) {
    // Does nothing if the year or month is absent, but listeners are still notified with null.
    cache.data[year]?.get(month)?.remove(day)
    CalendarCache.notifyDayChanged(
        year,
        month,
        day,
        cache,
        null
    )
}
