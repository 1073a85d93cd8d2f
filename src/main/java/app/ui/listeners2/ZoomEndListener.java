/*
 * Clears the flag in every end case, including after a cancel, because Animator calls
 * onAnimationEnd after onAnimationCancel. The gesture listener then no longer sees a
 * swipe-to-dismiss as in progress when it decides on parent interception.
 */
package app.ui.listeners2;

import android.animation.Animator;

import com.elsadex.weldevikUP.ui.customviews.ZoomImageView;

/**
 * A simple end listener to clear the dismissing flag on the view.
 */
public final class ZoomEndListener implements Animator.AnimatorListener {
    public final ZoomImageView view;

    public ZoomEndListener(ZoomImageView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.view.isDismissing = false;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
