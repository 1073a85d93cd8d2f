/*
 * Waits for the preview activity's transition to end, then finds the zoomable image of the
 * selected page and marks it as finished so it redraws.
 */
package app.imagehistory

import android.transition.Transition
import android.view.View
import com.elsadex.weldevikUP.ui.customviews.CustomViewPager
import com.elsadex.weldevikUP.ui.customviews.ZoomImageView
import com.elsadex.weldevikUP.ui.imagehistory.ImagePreviewZoomableActivity
import com.elsadex.instaxup.R

class ZoomTransitionListener(private val activity: ImagePreviewZoomableActivity):Transition.TransitionListener{


    override fun onTransitionStart(transition: Transition?) {
    }

    override fun onTransitionEnd(transition: Transition?) {
        // Pages are found by tag, so each page view must be tagged with its position for
        // selectedPosition to match.
        val currentView: View? = (activity.layoutBinding.contentView as CustomViewPager).findViewWithTag(ImagePreviewZoomableActivity.selectedPosition)
        activity.currentZoomView = (currentView as ZoomImageView).findViewById<View>(R.id.zoomableImageView) as ZoomImageView?
        activity.currentZoomView?.transitionDone = true
        // invalidate requests a redraw now that transitionDone is set.
        activity.currentZoomView?.invalidate()
    }

    override fun onTransitionCancel(transition: Transition?) {

    }

    override fun onTransitionPause(transition: Transition?) {

    }

    override fun onTransitionResume(transition: Transition?) {

    }
}
