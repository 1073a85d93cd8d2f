package pager

import android.animation.ValueAnimator
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

/** Turns each animated offset (in px) into a fake drag of the pager; last holds the previous offset. */
class PagerDragUpdateListener(private val last: Ref.IntRef, private val viewPager: ViewPager2) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        if (viewPager.isFakeDragging) viewPager.fakeDragBy(-(value - last.element).toFloat())
        last.element = value
    }
}
