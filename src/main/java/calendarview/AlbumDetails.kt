package calendarview

import app.album.model.AlbumEntity
import app.album2.AlbumImagesEntity
import app.background.AlbumBackgrounds
import app.calendar.ImageTag
import app.entity.WeldevikImageEntitiesModel
import java.io.Serializable

/** An album with its images (each with its image, tags and date tag) and its view backgrounds. */
data class AlbumDetails(
    @JvmField val album: AlbumEntity,
    @JvmField val albumImages: List<AlbumImageWithRelations>,
    @JvmField val listViewBackground: AlbumBackgrounds?,
    @JvmField val boxViewBackground: AlbumBackgrounds?
) : Serializable

/** One album image with its image model and date tag. */
data class AlbumImageWithRelations(
    @JvmField val albumImage: AlbumImagesEntity,
    @JvmField val weldevikImage: WeldevikImageEntitiesModel?,
    @JvmField val imageTag: ImageTag?
) : Serializable
