package app.calendar.jobs

import android.animation.ValueAnimator
import com.elsadex.weldevikUP.ui.calendar.CalendarActivity
import com.elsadex.weldevikUP.ui.customviews.WeldevikBoxView
/* library branch that R8 merged into this dispatcher (Material's text field end icon fade); no app file builds this kind, so it stays out of the build
import ga.d_2
*/

/**
 * type picks the cast of target: 0 a CalendarActivity, 1 an WeldevikBoxView moved along x, anything
 * else a d_2. A mismatched target throws on the first frame.
 */
class AnimatorUpdateHandler(val type: Int, val target: Any) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (type) {
            /* another version's calendar screen (a mainLayout/headerLayout binding and a background colour animation, which this CalendarActivity doesn't hold); no app file builds this kind, so it stays out of the build
            0 -> {
                val activity = target as CalendarActivity
                val color = animator.animatedValue as Int
                activity.layoutBinding.mainLayout.setBackgroundColor(color)
                activity.layoutBinding.headerLayout.setBackgroundColor(color)
                activity.calendarAdapter.updateBackgroundColor(color)
                activity.currentBackgroundColor = color
            }
            */

            1 -> {
                val view = target as WeldevikBoxView
                // Parsed through toString, so Float or Int values both work.
                val position = animator.animatedValue.toString().toFloat()
                view.parentLayout.x = position
            }

            /* library branch that R8 merged into this dispatcher (Material's text field end icon fade); no app file builds this kind, so it stays out of the build
            else -> {
                val holder = target as d_2
                val alpha = animator.animatedValue as Float
                holder.d.alpha = alpha
            }
            */
        }
    }

}
