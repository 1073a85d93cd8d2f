/*
 * Changes one property per animation frame, with kind choosing both the type of the target and
 * what changes. Each frame's value is read by parsing the string form of the animated value, which
 * suits float animators. endDrag uses kind 0 to fade the long-press background of the adapter's
 * longPressView from 1 to 0. Kind 1 scales a view, and the default kind moves a WeldevikBoxView's
 * parentLayout vertically.
 */
package app.carousel;

import android.animation.ValueAnimator;
import android.util.Range;
import android.view.View;

import app.albumedit.BoxViewFragment;

import com.elsadex.weldevikUP.ui.customviews.WeldevikBoxView;
import com.elsadex.instaxup.R;

import kotlin.jvm.internal.Intrinsics;

    public final class LongPressAnimationListener implements ValueAnimator.AnimatorUpdateListener {

  @Override
  public final void onAnimationUpdate(ValueAnimator animator) {
    switch (kind) {
      case 0:

        DragAndDropAdapter adapter = (DragAndDropAdapter) target;

        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(animator, "animator");

        float alpha = Float.parseFloat(animator.getAnimatedValue().toString());

        // longPressView is read on every frame, so the frame does nothing when no row has been
        // highlighted or the row lacks the background view.
        View longPressView = adapter.longPressView;
        View background = longPressView == null ? null : longPressView.findViewById(R.id.longPressImgBackground);
        if (background != null) {
          background.setAlpha(alpha);
        }
        break;

      case 1:
        View view = (View) target;

        int i = BoxViewFragment.ZERO_VALUE;
        Intrinsics.checkNotNullParameter(view, "$view");
        Intrinsics.checkNotNullParameter(animator, "animator");

        // The same value goes to both axes, so the view keeps its proportions.
        float scale = Float.parseFloat(animator.getAnimatedValue().toString());

        view.setScaleX(scale);
        view.setScaleY(scale);
        break;

      default:
        WeldevikBoxView weldevikBoxView = (WeldevikBoxView) target;

        Range<Float> range = WeldevikBoxView.zoomScaleRange;
        Intrinsics.checkNotNullParameter(weldevikBoxView, "this$0");
        Intrinsics.checkNotNullParameter(animator, "animator");

        float y = Float.parseFloat(animator.getAnimatedValue().toString());
        View parentLayout = weldevikBoxView.parentLayout;
        // An unset parentLayout throws UninitializedPropertyAccessException and ends this frame.
        if (parentLayout != null) {
          parentLayout.setY(y);
          break;
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("parentLayout");
          throw null;
        }
    }
  }
  public final int kind;

  public final Object target;

  public  LongPressAnimationListener(int i, Object o) {
    this.kind = i;
    this.target = o;
  }
}
