package com.elsadex.weldevikUP.ui.calendar

import app.background.AlbumRecord
import app.preferences.AppPreferences
import setting.AppSetting

/** The calendar's settings from its album: the app's UI mode and the calendar view's background. */
fun AlbumRecord.toModel(): AppSetting =
    AppSetting(AppPreferences.getInstance().uiMode, calendarViewBackground)
