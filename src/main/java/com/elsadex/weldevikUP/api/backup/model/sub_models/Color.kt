/*
 * Maps a backup color to a BackgroundColorEntity, rescaling the HSB components it takes from Hsb.
 */
package com.elsadex.weldevikUP.api.backup.model.sub_models

import app.background.entity.BackgroundColorEntity
import java.io.Serializable

data class Color(

    val colorCode: String?,
    val hsb: Hsb,
    val colorName: String?,

    ) : Serializable {

    fun toBackgroundColorEntity() : BackgroundColorEntity{
        // Hue is multiplied by 360, and saturation and brightness by 100, so hue 0.5 becomes 180
        // and brightness 0.25 becomes 25. Null components stay null.
        return BackgroundColorEntity(
            brightness = hsb.brightness?.times(100),
            colorCode = colorCode,
            hue = hsb.hue?.times(360),
            saturation = hsb.saturation?.times(100),
            colorName = colorName,
        )
    }
}
