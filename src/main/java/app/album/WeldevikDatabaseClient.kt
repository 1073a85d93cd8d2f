/*
 * Wraps the app's Room database in one shared client. The companion's static methods and the
 * instance methods both reach the DAOs through the lateinit weldevikDataBase of the lazily built
 * singleton, so that field must be assigned before any call. Albums are looked up by a 1-based
 * type, stored as one less, and the all-photos and calendar albums are created on first lookup. An
 * image joins an album as an album-image row plus a relation row. A background is written as
 * colour or preset rows under a Background row, which is linked to one album view before the old
 * one is deleted. The migration objects step the schema from version 1 to 15.
 */
package app.album

import a9.formatDate
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Build
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.background.AlbumRecord
import app.background.entity.BackgroundColorEntity
import app.background.entity.BackgroundEntity
import app.background.AlbumBackgrounds
import app.background.entity.BackgroundPresetEntity
import app.database.DateTagEntity
import app.database.WeldevikImageDateTagRelation
import calendar.CalendarEvent
import com.elsadex.weldevikUP.api.backup.model.BackupDataModel
import com.elsadex.weldevikUP.api.backup.model.sub_models.Album
import com.elsadex.weldevikUP.api.backup.model.sub_models.AlbumImage
import com.elsadex.weldevikUP.api.backup.model.sub_models.Background
import com.elsadex.weldevikUP.api.backup.model.sub_models.DateTag
import com.elsadex.weldevikUP.api.backup.model.sub_models.EventsModel
import com.elsadex.weldevikUP.api.backup.model.sub_models.WeldevikImage
import com.elsadex.weldevikUP.api.backup.model.sub_models.LocationTag
import com.elsadex.weldevikUP.api.backup.model.sub_models.ManualTag
import com.elsadex.weldevikUP.storage.db.database.WeldevikDataBase
import com.elsadex.weldevikUP.ui.edit_background.BackgroundSelection
import app.calendar.CalendarTagPair
import calendarview.AlbumDetails
import dd.difference
import app.database.entity.ImageTagRelation
import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.UUID
import kotlin.math.abs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import app.film.AlbumViewType
import app.film.FilmType as CardType
import app.backup2.copyToInternalStorage
import app.backup2.getBackgroundColors
import app.backup2.getBackgroundGradients
import app.backup2.toHexColor
import app.preferences.AppPreferences
import app.entity.NotificationEntity
import app.album.model.AlbumEntity
import app.album.model.AlbumAndAlbumImagesRelationEntity
import app.album.model.AlbumImageEntitiesModel
import app.album2.AlbumImagesEntity
import app.album2.AlbumImageModel
import app.dates.parseDate

/**
 * Holds the database handle. The only instance used is Holder.INSTANCE, so the companion's static
 * methods and the instance methods work on the same weldevikDataBase.
 */
class WeldevikDatabaseClient {

