/*
 * Animator listener that fades the activity's overlay view to transparent over 100 ms when the
 * watched animation ends. Android also calls onAnimationEnd after a cancel, so a cancelled
 * animation fades the overlay too. The start, repeat and cancel methods only check their argument
 * for null.
 */
package app.scanner.actions;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.elsadex.weldevikUP.ui.scanner.BelleNorActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FadeOutAnimatorListener implements Animator.AnimatorListener {
    public final BelleNorActivity activity;

    public FadeOutAnimatorListener(BelleNorActivity belleNorActivity) {
        this.activity = belleNorActivity;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        ViewPropertyAnimator viewPropertyAnimator = null;
        // A null overlay leaves the animator null, so both later steps are skipped and nothing
        // fades.
        View view = this.activity.overlayView;
        if (view != null) {
            viewPropertyAnimator = view.animate();
        }
        if (viewPropertyAnimator != null) {
            viewPropertyAnimator.alpha(0.0f);
        }
        if (viewPropertyAnimator != null) {
            // A ViewPropertyAnimator starts by itself on the next frame once alpha and duration
            // are set, so no explicit start call is needed.
            viewPropertyAnimator.setDuration(100);
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }
}
