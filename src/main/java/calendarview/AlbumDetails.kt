package calendarview

import app.album.model.AlbumEntity
import app.album2.AlbumImagesEntity
import app.background.AlbumBackgrounds
import app.calendar.ImageTag
import app.entity.WeldevikImageEntitiesModel
import app.album.model.AlbumImageEntitiesModel
import app.album2.AlbumImageModel
import java.io.Serializable
import java.util.Calendar

/** An album with its images (each with its image, tags and date tag) and its view backgrounds. */
data class AlbumDetails(
    @JvmField val album: AlbumEntity,
    @JvmField val albumImages: List<AlbumImageWithRelations>,
    @JvmField val listViewBackground: AlbumBackgrounds?,
    @JvmField val boxViewBackground: AlbumBackgrounds?
) : Serializable {

    /**
     * This album limited to the images whose date tag falls on the same day as [date] (epoch
     * milliseconds, local time), as the calendar shows them for that day.
     */
    fun getAlbumForDate(date: Long): AlbumImageEntitiesModel {
        val day = Calendar.getInstance().apply { timeInMillis = date }
        val images = ArrayList<AlbumImageModel>()
        for (item in albumImages) {
            val tagDate = item.imageTag?.dateTag?.date ?: item.weldevikImage?.dateTagEntity?.date ?: continue
            val tagDay = Calendar.getInstance().apply { time = tagDate }
            if (tagDay.get(Calendar.YEAR) == day.get(Calendar.YEAR) &&
                tagDay.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)
            ) {
                images.add(AlbumImageModel(item.albumImage, item.weldevikImage))
            }
        }
        return AlbumImageEntitiesModel(album, images, listViewBackground, boxViewBackground, null)
    }
}

/** One album image with its image model and date tag. */
data class AlbumImageWithRelations(
    @JvmField val albumImage: AlbumImagesEntity,
    @JvmField val weldevikImage: WeldevikImageEntitiesModel?,
    @JvmField val imageTag: ImageTag?
) : Serializable
