package model

/**
 * The history background editor's colour and photo adjustments: the picked colour, the colour the
 * gradient editor started from, and the photo's correction, blur and transform values.
 */
class ColorAdjustments(defaultsMask: Int) {
    var brightness: Number = 50
    var contrast: Number = 50
    var saturation: Number = 50
    var vignette: Number = 50
    var blurRadius: Int = 0
    var rotateAngle: Int = 0
    var zoom: Int = 50
    var color: Int? = null
    var initialColor: Int? = null
    var initialHue: Float = 0f
    var initialSaturation: Float = 0f
    var initialBrightness: Float = 100f
    var pickedColor: Int? = null
    var backgroundColor: Int? = null
    var colorName: String? = null
}
