package calendar

import java.io.Serializable
import java.util.Date

/** Row of the CalendarEvent table: the name given to one calendar day. */
data class CalendarEvent(
    @JvmField var uid: Long = 0,
    @JvmField var date: Date,
    @JvmField var name: String? = null
) : Serializable {
    /** The event's name, as the day screen's menu reads it. */
    val title: String? get() = name
}
