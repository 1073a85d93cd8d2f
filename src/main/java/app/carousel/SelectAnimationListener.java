/*
 * Each frame turns the animator's current value into a float by parsing its string form, which
 * suits float animators such as ValueAnimator.ofFloat. LongPressListener drives kind 0 from 0 to 1
 * over 150 ms to fade the highlight in, the reverse of endDrag's fade-out. The owner is cast on
 * every frame, so if kind and owner do not match, the first update throws a ClassCastException.
 */
package app.carousel;

import android.animation.ValueAnimator;
import android.util.Range;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.albumedit.ListViewFragment;

import com.elsadex.weldevikUP.ui.customviews.WeldevikBoxView;

import kotlin.jvm.internal.Intrinsics;

/**
 * One update listener for several animations. The kind field decides the owner type. Kind 0 fades
 * a holder's long-press background, and kind 1 scales the fragment's dragStartedView. The default
 * kind sets WeldevikBoxView's parentLayout X, while LongPressAnimationListener sets its Y.
 */
public final class SelectAnimationListener implements ValueAnimator.AnimatorUpdateListener {

  @Override
  public final void onAnimationUpdate(ValueAnimator animator) {
    Object obj = owner;
    switch (kind) {
      case 0:
        DragAndDropAdapter.ImageViewHolder imageViewHolder = (DragAndDropAdapter.ImageViewHolder) obj;
        Intrinsics.checkNotNullParameter(imageViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(animator, "animator");
        float alpha = Float.parseFloat(animator.getAnimatedValue().toString());
        imageViewHolder.binding.longPressImgBackground.setAlpha(alpha);
        break;

      case 1:
        ListViewFragment listViewFragment = (ListViewFragment) obj;
        int i = ListViewFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(listViewFragment, "this$0");
        Intrinsics.checkNotNullParameter(animator, "it");
        float scale = Float.parseFloat(animator.getAnimatedValue().toString());

        RecyclerView.ViewHolder dragStartedView = listViewFragment.dragStartedView;
        // dragStartedView must be set before this animation runs. Otherwise the frame throws
        // UninitializedPropertyAccessException, and the throw null after it is never reached.
        if (dragStartedView != null) {
          View itemView = dragStartedView.itemView;
          itemView.setScaleX(scale);
          itemView.setScaleY(scale);

        } else {
          Intrinsics.throwUninitializedPropertyAccessException("dragStartedView");
          throw null;
        }
        break;

      default:
        WeldevikBoxView weldevikBoxView = (WeldevikBoxView) obj;

        Range<Float> range = WeldevikBoxView.zoomScaleRange;

        Intrinsics.checkNotNullParameter(weldevikBoxView, "this$0");
        Intrinsics.checkNotNullParameter(animator, "animator");

        float x = Float.parseFloat(animator.getAnimatedValue().toString());
        View parentLayout = weldevikBoxView.parentLayout;
        // parentLayout must also be initialized before the animation runs, or this frame throws
        // the same exception.
        if (parentLayout != null) {
          parentLayout.setX(x);
          break;
        }
         else {
          Intrinsics.throwUninitializedPropertyAccessException("parentLayout");
          throw null;
        }
    }
  }
  /**
   * Any value other than 0 or 1 selects the WeldevikBoxView branch.
   */
  public final int kind;

  /**
   * The runtime type must match kind: ImageViewHolder for 0, ListViewFragment for 1,
   * WeldevikBoxView otherwise.
   */
  public final Object owner;

  public  SelectAnimationListener(int kind, Object o) {
    this.kind = kind;
    this.owner = o;
  }
}
