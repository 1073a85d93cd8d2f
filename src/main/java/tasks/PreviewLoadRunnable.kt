package tasks

import android.net.Uri
import com.elsadex.weldevikUP.ui.components.customviews.CustomImageView
import com.elsadex.weldevikUP.ui.edit_background.EditImageHistoryBackgroundActivity
import kotlin.jvm.internal.Ref

/**
 * Posted on the history background editor's photo preview once it is laid out: loads [uri] at the
 * preview's aspect ratio and runs [finish] when the load is over (the outcome is kept in [result]).
 */
class PreviewLoadRunnable(
    private val activity: EditImageHistoryBackgroundActivity,
    private val uri: Uri,
    private val result: Ref.ObjectRef<Any?>,
    private val finish: () -> Unit,
    private val id: Int
) : Runnable {
    override fun run() {
        val preview = activity.binding.sublayoutImagePreview.previewBackgroundImage
        val ratio = if (preview.height > 0) preview.width.toFloat() / preview.height else 1f
        preview.loadImage(uri, ratio, null, object : CustomImageView.LoadCallback {
            override fun onLoaded(complete: Boolean) {
                result.element = complete
                activity.imageLoadCount++
                finish()
            }
        })
    }
}
