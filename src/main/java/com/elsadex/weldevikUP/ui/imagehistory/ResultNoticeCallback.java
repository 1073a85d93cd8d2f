/*
 * Callback taking the id of a created item: only casts it to Number and ignores the value, reloads
 * the images, runs SliderSetupAction if the list is non-empty, and sets result code 201 for the
 * caller.
 */
package com.elsadex.weldevikUP.ui.imagehistory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResultNoticeCallback extends Lambda implements Function1 {
   public final ImagePreviewActivity activity;

   public ResultNoticeCallback(ImagePreviewActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object createdId) {
      ((Number) createdId).longValue();
      ImagePreviewActivity previewActivity = activity;
      previewActivity.loadImages(new SliderSetupAction(previewActivity));
      previewActivity.setResult(201);
      return Unit.INSTANCE;
   }
}
