/*
 * Forwards a chosen background to the calendar activity, then calls onDismiss. The entity's
 * background_state, the color and preset entities and the bitmap URI as a string go to
 * applyBackground with uriChange set to true.
 */
package com.elsadex.weldevikUP.ui.calendar

import background.BackgroundColorEntity
import background.BackgroundEntity
import background.BackgroundPresetEntity
import android.net.Uri

suspend fun CalendarColorApplied
            (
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
