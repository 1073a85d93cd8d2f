package androidx.activity

import android.graphics.Bitmap
import com.elsadex.weldevikUP.ui.edit_background.EditImageHistoryBackgroundActivity

/**
 * R8 lambda class of the history background editor (kind 11, run on the blur worker thread):
 * blurs the photo wallpaper by the current blurRadius (no blur outside (0, 25]) at its own size,
 * and shows it on the UI thread.
 */
class s_2(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            11 -> {
                val activity = target as EditImageHistoryBackgroundActivity
                val source = activity.backgroundBitmap ?: return
                val radius = activity.blurRadius
                val shown = if (radius > 0 && radius <= 25f) {
                    Bitmap.createScaledBitmap(activity.blurBuilder.blur(source, radius), source.width, source.height, true)
                } else {
                    source
                }
                activity.runOnUiThread {
                    activity.binding.sublayoutImagePreview.previewBackgroundImage.imageView.setImageBitmap(shown)
                }
            }
            else -> throw IllegalArgumentException("s_2: no case $kind")
        }
    }
}
