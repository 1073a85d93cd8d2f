/*
 * Restores a zoom image view when its animation is cancelled. It calls translateImage with zero
 * offsets and the true flag, then clears isDismissing. An animation that finishes normally changes
 * neither.
 */
package app.ui.listeners2;

import android.animation.Animator;

import com.elsadex.weldevikUP.ui.customviews.ZoomImageView;

/**
 * A reset listener that resets the zoom image view if its animation is cancelled.
 */
public final class ZoomResetListener implements Animator.AnimatorListener {
    public final ZoomImageView view;

    public ZoomResetListener(ZoomImageView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        ZoomImageView zoomImageView = this.view;
        int i = ZoomImageView.DEFAULT_DURATION;
        zoomImageView.translateImage(0.0f, 0.0f, true);
        zoomImageView.isDismissing = false;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
