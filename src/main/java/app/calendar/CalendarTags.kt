package app.calendar

import app.album2.AlbumImagesEntity
import app.database.DateTagEntity
import app.entity.WeldevikImageEntity
import java.io.Serializable

/** An image with its date tag, as the album and calendar queries load it. */
data class ImageTag(
    @JvmField val weldevikImage: WeldevikImageEntity,
    @JvmField val dateTag: DateTagEntity?
) : Serializable

/** One album image row with its image and date tag (the calendar's item). */
data class CalendarTagPair(
    @JvmField val albumImage: AlbumImagesEntity,
    @JvmField val imageTag: ImageTag?
) : Serializable
