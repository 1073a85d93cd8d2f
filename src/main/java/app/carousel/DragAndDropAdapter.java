/*
 * Shows album images that can be reordered by dragging and, in selection mode, toggled on and off.
 * The images list is shared with the caller, and moveItem reorders it in place. Each item's
 * selection lives in its entity's isSelected flag. selectionEnabled and dragEnabled are property
 * references read on every use, so a mode switch takes effect on the next bind or move without a
 * new adapter. Each ImageViewHolder wires a DialogClickListener for taps and, outside selection
 * mode, a TouchHandler with a LongPressListener. That listener and endDrag share longPressActive
 * and longPressView to fade a row's highlight in and out.
 */
package app.carousel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.album2.AlbumImageModel;
import app.binding.DragAndDropItemBinding;
import app.drag.ItemMoveCallback;
import app.film.FilmType;
import app.preferences.AppPreferences;
import util.ImageRotationUtils;
import app.touch.TouchHandler;
import views.ViewFinder;

import com.elsadex.weldevikUP.ui.customviews.ShadowImageView;
import com.elsadex.instaxup.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class DragAndDropAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemMoveCallback.DragListener {

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
    Intrinsics.checkNotNullParameter(holder, "holder");
    Object image = this.images.get(position);
    Intrinsics.checkNotNullExpressionValue(image, "imageList[position]");
    imageViewHolder.bind(holder, (AlbumImageModel) image);
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    Intrinsics.checkNotNullParameter(payloads, "payloads");
    // An empty payload list means a full rebind, the same as the two-argument overload.
    if (payloads.isEmpty()) {
      ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
      Object image = this.images.get(position);
      Intrinsics.checkNotNullExpressionValue(image, "imageList[position]");
      imageViewHolder.bind(holder, (AlbumImageModel) image);
      return;
    }
    // Payload 1 refreshes only the counter, which shows the one-based position, e.g. 3 at index 2;
    // other non-empty payloads leave the row untouched.
    if (payloads.contains(1)) {
      ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
      DragAndDropItemBinding dragAndDropItemBinding = imageViewHolder.binding;
      dragAndDropItemBinding.tvCounter.setText(String.valueOf(imageViewHolder.getAbsoluteAdapterPosition() + 1));
      View view = dragAndDropItemBinding.tvCounter;
      Intrinsics.checkNotNullExpressionValue(view, "binding.tvCounter");
      view.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public final void moveItem(int fromIndex, int toIndex) {
    // While dragEnabled is false, moves are ignored entirely and neither the list nor the display
    // changes.
    if (this.dragEnabled.get().booleanValue()) {
      ArrayList<AlbumImageModel> arrayList = this.images;
      try {
        // Move the item one step at a time to its new position
        if (fromIndex < toIndex) {
          int index = fromIndex;
          while (index < toIndex) {
            int next = index + 1;
            Collections.swap(arrayList, index, next);
            index = next;
          }
        } else {
          // A move toward the start walks down from fromIndex until it swaps into toIndex: 4 to 1
          // swaps (4,3), (3,2), (2,1). When fromIndex equals toIndex no swap happens, yet the
          // notification and the order callback still run.
          int last = toIndex + 1;
          if (last <= fromIndex) {
            int index = fromIndex;
            while (true) {
              int previous = index - 1;
              Collections.swap(arrayList, index, previous);
              if (index == last) {
                break;
              } else {
                index = previous;
              }
            }
          }
        }
        // The callback receives the adapter's own list, not a copy. Any exception from the swaps,
        // the notification or the callback is caught and dropped, and an exception before the
        // callback means it is not called.
        notifyItemMoved(fromIndex, toIndex);
        this.listener.onOrderChanged(arrayList);
      } catch (Exception ignore) {
      }
    }
  }

  @Override
  public final void endDrag() {
    // The selection listener is told on every drag end, whether or not a long-press highlight is
    // showing.
    this.listener.onSelectionChanged();
    if (this.longPressActive) {
      // LongPressAnimationListener kind 0 fades the highlight from 1 to 0 over 150 ms and reads
      // longPressView on each frame. The flag below is cleared at once, so a new long press can
      // start while the fade still runs.
      ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 0.0F);
      animator.addUpdateListener(new LongPressAnimationListener(0, this));
      animator.setDuration(150L);
      animator.addListener(new EmptyAnimatorListener());
      animator.start();
      this.longPressActive = false;
    }
  }

  public final void clearSelection() {
    // Every flag is cleared, and notifyDataSetChanged then rebinds all rows so their markers
    // redraw.
    Iterator<AlbumImageModel> it = this.images.iterator();
    while (it.hasNext()) {
      it.next().weldevikImageEntityModel.weldevikImageEntity.isSelected = false;
    }
    notifyDataSetChanged();
  }

  public final ArrayList<AlbumImageModel> getSelectedItems() {
    // Builds a new list in display order holding only flagged items; the list is empty when
    // nothing is selected.
    ArrayList<AlbumImageModel> arrayList = new ArrayList<>();
    Iterator<AlbumImageModel> it = this.images.iterator();
    while (it.hasNext()) {
      AlbumImageModel albumImageModel = it.next();
      if (albumImageModel.weldevikImageEntityModel.weldevikImageEntity.isSelected) {
        arrayList.add(albumImageModel);
      }
    }
    return arrayList;
  }

  @Override
  public final int getItemCount() {
    return this.images.size();
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    View itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_drag_and_drop, parent, false);
    // Remember the id of the first required view that is missing
    int missingId = R.id.imgBackground;
    ImageView imgBackground = (ImageView) ViewFinder.findViewById(R.id.imgBackground, itemLayout);
    if (imgBackground != null) {
      missingId = R.id.imgSelectionMarker;
      ImageView imgSelectionMarker = (ImageView) ViewFinder.findViewById(R.id.imgSelectionMarker, itemLayout);
      if (imgSelectionMarker != null) {
        missingId = R.id.imgView;
        ShadowImageView imgView = (ShadowImageView) ViewFinder.findViewById(R.id.imgView, itemLayout);
        if (imgView != null) {
          missingId = R.id.longPressImgBackground;
          ImageView longPressImgBackground = (ImageView) ViewFinder.findViewById(R.id.longPressImgBackground, itemLayout);
          if (longPressImgBackground != null) {
            missingId = R.id.tvCounter;
            TextView tvCounter = (TextView) ViewFinder.findViewById(R.id.tvCounter, itemLayout);
            if (tvCounter != null) {
              return new ImageViewHolder(new DragAndDropItemBinding((ConstraintLayout) itemLayout, imgBackground, imgSelectionMarker, imgView, longPressImgBackground, tvCounter));
            }
          }
        }
      }
    }
    // The message names the first missing view's resource, so a layout lacking any of the five
    // views never yields a holder.
    String resourceName = itemLayout.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  public final Context context;

  /**
   * Holds the itemView of the last highlighted row and is set by LongPressListener. It stays null
   * until the first highlight, and endDrag does not clear it.
   */
  public View longPressView;

  public final ArrayList<AlbumImageModel> images;

  public final kotlin.reflect.KProperty0<Boolean> selectionEnabled;

  public final kotlin.reflect.KProperty0<Boolean> dragEnabled;

  public final SelectionCallback listener;

  /**
   * When true, rows are drawn at 1.07 scale with a one-based position counter, and a long press
   * shows no highlight.
   */
  public final boolean showCounter;

  /**
   * Stays true from a highlighted long press until endDrag; while it is set, further long presses
   * do nothing.
   */
  public boolean longPressActive;

  public  DragAndDropAdapter(ArrayList<AlbumImageModel> imageList,
      Context context, kotlin.reflect.KProperty0<Boolean> selectionEnabled,
      kotlin.reflect.KProperty0<Boolean> dragEnabled, SelectionCallback listener,
      boolean showCounter) {
    Intrinsics.checkNotNullParameter(imageList, "imageList");
    this.images = imageList;
    this.context = context;
    this.selectionEnabled = selectionEnabled;
    this.dragEnabled = dragEnabled;
    this.listener = listener;
    this.showCounter = showCounter;
  }

  public interface SelectionCallback {
    void onOrderChanged(ArrayList<AlbumImageModel> arrayList);

    void onSelectionChanged();

    void onDragStarted(RecyclerView.ViewHolder holder);

    void onDragFinished();

    void onItemSelected(AlbumImageModel item);

    void onItemUnselected(AlbumImageModel item);
  }
  public final class ImageViewHolder extends RecyclerView.ViewHolder {

    /**
     * A new TouchHandler is built on every bind. Its blocked flag is static, so resetting it to
     * false here affects every handler.
     */
    public final void bind(RecyclerView.ViewHolder holder, AlbumImageModel item) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      DragAndDropItemBinding dragAndDropItemBinding = this.binding;
      // Taps on the root view reach onItemClicked through DialogClickListener type 0.
      dragAndDropItemBinding.clRoot.setOnClickListener(new DialogClickListener(0, this, item, holder));
      ImageViewHolder imageViewHolder = this;
      updateItemView(dragAndDropItemBinding, item);
      DragAndDropAdapter dragAndDropAdapter = DragAndDropAdapter.this;
      TouchHandler touchHandler = new TouchHandler(dragAndDropAdapter.context, 0);
      TouchHandler.blocked = false;
      touchHandler.callback = new LongPressListener(dragAndDropAdapter, holder, imageViewHolder, item);
      // In selection mode the touch handler is removed, so press and long-press gestures stop and
      // only the root click listener handles taps; itemView and clRoot are the same view.
      if (dragAndDropAdapter.selectionEnabled.get().booleanValue()) {
        holder.itemView.setOnTouchListener(null);
      } else {
        holder.itemView.setOnTouchListener(touchHandler);
      }
    }

    public final void onItemClicked(AlbumImageModel weldevikImageEntity) {
      // Taps on images already in the current album are ignored, so their selection never changes
      // here.
      if (weldevikImageEntity.weldevikImageEntityModel.weldevikImageEntity.isImageAlreadyExistInCurrentAlbum) {
        return;
      }
      DragAndDropAdapter dragAndDropAdapter = DragAndDropAdapter.this;
      boolean selectionMode = dragAndDropAdapter.selectionEnabled.get().booleanValue();
      SelectionCallback selectionCallback = dragAndDropAdapter.listener;
      // In selection mode the flag is flipped, and onItemSelected is called for both selecting and
      // deselecting. Outside selection mode, onItemUnselected is called and the flag is left as it
      // is.
      if (selectionMode) {
        weldevikImageEntity.weldevikImageEntityModel.weldevikImageEntity.isSelected ^= true;
        selectionCallback.onItemSelected(weldevikImageEntity);
      } else {
        selectionCallback.onItemUnselected(weldevikImageEntity);
      }
      updateItemView(this.binding, weldevikImageEntity);
    }

    public final void updateItemView(DragAndDropItemBinding itemBinding, AlbumImageModel item) {
      DragAndDropAdapter dragAndDropAdapter = DragAndDropAdapter.this;
      if (dragAndDropAdapter.showCounter) {
        itemBinding.clRoot.setScaleX(1.07F);
        itemBinding.clRoot.setScaleY(1.07F);
      }
      // A null path is replaced by the string form of Uri.EMPTY, so Uri.parse always receives a
      // non-null string.
      String uriString = item.weldevikImageEntityModel.weldevikImageEntity.imagePath;
      if (uriString == null) {
        uriString = Uri.EMPTY.toString();
        Intrinsics.checkNotNullExpressionValue(uriString, "EMPTY.toString()");
      }
      Uri imageUri = Uri.parse(uriString);
      itemBinding.imgView.setMargin(15);
      ShadowImageView imgView = itemBinding.imgView;
      Intrinsics.checkNotNullExpressionValue(imgView, "imgView");
      Intrinsics.checkNotNullExpressionValue(imageUri, "imageUri");
      FilmType filmType = FilmType.FilmTypes.fromFilmNumber(item.weldevikImageEntityModel.weldevikImageEntity.cardType);
      ShadowImageView.Companion.loadImage(imgView, dragAndDropAdapter.context, imageUri, filmType, false);
      imgView.setShadowOffsets(6.0F, 3.0F, 3.0F, 3.0F);
      // Map the stored orientation to a rotation step
      int orientation = (int) item.weldevikImageEntityModel.weldevikImageEntity.orientation;
      int rotation;
      switch (orientation) {
        case 0:
          rotation = 1;
          break;
        case 1:
          rotation = 3;
          break;
        case 2:
          rotation = 2;
          break;
        case 3:
          rotation = 4;
          break;
        default:
          rotation = 1;
          break;
      }
      imgView.setRotation(ImageRotationUtils.toDegrees(rotation));
      imgView.rotateShadow(imgView.getRotation());
      boolean showCounter = dragAndDropAdapter.showCounter;
      TextView tvCounter = itemBinding.tvCounter;
      // The counter comes from the holder's current adapter position, so index 0 shows 1.
      if (showCounter) {
        Intrinsics.checkNotNullExpressionValue(tvCounter, "binding.tvCounter");
        tvCounter.setVisibility(View.VISIBLE);
        tvCounter.setText(String.valueOf(getAbsoluteAdapterPosition() + 1));
      } else {
        Intrinsics.checkNotNullExpressionValue(tvCounter, "binding.tvCounter");
        tvCounter.setVisibility(View.GONE);
      }
      boolean selectionMode = dragAndDropAdapter.selectionEnabled.get().booleanValue();
      View imgBackground = itemBinding.imgBackground;
      ImageView imgSelectionMarker = itemBinding.imgSelectionMarker;
      // Outside selection mode both marker and background are GONE. Inside it, a selected image
      // already in the album shows the disabled check with no background. Other selected images
      // show the on check, or its fun variant when uiMode is 1, with a visible background.
      // Unselected images show the off check with no background.
      if (selectionMode) {
        Intrinsics.checkNotNullExpressionValue(imgSelectionMarker, "imgSelectionMarker");
        imgSelectionMarker.setVisibility(View.VISIBLE);
        if (item.weldevikImageEntityModel.weldevikImageEntity.isSelected) {
          Intrinsics.checkNotNullExpressionValue(imgBackground, "imgBackground");
          imgBackground.setVisibility(View.VISIBLE);
          if (AppPreferences.Companion.getInstance().getUiMode() == 1) {
            if (item.weldevikImageEntityModel.weldevikImageEntity.isImageAlreadyExistInCurrentAlbum) {
              imgSelectionMarker.setImageResource(R.drawable.control_check_disabled);
              imgBackground.setVisibility(View.INVISIBLE);
            } else {
              imgSelectionMarker.setImageResource(R.drawable.control_check_on_fun);
              imgBackground.setVisibility(View.VISIBLE);
            }
          } else if (item.weldevikImageEntityModel.weldevikImageEntity.isImageAlreadyExistInCurrentAlbum) {
            imgSelectionMarker.setImageResource(R.drawable.control_check_disabled);
            imgBackground.setVisibility(View.INVISIBLE);
          } else {
            imgSelectionMarker.setImageResource(R.drawable.control_check_on);
            imgBackground.setVisibility(View.VISIBLE);
          }
        } else {
          Intrinsics.checkNotNullExpressionValue(imgBackground, "imgBackground");
          imgBackground.setVisibility(View.INVISIBLE);
          imgSelectionMarker.setImageResource(R.drawable.control_check_off);
        }
      } else {
        Intrinsics.checkNotNullExpressionValue(imgSelectionMarker, "imgSelectionMarker");
        imgSelectionMarker.setVisibility(View.GONE);
        Intrinsics.checkNotNullExpressionValue(imgBackground, "imgBackground");
        imgBackground.setVisibility(View.GONE);
      }
    }

    public final DragAndDropItemBinding binding;

    public  ImageViewHolder(DragAndDropItemBinding dragAndDropItemBinding) {
      super(dragAndDropItemBinding.clRoot);
      this.binding = dragAndDropItemBinding;
    }
  }
}
