package app.ui.listeners2;

import android.animation.Animator;

import app.imagehistory.EmptyInvokeAction;

import dh.Function0;
import eh.Intrinsics;
import sg.Unit;

/**
 * Animator also calls onAnimationEnd after a cancel, so endAction runs on both normal end and
 * cancel.
 */
public final class EndCallbackListener implements Animator.AnimatorListener {
    public final Function0<Unit> endAction;

    public EndCallbackListener(EmptyInvokeAction endAction) {
        this.endAction = endAction;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Intrinsics.g(animation, "animation");
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        Intrinsics.g(animation, "animation");
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.g(animation, "animation");
        this.endAction.invoke();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        Intrinsics.g(animation, "animation");
    }
}
