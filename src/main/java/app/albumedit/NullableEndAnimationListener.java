/*
 * Animator listener that runs an optional callback when the animation ends. A null onEnd is
 * allowed and simply skipped. Start does nothing and repeat and cancel only check the animator for
 * null, while a cancelled animation still reaches onAnimationEnd.
 */
package app.albumedit;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NullableEndAnimationListener implements Animator.AnimatorListener {

    public final Function0<Unit> onEnd;

    public NullableEndAnimationListener(Function0<Unit> onEnd) {
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        if(onEnd != null) {
            onEnd.invoke();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
