/*
 * Adapts a Kotlin no-argument callback to an Android animator listener: only the end event runs
 * the callback. Start does nothing, and repeat and cancel only check that the animator is
 * non-null.
 */
package app.albumedit;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationEndListener implements Animator.AnimatorListener {

    public final Function0<Unit> onEnd;

    public AnimationEndListener(Function0<Unit>onEnd) {
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        onEnd.invoke();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
