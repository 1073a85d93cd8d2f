package com.elsadex.weldevikUP.ui.scanner

/**
 * The scanner's camera zoom modes. Callers read a mode's ratio as [zoom] or [startingZoomValue]
 * (one value under both names) and match it against the "cameraZoomLevel" extra; [level] is the
 * number that BelleNorActivity.ZoomHelper stores. The code gives no ratios: 2.0 is the one that
 * every caller falls back to, so it is the default screen's; 1.0 is a plain choice for the other.
 */
enum class ScanZoomMode(@JvmField val level: Int, @JvmField val zoom: Float) {
    BOOKLET(1, 1.0f),
    DEFAULT_SCREEN(2, 2.0f);

    val startingZoomValue: Float
        get() = zoom

    companion object {
        /** The mode stored under [level], or null. */
        @JvmStatic
        fun fromLevel(level: Int): ScanZoomMode? = entries.firstOrNull { it.level == level }
    }
}
