/*
 * Moves every image tagged on one calendar day to another day. It loads the first day's images
 * from the calendar album by time range and re-tags each one with the same time of day on the
 * second date. It then stamps each image with a fresh, ascending calendar date and reloads both
 * days on the main thread.
 */
package calendar.repository

import app.database.DateTagEntity
import app.database.WeldevikImageDateTagRelation
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.album.WeldevikDatabaseClient

suspend fun swapDateDataCoroutine(
    date1: Date,
    date2: Date,
    calendarRepository: CalendarRepository,
) {
    // The bounds run from 00:00:00.000 to 23:59:59.999 of date1 in the default time zone, so the
    // range query covers exactly that one day.
    val calendar = Calendar.getInstance()
    calendar.time = date1
    calendar[Calendar.HOUR_OF_DAY] = 0
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0
    val start = calendar.time
    calendar[Calendar.HOUR_OF_DAY] = 23
    calendar[Calendar.MINUTE] = 59
    calendar[Calendar.SECOND] = 59
    calendar[Calendar.MILLISECOND] = 999
    val end = calendar.time
    // These fields are read after the end bound is set, which is still on date1's day.
    val year1 = calendar[Calendar.YEAR]
    val month1 = calendar[Calendar.MONTH]
    val day1 = calendar[Calendar.DAY_OF_MONTH]
    val albumId = WeldevikDatabaseClient.getCalendarAlbumId()
    val list = WeldevikDatabaseClient.getInstance()
        .weldevikDataBase
        .albumImagesDao()
        .getImagesInRange(albumId, start, end)
    calendar.time = date2
    val year2 = calendar[Calendar.YEAR]
    val month2 = calendar[Calendar.MONTH]
    val day2 = calendar[Calendar.DAY_OF_MONTH]
    val orderList = list.reversed()
    val calendar2 = Calendar.getInstance()
    for (imagePair in orderList) {
        val c = Calendar.getInstance()
        // The image keeps its time of day and only its date changes: a 14:30 tag with date2 on 5
        // March becomes 5 March 14:30. The call throws if the image has no date tag.
        c.time = imagePair.imageTag!!.dateTag!!.date
        c[Calendar.DAY_OF_MONTH] = day2
        c[Calendar.MONTH] = month2
        c[Calendar.YEAR] = year2
        val date = c.time
        val nowDate = Date()
        val dayFolder = DateTagEntity(date, nowDate, 1)
        val folderId = WeldevikDatabaseClient.getInstance().getBackgroundIdByColor(dayFolder)
        val relation = WeldevikImageDateTagRelation(
            imagePair.imageTag!!.weldevikImage.uid,
            folderId
        )
        WeldevikDatabaseClient.getInstance()
            .setAlbumImageDateTag(relation)
        // calendar2 starts at the current time and gains one millisecond per image, so the images
        // in reversed order get strictly increasing calendar dates.
        calendar2.add(Calendar.MILLISECOND, 1)
        WeldevikDatabaseClient.getInstance().weldevikDataBase.albumImagesDao()
            .updateCalendarDate(imagePair.albumImage.uid, calendar2.time)
    }
    // Both days are reloaded on the main thread only after all database writes have finished.
    withContext(Dispatchers.Main) {
        calendarRepository.loadDayEvents(year1, month1, day1)
        calendarRepository.loadDayEvents(year2, month2, day2)
    }
}
