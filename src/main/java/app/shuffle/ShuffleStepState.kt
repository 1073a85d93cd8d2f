package app.shuffle

import android.view.View
import kotlin.jvm.internal.Ref

/**
 * What follows one step of a photo's shuffle flight: the photo's next step, or, after the last
 * step of the last photo, the animator's onFinished.
 */
class ShuffleStepState(
    private val stepIndex: Int,
    private val startStep: Int,
    private val imageView: View,
    private val animationItem: ShuffleAnimator.ShuffleAnimationItem,
    private val shuffleAnimator: ShuffleAnimator,
    private val imageViews: ArrayList<View>,
    private val fileRetriever: Ref.ObjectRef<*>
) : () -> Unit {

    override fun invoke() {
        // startStepAnimation reads the value after the position it is given.
        if (stepIndex + 1 < animationItem.shuffleValues.size) {
            ShuffleAnimator.startStepAnimation(startStep, stepIndex, imageView, animationItem, shuffleAnimator, imageViews, fileRetriever)
        } else if (imageViews.isEmpty() || imageViews.last() == imageView) {
            shuffleAnimator.onFinished()
        }
    }
}
