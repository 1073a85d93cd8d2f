/*
 * Runnable with two jobs chosen by kind. Kind 0 picks a random loaded sound from a SoundPlayer and
 * posts its playback to the main thread after delayMillis. Any other kind runs a circular reveal
 * on a view, with delayMillis as the animation length. target must be a SoundPlayer for kind 0 and
 * a View otherwise, or the cast throws.
 */
package app.imagehistory;

import android.animation.Animator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewAnimationUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

public final class RevealOrPlayRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final long delayMillis;

    public RevealOrPlayRunnable(Object target, long delayMillis, int kind) {
        this.kind = kind;
        this.target = target;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        int kind = this.kind;
        long delayMillis = this.delayMillis;
        Object target = this.target;
        switch (kind) {
            case 0:
                SoundPlayer soundPlayer = (SoundPlayer) target;
                Intrinsics.checkNotNullParameter(soundPlayer, "this$0");
                // random throws NoSuchElementException when loadedIds is empty, for example when
                // no sound loaded.
                PlaySoundRunnable playSoundRunnable = new PlaySoundRunnable(soundPlayer, ((Number) CollectionsKt.random(soundPlayer.loadedIds, Random.Default)).intValue());
                // Here delayMillis is the wait before playback; a new PlaySoundRunnable is built
                // on each run, so repeated runs can overlap sounds.
                new Handler(Looper.getMainLooper()).postDelayed(playSoundRunnable, delayMillis);
                return;
            default:
                View view = (View) target;
                Intrinsics.checkNotNullParameter(view, "$this_circularRevealed");
                // A circular reveal cannot start on a detached view, so a view that has left the
                // window is left unchanged.
                if (!view.isAttachedToWindow()) {
                    return;
                }
                view.setVisibility(View.VISIBLE);
                // The center is the midpoint of the view's left/right and top/bottom, e.g. left
                // 100 and right 300 give x 200. The end radius is the larger side, e.g. 200 by 120
                // gives 200, while the start radius is 0.
                Animator animator = ViewAnimationUtils.createCircularReveal(view, (view.getRight() + view.getLeft()) / 2, (view.getBottom() + view.getTop()) / 2, 0.0f, Math.max(view.getWidth(), view.getHeight()));
                // In this branch the same delayMillis field is the reveal duration, not a delay.
                animator.setDuration(delayMillis);
                animator.start();
                return;
        }
    }
}
