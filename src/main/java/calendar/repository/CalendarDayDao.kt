package calendar.repository

import app.calendar.data.CalendarDayEntity
import app.db.dao.AlbumImagesDao
import com.elsadex.weldevikUP.storage.db.database.WeldevikDataBase
import java.util.Date
import kotlinx.coroutines.flow.first

/**
 * The calendar's reads of its album's photos by day, through the album image table's queries
 * (each row: the album image, its photo and the date of the photo's date tag).
 */
class CalendarDayDao(private val albumImagesDao: AlbumImagesDao) {

    /** The photo a day shows (the first by calendar order) dated start..end, or null. */
    suspend fun getDayEntity(albumId: Long, start: Date, end: Date): CalendarDayEntity? =
        albumImagesDao.getFirstImageInRange(albumId, start, end) as CalendarDayEntity?

    /** One photo for each day that has photos dated start..end. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getDayEntities(albumId: Long, start: Date, end: Date): List<CalendarDayEntity> =
        albumImagesDao.getDateGroupsInRange(albumId, start, end) as List<CalendarDayEntity>

    /** Every photo dated start..end, in calendar order. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getDayImages(albumId: Long, start: Date, end: Date): List<CalendarDayEntity> =
        albumImagesDao.observeImagesInRange(albumId, start, end).first() as List<CalendarDayEntity>
}

/** The calendar's day reads on this database. */
fun WeldevikDataBase.calendarDayDao(): CalendarDayDao = CalendarDayDao(albumImagesDao())
