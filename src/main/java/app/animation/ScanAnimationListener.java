/*
 * Animator listener that, once an animation ends, posts a stored ShowResultAction to the main
 * thread via ScanDelayedCallbackRunnable; the other three events are ignored.
 */
package app.animation;

import android.animation.Animator;
import android.os.Handler;
import android.os.Looper;

import com.elsadex.weldevikUP.ui.scanner.ShowResultAction;

import kotlin.jvm.functions.Function0;

public final class ScanAnimationListener implements Animator.AnimatorListener {
    public final Function0 callback;

    public ScanAnimationListener(ShowResultAction action) {
        this.callback = action;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    // Runs the callback 100 ms after the animation ends.
    @Override
    public void onAnimationEnd(Animator animator) {
        // Posting through a main-looper Handler keeps the callback on the UI thread whatever
        // thread ended the animation.
        new Handler(Looper.getMainLooper()).postDelayed(new ScanDelayedCallbackRunnable(this.callback), 100L);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
