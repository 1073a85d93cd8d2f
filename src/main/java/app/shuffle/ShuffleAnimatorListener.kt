package app.shuffle

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Moves a shuffle flight on when one of its steps has ended. */
class ShuffleAnimatorListener(private val onStepEnd: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onStepEnd()
    }
}
