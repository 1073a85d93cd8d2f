/*
 * Holds the adjustable settings and image paths for one edited photo as a Serializable data class
 * that @Keep protects from shrinking.
 */
package com.elsadex.weldevikUP.ui.scanner

import androidx.annotation.Keep
import app.film.ColorFilter

import java.io.Serializable

@Keep
data class ImageEditProperties(
    var brightness: Int,
    var contrast: Int,
    var saturation: Int,
    var colorTemperature: Int,
    var imageRotation: Float,
    var autoCorrectionStatus: ColorFilter = ColorFilter.AUTO,
    var imagePath: String? = null,
    var originalImagePath: String? = null,
) : Serializable{
}
