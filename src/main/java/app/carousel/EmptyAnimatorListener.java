/*
 * Implements all four animator callbacks, each of which only checks that the animation is
 * non-null; endDrag attaches this listener to the highlight fade-out, so that animation gets no
 * start or end handling.
 */
package app.carousel;

import android.animation.Animator;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyAnimatorListener implements Animator.AnimatorListener {

  @Override
  public final void onAnimationCancel(Animator animation) {
    Intrinsics.checkNotNullParameter(animation, "animation");
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    Intrinsics.checkNotNullParameter(animation, "animation");
  }

  @Override
  public final void onAnimationRepeat(Animator animation) {
    Intrinsics.checkNotNullParameter(animation, "animation");
  }

  @Override
  public final void onAnimationStart(Animator animation) {
    Intrinsics.checkNotNullParameter(animation, "animation");
  }
}
