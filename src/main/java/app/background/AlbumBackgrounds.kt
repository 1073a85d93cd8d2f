package app.background

import app.album.model.AlbumEntity
import app.background.entity.BackgroundColorEntity
import app.background.entity.BackgroundEntity
import app.background.entity.BackgroundPresetEntity
import java.io.Serializable

/** One view background of an album: the Background row with its colour or preset row. */
data class AlbumBackgrounds(
    @JvmField val color: BackgroundColorEntity?,
    @JvmField val preset: BackgroundPresetEntity?,
    @JvmField val background: BackgroundEntity?
) : Serializable

/** An album with the backgrounds of its list, box and calendar views. */
data class AlbumRecord(
    @JvmField val album: AlbumEntity,
    @JvmField val listViewBackground: AlbumBackgrounds?,
    @JvmField val boxViewBackground: AlbumBackgrounds?,
    @JvmField val calendarViewBackground: AlbumBackgrounds?
) : Serializable
