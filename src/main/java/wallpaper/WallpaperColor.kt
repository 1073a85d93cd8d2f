package wallpaper

/** A stored solid background colour, as "#rrggbb". */
data class WallpaperColor(val hexCode: String)
