package editing

import java.io.Serializable

/**
 * What the history background editor hands back with its result ("editBackgroundChangeData"):
 * the kind of background (1 colour, 3 preset, 4 photo), its colour or preset name and the photo's
 * correction values.
 */
class EditBackgroundChangeData(defaultsMask: Int) : Serializable {
    var editType: Int = 0
    var colorName: String? = null
    var presetImageName: String? = null
    var brightness: Int = 50
    var contrast: Int = 50
    var saturation: Int = 50
    var temperature: Int = 50
    var tint: Int = 50
    var highlights: Int = 50
    var shadows: Int = 50
}
