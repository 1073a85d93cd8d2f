package com.elsadex.weldevikUP.ui.edit_background

/**
 * A background the user picked on an edit-background screen, as the database client stores it:
 * a solid or HSB colour, or a preset texture.
 */
sealed class BackgroundSelection {

    /**
     * A colour: its HSB values (null for a plain palette colour), its code such as "#FFFFFF" and
     * its palette name, in the order of EditBackgroundBase.ColorModeGradientDetails.
     */
    data class ColorItem(
        val hue: Int?,
        val saturation: Int?,
        val brightness: Int?,
        val colorCode: String?,
        val colorName: String?
    ) : BackgroundSelection()

    /** A preset texture, by its key such as "bg_07". */
    data class GradientItem(val gradientId: String?) : BackgroundSelection()
}
