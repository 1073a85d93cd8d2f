/*
 * Turns an optional Kotlin callback into an Animator listener that reacts only to the end of an
 * animation.
 */
package app.ui.listeners2;

import android.animation.Animator;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * A simple listener that invokes the callback, if set, when the animation ends.
 */
public final class NullableCallbackListener implements Animator.AnimatorListener {
    public final Function0<Unit> callback;

    public NullableCallbackListener(Function0<Unit> function0) {
        this.callback = function0;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // A null callback makes the end a no-op. Animator calls onAnimationEnd after
        // onAnimationCancel too, so a cancelled animation still runs the callback.
        Function0<Unit> function0 = this.callback;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
