package com.elsadex.weldevikUP.api.backup.model.sub_models

import background.BackgroundEntity
import app.album.WeldevikDatabaseClient
import java.io.Serializable

data class Background(
    val color: Color?,
    val preset: Preset?,
    val image: Image?,
    val type: Int?
) : Serializable {

    /**
     * Inserts the color and preset rows on every call and links their ids; the returned entity is
     * not inserted here.
     */
    fun toBackGroundTypeEntity(): BackgroundEntity {

        val backgroundId = WeldevikDatabaseClient.getInstance().insertBackgroundColor(color?.toBackgroundColorEntity())

        val backId = WeldevikDatabaseClient.getInstance().insertBackgroundPreset(preset?.toBackgroundPresetEntity())

        return BackgroundEntity(
            type = type,
            backgroundColorId =  backgroundId ,
            backgroundPresetId =  backId ,
        )
    }
}
