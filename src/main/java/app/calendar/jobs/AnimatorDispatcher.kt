package app.calendar.jobs

import android.animation.ValueAnimator
import android.view.KeyEvent
import com.elsadex.weldevikUP.ui.calendar.CalendarActivity
import com.elsadex.weldevikUP.ui.customviews.WeldevikBoxView
import com.elsadex.weldevikUP.ui.scanner.BelleNorActivity

/**
 * type picks the cast of target: 0 a CalendarActivity, 1 an WeldevikBoxView, any other value a
 * BelleNorActivity. A target that does not match its type throws ClassCastException on the
 * first frame.
 */
class AnimatorDispatcher(val target: KeyEvent.Callback, val type: Int) :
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
                // Parsed through toString, so both Float and Int animated values become a scale.
                val scale = animator.animatedValue.toString().toFloat()
                view.parentLayout.scaleX = scale
                view.parentLayout.scaleY = scale
            }

            else -> {
                val activity = target as BelleNorActivity
                // Zoom the camera to the animated value, if a camera is bound
                activity.camera?.a()?.b(animator.animatedValue as Float)
            }
        }
    }

}
