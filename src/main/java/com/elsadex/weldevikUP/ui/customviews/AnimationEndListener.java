/*
 * Wraps a Kotlin no-argument callback as an Animator listener, so the callback runs when the
 * animation ends and start and repeat events are ignored.
 */
package com.elsadex.weldevikUP.ui.customviews;

import android.animation.Animator;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class AnimationEndListener implements Animator.AnimatorListener {
    public final Function0<Unit> onEnd;

    public AnimationEndListener(Function0<Unit> onEnd) {
        this.onEnd = onEnd;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Android also calls this after a cancel, so onEnd runs for cancelled animations too.
        onEnd.invoke();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
