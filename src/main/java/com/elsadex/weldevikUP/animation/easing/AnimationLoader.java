package com.elsadex.weldevikUP.animation.easing;

import android.animation.ValueAnimator;

/**
 * Puts an easing curve on an animator.
 */
public final class AnimationLoader {
    private AnimationLoader() {
    }

    /** The animator, now moving along type's curve over duration (ms). */
    public static ValueAnimator load(AnimationType type, float duration, ValueAnimator animator) {
        animator.setEvaluator(type.create(duration));
        return animator;
    }
}
