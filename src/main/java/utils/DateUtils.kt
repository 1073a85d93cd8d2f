package utils

import java.util.Calendar

object DateUtils {
    /** Clears the time of day: the calendar is left at 00:00:00.000 of its day. */
    @JvmStatic
    fun eraseDate(calendar: Calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
    }
}
