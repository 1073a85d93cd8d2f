/*
 * Reads calendar events and calendar-album day entities from the database for one day or one
 * month, merges them per day into CalendarDayData, and passes the result to the shared calendar
 * cache. Adding, deleting or selecting a date reloads only that day: refreshDay turns the Date
 * back into year, month and day on an IO coroutine and then calls loadDayEvents. Month values
 * follow java.util.Calendar's zero-based numbering throughout.
 */
package calendar.repository

import app.album.WeldevikDatabaseClient
import app.calendar.cache.DefaultCalendarCache
import app.calendar.cache.addDayData
import app.calendar.cache.addMonthData
import app.calendar.cache.clearDayAndNotify
import app.calendar.data.CalendarDayData
import calendar.CalendarEvent
import app.backup2.ViewUtils
import util.ImageRotationUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date
import java.util.HashMap

class CalendarRepository{

    /**
     * SupervisorJob keeps one failed refresh from cancelling the other refreshes launched on this
     * scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Cache singleton that receives every day and month result produced here.
     */
    val eventSender = DefaultCalendarCache.INSTANCE


    /*
        Loads a single day's data and hands the resulting CalendarDayData object
        to the calendar cache
     */
    suspend fun loadDayEvents(year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        // Midnight of the requested day; ViewUtils.setEndOfDay then moves the same calendar
        // forward, so startDate and endDate bound the queries for that day.
        val startDate =  calendar.time

        ViewUtils.setEndOfDay(calendar)
        val endDate = calendar.time

        val dbInstance: WeldevikDatabaseClient = WeldevikDatabaseClient.getInstance()
        val calendarEvents = dbInstance.weldevikDataBase.calendarEventDao().getBetween(startDate, endDate) as List<CalendarEvent>
        // Only the first event returned for the day is shown; any others on the same day are
        // ignored.
        val dayEvent = calendarEvents.firstOrNull()

        val albumId = WeldevikDatabaseClient.getCalendarAlbumId()

        val calendarDayEntity = dbInstance.weldevikDataBase.calendarDayDao().getDayEntity(albumId, startDate, endDate)

        // With neither an event nor a day entity, the cache entry for the day is cleared instead
        // of filled.
        if(dayEvent == null && calendarDayEntity == null){
            eventSender.clearDayAndNotify(year, month, day)
        }else {
            // The entity's date wins; the !! is reached only when the entity is null, and the
            // check above guarantees dayEvent is non-null then.
            calendar.time = calendarDayEntity?.date ?: dayEvent?.date!!
            val dayItem =
                CalendarDayData(
                    dayEvent?.name,
                    calendarDayEntity?.imagePath,
                    calendarDayEntity?.uid,
                    calendarDayEntity?.currentRotation,
                    calendarDayEntity?.cardType,
                    day,
                    month,
                    year,
                    calendar.time
                )

            eventSender.addDayData(
                year,
                month,
                day,
                dayItem
            )
        }
    }

    /** Redraws date's day from the database. */
    fun selectDate(date: Date) {
        refreshDay(date)
    }

    suspend fun addEvent(event: CalendarEvent){
        val dbInstance: WeldevikDatabaseClient = WeldevikDatabaseClient.getInstance()
        dbInstance.addEvent(event)

        refreshDay(event.date)
    }

    suspend fun deleteEvent(event: CalendarEvent){
        val dbInstance: WeldevikDatabaseClient = WeldevikDatabaseClient.getInstance()
        dbInstance.weldevikDataBase.calendarEventDao().delete(event)

        refreshDay(event.date)
    }

    /**
     * Returns at once; the reload runs later on the IO scope, so addEvent and deleteEvent finish
     * before the cache is updated.
     */
    fun refreshDay(date: Date){
        scope.launch {
            val cal = Calendar.getInstance().apply { time = date }
            val day = cal.get(Calendar.DAY_OF_MONTH)
            val month = cal.get(Calendar.MONTH)
            val year = cal.get(Calendar.YEAR)

            loadDayEvents(year, month, day)
        }
    }

    suspend fun populateMonthData(year: Int, month: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val startDate = calendar.time

        // End of today for the current month, otherwise end of the month's last day
        val endDate =
            run {
                // Decides the query's end by comparing the loaded month and year with today's.
                val endOfMonth = calendar.time
                val currentCal = Calendar.getInstance().apply { time = endOfMonth }
                val now = Calendar.getInstance()
                if (currentCal.get(Calendar.MONTH) == now.get(Calendar.MONTH) &&
                    currentCal.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                ) {
                    // For the current month the range stops at the end of today, so later days in
                    // the month are not loaded.
                    calendar.set(Calendar.DAY_OF_MONTH, Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
                } else {
                    // Other months run to their last day, e.g. 29 for February in a leap year.
                    calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
                }
                ViewUtils.setEndOfDay(calendar)
                calendar.time
            }

        val dbInstance: WeldevikDatabaseClient = WeldevikDatabaseClient.getInstance()

        val calendarEvents = dbInstance.weldevikDataBase.calendarEventDao().getBetween(startDate, endDate) as List<CalendarEvent>
        // associateBy keeps the last event per day key, so with several events on one day only the
        // last returned survives.
        val calendarEventMap = calendarEvents.associateBy { ImageRotationUtils.dayKey(it.date) }

        val albumId = WeldevikDatabaseClient.getCalendarAlbumId()
        val calendarDayEntities = dbInstance.weldevikDataBase.calendarDayDao().getDayEntities(albumId, startDate, endDate)
        val calendarDayEntityMap = calendarDayEntities.associateBy { ImageRotationUtils.dayKey(it.date) }

        // Union of both key sets, so a day with only an event or only an entity still gets an
        // entry.
        val allKeys = mutableSetOf<String>().apply {
            addAll(calendarEventMap.keys)
            addAll(calendarDayEntityMap.keys)
        }

        val monthDays = allKeys.map { key ->
            val entity = calendarDayEntityMap[key]
            val event = calendarEventMap[key]

            // Each key came from at least one map, so when the entity is absent the event exists
            // and !! does not fail.
            calendar.time = entity?.date ?: event?.date!!
            CalendarDayData(
                event?.name,
                entity?.imagePath,
                entity?.uid,
                entity?.currentRotation,
                entity?.cardType,
                calendar.get(Calendar.DAY_OF_MONTH),
                month,
                year,
                calendar.time
            )
        }.associateBy { it.day }

        // The month is handed over as one map from day of month to that day's data.
        eventSender.addMonthData(
            year,
            month,
            HashMap<Int, CalendarDayData>(monthDays)
        )
    }

}
