/*
 * Easing curve with the constant rate c/d: with t=2, d=4, c=10 and b=0, calculate returns 5.0.
 */
package com.elsadex.weldevikUP.animation.easing.linear;

import com.elsadex.weldevikUP.animation.easing.BaseEasingMethod;

public final class Linear extends BaseEasingMethod {
    public Linear(float duration) {
        super(duration);
    }

    @Override
    public float calculate(float t, float b, float c, float d) {
        return c * t / d + b;
    }
}
