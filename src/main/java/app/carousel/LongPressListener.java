/*
 * Handles the gestures of one row as the touch callback created in ImageViewHolder.bind, holding
 * the adapter, the row's holders and its image. Every press reports a drag start. A tap goes to
 * onItemClicked, the same as the row's click listener. A long press starts the fading highlight
 * that endDrag later removes. Double tap, drag and release do nothing.
 */
package app.carousel;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.album2.AlbumImageModel;
import app.touch.TouchHandler;

import kotlin.jvm.internal.Intrinsics;

public final class LongPressListener implements TouchHandler.TouchCallback {

  @Override
  public final void onClick(View view) {
    itemHolder.onItemClicked(item);
  }

  @Override
  public final void onDoubleTap(View v) {
  }
  public final DragAndDropAdapter adapter;

  public final RecyclerView.ViewHolder holder;

  public final DragAndDropAdapter.ImageViewHolder itemHolder;

  public final AlbumImageModel item;

  public  LongPressListener(DragAndDropAdapter adapter, RecyclerView.ViewHolder holder, DragAndDropAdapter.ImageViewHolder itemHolder, AlbumImageModel item) {
    this.adapter = adapter;
    this.holder = holder;
    this.itemHolder = itemHolder;
    this.item = item;
  }

  @Override
  public final void onLongPress(View view) {
    // Images already in the current album never get a highlight.
    if (this.item.weldevikImageEntityModel.weldevikImageEntity.isImageAlreadyExistInCurrentAlbum) {
      return;
    }
    DragAndDropAdapter dragAndDropAdapter = adapter;
    boolean showCounter = dragAndDropAdapter.showCounter;

    // The highlight starts only with the counter off, no highlight active and selection mode off.
    // Storing the row as longPressView lets endDrag find it, and setting longPressActive blocks a
    // second start until endDrag runs.
    if (!showCounter && !dragAndDropAdapter.longPressActive && !dragAndDropAdapter.selectionEnabled.get().booleanValue()) {
      dragAndDropAdapter.listener.onDragFinished();
      dragAndDropAdapter.longPressView = this.holder.itemView;
      // Fades the background in from 0 to 1 over 150 ms through SelectAnimationListener kind 0.
      ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
      DragAndDropAdapter.ImageViewHolder imageViewHolder = this.itemHolder;

      animator.addUpdateListener(new SelectAnimationListener(0, imageViewHolder));
      animator.setDuration(150L);
      animator.start();
      imageViewHolder.binding.longPressImgBackground.animate();
      dragAndDropAdapter.longPressActive = true;
    }
  }

  @Override
  public final void onDown(View view) {
    DragAndDropAdapter dragAndDropAdapter = adapter;
    // A drag start is reported on every touch-down. With the counter shown, this row's counter is
    // then hidden until a rebind or a payload 1 update shows it again.
    dragAndDropAdapter.listener.onDragStarted(this.holder);
    if (dragAndDropAdapter.showCounter) {
      View counter = this.itemHolder.binding.tvCounter;
      Intrinsics.checkNotNullExpressionValue(counter, "binding.tvCounter");

      counter.setVisibility(View.GONE);
    }
  }

  @Override
  public final void onDrag(View view) {
  }

  @Override
  public final void onRelease(View v) {
  }
}
