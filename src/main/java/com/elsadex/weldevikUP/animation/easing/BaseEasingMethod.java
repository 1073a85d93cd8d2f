package com.elsadex.weldevikUP.animation.easing;

import android.animation.TypeEvaluator;

/**
 * An easing curve as an animator's evaluator: calculate(t, b, c, d) gives the value at time t of
 * a move from b by c that lasts d; evaluate feeds it the animator's fraction of duration.
 */
public abstract class BaseEasingMethod implements TypeEvaluator<Number> {
    protected final float duration;

    public BaseEasingMethod(float duration) {
        this.duration = duration;
    }

    public abstract float calculate(float t, float b, float c, float d);

    @Override
    public final Float evaluate(float fraction, Number startValue, Number endValue) {
        float start = startValue.floatValue();
        return calculate(duration * fraction, start, endValue.floatValue() - start, duration);
    }
}
