package model

/**
 * The photo filter and correction values of the history background editor. colorSpace holds the
 * chosen filter: 4 none, 1 mono, 2 sepia, 3 auto.
 */
class ImageFilterState(defaultsMask: Int) {
    var colorSpace: Int = 4
    var brightness: Int = 50
    var contrast: Int = 50
    var saturation: Int = 50
    var temperature: Int = 50
    var tint: Int = 50
    var highlights: Int = 50
    var shadows: Int = 50
    var blur: Int = 0
}