    companion object {

        /**
         * Built on first read by touching Holder, which creates the client object. The database
         * itself is not opened here; it is assigned separately to weldevikDataBase.
         */
        @JvmField
        val lazyInstance: Lazy<WeldevikDatabaseClient> = lazy { Holder.INSTANCE }

        /** The same lazy holder, under the name the Java click dispatchers read. */
        @JvmField
        val INSTANCE_LAZY: Lazy<WeldevikDatabaseClient> = lazyInstance

        /**
         * Reading value initialises the lazy once, and later calls return the same object. The DAO
         * methods below then read weldevikDataBase, which throws
         * UninitializedPropertyAccessException if nothing has assigned it yet.
         */
        @JvmStatic
        fun getInstance(): WeldevikDatabaseClient {
            return lazyInstance.value
        }

        /** The shared client, under the shorter name many callers use. */
        @JvmStatic
        fun get(): WeldevikDatabaseClient = lazyInstance.value

        /** getAlbumsByType under the name other callers use (1-based type). */
        @JvmStatic
        fun getAlbumByType(albumType: Int): List<AlbumImageEntitiesModel>? = getAlbumsByType(albumType)

        /** setDefaultListBackground under the name other callers use. */
        @JvmStatic
        fun applyListBackground(context: Context, albumId: Long) = setDefaultListBackground(context, albumId)

        /** setDefaultBoxBackground under the name other callers use. */
        @JvmStatic
        fun applyBoxBackground(albumId: Long) = setDefaultBoxBackground(albumId)

        /** insertAlbumImageRelations under the name other callers use. */
        @JvmStatic
        fun saveAlbumImageRelations(albumId: Long, imageId: List<Long>?): List<Long>? =
            insertAlbumImageRelations(albumId, imageId)

        /**
         * Writes only when both an id and a non-empty name are given. A null id, or a null or
         * empty name, returns without touching the database, so an album can't be given a blank
         * title here.
         */
        @JvmStatic
        fun updateAlbumName(albumId: Long?, albumName: String?) {
            if (albumId != null && !albumName.isNullOrEmpty()) {
                getInstance().weldevikDataBase.albumDao().updateTitle(albumId, albumName)
            }
        }

        /** updateAlbumName under the name the restore uses: a restored album keeps its backup title. */
        @JvmStatic
        fun updateAlbumCoverImage(albumId: Long?, albumTitle: String?) = updateAlbumName(albumId, albumTitle)

        /**
         * A null id gives null without a query. Otherwise the DAO loads the album together with
         * its images by uid, the shape that addImagesToAlbum and saveBackground read.
         */
        @JvmStatic
        fun getAlbumDetails(albumId: Long?): AlbumImageEntitiesModel? {
            val albumData: AlbumImageEntitiesModel? = albumId?.let {
                getInstance().weldevikDataBase.albumDao().getAlbumDetailsByUidWithImages(it)
            }

            return albumData
        }

        /** getAlbumDetails under the name the restore uses. */
        @JvmStatic
        fun getAlbumWithImagesById(albumId: Long?): AlbumImageEntitiesModel? = getAlbumDetails(albumId)

        /**
         * Same null rule as getAlbumDetails but through getAlbumDetailByUid.
         * getAlbumImagesForDisplay uses it to read a chosen album's image list.
         */
        @JvmStatic
        fun getAlbum(albumId: Long?): AlbumImageEntitiesModel? {
            val albumData: AlbumImageEntitiesModel? = albumId?.let {
                getInstance().weldevikDataBase.albumDao().getAlbumDetailByUid(it)
            }

            return albumData
        }

        /** getAlbumDetails (the album with its images) under the name the preview screens use. */
        @JvmStatic
        fun getAlbumWithImages(albumId: Long?): AlbumImageEntitiesModel? = getAlbumDetails(albumId)

        /**
         * Loads album-image rows by their uids. A null or empty id list returns null, not an empty
         * list, so callers must treat null as "no images". The DAO result is cast to ArrayList
         * before it is returned.
         */
        @JvmStatic
        fun getAlbumImages(weldevikImageIds: List<Long>?): ArrayList<AlbumImageModel>? {
            return if (!weldevikImageIds.isNullOrEmpty()) {
                getInstance().weldevikDataBase.albumImagesDao()
                    .findByUids(ArrayList(weldevikImageIds)) as ArrayList<AlbumImageModel>
            } else {
                null
            }
        }

        /**
         * Callers pass a 1-based type and the DAO is asked for one less. getAlbumsByType(1) reads
         * stored type 0, the all-photos album created below, and getAlbumsByType(4) reads stored
         * type 3, the calendar album.
         */
        @JvmStatic
        fun getAlbumsByType(albumType: Int): List<AlbumImageEntitiesModel>? {
            return getInstance().weldevikDataBase.albumDao().getAlbumsByType(albumType - 1)
        }

        /**
         * Same 1-based mapping as getAlbumsByType: for example, 2 looks up the uid of stored type
         * 1.
         */
        @JvmStatic
        fun getAlbumIdByType(albumType: Int): Long {
            val albumId = getInstance().weldevikDataBase.albumDao().getUidByType(albumType - 1)
            return albumId
        }

        /**
         * Albums are unique by uuid here. If a row with the same uuid exists, nothing is written
         * and null comes back; otherwise the new row id is returned. Callers can therefore tell a
         * new album from an existing one by null.
         */
        @JvmStatic
        fun insertAlbumIfAbsent(albumEntity: AlbumEntity): Long? {
            val preAlbumEntity = getInstance().weldevikDataBase.albumDao().getAlbumByUuid(albumEntity.uuid)

            if (preAlbumEntity == null) {
                return getInstance().weldevikDataBase.albumDao().insertAlbum(albumEntity)
            }
            return null
        }

        /**
         * Find-or-create for the all-photos album. Type 1 maps to stored type 0, and the inserted
         * entity also carries type 0, so the next lookup finds it. When several albums of that
         * type exist, the first in DAO order wins.
         */
        @JvmStatic
        fun getAllPhotosAlbumId(): Long {

            val albumDataList: List<AlbumImageEntitiesModel>? = getAlbumsByType(1)

            val selectedAllPhotosAlbumId: Long = if (albumDataList.isNullOrEmpty()) {
                getInstance().weldevikDataBase.albumDao().insertAlbum(
                    AlbumEntity(
                        null, "All Photos",
                        0,
                        null, null,
                        0, null, null, null, 2 or 0x20
                    )
                )
            } else {
                albumDataList[0].albumEntity.uid
            }

            return selectedAllPhotosAlbumId
        }

        /**
         * Same find-or-create pattern for the calendar album. Type 4 maps to stored type 3, which
         * is the type the new entity is given. Once this returns, the calendar album exists, so
         * methods that call it first can rely on that.
         */
        @JvmStatic
        fun getCalendarAlbumId(): Long {
            val albumDataList: List<AlbumImageEntitiesModel>? = getAlbumsByType(4)

            val selectedCalendarImagesAlbumId: Long = if (albumDataList.isNullOrEmpty()) {
                getInstance().weldevikDataBase.albumDao().insertAlbum(
                    AlbumEntity(
                        null, "Calendar",
                        3,
                        null, null, 0, null, null, null, 2 or 0x20
                    )
                )
            } else {
                albumDataList[0].albumEntity.uid
            }

            return selectedCalendarImagesAlbumId
        }

        /**
         * Calls getCalendarAlbumId first so the album exists, then loads it with its images as
         * AlbumDetails. getAlbumImagesForDisplay takes per-day image lists from that object.
         */
        @JvmStatic
        fun getCalendarAlbum(): AlbumDetails? {
            val calendarAlbumId = getCalendarAlbumId()
            return getInstance().weldevikDataBase.albumDao().getAlbumWithImages(calendarAlbumId)
        }

        /** getCalendarAlbum under the name the preview screens use. */
        @JvmStatic
        fun getCalendarViewData(): AlbumDetails? = getCalendarAlbum()

        /**
         * Builds the backup model in three parts: the images whose files still exist, every album
         * with its backgrounds and image links, and all calendar events. Dates go through
         * formatDate. Albums point at images by uuid, not database id, so a restore can rebuild
         * the links in a database whose ids differ.
         */
        @JvmStatic
        fun getBackupData(): BackupDataModel {
            val weldevikImages: ArrayList<WeldevikImage> = ArrayList()
            for (weldevikJoinImage in getInstance().weldevikDataBase.weldevikImageDao().getAllWithRelationsDesc()) {
                val weldevikImage = weldevikJoinImage.weldevikImageEntity
                // The stored path is parsed as a Uri and only its path part is kept. An image
                // whose path is null, whose Uri has no path, or whose file is missing on disk is
                // left out of the backup.
                val imagePath = weldevikImage.imagePath?.let { Uri.parse(it).path }
                if (imagePath != null && File(imagePath).exists()) {
                    // Edit values are stored as integers and written scaled by 1/100, so the
                    // column default of 50 becomes 0.5. The date tag, location and manual tags
                    // come from the joined rows and are null or empty when the image has none.
                    val model = WeldevikImage(
                        weldevikImage.autoCorrection,
                        weldevikImage.brightness / 100f,
                        weldevikImage.cardType,
                        weldevikImage.colorTemperature / 100f,
                        weldevikImage.contrast / 100f,
                        formatDate(weldevikImage.creationDate),
                        weldevikJoinImage.dateTagEntity?.let { DateTag(formatDate(it.date)) },
                        imagePath,
                        weldevikImage.imageType,
                        false,
                        weldevikJoinImage.locationTagEntity?.let {
                            LocationTag(it.name, it.latitude, it.longitude)
                        },
                        weldevikJoinImage.manualTagEntityList.map { ManualTag(it.name) },
                        weldevikImage.orientation,
                        weldevikImage.saturation / 100f,
                        weldevikImage.uuid
                    )

                    weldevikImages.add(model)
                }
            }

            // Albums come sorted by date from the DAO. A null DAO result leaves the albums part of
            // the backup null rather than empty.
            val backUps: List<Album>? =
                getInstance().weldevikDataBase.albumDao().getAllAlbumsSortedByDate()?.map { albumData ->
                    val albumEntity = albumData.albumEntity
                    val albumType = albumEntity.type
                    val albumUuid = albumEntity.uuid
                    val boxViewBackground = albumData.boxViewBackground

                    val viewBackground: Background?
                    val boxBackgroundImageName: String?

                    if (albumType == 3) {
                        // Stored type 3 is the calendar album. It keeps its background on the
                        // calendar view and never gets a box-view image file name.
                        val calendarViewBackground = albumData.calendarViewBackground
                        // Background type 2 is the image kind that saveBackground writes for
                        // bgType 3 and 4. Only that kind gets a file name: the lowercased album
                        // uuid plus ".png", so uuid "AB12" gives "ab12.png". Colour and preset
                        // backgrounds get null.
                        viewBackground =
                            if (calendarViewBackground != null && calendarViewBackground.background?.type == 2) {
                                calendarViewBackground.toBackground(albumUuid.lowercase() + ".png")
                            } else {
                                calendarViewBackground?.toBackground(null)
                            }
                        boxBackgroundImageName = null
                    } else {
                        // Other albums carry a list-view and a box-view background. Each gets the
                        // uuid-based file name only when its own Background row has type 2.
                        val listViewBackground = albumData.listViewBackground
                        viewBackground =
                            if (listViewBackground != null && listViewBackground.background?.type == 2) {
                                listViewBackground.toBackground(albumUuid.lowercase() + ".png")
                            } else {
                                listViewBackground?.toBackground(null)
                            }
                        boxBackgroundImageName =
                            if (boxViewBackground?.background?.type == 2) {
                                albumUuid.lowercase() + ".png"
                            } else {
                                null
                            }
                    }
                    // The box background is written for every album that has one. For the calendar
                    // album its file name is always null, because the calendar branch above set
                    // boxBackgroundImageName to null.
                    val boxBackground = boxViewBackground?.toBackground(boxBackgroundImageName)

                    // Each album image is linked by the uuid of its underlying image, the same
                    // uuid the images part carries. The calendar date is written only when the row
                    // has one.
                    val albumImages = albumData.albumImageList.map { albumImage ->
                        val albumImageEntity = albumImage.albumImageEntity
                        AlbumImage(
                            formatDate(albumImageEntity.creationDate),
                            formatDate(albumImageEntity.listUpdatedDate),
                            albumImage.weldevikImageEntityModel.weldevikImageEntity.uuid,
                            albumImageEntity.calendarUpdatedDate?.let { formatDate(it) }
                        )
                    }

                    // The list-view and calendar-view backgrounds both travel in viewBackground.
                    // restoreAlbumBackgrounds decides which view to apply it to from the album
                    // type.
                    Album(
                        boxBackground,
                        formatDate(albumEntity.creationDate),
                        albumImages,
                        viewBackground,
                        null,
                        albumEntity.selectedView,
                        albumEntity.title,
                        albumEntity.type,
                        albumEntity.uuid
                    )
                }

            // Events keep only their formatted date and name. Their uids are not carried, so a
            // restore gives them new ones.
            val events: List<EventsModel>? =
                getInstance().weldevikDataBase.calendarEventDao().getAll()?.map { event ->
                    EventsModel(formatDate(event.date), event.name)
                }

            // The albums and events parts may be null when their DAO returns null. The images part
            // is always a list, empty when no image file survives the check above.
            return BackupDataModel(backUps, weldevikImages, events, "2.0.0")
        }

        /** getBackupData under the name the backup uses. */
        @JvmStatic
        fun buildBackupData(): BackupDataModel = getBackupData()

        /**
         * Null in, null out. Otherwise returns the new preset row id, which saveBackground stores
         * as a Background row's presetFkId.
         */
        @JvmStatic
        fun insertBackgroundPreset(presetEntity: BackgroundPresetEntity?): Long? {
            return presetEntity?.let {
                getInstance().weldevikDataBase.backgroundPresetDao().insert(it)
            }
        }

        /**
         * Null in, null out. Otherwise returns the new colour row id, which saveBackground stores
         * as a Background row's colorFkId.
         */
        @JvmStatic
        fun insertBackgroundColor(colorEntity: BackgroundColorEntity?): Long? {
            return colorEntity?.let {
                getInstance().weldevikDataBase.backgroundColorDao().insert(it)
            }
        }

        /**
         * Writes a Background row through colorEntityDao and returns its id, or null for null
         * input. saveBackground and restoreAlbumBackgrounds then link that id to one album view.
         */
        @JvmStatic
        fun insertBackground(backgroundEntity: BackgroundEntity?): Long? {
            return backgroundEntity?.let {
                getInstance().weldevikDataBase.colorEntityDao().insert(it)
            }
        }

        /**
         * Missing list and creation dates default to now, while a missing calendar date stays
         * null. The row is written through the instance insertAlbumImage, which first folds the
         * box rotation into -180..180, and the new album-image uid is returned.
         */
        @JvmStatic
        fun createAlbumImage(
            weldevikImageUUID: String,
            weldevikImageId: Long,
            albumId: Long,
            listUpdatedDate: Date?,
            creationDate: Date?,
            calendarUpdatedDate: Date?
        ): Long {
            val finalListUpdatedDate = listUpdatedDate ?: Date()
            val finalCreationDate = creationDate ?: Date()

            // Mask 8: the box date is the current time.
            val record = AlbumImagesEntity(
                weldevikImageUUID,
                finalCreationDate,
                null,
                calendarUpdatedDate,
                finalListUpdatedDate,
                weldevikImageId,
                albumId,
                8
            )
            return getInstance().insertAlbumImage(record)
        }

        /** createAlbumImage under the name the restore uses. */
        @JvmStatic
        fun insertAlbumImage(
            weldevikImageUUID: String,
            weldevikImageId: Long,
            albumId: Long,
            listUpdatedDate: Date?,
            creationDate: Date?,
            calendarUpdatedDate: Date?
        ): Long = createAlbumImage(weldevikImageUUID, weldevikImageId, albumId, listUpdatedDate, creationDate, calendarUpdatedDate)

        /**
         * Deletes only the album-image row, and null is ignored. This method itself does not touch
         * the relation row; removeImageFromAlbum deletes that.
         */
        @JvmStatic
        fun deleteAlbumImage(albumImage: AlbumImagesEntity?) {
            albumImage?.apply {
                getInstance().weldevikDataBase.albumImagesDao().deleteAlbumImage(this)
            }
        }

        /**
         * Looks in the first album of stored type 1 (getAlbumsByType(2)) for a row with the same
         * album-image uuid. Gives false when that album is missing or has no match. isImageInAlbum
         * checks the same album by the underlying image uid instead.
         */
        @JvmStatic
        fun isImageScanned(weldevikImage: AlbumImageModel): Boolean {
            val recentlyScannedAlbum = getAlbumsByType(2)?.firstOrNull()

            if (recentlyScannedAlbum != null) {
                val scannedImage = recentlyScannedAlbum.albumImageList.firstOrNull {
                    it.albumImageEntity.uuid == weldevikImage.albumImageEntity.uuid
                }
                if (scannedImage != null) {
                    return true
                }
            }
            return false
        }

        /**
         * Whether the image is in the favourites album (the first of stored type 1), matched by
         * its image uid.
         */
        @JvmStatic
        fun isImageInAlbum(weldevikImage: AlbumImageModel): Boolean {
            // Matching by image uid finds the image even when the album holds it through a
            // different album-image row than the one passed in.
            val imageUid = weldevikImage.weldevikImageEntityModel.weldevikImageEntity.uid
            return getAlbumsByType(2)?.firstOrNull()?.albumImageList?.any {
                it.weldevikImageEntityModel.weldevikImageEntity.uid == imageUid
            } ?: false
        }

        /**
         * Deletes just the relation row joining an album to an album image. The album-image row
         * itself stays.
         */
        @JvmStatic
        fun removeImageFromAlbum(joinTable: AlbumAndAlbumImagesRelationEntity) {
            getInstance().weldevikDataBase.albumAndAlbumImagesDao().delete(joinTable)
        }

        /** Saves an album image's changed fields. */
        @JvmStatic
        fun updateAlbumImageEntity(albumImage: AlbumImagesEntity) {
            getInstance().weldevikDataBase.albumImagesDao().updateAlbumImage(albumImage)
        }

        /**
         * Joins every given album-image id to the album in one insertAll and returns the DAO's row
         * ids. Null or empty input writes nothing and gives null.
         */
        @JvmStatic
        fun insertAlbumImageRelations(albumId: Long, imageId: List<Long>?): List<Long>? {
            if (!imageId.isNullOrEmpty()) {
                val joiningList = imageId.map {
                    AlbumAndAlbumImagesRelationEntity(albumId, it)
                }

                return getInstance().weldevikDataBase.albumAndAlbumImagesDao().insertAll(joiningList)
            }

            return null
        }

        /**
         * Adds images to an album as new album-image rows plus relations. Any image whose
         * album-image uuid (compared in lower case) the album already holds is skipped. Duplicates
         * inside the passed list are not filtered against each other. The callback receives the
         * new album-image uids in input order, and the list may be empty.
         */
        @JvmStatic
        fun addImagesToAlbum(
            albumId: Long?,
            weldevikImages: ArrayList<AlbumImageModel>?,
            isCrop: Boolean = false,
            onImagesInserted: ((List<Long>) -> Unit)? = null
        ) {
            // Unless cropping, the list dates on the caller's models are rewritten to now plus 1,
            // 2, 3 ms and so on. Three images get t+1, t+2 and t+3, so they keep their passed
            // order when sorted by list date. With isCrop, the dates they already carry are kept.
            if (!isCrop) {
                val date = Calendar.getInstance()
                // spread the dates 1 ms apart so the images keep their order
                weldevikImages?.forEach { weldevikImage ->
                    date.add(Calendar.MILLISECOND, 1)
                    weldevikImage.albumImageEntity.listUpdatedDate = date.time
                }
            }
            // The date rewrite above has already changed the caller's models even when this
            // returns early with nothing inserted.
            if (albumId == null || weldevikImages == null) {
                return
            }
            // The target album's existing uuids, lower-cased so the comparison below ignores case.
            // This is null when the album is missing or has no images, and then no filtering
            // happens.
            val uniqueUUIDs = getAlbumDetails(albumId)?.albumImageList?.map {
                it.albumImageEntity.uuid.lowercase()
            }
            var weldevikImageWrappers = weldevikImages.map { weldevikImageWrapperModel ->
                AlbumImageInsertInfo(
                    weldevikImageWrapperModel.albumImageEntity.uuid.lowercase(),
                    weldevikImageWrapperModel.weldevikImageEntityModel.weldevikImageEntity.uid,
                    albumId,
                    weldevikImageWrapperModel.albumImageEntity.listUpdatedDate,
                    weldevikImageWrapperModel.albumImageEntity.creationDate,
                    weldevikImageWrapperModel.albumImageEntity.calendarUpdatedDate
                )
            }
            if (!uniqueUUIDs.isNullOrEmpty()) {
                weldevikImageWrappers = weldevikImageWrappers.filter {
                    !uniqueUUIDs.contains(it.weldevikImageUUID)
                }
            }
            // Each remaining image becomes a new album-image row pointing at the same underlying
            // image id. One image can therefore sit in several albums through separate rows.
            val insertedLastAlbumImageIds = weldevikImageWrappers.map { weldevikImageWrapper ->
                createAlbumImage(
                    weldevikImageWrapper.weldevikImageUUID,
                    weldevikImageWrapper.weldevikImageId,
                    albumId,
                    weldevikImageWrapper.listUpdatedDate,
                    weldevikImageWrapper.creationDate,
                    weldevikImageWrapper.calendarUpdatedDate
                )
            }
            // Relations are written only after all rows exist, so every id in the list refers to
            // an inserted row. With nothing left to insert, the list is empty and
            // insertAlbumImageRelations writes nothing.
            insertAlbumImageRelations(albumId, insertedLastAlbumImageIds)
            onImagesInserted?.invoke(insertedLastAlbumImageIds)
        }

        /**
         * addImagesToAlbum as the Java callers reach it, with its default-argument mask: bit 4
         * leaves isCrop at false and bit 8 leaves onImagesInserted at null.
         */
        @JvmStatic
        fun updateImageHistory(
            client: WeldevikDatabaseClient,
            albumId: Long?,
            weldevikImages: ArrayList<AlbumImageModel>?,
            isCrop: Boolean,
            onImagesInserted: ((List<Long>) -> Unit)?,
            mask: Int
        ) {
            // client is not read. The call goes to the companion's addImagesToAlbum with the
            // masked values.
            addImagesToAlbum(
                albumId,
                weldevikImages,
                if (mask and 4 != 0) false else isCrop,
                if (mask and 8 != 0) null else onImagesInserted
            )
        }

        /**
         * Collects the album-image ids joined to the album, loads those rows, and returns the
         * first whose underlying image uid matches. Gives null when the album has no relation rows
         * or when nothing matches.
         */
        @JvmStatic
        fun getAlbumImageInAlbum(albumId: Long, weldevikImageId: Long): AlbumImageModel? {
            val albumImageIds = getInstance().weldevikDataBase.albumAndAlbumImagesDao()
                .getByAlbumId(albumId)?.map { it.albumImageId }
            return getAlbumImages(albumImageIds)?.firstOrNull {
                it.weldevikImageEntityModel.weldevikImageEntity.uid == weldevikImageId
            }
        }

        /** getAlbumImageInAlbum under the name the preview screen uses. */
        @JvmStatic
        fun findAlbumImage(albumId: Long, weldevikImageId: Long): AlbumImageModel? =
            getAlbumImageInAlbum(albumId, weldevikImageId)

        /**
         * Picks the colour named "white" and stores it as the calendar view's colour background.
         */
        @JvmStatic
        fun setDefaultCalendarBackground(context: Context, albumId: Long) {
            val defaultColor = getBackgroundColors().find {
                it.name == "white"
            }
            val color = defaultColor?.let {
                // The 0xFFFFFF mask drops the alpha byte before formatting, so opaque white
                // 0xFFFFFFFF becomes "#FFFFFF". If no colour has that name, the code and name stay
                // null, yet a colour background is still saved below.
                String.format("#%06X", 0xFFFFFF and it.getColor(context))
            }
            val bgImages = BackgroundSelection.ColorItem(null, null, null, color, defaultColor?.name)
            // bgType 1 selects the colour branch of saveBackground. The empty callback discards
            // the created entities.
            saveBackground(
                null,
                null,
                1,
                bgImages,
                AlbumViewType.CALENDAR_VIEW,
                albumId
            ) { _, _, _ ->
            }
        }

        /**
         * Uses the gradient at index 7 as the box view's preset background. bgType 2 selects the
         * preset branch of saveBackground.
         */
        @JvmStatic
        fun setDefaultBoxBackground(albumId: Long) {
            val defaultGradient = getBackgroundGradients()[7]
            saveBackground(
                null,
                BackgroundSelection.GradientItem(defaultGradient.key),
                2,
                null,
                AlbumViewType.BOX_VIEW,
                albumId
            ) { _, _, _ ->
            }
        }

        /**
         * Uses the colour at index 9, formatted by toHexColor, as the list view's colour
         * background. Hue, saturation and brightness are left null.
         */
        @JvmStatic
        fun setDefaultListBackground(context: Context, albumId: Long) {
            val defaultColor = getBackgroundColors()[9]
            val bgImages = BackgroundSelection.ColorItem(
                null,
                null,
                null,
                toHexColor(defaultColor.getColor(context)),
                defaultColor.name
            )
            saveBackground(
                null,
                null,
                1,
                bgImages,
                AlbumViewType.LIST_VIEW,
                albumId
            ) { _, _, _ ->
            }
        }

        /**
         * Reads the saved list colour position. When the colour there is named "gradient", the
         * result comes from three saved HSV ints, each passed to HSVToColor as a float without
         * scaling. Otherwise it comes from the palette colour itself. With none of the three keys
         * saved, all are 0, and HSV value 0 gives black.
         */
        @JvmStatic
        fun getListViewColorCode(context: Context): String {
            val selectedColor = getBackgroundColors()[AppPreferences.getInstance().getListViewSelectedBgColorPosition()]
            if (selectedColor.name == "gradient") {
                return toHexColor(
                    Color.HSVToColor(
                        floatArrayOf(
                            AppPreferences.getInstance().preferences
                                .getInt("listViewColorModeHue", 0)
                                .toFloat(),
                            AppPreferences.getInstance().preferences
                                .getInt("listViewColorModeSaturation", 0)
                                .toFloat(),
                            AppPreferences.getInstance().preferences
                                .getInt("listViewColorModeBrightness", 0).toFloat()
                        )
                    )
                )
            } else {
                return toHexColor(
                    getBackgroundColors()[AppPreferences.getInstance().getListViewSelectedBgColorPosition()].getColor(context)
                )
            }
        }

        // used to store backup data into albums
        @JvmStatic
        fun restoreAlbumBackgrounds(
            albumModel: AlbumImageEntitiesModel,
            backupData: Album
        ) {
            // Each background present in the backup is inserted as a new Background row and linked
            // to its view, and only then is the album's previous background for that view deleted.
            // A view with no background in the backup keeps its current one.
            val albumEntity = albumModel.albumEntity
            if (albumEntity != null) {
                val albumId = albumEntity.uid
                // Stored type 3 is the calendar album, whose only restored background is the
                // calendar view's, taken from viewBackground.
                if (albumEntity.type == 3) {
                    if (backupData.viewBackground != null) {
                        val backgroundTypeId =
                            insertBackground(backupData.viewBackground?.toBackGroundTypeEntity())
                        updateCalendarViewBackground(albumId, backgroundTypeId)
                        deleteBackground(albumModel.calendarViewBackground)
                    }
                } else {

                    if (backupData.boxViewBackground != null) {
                        val backgroundTypeId =
                            insertBackground(backupData.boxViewBackground?.toBackGroundTypeEntity())
                        updateBoxViewBackground(albumId, backgroundTypeId)
                        deleteBackground(albumModel.boxViewBackground)
                    }

                    // The list background comes from viewBackground, or from listViewBackground
                    // when viewBackground is absent.
                    val listImageBackGround =
                        backupData.viewBackground
                            ?: backupData.listViewBackground//old version

                    if (listImageBackGround != null) {
                        val backgroundTypeId =
                            insertBackground(listImageBackGround.toBackGroundTypeEntity())
                        updateListViewBackground(albumId, backgroundTypeId)
                        deleteBackground(albumModel.listViewBackground)
                    }
                }
                // Runs for every restored album, even when no background changed. The cover name
                // becomes the trimmed, lowercased uuid plus ".png", so " AB12 " gives "ab12.png".
                // A backup date that parseDate can't turn into a Date keeps the current creation
                // date, and a missing selected view becomes 0.
                getInstance().weldevikDataBase.albumDao().updateAlbumFromBackup(
                    albumEntity.uid,
                    albumEntity.uuid.trim().lowercase() + ".png",
                    backupData.creationDate.parseDate() ?: albumEntity.creationDate,
                    backupData.selectedView ?: 0
                )
            }
        }

        /** restoreAlbumBackgrounds under the name the restore uses. */
        @JvmStatic
        fun applyAlbumBackgrounds(albumModel: AlbumImageEntitiesModel, backupData: Album) =
            restoreAlbumBackgrounds(albumModel, backupData)

        /** saveBackground in the form the library's background change calls, with the history background editor's preset and colour details. */
        @JvmStatic
        fun updateAlbumBackground(
            bgTexture: String?,
            preset: com.elsadex.weldevikUP.ui.edit_background.EditBackgroundBase.PresetImageModeDetails?,
            bgType: Int,
            color: com.elsadex.weldevikUP.ui.edit_background.EditBackgroundBase.ColorModeGradientDetails?,
            albumViewType: AlbumViewType,
            albumId: Long,
            onTaskCompleted: (BackgroundColorEntity?, BackgroundPresetEntity?, BackgroundEntity?) -> Unit
        ) = saveBackground(
            bgTexture, preset?.let { BackgroundSelection.GradientItem(it.presetImageId) }, bgType,
            color?.let { BackgroundSelection.ColorItem(it.hue, it.saturation, it.brightness, it.colorCode, it.colorName) },
            albumViewType, albumId, onTaskCompleted
        )

        // saves the chosen background for the given view and removes the album's previous one;
        // bgType is 1-based, 0 means no background type
        @JvmStatic
        fun saveBackground(
            bgTexture: String?,
            bgGradient: BackgroundSelection.GradientItem?,
            bgType: Int,
            bgColor: BackgroundSelection.ColorItem?,
            albumViewType: AlbumViewType,
            albumId: Long,
            onTaskCompleted: (BackgroundColorEntity?, BackgroundPresetEntity?, BackgroundEntity?) -> Unit
        ) {
            // Each selected* variable stays null unless its branch below runs. All three are
            // handed to onTaskCompleted at the end.
            var selectedColor: BackgroundColorEntity? = null
            var selectedGradient: BackgroundPresetEntity? = null
            var selectedBGType: BackgroundEntity? = null

            // bgType 1 is a colour and gives Background type 0. bgType 2 is a preset gradient and
            // gives type 1. bgType 3 and 4 both give type 2 with no colour or preset row. Any
            // other value, or a 1 or 2 with a null argument, builds nothing, so the view keeps its
            // background.
            when (bgType) {
                1 -> {
                    if (bgColor != null) {
                        selectedColor = BackgroundColorEntity(
                            brightness = bgColor.brightness?.toFloat(),
                            colorCode = bgColor.colorCode,
                            hue = bgColor.hue?.toFloat(),
                            saturation = bgColor.saturation?.toFloat(),
                            colorName = bgColor.colorName
                        )
                        // The colour row goes in first so its id can be stored as the Background
                        // row's colorFkId.
                        val selectedColorId = insertBackgroundColor(selectedColor)
                        selectedBGType = BackgroundEntity(type = 0, colorFkId = selectedColorId)
                    }
                }

                2 -> {
                    if (bgGradient != null) {
                        selectedGradient = BackgroundPresetEntity(imageId = bgGradient.gradientId)
                        // The preset row goes in first so its id can be stored as the Background
                        // row's presetFkId.
                        val selectedGradientId = insertBackgroundPreset(selectedGradient)
                        selectedBGType = BackgroundEntity(type = 1, presetFkId = selectedGradientId)
                    }
                }

                3, 4 -> {
                    selectedBGType = BackgroundEntity(type = 2)
                }
            }
            // Skipped when no branch built a Background, which leaves the id null. Every view
            // branch below then does nothing.
            val selectedBGTypeId: Long? = if (selectedBGType != null) {
                insertBackground(selectedBGType)
            } else {
                null
            }
            // Read after the new rows are inserted but before the album is relinked. It therefore
            // still holds the old backgrounds that the branches below delete.
            val albumEntity = getAlbumDetails(albumId)
            when (albumViewType) {
                AlbumViewType.LIST_VIEW -> {
                    if (selectedBGTypeId != null) {
                        // Only the list view takes a texture name, and only when a new Background
                        // was created. The name is stored as the album's cover image name.
                        if (bgTexture != null) {
                            getInstance().weldevikDataBase.albumDao().updateCoverImageName(albumId, bgTexture)
                        }
                        // The album is switched to the new Background row before the old one is
                        // removed. deleteBackground also deletes the old row's colour and preset
                        // rows.
                        updateListViewBackground(albumId, selectedBGTypeId)
                        deleteBackground(albumEntity?.listViewBackground)
                    }
                }

                AlbumViewType.BOX_VIEW -> {
                    if (selectedBGTypeId != null) {
                        updateBoxViewBackground(albumId, selectedBGTypeId)
                        deleteBackground(albumEntity?.boxViewBackground)
                    }
                }

                AlbumViewType.CALENDAR_VIEW -> {
                    if (selectedBGTypeId != null) {
                        updateCalendarViewBackground(albumId, selectedBGTypeId)
                        deleteBackground(albumEntity?.calendarViewBackground)
                    }
                }

                else -> {}
            }

            // Called in every case, including when nothing was saved, and then all three arguments
            // are null.
            onTaskCompleted(
                selectedColor,
                selectedGradient,
                selectedBGType
            )
        }

        /**
         * Ignored unless both the album id and the view are given. The DAO takes the view first
         * and the album id second.
         */
        @JvmStatic
        fun updateSelectedView(albumId: Long?, selectedView: Int?) {
            if (albumId != null && selectedView != null) {
                getInstance().weldevikDataBase.albumDao().updateSelectedView(selectedView, albumId)
            }
        }

        /**
         * A null id, which the insert helpers return for null input, leaves the album's current
         * list background in place.
         */
        @JvmStatic
        fun updateListViewBackground(albumId: Long, backgroundId: Long?) {
            if (backgroundId != null) {
                getInstance().weldevikDataBase.albumDao().updateListViewBackground(albumId, backgroundId)
            }
        }


        /**
         * Same rule for the box view: a null id leaves the album's current box background linked.
         */
        @JvmStatic
        fun updateBoxViewBackground(albumId: Long, backgroundId: Long?) {
            if (backgroundId != null) {
                getInstance().weldevikDataBase.albumDao().updateBoxViewBackground(albumId, backgroundId)
            }
        }


        /**
         * Same rule for the calendar view: a null id leaves the album's current calendar
         * background linked.
         */
        @JvmStatic
        fun updateCalendarViewBackground(albumId: Long, backgroundId: Long?) {
            if (backgroundId != null) {
                getInstance().weldevikDataBase.albumDao().updateCalendarViewBackground(albumId, backgroundId)
            }
        }

        /**
         * Chooses the images a screen shows. The types "sort_calendar_images" and "calendar" with
         * a date return the calendar album's images for that day. Otherwise, with an album id,
         * "add_to_album" and "add_to_calendar" start from the all-photos images and apply
         * difference, and any other type returns that album's images. Without an album id, the
         * all-photos images are returned.
         */
        @JvmStatic
        fun getAlbumImagesForDisplay(
            selectedAlbumId: Long?,
            imageHistoryDisplayType: String = "gallery",
            selectedDate: Long? = null
        ): ArrayList<AlbumImageModel>? {
            // If the calendar list for the day is null, these types fall through to the branches
            // below like any other type.
            if (listOf("sort_calendar_images", "calendar").contains(imageHistoryDisplayType) && selectedDate != null) {
                val calendarAlbum = getCalendarAlbum()
                if (calendarAlbum != null) {
                    val calendarImages = calendarAlbum.getAlbumForDate(selectedDate).albumImageList
                    if (calendarImages != null) {
                        return calendarImages as ArrayList<AlbumImageModel>
                    }
                }
            }

            // When the DAO returns a list of all-photos albums, it must not be empty, since get(0)
            // on an empty list throws. getAllPhotosAlbumId is what creates that album.
            var allWeldevikImageModels: ArrayList<AlbumImageModel>? =
                getAlbumsByType(1)?.get(0)?.albumImageList?.let { ArrayList(it) }

            if (selectedAlbumId != null) {
                val albumImages = getAlbum(selectedAlbumId)?.albumImageList
                if (imageHistoryDisplayType == "add_to_album") {
                    allWeldevikImageModels.difference(albumImages)
                } else if (imageHistoryDisplayType == "add_to_calendar") {
                    var calendarImages: List<AlbumImageModel>? = null
                    val calendarAlbum = getCalendarAlbum()
                    if (calendarAlbum != null) {
                        // selectedDate must be non-null for "add_to_calendar" once the calendar
                        // album exists, or !! throws NullPointerException.
                        calendarImages = calendarAlbum.getAlbumForDate(selectedDate!!).albumImageList
                    }
                    allWeldevikImageModels.difference(calendarImages)
                } else if (!albumImages.isNullOrEmpty()) {
                    // A non-empty album list replaces the all-photos list. An empty or missing one
                    // gives an empty list, not null.
                    allWeldevikImageModels = albumImages as ArrayList<AlbumImageModel>
                } else {
                    allWeldevikImageModels = ArrayList()
                }
            } else {
                // The all-photos list is cast to a non-null ArrayList type, so a null list here
                // makes the cast throw instead of returning null.
                allWeldevikImageModels =
                    getAlbumsByType(1)?.get(0)?.albumImageList as ArrayList<AlbumImageModel>
            }
            return allWeldevikImageModels
        }

        /** The images a preview pages through: getAlbumImagesForDisplay, never null. */
        @JvmStatic
        fun loadImageHistory(albumId: Long?, imageHistoryType: String, selectedDate: Long?): ArrayList<AlbumImageModel> =
            getAlbumImagesForDisplay(albumId, imageHistoryType, selectedDate) ?: ArrayList()

        /** loadImageHistory without a date (bit 4 of the mask leaves the date out). */
        @JvmStatic
        fun loadImageHistoryDefault(client: WeldevikDatabaseClient, albumId: Long, imageHistoryType: String, mask: Int): ArrayList<AlbumImageModel> =
            loadImageHistory(albumId, imageHistoryType, null)

        /**
         * getAlbumImagesForDisplay with its default-argument mask, as the gallery filter calls it:
         * bit 2 leaves the display type at "gallery" and bit 4 the date at null.
         */
        @JvmStatic
        fun loadImageHistoryWithDefault(
            client: WeldevikDatabaseClient,
            selectedAlbumId: Long?,
            imageHistoryDisplayType: String?,
            mask: Int
        ): ArrayList<AlbumImageModel>? = getAlbumImagesForDisplay(
            selectedAlbumId,
            if (mask and 2 != 0 || imageHistoryDisplayType == null) "gallery" else imageHistoryDisplayType
        )

        /**
         * The 3 is the stored type, not the 1-based one, so this reads the calendar album's uuid
         * without creating the album.
         */
        @JvmStatic
        fun getCalendarAlbumUuid(): String {
            return getInstance().weldevikDataBase.albumDao().getUuidByType(3)
        }

        /**
         * Same query as getCalendarAlbumUuid: the uuid of stored type 3.
         */
        @JvmStatic
        fun getCalendarUuid(): String {
            return getInstance().weldevikDataBase.albumDao().getUuidByType(3)
        }

        /**
         * Deletes the colour row, the preset row and the Background row of one view background,
         * each only when present. A null argument does nothing. Callers relink the album first, so
         * it no longer refers to the Background being deleted.
         */
        @JvmStatic
        fun deleteBackground(backgroundModel: AlbumBackgrounds?) {
            backgroundModel?.color?.let {
                getInstance().weldevikDataBase.backgroundColorDao().deleteByUid(it.uid)
            }
            backgroundModel?.preset?.let {
                getInstance().weldevikDataBase.backgroundPresetDao().deleteByUid(it.uid)
            }
            backgroundModel?.background?.let {
                getInstance().weldevikDataBase.colorEntityDao().delete(it.uid)
            }
        }
    }

