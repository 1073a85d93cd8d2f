package app.background

import app.album.model.AlbumEntity
import app.background.entity.BackgroundColorEntity
import app.background.entity.BackgroundEntity
import app.background.entity.BackgroundPresetEntity
import com.elsadex.weldevikUP.api.backup.model.sub_models.Background
import com.elsadex.weldevikUP.api.backup.model.sub_models.Color
import com.elsadex.weldevikUP.api.backup.model.sub_models.Hsb
import com.elsadex.weldevikUP.api.backup.model.sub_models.Image
import com.elsadex.weldevikUP.api.backup.model.sub_models.Preset
import java.io.Serializable

/** One view background of an album: the Background row with its colour or preset row. */
data class AlbumBackgrounds(
    @JvmField val color: BackgroundColorEntity?,
    @JvmField val preset: BackgroundPresetEntity?,
    @JvmField val background: BackgroundEntity?
) : Serializable {

    /**
     * The backup form of this background, the reverse of Background.toBackGroundTypeEntity: hue
     * is divided by 360, saturation and brightness by 100. [imageFileName] names the picture of an
     * image background (type 2); null leaves the image out.
     */
    fun toBackground(imageFileName: String?): Background = Background(
        color?.let { Color(it.colorCode, Hsb(it.brightness?.div(100), it.hue?.div(360), it.saturation?.div(100)), it.colorName) },
        preset?.let { Preset(it.imageId) },
        imageFileName?.let { Image(it) },
        background?.type
    )
}

/** An album with the backgrounds of its list, box and calendar views. */
data class AlbumRecord(
    @JvmField val album: AlbumEntity,
    @JvmField val listViewBackground: AlbumBackgrounds?,
    @JvmField val boxViewBackground: AlbumBackgrounds?,
    @JvmField val calendarViewBackground: AlbumBackgrounds?
) : Serializable
