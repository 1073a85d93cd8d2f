package runnables

import android.net.Uri
import android.view.View
import com.elsadex.weldevikUP.ui.edit_background.EditImageBackgroundActivity

/**
 * Task [id] 2, posted to the UI thread when the auto filter is done: keeps the filtered image
 * and selects the auto filter, or hides the loading indicator when the filter failed.
 */
class AutoFilterResultRunnable(
    private val id: Int,
    private val filteredUri: Uri?,
    private val activity: EditImageBackgroundActivity,
    private val view: View
) : Runnable {
    override fun run() {
        if (filteredUri == null) {
            activity.binding.loadingIndicator.visibility = View.GONE
            return
        }
        activity.filteredUri = filteredUri
        EditImageBackgroundActivity.applyAutoFilter(activity, view)
    }
}