    /**
     * Every DAO call in this class reads this field, so whoever builds the Room database must
     * assign it before the first call.
     */
    lateinit var weldevikDataBase: WeldevikDataBase

    /**
     * Introduces albums and backgrounds and moves each image's album-specific fields out of
     * WeldevikImageTable. The new tables are created first, and the album-image rows are copied
     * out of the image table. Only then is WeldevikImageTable rebuilt without those columns, by
     * copying into a new table, dropping the old one and renaming.
     */
    val migration9To10 = object : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Create Album Table
            database.execSQL("CREATE TABLE IF NOT EXISTS `Album` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`uuid` TEXT NOT NULL, `title` TEXT , `type` INTEGER NOT NULL,  `coverImageName` TEXT , `creationDate` TEXT NOT NULL, `selectedView` INTEGER,`listview_background_fk_id`  INTEGER,`box_view_background_fk_id` INTEGER,FOREIGN KEY(`listview_background_fk_id`) REFERENCES `Background`(`uid`) ON UPDATE CASCADE ON DELETE CASCADE,FOREIGN KEY(`box_view_background_fk_id`) REFERENCES `Background`(`uid`) ON UPDATE CASCADE ON DELETE CASCADE)")
            // Create Background Table
            database.execSQL("CREATE TABLE IF NOT EXISTS `Background` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`type` INTEGER,`color_fk_id` INTEGER,`preset_fk_id` INTEGER,FOREIGN KEY(`color_fk_id`) REFERENCES `BackgroundColor`(`uid`) ON UPDATE CASCADE ON DELETE CASCADE,FOREIGN KEY(`preset_fk_id`) REFERENCES `BackgroundPreset`(`uid`) ON UPDATE CASCADE ON DELETE CASCADE)")
            // Create BackgroundColor Table
            database.execSQL("CREATE TABLE IF NOT EXISTS `BackgroundColor` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`brightness`  REAL, `colorName` TEXT, `colorCode` TEXT, `hue` REAL, `saturation` REAL)")
            // Create BackgroundPreset Table
            database.execSQL("CREATE TABLE IF NOT EXISTS `BackgroundPreset` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imageId`  TEXT)")

