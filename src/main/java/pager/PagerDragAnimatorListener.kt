package pager

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.viewpager2.widget.ViewPager2

/**
 * Wraps an animated page turn to position in a fake drag: starts it and calls onStart when the
 * animation starts, ends it and calls onEnd with the position when it ends.
 */
class PagerDragAnimatorListener(
    private val position: Int,
    private val viewPager: ViewPager2,
    private val onStart: () -> Unit,
    private val onEnd: (Int) -> Unit
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        viewPager.beginFakeDrag()
        onStart()
    }

    override fun onAnimationEnd(animation: Animator) {
        if (viewPager.isFakeDragging) viewPager.endFakeDrag()
        onEnd(position)
    }
}
