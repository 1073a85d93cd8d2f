/*
 * Click listener for one preview image. It holds the adapter, the image and the position captured
 * at bind time, and passes them with the clicked view to adapter.onPreviewClick.
 */
package app.carousel;

import android.view.View;

import app.album2.AlbumImageModel;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewClickListener implements View.OnClickListener {
   public final ImagePreviewAdapter adapter;
   public final AlbumImageModel image;
   public final int position;

   public PreviewClickListener(ImagePreviewAdapter adapter, AlbumImageModel image, int position) {
      this.adapter = adapter;
      this.image = image;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      ImagePreviewAdapter adapter = this.adapter;
      Intrinsics.checkNotNullParameter(adapter, "this$0");
      AlbumImageModel image = this.image;
      Intrinsics.checkNotNullParameter(image, "$messageModel");
      Intrinsics.checkNotNullExpressionValue(view, "it");
      // The position is boxed to Integer because the callback is a generic Function3 that takes
      // objects.
      Integer position = this.position;
      adapter.onPreviewClick.invoke(image, view, position);
   }
}