            // Created with only a uid column.
            database.execSQL("CREATE TABLE IF NOT EXISTS `BackgroundImage` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL )")

            // Joins albums to album images by uid. Both foreign keys cascade on update and delete.
            database.execSQL("CREATE TABLE IF NOT EXISTS `WeldevikImageAndAlbumRelationEntity` (`albumId` INTEGER  NOT NULL,`weldevikImageId`  INTEGER NOT NULL, PRIMARY KEY(`albumId`,`weldevikImageId`),FOREIGN KEY(`albumId`) REFERENCES `Album`(`uid`) ON UPDATE CASCADE ON DELETE CASCADE,FOREIGN KEY(`weldevikImageId`) REFERENCES `AlbumImagesTable`(`uid`) ON UPDATE CASCADE ON DELETE CASCADE)")
            // migrate existing data to new scheme
            database.execSQL("CREATE TABLE IF NOT EXISTS AlbumImagesTable(uid INTEGER PRIMARY KEY NOT NULL,uuid TEXT NOT NULL,creation_date TEXT NOT NULL, box_updated_date TEXT NOT NULL,list_updated_date TEXT NOT NULL, x_position REAL NOT NULL, y_position REAL NOT NULL,rotation_angle REAL NOT NULL, isAnimationCompleted INTEGER NOT NULL,album_id INTEGER,weldevik_image_fk_id INTEGER NOT NULL,FOREIGN KEY(`weldevik_image_fk_id`) REFERENCES `WeldevikImageTable`(`uid`) ON UPDATE NO ACTION ON DELETE NO ACTION)")
            // Each album image gets the same uid as the image it was copied from and points back
            // at it through weldevik_image_fk_id, so for migrated rows a uid from one table finds
            // the matching row in the other.
            database.execSQL("INSERT INTO AlbumImagesTable (uid,creation_date,box_updated_date,list_updated_date,x_position,y_position,rotation_angle,isAnimationCompleted,weldevik_image_fk_id,uuid) SELECT uid, creation_date, box_updated_date, list_updated_date, x_position, y_position, rotation_angle, isAnimationCompleted,uid,uuid FROM WeldevikImageTable")


