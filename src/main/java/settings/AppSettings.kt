package settings

import app.preferences.AppPreferences

/** The app's theme setting as the history background editor reads it: 1 is the fun design, 2 the classic one. */
object AppSettings {
    @JvmStatic
    fun getInstance(): AppSettings = this

    fun getThemeType(): Int = AppPreferences.getInstance().uiMode
}
