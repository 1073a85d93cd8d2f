/*
 * Converts a backup background into a BackgroundEntity after inserting its color and preset rows;
 * the ids those inserts return become the entity's foreign keys.
 */
package com.elsadex.weldevikUP.api.backup.model.sub_models

import app.background.entity.BackgroundEntity
import app.album.WeldevikDatabaseClient
import java.io.Serializable

data class Background(
    val color: Color?,
    val preset: Preset?,
    val image: Image?,
    val type: Int?
) : Serializable {

    /**
     * Color is inserted before preset, and each call adds new rows. A null color or preset is
     * passed to its insert as null.
     */
    fun toBackGroundTypeEntity(): BackgroundEntity {

        val backgroundId = WeldevikDatabaseClient.insertBackgroundColor(color?.toBackgroundColorEntity())

        val backId = WeldevikDatabaseClient.insertBackgroundPreset(preset?.toBackgroundPresetEntity())

        return BackgroundEntity(
            type = type,
            colorFkId =  backgroundId ,
            presetFkId =  backId ,
        )
    }
}
