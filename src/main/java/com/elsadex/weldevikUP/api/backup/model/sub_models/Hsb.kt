/*
 * Holds nullable hue, saturation and brightness floats, which Color rescales when it builds a
 * color entity.
 */
package com.elsadex.weldevikUP.api.backup.model.sub_models

import java.io.Serializable

data class Hsb(
    val brightness: Float?,
    val hue: Float?,
    val saturation: Float?
) : Serializable
