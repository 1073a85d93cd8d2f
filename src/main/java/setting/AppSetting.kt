package setting

import app.background.AlbumBackgrounds

/**
 * A screen's settings: the app mode (1 fun, 2 classic) and the view's background (its Background
 * row with the colour or texture row).
 */
class AppSetting(val appMode: Int, val wallpaper: AlbumBackgrounds?)
