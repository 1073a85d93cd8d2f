package editbackground

import com.elsadex.weldevikUP.ui.edit_background.EditImageBackgroundActivity

/**
 * The blur worker of EditImageBackgroundActivity (task [id] 0): blurs the unblurred background
 * bitmap at the current blurRadius and shows the result in the preview on the UI thread.
 */
class BlurUpdateRunnable(
    private val activity: EditImageBackgroundActivity,
    private val id: Int
) : Runnable {
    override fun run() {
        val bitmap = activity.currentBitmap ?: return
        val blurred = activity.applyBlur(bitmap)
        activity.runOnUiThread {
            activity.binding.sublayoutImagePreview.previewBackgroundImage.imageView.setImageBitmap(blurred)
        }
    }
}
