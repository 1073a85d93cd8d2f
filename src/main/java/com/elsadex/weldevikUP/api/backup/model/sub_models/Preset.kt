/*
 * Serializable preset holding a nullable image id, convertible to a background preset entity.
 */
package com.elsadex.weldevikUP.api.backup.model.sub_models

import app.background.entity.BackgroundPresetEntity
import java.io.Serializable

data class Preset(
    val imageId: String?,
) : Serializable {
    /**
     * Copies only imageId, so a null id stays null.
     */
    fun toBackgroundPresetEntity(): BackgroundPresetEntity = BackgroundPresetEntity(imageId = imageId)
}
