/*
 * Adapts an Animator listener so that only the end of an animation runs the stored Kotlin action.
 * Start, repeat and cancel only check their argument for null.
 */
package app.ui.listeners2;

import android.animation.Animator;

import app.imagehistory.EmptyInvokeAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class EndCallbackListener implements Animator.AnimatorListener {
    public final Function0<Unit> endAction;

    public EndCallbackListener(EmptyInvokeAction endAction) {
        this.endAction = endAction;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // Animator calls onAnimationEnd after onAnimationCancel as well, so a cancelled animation
        // also runs the action.
        this.endAction.invoke();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
