/*
 * Passes the background state of bgModel, the color and preset entities and the URI string to
 * applyBackground with uriChange true, then calls onDismiss after that call returns.
 */
package com.elsadex.weldevikUP.ui.calendar

import background.BackgroundColorEntity
import background.BackgroundEntity
import background.BackgroundPresetEntity
import android.net.Uri

suspend fun CalendarImageApplied(
    activity: CalendarActivity,
    bgModel: BackgroundEntity?,
    bgColor: BackgroundColorEntity?,
    bgPreset: BackgroundPresetEntity?,
    onBitmapUri: Uri,
    albumCalendarId: Long
) {
    activity.applyBackground(
        bgColor = bgModel?.background_state,
        colorList = bgColor,
        presetList = bgPreset,
        uri = onBitmapUri.toString(),
        uriChange = true
    )
    activity.onDismiss()
}
