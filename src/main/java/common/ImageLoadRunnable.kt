package common

import android.net.Uri
import android.view.View
import com.elsadex.weldevikUP.ui.edit_background.EditImageBackgroundActivity

/**
 * Task [id] 8 of EditImageBackgroundActivity, run on a worker thread: loads the image at [uri]
 * (a file uri) as the background, then on the UI thread shows it in the crop preview, hides the
 * loading indicator and gives touch back.
 */
class ImageLoadRunnable(
    private val id: Int,
    private val uri: Uri,
    private val activity: EditImageBackgroundActivity
) : Runnable {
    override fun run() {
        activity.runOnUiThread {
            activity.originalUri = uri
            activity.filteredUri = null
            val preview = activity.binding.sublayoutImagePreview
            preview.previewBackgroundImage.loadImage(uri, 1f, null, null)
            activity.loadPreview(uri)
            activity.showEditState(false)
            preview.previewBackgroundImage.visibility = View.VISIBLE
            preview.previewBackgroundColor.visibility = View.INVISIBLE
            activity.hasEdits = true
            activity.binding.loadingIndicator.visibility = View.INVISIBLE
            activity.setTouchEnabled(true)
        }
    }
}
