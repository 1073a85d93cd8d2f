/*
 * Saves one restored event as a calendar event in the local database. The event keeps its name and
 * uses its parsed date, or the current time if the date can't be parsed.
 */
package app.backup

import app.album.WeldevikDatabaseClient
import calendar.CalendarEvent
import com.elsadex.weldevikUP.api.backup.model.sub_models.EventsModel
import java.util.Date
import app.dates.parseDate

class SaveRestoredAlbum(
    private val event: EventsModel
) {

    suspend fun invokeSuspend() {
        val eventDate = event.date.parseDate() ?: Date()
        val calendarEvent = CalendarEvent(0, eventDate, event.name)
        WeldevikDatabaseClient.get().addEvent(calendarEvent)

    }

}
