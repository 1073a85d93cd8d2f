package com.elsadex.weldevikUP.animation.easing;

/**
 * The easing curves the photo transitions use.
 */
public enum AnimationType {
    /** Fast at first, slowing down to the end (cubic). */
    CubicEaseOut {
        @Override
        public BaseEasingMethod create(float duration) {
            return new BaseEasingMethod(duration) {
                @Override
                public float calculate(float t, float b, float c, float d) {
                    float p = t / d - 1.0f;
                    return c * (p * p * p + 1.0f) + b;
                }
            };
        }
    };

    /** The curve for an animation lasting duration (ms). */
    public abstract BaseEasingMethod create(float duration);
}
