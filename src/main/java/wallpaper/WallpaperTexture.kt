package wallpaper

/** A stored background texture: the path of its image. */
data class WallpaperTexture(val path: String)
