package util

import android.app.Activity
import android.net.Uri
import app.backup2.ImageUtils

/** Builds the auto-filtered copy of a photo on a worker thread and hands its uri to [onReady]. */
object BitmapLoader {
    @JvmStatic
    fun createAutoFilterImage(activity: Activity, uri: Uri, onReady: (Uri?) -> Unit) {
        ImageUtils.applyAutoFilter(activity, uri, onReady)
    }
}
