/*
 * Animator listener that runs a stored callback when an animation ends; the other listener events
 * keep the adapter's empty defaults, and a null animation argument throws before the callback
 * runs.
 */
package app.albumedit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class AnimationEndListener2 extends AnimatorListenerAdapter {
    public final Function0<Unit> onEnd;

    public AnimationEndListener2(Function0<Unit> onEnd) {
        super();
        this.onEnd = onEnd;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        this.onEnd.invoke();
    }
}
