package com.elsadex.weldevikUP.animation.easing;

import android.animation.TimeInterpolator;

/**
 * An animator's interpolator following one of the easing curves the shuffle uses.
 */
public final class EasingInterpolator implements TimeInterpolator {
    public enum Easing {
        /** Even speed. */
        LINEAR,
        /** Fast at first, slowing down to the end (quadratic). */
        QUAD_OUT
    }

    private final Easing easing;

    public EasingInterpolator(Easing easing) {
        this.easing = easing;
    }

    @Override
    public float getInterpolation(float input) {
        if (easing == Easing.QUAD_OUT) {
            return -input * (input - 2.0f);
        }
        return input;
    }
}
