/*
 * Animator listener that, when an animation ends, posts a stored PreviewLayoutTask to the main
 * thread through DelayedCallbackRunnable; start, repeat and cancel events do nothing.
 */
package app.animation;

import android.animation.Animator;
import android.os.Handler;
import android.os.Looper;

import com.elsadex.weldevikUP.ui.scanner.PreviewLayoutTask;

import kotlin.jvm.functions.Function0;

public final class ScanAnimationEndListener implements Animator.AnimatorListener {
    public final Function0 callback;

    public ScanAnimationEndListener(PreviewLayoutTask action) {
        this.callback = action;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    // Runs the callback 100 ms after the animation ends.
    @Override
    public void onAnimationEnd(Animator animator) {
        // Animator also calls onAnimationEnd after a cancel, so the callback is scheduled either
        // way.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedCallbackRunnable(this.callback), 100L);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
