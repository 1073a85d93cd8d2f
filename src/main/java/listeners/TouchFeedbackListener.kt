package listeners

import android.view.View
import android.view.ViewTreeObserver

/** Runs [action] once, on the first global layout of [view], and then removes itself. */
class TouchFeedbackListener(
    private val view: View,
    private val action: () -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        action()
    }
}
