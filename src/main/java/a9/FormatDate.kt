package a9

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Writes a date as the backup stores it: UTC "yyyy-MM-dd'T'HH:mm:ss.SSS", the form that
 * app.dates.parseDate reads back on restore.
 */
fun formatDate(date: Date): String {
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US)
    format.timeZone = TimeZone.getTimeZone("UTC")
    return format.format(date)
}
