package app.calendar.jobs

import android.animation.ValueAnimator
import com.elsadex.weldevikUP.ui.calendar.CalendarActivity
import com.elsadex.weldevikUP.ui.customviews.WeldevikBoxView
import ga.d_2

/**
 * type picks the cast of target: 0 a CalendarActivity, 1 an WeldevikBoxView moved along x, anything
 * else a d_2. A mismatched target throws on the first frame.
 */
class AnimatorUpdateHandler(val type: Int, val target: Any) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (type) {
            0 -> {
                val activity = target as CalendarActivity
                val color = animator.animatedValue as Int
                activity.layoutBinding.mainLayout.setBackgroundColor(color)
                activity.layoutBinding.headerLayout.setBackgroundColor(color)
                activity.calendarAdapter.updateBackgroundColor(color)
                activity.currentBackgroundColor = color
            }

            1 -> {
                val view = target as WeldevikBoxView
                // Parsed through toString, so Float or Int values both work.
                val position = animator.animatedValue.toString().toFloat()
                view.parentLayout.x = position
            }

            else -> {
                val holder = target as d_2
                val alpha = animator.animatedValue as Float
                holder.d.alpha = alpha
            }
        }
    }

}