            // The rebuilt image table keeps the editing columns. It leaves out the box and list
            // dates, positions, rotation and animation flag, which now live in AlbumImagesTable.
            // Its column order matches the SELECT below by position.
            database.execSQL("CREATE TABLE IF NOT EXISTS `WeldevikImagesBackup`(uid INTEGER PRIMARY KEY NOT NULL,uuid TEXT NOT NULL, creation_date TEXT NOT NULL, image_saved_path TEXT , thumbnail_saved_path TEXT , image_type INTEGER  NOT NULL DEFAULT '0' , card_type INTEGER NOT NULL DEFAULT '0' , current_rotation REAL NOT NULL DEFAULT 0, width INTEGER NOT NULL DEFAULT 0, height INTEGER NOT NULL DEFAULT 0,auto_correction INTEGER NOT NULL DEFAULT 0,brightness INTEGER  NOT NULL DEFAULT '50',contrast INTEGER  NOT NULL DEFAULT '50',color_temperature INTEGER  NOT NULL DEFAULT '50', orientation INTEGER  NOT NULL DEFAULT '0',saturation INTEGER  NOT NULL DEFAULT '50',original_image_saved_path TEXT)")
            database.execSQL("INSERT INTO WeldevikImagesBackup SELECT uid, uuid, creation_date,image_saved_path,thumbnail_saved_path,image_type,card_type,current_rotation,width,height,auto_correction,brightness,contrast,color_temperature,orientation,saturation,original_image_saved_path FROM WeldevikImageTable")
            // Dropped only after both copies above have read from it.
            database.execSQL("DROP TABLE WeldevikImageTable")
            database.execSQL("ALTER TABLE WeldevikImagesBackup RENAME TO WeldevikImageTable")
        }
    }


    /**
     * Rebuilds the manual tag relation table with an INTEGER PRIMARY KEY uid. The copy leaves uid
     * out, so SQLite assigns each row a new rowid as its uid: 1, 2, 3 and so on in the fresh
     * table.
     */
    val migration10To11 = object : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Rebuild the manual tag relation table with its own uid
            database.execSQL("CREATE TABLE IF NOT EXISTS `WeldevikImageAndManualTagRelationEntityBackUp`(uid INTEGER PRIMARY KEY NOT NULL,weldevikImageId INTEGER NOT NULL, manualTagId INTEGER NOT NULL) ")
            database.execSQL("INSERT INTO WeldevikImageAndManualTagRelationEntityBackUp(weldevikImageId,manualTagId) SELECT weldevikImageId, manualTagId FROM WeldevikImageAndManualTagRelationEntity")
            database.execSQL("DROP TABLE WeldevikImageAndManualTagRelationEntity")
            database.execSQL("ALTER TABLE WeldevikImageAndManualTagRelationEntityBackUp RENAME TO WeldevikImageAndManualTagRelationEntity")
        }
    }

    /**
     * Rebuilds Background and then Album with the same columns, but their foreign keys lose the ON
     * UPDATE and ON DELETE CASCADE clauses. Background is rebuilt first, so Album's new foreign
     * keys refer to the rebuilt table.
     */
    val migration11To12 = object : Migration(11, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `Background_Backup` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`type` INTEGER,`color_fk_id` INTEGER,`preset_fk_id` INTEGER,FOREIGN KEY(`color_fk_id`) REFERENCES `BackgroundColor`(`uid`),FOREIGN KEY(`preset_fk_id`) REFERENCES `BackgroundPreset`(`uid`))")
            database.execSQL("INSERT INTO Background_Backup SELECT uid, type, color_fk_id, preset_fk_id FROM Background")
            database.execSQL("DROP TABLE Background")
            // SQLite compares table names without regard to case, so Background_BackUp names the
            // Background_Backup table created above.
            database.execSQL("ALTER TABLE Background_BackUp RENAME TO Background")

            database.execSQL("CREATE TABLE IF NOT EXISTS `Album_Backup` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`uuid` TEXT NOT NULL, `title` TEXT , `type` INTEGER NOT NULL,  `coverImageName` TEXT , `creationDate` TEXT NOT NULL, `selectedView` INTEGER, `listview_background_fk_id` INTEGER,`box_view_background_fk_id` INTEGER,FOREIGN KEY(`listview_background_fk_id`) REFERENCES `Background`(`uid`),FOREIGN KEY(`box_view_background_fk_id`) REFERENCES `Background`(`uid`))")
            database.execSQL("INSERT INTO Album_Backup SELECT uid, uuid, title, type, coverImageName, creationDate, selectedView, listview_background_fk_id, box_view_background_fk_id FROM Album")
            database.execSQL("DROP TABLE Album")
            database.execSQL("ALTER TABLE Album_Backup RENAME TO Album")
        }
    }

    /**
     * Rebuilds Background and Album once more with the same columns and no foreign keys at all,
     * using the same copy, drop and rename steps.
     */
    val migration12To13 = object : Migration(12, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `Background_Backup` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`type` INTEGER,`color_fk_id` INTEGER,`preset_fk_id` INTEGER)")
            database.execSQL("INSERT INTO Background_Backup SELECT uid, type, color_fk_id, preset_fk_id FROM Background")
            database.execSQL("DROP TABLE Background")
            database.execSQL("ALTER TABLE Background_BackUp RENAME TO Background")

            database.execSQL("CREATE TABLE IF NOT EXISTS `Album_Backup` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`uuid` TEXT NOT NULL, `title` TEXT , `type` INTEGER NOT NULL,  `coverImageName` TEXT , `creationDate` TEXT NOT NULL, `selectedView` INTEGER, `listview_background_fk_id` INTEGER,`box_view_background_fk_id` INTEGER)")
            database.execSQL("INSERT INTO Album_Backup SELECT uid, uuid, title, type, coverImageName, creationDate, selectedView, listview_background_fk_id, box_view_background_fk_id FROM Album")
            database.execSQL("DROP TABLE Album")
            database.execSQL("ALTER TABLE Album_Backup RENAME TO Album")
        }
    }

    /**
     * Adds the CalendarEvent table, a calendar date on album images and a calendar-view background
     * link on albums. Both new columns default to NULL, so existing album images have no calendar
     * date and existing albums no calendar background.
     */
    val migration13To14 = object : Migration(13, 14) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `CalendarEvent` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`date` TEXT NOT NULL,`name` TEXT)")
            database.execSQL("ALTER TABLE AlbumImagesTable ADD COLUMN calendar_updated_date TEXT DEFAULT NULL")
            database.execSQL("ALTER TABLE Album ADD COLUMN calendar_view_background_fk_id INTEGER DEFAULT NULL")


            // On API 29 and lower the relation table is rebuilt by copy and the old one dropped. On other
            // versions it is renamed in place and its column renamed. Either way the result has
            // albumId and albumImageId columns.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `AlbumAndAlbumImagesRelationEntity` ( `albumId` INTEGER NOT NULL, `albumImageId` INTEGER NOT NULL, PRIMARY KEY (`albumId`, `albumImageId`), FOREIGN KEY(`albumId`) REFERENCES `Album`(`uid`) ON UPDATE CASCADE ON DELETE CASCADE, FOREIGN KEY(`albumImageId`) REFERENCES `AlbumImagesTable`(`uid`) ON UPDATE CASCADE ON DELETE CASCADE)")
                // Rows move by position, so each old weldevikImageId value becomes the albumImageId
                // of the new row.
                database.execSQL("INSERT INTO AlbumAndAlbumImagesRelationEntity SELECT albumId, weldevikImageId FROM WeldevikImageAndAlbumRelationEntity")
                database.execSQL("DROP TABLE WeldevikImageAndAlbumRelationEntity")
            } else {
                database.execSQL("ALTER TABLE WeldevikImageAndAlbumRelationEntity RENAME TO AlbumAndAlbumImagesRelationEntity")
                database.execSQL("ALTER TABLE AlbumAndAlbumImagesRelationEntity RENAME COLUMN weldevikImageId TO albumImageId")
            }
        }
    }

    val migration14To15 = object : Migration(14, 15) {

        override fun migrate(database: SupportSQLiteDatabase) {
            // Only on API 29 this repairs a relation table whose stored CREATE statement still
            // declares `weldevikImageId`, rebuilding it with albumImageId. When the table is
            // missing, moveToFirst is false and nothing changes.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                // Reads the table's stored CREATE text from sqlite_master to see which column name
                // it was built with.
                val cursor =
                    database.query("SELECT sql FROM sqlite_master WHERE type = 'table' AND name = 'AlbumAndAlbumImagesRelationEntity'")
                var hasTableTwo = false
                if (cursor.moveToFirst()) {
                    val createTableStatement: String = cursor.getString(0)
                    hasTableTwo = createTableStatement.contains("`weldevikImageId`")
                }
                // Closed before any DDL runs on the table.
                cursor.close()

                if (hasTableTwo) {
                    database.execSQL("CREATE TABLE IF NOT EXISTS `AlbumAndAlbumImagesRelationEntity_Temp` ( `albumId` INTEGER NOT NULL, `albumImageId` INTEGER NOT NULL, PRIMARY KEY (`albumId`, `albumImageId`), FOREIGN KEY(`albumId`) REFERENCES `Album`(`uid`) ON UPDATE CASCADE ON DELETE CASCADE, FOREIGN KEY(`albumImageId`) REFERENCES `AlbumImagesTable`(`uid`) ON UPDATE CASCADE ON DELETE CASCADE)")
                    // Copied by position, so the old weldevikImageId values land in albumImageId.
                    database.execSQL("INSERT INTO AlbumAndAlbumImagesRelationEntity_Temp SELECT albumId, weldevikImageId FROM AlbumAndAlbumImagesRelationEntity")
                    database.execSQL("DROP TABLE AlbumAndAlbumImagesRelationEntity")
                    database.execSQL("ALTER TABLE AlbumAndAlbumImagesRelationEntity_Temp RENAME TO AlbumAndAlbumImagesRelationEntity")
                }
            }
        }
    }


    /**
     * Adds a thumbnail path, an image type that is 0 for existing rows, the NotificationData
     * table, and a rotation column defaulting to 0.
     */
    val migration1To2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE WeldevikImageTable ADD COLUMN thumbnail_saved_path TEXT DEFAULT NULL")
            database.execSQL("ALTER TABLE WeldevikImageTable ADD COLUMN image_type INTEGER DEFAULT 0 NOT NULL")
            database.execSQL("CREATE TABLE IF NOT EXISTS `NotificationData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `title` TEXT,  `content` TEXT NOT NULL, `image_url` TEXT, `isRead` INTEGER NOT NULL)")
            database.execSQL("ALTER TABLE WeldevikImageTable ADD COLUMN current_rotation REAL NOT NULL DEFAULT 0")
        }
    }


    /**
     * Adds a NOT NULL uuid column, which ALTER TABLE only allows with a default, so all existing
     * rows first share one random uuid. Each row then gets its own. With three rows, all three
     * briefly hold the same value and end with three different ones.
     */
    val migration2To3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            val tableName = "WeldevikImageTable"
            val columnName = "uuid"
            val id = UUID.randomUUID()
            database.execSQL("ALTER TABLE $tableName ADD COLUMN $columnName TEXT NOT NULL DEFAULT '$id'")
            val rowIds = ArrayList<Long>()
            // Row ids are collected and the cursor closed before any UPDATE runs, so the table is
            // not written while the query is still open.
            val cursor = database.query("SELECT rowid FROM $tableName")
            while (cursor.moveToNext()) {
                rowIds.add(cursor.getLong(0))
            }
            cursor.close()
            for (rowId in rowIds) {
                database.execSQL(
                    "UPDATE $tableName SET $columnName = ? WHERE rowid = ?",
                    arrayOf<Any>(UUID.randomUUID().toString(), rowId)
                )
            }
        }
    }

    val migration3To4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE NotificationData ADD COLUMN event_type TEXT DEFAULT NULL")
        }
    }


    /**
     * Adds two nullable notification columns, event_url and button_title.
     */
    val migration4To5 = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            val table = "NotificationData"
            val columnOne = "event_url"
            val columnTwo = "button_title"
            database.execSQL("ALTER TABLE $table ADD COLUMN $columnOne TEXT DEFAULT NULL")
            database.execSQL("ALTER TABLE $table ADD COLUMN $columnTwo TEXT DEFAULT NULL")
        }
    }

    /**
     * Adds image editing columns for existing rows. Auto correction starts at 0, and brightness,
     * contrast, colour temperature, orientation and saturation start at 50. The original path is
     * NULL. getBackupData later scales these integers by 1/100.
     */
    val migration5To6 = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            val tableName = "WeldevikImageTable"
            val autoCorrection = "auto_correction"
            val brightness = "brightness"
            val contrast = "contrast"
            val colorTemperature = "color_temperature"
            val orientation = "orientation"
            val saturation = "saturation"
            val originalImagePath = "original_image_saved_path"
            database.execSQL("ALTER TABLE $tableName ADD COLUMN $autoCorrection INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE $tableName ADD COLUMN $brightness INTEGER DEFAULT 50 NOT NULL")
            database.execSQL("ALTER TABLE $tableName ADD COLUMN $contrast INTEGER DEFAULT 50 NOT NULL ")
            database.execSQL("ALTER TABLE $tableName ADD COLUMN $colorTemperature INTEGER DEFAULT 50 NOT NULL")
            database.execSQL("ALTER TABLE $tableName ADD COLUMN $orientation INTEGER DEFAULT 50 NOT NULL")
            database.execSQL("ALTER TABLE $tableName ADD COLUMN $saturation INTEGER DEFAULT 50 NOT NULL")
            database.execSQL("ALTER TABLE $tableName ADD COLUMN $originalImagePath TEXT DEFAULT NULL")
        }
    }

    val migration6To7 = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE NotificationData ADD COLUMN message_id TEXT DEFAULT NULL")
        }
    }


    /**
     * Adds three nullable message columns to notifications.
     */
    val migration7To8 = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            val tableName = "NotificationData"
            val messageName = "messageName"
            val messageTime = "messageTime"
            val messageLabel = "messageLabel"
            database.execSQL("ALTER TABLE $tableName ADD COLUMN $messageName TEXT DEFAULT NULL")
            database.execSQL("ALTER TABLE $tableName ADD COLUMN $messageTime INTEGER DEFAULT NULL")
            database.execSQL("ALTER TABLE $tableName ADD COLUMN $messageLabel TEXT DEFAULT NULL")
        }
    }


    /**
     * Rebuilds NotificationData from an explicit column list. The list leaves out messageName,
     * messageTime and messageLabel, added by migration7To8, so those columns and their values are
     * gone afterwards. isRead now defaults to 0.
     */
    val migration8To9 = object : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            val table = "NotificationData"
            val backup = "NotificationData_BackUp"
            database.execSQL("CREATE TABLE IF NOT EXISTS $backup(id INTEGER PRIMARY KEY NOT NULL, date TEXT NOT NULL, title TEXT, content TEXT NOT NULL, image_url TEXT, event_type TEXT, event_url TEXT, button_title TEXT, isRead INTEGER NOT NULL DEFAULT 0, message_id TEXT)")
            database.execSQL("INSERT INTO $backup SELECT id, date, title, content, image_url, event_type, event_url, button_title, isRead, message_id FROM $table")
            database.execSQL("DROP TABLE $table")
            database.execSQL("ALTER TABLE $backup RENAME TO $table")
        }
    }


    // fills an empty calendar album with every image of the all-photos album
    suspend fun populateCalendarAlbum() {
        // first() takes one emission of each observed list. getAlbumFlowResult creates the
        // all-photos and calendar albums if either is missing.
        val allPhotosImages = getInstance().getAlbumFlowResult(1).first()
        val calendarImages = getInstance().getAlbumFlowResult(4).first()
        val calendarAlbumId = getCalendarAlbumId()
        // Runs only while the calendar album is empty. Once a run has filled it, later calls add
        // nothing.
        if (!allPhotosImages.isNullOrEmpty() && calendarImages.isNullOrEmpty()) {
            for (albumImageItem in allPhotosImages) {
                val albumImage = albumImageItem.albumImage
                // Each copy takes the image's list date as its calendar date.
                // Mask 2|4|8|32: a new uuid, and the creation, box and list dates are now.
                val calendarAlbumImage = AlbumImagesEntity(
                    null, null, null, albumImage.listUpdatedDate, null,
                    albumImage.weldevikImageFkId,
                    calendarAlbumId,
                    2 or 4 or 8 or 32
                )
                // Inserted through insertAlbumImage so the rotation is normalised, then joined to
                // the calendar album. albumId is the calendarAlbumId given to the constructor
                // above.
                val albumImageId = getInstance().insertAlbumImage(calendarAlbumImage)
                insertAlbumImageRelations(calendarAlbumImage.albumId ?: 0L, listOf(albumImageId))
            }
        }
    }

    /**
     * Copies the wallpaper picked for a view into internal storage as "/<album uuid>.png" under
     * Album/ListView or Album/BoxView, and returns the toString of copyToInternalStorage's result.
     * Any view type other than LIST_VIEW uses the box-view preference and folder. Gives null when
     * no wallpaper path is saved for that view.
     */
    fun getAlbumWallpaperPath(context: Context, albumViewType: AlbumViewType, albumId: Long): String? {
        var wallpaperPath: String? = null
        if (albumViewType == AlbumViewType.LIST_VIEW) {
            val savedPath = AppPreferences.getInstance().preferences
                .getString("imageHistoryListViewWallpaperPath", null)
            if (savedPath != null) {
                val fileName = "/" + weldevikDataBase.albumDao().getUuidByUid(albumId) + ".png"
                val uri = Uri.parse(savedPath)
                wallpaperPath = copyToInternalStorage(context, uri, fileName, "Album/ListView").toString()
            }
        } else {
            val savedPath = AppPreferences.getInstance().preferences
                .getString("imageHistoryBoxViewWallpaperPath", null)
            if (savedPath != null) {
                val fileName = "/" + weldevikDataBase.albumDao().getUuidByUid(albumId) + ".png"
                val uri = Uri.parse(savedPath)
                wallpaperPath = copyToInternalStorage(context, uri, fileName, "Album/BoxView").toString()
            }
        }
        return wallpaperPath
    }

    /** A fresh file name (no extension) for a wallpaper copy the calendar stores. */
    fun newFileName(): String = UUID.randomUUID().toString()

    /** The name (no extension) of the calendar's own photo under Album/Calendar: the calendar album's uuid. */
    fun getCalendarFileName(): String = weldevikDataBase.albumDao().getUuidByUid(getCalendarAlbumId())

    /**
     * One album-image row by its uid, through the same DAO call as getAlbumImageByIdResult.
     */
    fun findAlbumImageModel(id: Long): AlbumImageModel? {
        return weldevikDataBase.albumImagesDao().findByUid(id)
    }

    /** The album's newest image (by creation date), or null when the album is empty. */
    fun getAlbumImageById(albumId: Long): AlbumImageModel? {
        return weldevikDataBase.albumImagesDao().getLatestByAlbum(albumId)
    }

    /**
     * Returns the count that notificationDao().getCount() reports.
     */
    fun getAlbumImagesCount(): Int {
        return weldevikDataBase.notificationDao().getCount()
    }

    /** Counts the unread notifications (the news badge). */
    fun getWeldevikImageCount(): Int {
        return weldevikDataBase.notificationDao().countUnread()
    }

    // keeps the rotation within -180..180 degrees before saving
    fun insertAlbumImage(albumImage: AlbumImagesEntity): Long {
        // Adding 360 before the remainder lifts angles down to -360 into 0..360. Kotlin's % keeps
        // the dividend's sign, so lower angles stay negative and reach the second branch.
        // Examples: 270 gives -90; -90 becomes 270 and then -90; -600 becomes -240 and then 120;
        // 180 stays 180.
        var rotation = (albumImage.boxViewRotationAngle + 360.0f) % 360.0f
        if (rotation > 180.0f) {
            rotation = -(360 - rotation)
        } else if (rotation < -180.0f) {
            rotation = 360 - abs(rotation)
        }
        // The normalised angle is written back onto the caller's entity before the insert, so the
        // caller sees it too.
        albumImage.boxViewRotationAngle = rotation
        return weldevikDataBase.albumImagesDao().insertAlbumImage(albumImage)
    }

    /** The album's most recent image (the one the top screen shows); null for an empty album. */
    fun findAlbumImage(albumId: Long): AlbumImageModel? = weldevikDataBase.albumImagesDao().getLatestByAlbum(albumId)

    /** The album images with these album image uids (null for none). */
    fun getAlbumImagesByIds(albumImageIds: List<Long>?): ArrayList<AlbumImageModel>? = getAlbumImages(albumImageIds)

    /**
     * Inserts the date tag and returns its new row id. saveWeldevikImage links that id to the
     * image through setAlbumImageDateTag.
     */
    fun getBackgroundIdByColor(dateTag: DateTagEntity): Long {
        return weldevikDataBase.dateTagDao().insert(dateTag)
    }


    /**
     * Keeps one date tag relation per image. If the image already has one, its date tag id is
     * replaced; otherwise a new relation is inserted.
     */
    fun setAlbumImageDateTag(dateTagModel: WeldevikImageDateTagRelation) {
        val weldevikImageId = dateTagModel.weldevikImageId
        if (weldevikDataBase.weldevikImageAndDateTagRelationDao().exists(weldevikImageId)) {
            weldevikDataBase.weldevikImageAndDateTagRelationDao().updateDateTag(weldevikImageId, dateTagModel.dateTagId)
        } else {
            weldevikDataBase.weldevikImageAndDateTagRelationDao().insert(dateTagModel)
        }
    }

    /**
     * Saves an image and everything attached to it in a fixed order: image row, album-image row
     * and relation, calendar entry, manual tags, date tag, location, then the callback. Tags and
     * location are replaced, not merged. Old manual tag relations are deleted before the new set
     * is written, and a missing date tag or location removes the stored one.
     */
    fun saveWeldevikImage(
        albumImageModel: AlbumImageModel,
        keepCalendarDate: Boolean,
        onDBWriteSuccess: (Long) -> Unit
    ) {
        val manualTagRelations = ArrayList<ImageTagRelation>()
        val weldevikImageEntity = albumImageModel.weldevikImageEntityModel.weldevikImageEntity
        // The id returned by this insert, not the entity's own uid, is the image id used for every
        // link below.
        val weldevikImageId = getInstance().weldevikDataBase.weldevikImageDao().insert(weldevikImageEntity)

        val albumImage = albumImageModel.albumImageEntity
        // The album image points at the new image row and takes its uuid, the value getBackupData
        // writes as the album image's link.
        albumImage.weldevikImageFkId = weldevikImageId
        albumImage.uuid = albumImageModel.weldevikImageEntityModel.weldevikImageEntity.uuid
        val albumImageIds = listOf(getInstance().insertAlbumImage(albumImage))
        // An album image with a null albumId is joined to album id 0.
        insertAlbumImageRelations(albumImage.albumId ?: 0L, albumImageIds)

        val calendarAlbumId = getCalendarAlbumId()
        // Reuses the image's existing calendar album entry when there is one. Otherwise a new
        // entry is built whose calendar date is now.
        val calendarAlbumImage =
            weldevikDataBase.albumImagesDao().findByImageAndAlbum(albumImage.weldevikImageFkId, calendarAlbumId)
                ?: AlbumImagesEntity(
                    albumImageModel.weldevikImageEntityModel.weldevikImageEntity.uuid,
                    null, null, Date(), null,
                    albumImage.weldevikImageFkId,
                    calendarAlbumId,
                    4 or 8 or 32
                )
        val calendarAlbumImageId = calendarAlbumImage.uid

        albumImageModel.weldevikImageEntityModel.dateTagEntity?.let { dateTag ->
            if (dateTag.isDeleted) {
                // A deleted date tag takes the image off the calendar: the calendar entry and its
                // relation row are removed.
                weldevikDataBase.albumImagesDao().deleteByUid(calendarAlbumImageId)
                removeImageFromAlbum(AlbumAndAlbumImagesRelationEntity(calendarAlbumId, calendarAlbumImageId))
            } else {
                // With keepCalendarDate, the entry keeps the calendar date it already has.
                // Otherwise it takes the album image's calendar date, or now when that is null.
                if (!keepCalendarDate) {
                    calendarAlbumImage.calendarUpdatedDate = albumImage.calendarUpdatedDate ?: Date()
                }
                // The entry is written through insertAlbumImage and joined to the calendar album,
                // whether it was found above or newly built.
                val calendarAlbumImageIds = listOf(getInstance().insertAlbumImage(calendarAlbumImage))
                insertAlbumImageRelations(calendarAlbumImage.albumId ?: 0L, calendarAlbumImageIds)
            }
        } ?: run {
            // An image with no date tag is also removed from the calendar.
            weldevikDataBase.albumImagesDao().deleteByUid(calendarAlbumImageId)
            removeImageFromAlbum(AlbumAndAlbumImagesRelationEntity(calendarAlbumId, calendarAlbumImageId))
        }

        // All manual tag relations of the image are dropped first, so the relations collected
        // below become the complete new set.
        getInstance().deleteAlbumImageRelation(weldevikImageId)
        val manualTags = albumImageModel.weldevikImageEntityModel.manualTagEntityList
        if (manualTags != null) {
            for (manualTag in manualTags) {
                // Tags are shared by name. A uid of 0 or less means no tag with that name exists
                // yet, so one is inserted. Duplicate names in the list produce equal relations,
                // which the contains check skips.
                var manualTagId = getInstance().weldevikDataBase.manualTagDao().findUidByName(manualTag.name)
                if (manualTagId <= 0L) {
                    manualTagId = getInstance().weldevikDataBase.manualTagDao().insert(manualTag)
                }
                val relation = ImageTagRelation(weldevikImageId, manualTagId)
                if (!manualTagRelations.contains(relation)) {
                    manualTagRelations.add(relation)
                }
            }
        }
        // One insertAll, with an empty list when the image has no manual tags.
        getInstance().weldevikDataBase.weldevikImageAndManualTagRelationDao().insertAll(manualTagRelations)

        val dateTag = albumImageModel.weldevikImageEntityModel.dateTagEntity
        if (dateTag != null) {
            // A deleted date tag removes the date tag relation of the image entity's uid. A live
            // one is stamped with now, inserted as a new date tag row, and linked to the new image
            // id.
            if (dateTag.isDeleted) {
                getInstance().updateLastModified(albumImageModel.weldevikImageEntityModel.weldevikImageEntity.uid)
            } else {
                dateTag.lastModifiedDate = Date()
                val dateTagId = getInstance().getBackgroundIdByColor(dateTag)
                getInstance().setAlbumImageDateTag(WeldevikImageDateTagRelation(weldevikImageId, dateTagId))
            }
        } else {
            // No date tag at all removes any stored date tag relation of the new image id.
            getInstance().updateLastModified(weldevikImageId)
        }

        val location = albumImageModel.weldevikImageEntityModel.locationTagEntity
        // A location is stored against the new image id. With none, any stored location for that
        // id is removed.
        if (location != null) {
            location.weldevikImageFkId = weldevikImageId
            getInstance().weldevikDataBase.locationTagDao().insert(location)
        } else {
            getInstance().weldevikDataBase.locationTagDao().deleteByWeldevikImageId(weldevikImageId)
        }
        // Called only after every write above has run, with the id of the inserted image row.
        onDBWriteSuccess(weldevikImageId)
    }

    fun insertNotification(notification: NotificationEntity) {
        weldevikDataBase.notificationDao().insert(notification)
    }

    /**
     * Keeps one event per date. When the date already has an event with a non-zero uid, the passed
     * event takes that uid before the insert, so the write carries the existing row's uid. The
     * caller's event object is changed.
     */
    suspend fun addEvent(event: CalendarEvent) {
        val existingEventId = weldevikDataBase.calendarEventDao().getUidByDate(event.date) as Long?
        if (existingEventId != null && existingEventId != 0L) {
            event.uid = existingEventId
        }
        weldevikDataBase.calendarEventDao().insert(event)
    }

    /**
     * Deletes the date tag relation of the given image. The date tag row itself stays.
     */
    fun updateLastModified(albumImageId: Long) {
        weldevikDataBase.weldevikImageAndDateTagRelationDao().deleteByWeldevikImageId(albumImageId)
    }

    /** updateLastModified (the image's date tag relation goes) under the name the delete uses. */
    fun deleteDateTag(weldevikImageId: Long) = updateLastModified(weldevikImageId)

    /**
     * Deletes every manual tag relation of the given image. The tags themselves stay and are
     * reused by name.
     */
    fun deleteAlbumImageRelation(id: Long) {
        weldevikDataBase.weldevikImageAndManualTagRelationDao().deleteByWeldevikImageId(id)
    }

    /** deleteAlbumImageRelation (the image's manual tag relations go) under the name the delete uses. */
    fun deleteImageTags(weldevikImageId: Long) = deleteAlbumImageRelation(weldevikImageId)

    /**
     * The album with the backgrounds of its views, or whatever the DAO returns when no album has
     * that uid.
     */
    fun getAlbumDaoResult(id: Long): AlbumRecord? {

        return weldevikDataBase.albumDao().getAlbumWithBackgroundsByUid(id)

    }

    /** The album with the backgrounds of its views, under the name the share-result callback uses. */
    fun getAlbumBackgroundById(id: Long): AlbumRecord? = getAlbumDaoResult(id)
    /**
     * The album of the 1-based type (4: the calendar album, created if missing) with its view
     * backgrounds, as a one-entry list; empty when there is no such album.
     */
    fun getBackgroundSettings(albumType: Int): List<AlbumRecord>? {
        // Type 4 goes through getCalendarAlbumId, so the calendar album is created when missing.
        // Other types use getAlbumIdByType, where 2 reads stored type 1. listOfNotNull turns a
        // missing album into an empty list.
        val albumId = if (albumType == 4) getCalendarAlbumId() else getAlbumIdByType(albumType)
        return listOfNotNull(weldevikDataBase.albumDao().getAlbumWithBackgroundsByUid(albumId))
    }

    /**
     * Same lookup as findAlbumImageModel: one album-image row by uid.
     */
    fun getAlbumImageByIdResult(id: Long): AlbumImageModel? {

        return weldevikDataBase.albumImagesDao().findByUid(id)

    }

    /** The library's entry for an album-image uid (as the list view names it). */
    fun getAlbumImageByUid(uid: Long): AlbumImageModel? = getAlbumImageByIdResult(uid)

    /** The images a library view shows: see getAlbumImagesForDisplay; none gives an empty list. */
    fun getImages(albumId: Long?, imageHistoryType: String, calendarDate: Long?): ArrayList<AlbumImageModel> =
        getAlbumImagesForDisplay(albumId, imageHistoryType, calendarDate) ?: ArrayList()

    /** Removes a scanned image from every album it was placed in. */
    fun deleteImage(weldevikImageId: Long) {
        weldevikDataBase.albumImagesDao().deleteByImageId(weldevikImageId)
    }

    /** Takes an album image out of its album (the relation row). */
    fun deleteCrossRef(relation: AlbumAndAlbumImagesRelationEntity) = removeImageFromAlbum(relation)

    /**
     * Maps a 1-based type to an album id. 1 is the all-photos album and 4 the calendar album, both
     * created when missing. Every other type observes album id -1.
     */
    fun getAlbumFlowResult(albumType: Int): Flow<List<CalendarTagPair>> {
        val albumId: Long = when (albumType - 1) {
            0 -> {
                getAllPhotosAlbumId()
            }
            3 -> {
                getCalendarAlbumId()
            }
            else -> {
                -1L
            }
        }

        // Room flows emit again as the observed rows change. populateCalendarAlbum takes only the
        // first emission.
        return weldevikDataBase.albumImagesDao().observeAlbumImages(albumId)
    }


    /**
     * imageType is 1-based like the album types, so 1 counts stored image type 0 for the given
     * card type's id.
     */
    fun getImageCountByType(imageType: Int, cardType: CardType): Int {
        val imageCount = weldevikDataBase.weldevikImageDao().countByTypeAndCard(
            imageType - 1, cardType.id
        )
        return imageCount
    }

    /**
     * INSTANCE is created on first access to Holder, which lazyInstance triggers. getInstance here
     * goes back through the lazy and returns that same object.
     */
    object Holder {
        val INSTANCE = WeldevikDatabaseClient()

        /** The shared client, as some callers reach it through Holder. */
        @JvmStatic
        fun getInstance(): WeldevikDatabaseClient = WeldevikDatabaseClient.getInstance()
    }

    /** The shared client, as the filter and calendar menu code reach it. */
    object InstanceAccessor {
        /**
         * Returns the same shared client as the companion's getInstance.
         */
        @JvmStatic
        fun get(): WeldevikDatabaseClient = WeldevikDatabaseClient.getInstance()
    }
}
