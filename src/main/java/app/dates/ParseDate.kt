package app.dates

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads a stored UTC date ("yyyy-MM-dd'T'HH:mm:ss.SSS", as NotificationEntity writes it); null
 * when there is none or it doesn't parse.
 */
fun String?.parseDate(): Date? {
    if (this == null) return null
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US)
    format.timeZone = TimeZone.getTimeZone("UTC")
    return try {
        format.parse(this)
    } catch (e: ParseException) {
        null
    }
}
