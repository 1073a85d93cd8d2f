package app.background.entity

import java.io.Serializable

/** Row of the Background table: which kind of background (0 colour, 1 preset, 2 image) and its part. */
data class BackgroundEntity(
    @JvmField val uid: Long = 0,
    @JvmField val type: Int? = null,
    @JvmField val colorFkId: Long? = null,
    @JvmField val presetFkId: Long? = null
) : Serializable

/** Row of the BackgroundColor table (HSB and the colour code). */
data class BackgroundColorEntity(
    @JvmField val uid: Long = 0,
    @JvmField val brightness: Float? = null,
    @JvmField val colorCode: String? = null,
    @JvmField val hue: Float? = null,
    @JvmField val saturation: Float? = null,
    @JvmField val colorName: String? = null
) : Serializable

/** Row of the BackgroundPreset table: the preset texture's id. */
data class BackgroundPresetEntity(
    @JvmField val uid: Long = 0,
    @JvmField val imageId: String? = null
) : Serializable
