package com.elsadex.weldevikUP.ui.edit_background

import android.net.Uri
import android.view.View

/**
 * The picked photo decoded: it becomes the history background editor's photo wallpaper (kept as
 * originalUri, shown blurred as set) and the editor switches to the photo mode.
 */
class OnAlbumImageLoaded(private val activity: EditImageHistoryBackgroundActivity) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        activity.originalUri = uri
        activity.autoImageUri = null
        activity.setBackgroundImage(uri)
        activity.showImageSelectMode()
        activity.binding.loadingIndicator.visibility = View.INVISIBLE
        activity.setKeepScreenOn(false)
    }
}
