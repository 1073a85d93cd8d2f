/*
 * Holds a generic year→month→day map of values and the listeners to notify; the extension
 * functions write into the map and then call the companion's notify methods.
 */
package app.calendar.cache

import app.callback2.ProcessorCallback
import kotlinx.coroutines.sync.Mutex

abstract class CalendarCache<T> {
    val mutex: Mutex = Mutex()

    // year -> month -> day -> value
    val data: HashMap<Int, HashMap<Int, HashMap<Int, T>>> = HashMap()
    val listeners: ArrayList<ProcessorCallback<*>> = ArrayList()

    fun getDay(
        year: Int,
        month: Int,
        day: Int
    ): T? {
        return data[year]?.get(month)?.get(day)
    }

    companion object {
        suspend fun <T> notifyDayChanged(
            year: Int,
            month: Int,
            day: Int,
            cache: CalendarCache<T>,
            value: T?
        ) {
            for (listener in cache.listeners) {
                // Listeners receive the arguments in day, month, year order, and the value is null
                // when a day was cleared.
                listener.process(day, month, year, value)
            }
        }

        suspend fun <T> notifyMonthChanged(
            year: Int,
            month: Int,
            cache: CalendarCache<T>,
            days: HashMap<Int, T>?
        ) {
            for (listener in cache.listeners) {
                // Month notifications pass no data; each listener only gets onDone.
                listener.onDone()
            }
        }
    }
}
