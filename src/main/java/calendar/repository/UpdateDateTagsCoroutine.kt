/*
 * Assigns a list of images to a given day inside one Room transaction. Each image keeps its time
 * of day, but its date tag gets the new year, month and day. Images without a tag are first put
 * into the calendar album. Each image also gets a new calendar-date timestamp, and both its old
 * and new days are refreshed.
 */
package calendar.repository

import app.album2.AlbumImageModel
import app.album2.AlbumImagesEntity
import androidx.room.withTransaction
import app.database.DateTagEntity
import app.database.WeldevikImageDateTagRelation
import java.util.Calendar
import java.util.Date
import app.album.WeldevikDatabaseClient

suspend fun updateDateTagsCoroutine(
    albumImageModels: List<AlbumImageModel>,
    calendarRepository: CalendarRepository,
    day: Int,
    month: Int,
    year: Int
) {
    // All inserts and updates for the whole list commit or roll back together.
    return WeldevikDatabaseClient.getInstance().weldevikDataBase.withTransaction {
        val calendarAlbumId = WeldevikDatabaseClient.getCalendarAlbumId()
        val calendar = Calendar.getInstance()

        albumImageModels.forEachIndexed { index, item ->
            val weldevikImage = item.weldevikImageEntityModel.weldevikImageEntity; val folderMapping = item.weldevikImageEntityModel.dateTagEntity
            // An untagged image uses the current time as its original date, and a tag with a null
            // date falls back to the current time as well.
            val date = if (folderMapping == null) {
                val nowDate = Date()
                // Images without a date tag are first added to the calendar album
                val albumImagesEntity = AlbumImagesEntity(
                    null, null, null, null, null, weldevikImage.uid,
                    calendarAlbumId, 2 or 4 or 8 or 16 or 32
                )
                val albumImageId = WeldevikDatabaseClient.getInstance().insertAlbumImage(albumImagesEntity)
                val albumImageIds = listOf(albumImageId)
                WeldevikDatabaseClient.insertAlbumImageRelations(
                    albumImagesEntity.albumId ?: 0L,
                    albumImageIds
                )
                nowDate
            } else {
                folderMapping.date ?: Date()
            }
            val calendar2 = Calendar.getInstance()
            calendar2.time = date
            calendar2[Calendar.DAY_OF_MONTH] = day
            // month is written into Calendar.MONTH, so callers must pass it zero-based.
            calendar2[Calendar.MONTH] = month
            calendar2[Calendar.YEAR] = year
            val dateTagEntity = DateTagEntity(calendar2.time, Date(), 1)

            val folderId = WeldevikDatabaseClient.getInstance().getBackgroundIdByColor(dateTagEntity)
            WeldevikDatabaseClient.getInstance().setAlbumImageDateTag(
                WeldevikImageDateTagRelation(
                    weldevikImage.uid,
                    folderId
                )
            )

            // The offset accumulates on one calendar that starts at the current time. Indexes 0,
            // 1, 2, 3 add 0, 1, 2, 3 ms, giving offsets 0, 1, 3, 6, so list order yields
            // increasing timestamps.
            calendar.add(Calendar.MILLISECOND, index)
            WeldevikDatabaseClient.getInstance().weldevikDataBase.albumImagesDao()
                .updateCalendarDateForImage(calendarAlbumId, item.albumImageEntity.weldevikImageFkId, calendar.time)

            // Refreshes the image's previous day (today for untagged images) and then its target
            // day.
            calendarRepository.refreshDay(date)
            calendarRepository.refreshDay(calendar2.time)

        }
    }
}
