/*
 * Callback taking an image uid: only casts it to Number and ignores the value, sets result code
 * 202, and reloads the images, running RefreshPreviewAction rather than SliderSetupAction when the
 * list is non-empty.
 */
package com.elsadex.weldevikUP.ui.imagehistory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResultRefreshCallback extends Lambda implements Function1 {
   public final ImagePreviewActivity activity;

   public ResultRefreshCallback(ImagePreviewActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object uid) {
      ((Number) uid).longValue();
      ImagePreviewActivity previewActivity = activity;
      previewActivity.setResult(202);
      previewActivity.loadImages(new RefreshPreviewAction(previewActivity));
      return Unit.INSTANCE;
   }
}
