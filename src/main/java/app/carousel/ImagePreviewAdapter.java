/*
 * RecyclerView adapter that shows AlbumImageModel images in a ShadowImageView. Each image is
 * rotated according to its stored orientation and given a fixed shadow style. When the bound
 * position equals ImagePreviewActivity.savedPosition, binding also calls onPreviewAction with the
 * image, its shadow view and the position. Taps go through PreviewClickListener to onPreviewClick.
 * Because each position is its own view type, holders are never reused across positions.
 */
package app.carousel;

import android.content.res.Resources;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.album2.AlbumImageModel;
import app.binding.ShadowImageBinding;
import util.ImageRotationUtils;
import app.imagehistory.ImagePreviewClickHandler;
import app.imagehistory.ImagePreviewTapHandler;

import com.elsadex.weldevikUP.shadowImageView.ShadowImageView;
import com.elsadex.weldevikUP.ui.imagehistory.ImagePreviewActivity;
import com.elsadex.instaxup.R;

import kotlin.jvm.functions.Function3;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ImagePreviewAdapter extends RecyclerView.Adapter {
   public final ArrayList<AlbumImageModel> items;
   /**
    * Called during binding only, for the row at the activity's saved position.
    */
   public final Function3<AlbumImageModel, View, Integer, Unit> onPreviewAction;
   /**
    * Called from PreviewClickListener when the shadow image is tapped.
    */
   public final Function3<AlbumImageModel, View, Integer, Unit> onPreviewClick;

   public ImagePreviewAdapter(ImagePreviewActivity context, ArrayList items, ImagePreviewClickHandler onPreviewClick, ImagePreviewTapHandler onPreviewAction) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.items = items;
      this.onPreviewClick = onPreviewClick;
      this.onPreviewAction = onPreviewAction;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public int getItemViewType(int position) {
      // Returning the position gives every row a distinct view type. RecyclerView only reuses
      // holders of the same type, so each position gets a holder created by onCreateViewHolder.
      return position;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      ImagePreviewAdapter.ImagePreviewViewHolder holder = (ImagePreviewAdapter.ImagePreviewViewHolder) viewHolder;
      Intrinsics.checkNotNullParameter(holder, "holder");
      Object item = this.items.get(position);
      Intrinsics.checkNotNullExpressionValue(item, "list[position]");
      AlbumImageModel image = (AlbumImageModel) item;
      Uri uri = Uri.parse(image.weldevikImageEntityModel.weldevikImageEntity.imagePath);
      int orientation = (int) image.weldevikImageEntityModel.weldevikImageEntity.orientation;
      // Maps the stored orientation to the rotation type of the shadow view
      int rotationType;
      // Worked mapping: orientation 0 gives 1, 1 gives 3, 2 gives 2 and 3 gives 4. Any other value
      // also gives 1, the same as 0.
      if (orientation != 0) {
         if (orientation == 1) {
            rotationType = 3;
         } else if (orientation == 2) {
            rotationType = 2;
         } else if (orientation == 3) {
            rotationType = 4;
         } else {
            rotationType = 1;
         }
      } else {
         rotationType = 1;
      }

      ShadowImageBinding binding = holder.binding;
      binding.shadowImage.setImageUri(uri);
      // This fires on every bind of the saved position, including rebinds. It runs before
      // rotation, offsets, colour and click listener are applied in this pass, so the callback
      // sees the view without the settings made below.
      if (ImagePreviewActivity.savedPosition == position) {
         View shadowView = holder.itemView.findViewById(R.id.imagePreviewShadow);
         Intrinsics.checkNotNullExpressionValue(shadowView, "holder.itemView.findView\u2026(R.id.imagePreviewShadow)");
         Integer currentPosition = position;
         this.onPreviewAction.invoke(image, shadowView, currentPosition);
      }

      float rotation = ImageRotationUtils.toDegrees(rotationType);
      ShadowImageView shadowImage = binding.shadowImage;
      shadowImage.setImageRotation(rotation);
      shadowImage.setXOffset(3);
      shadowImage.setYOffset(3);
      shadowImage.setShadowColor(holder.itemView.getContext().getColor(R.color.shadow_lite));
      // Margin and blur are given in dp and converted with the system display metrics, and the
      // cast truncates. At density 2.0 the 10 dp margin becomes 20 px and the 5 dp blur becomes 10
      // px.
      shadowImage.setMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, Resources.getSystem().getDisplayMetrics()));
      shadowImage.setBlurRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, Resources.getSystem().getDisplayMetrics()));
      // The listener captures this bind's image and position, so a tap reports the data that was
      // bound last.
      shadowImage.setOnClickListener(new PreviewClickListener(this, image, position));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preview_image_slider, parent, false);
      // missingId always holds the id looked up most recently, so the exception names the first
      // required view that is absent. The layout id is checked first, then the shadow image.
      int missingId = R.id.imagePreviewLayout;
      if ((ConstraintLayout) views.ViewFinder.find(R.id.imagePreviewLayout, view) != null) {
         missingId = R.id.imagePreviewShadow;
         ShadowImageView shadowImage = (ShadowImageView) views.ViewFinder.find(R.id.imagePreviewShadow, view);
         if (shadowImage != null) {
            return new ImagePreviewAdapter.ImagePreviewViewHolder(new ShadowImageBinding((ConstraintLayout) view, shadowImage));
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static final class ImagePreviewViewHolder extends RecyclerView.ViewHolder {
      public final ShadowImageBinding binding;

      public ImagePreviewViewHolder(ShadowImageBinding binding) {
         super(binding.rootView);
         this.binding = binding;
      }
   }
}
