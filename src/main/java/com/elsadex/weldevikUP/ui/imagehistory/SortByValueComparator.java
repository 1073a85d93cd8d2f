package com.elsadex.weldevikUP.ui.imagehistory;

import java.util.Comparator;

import app.encoding.AppUtils;
import image.PreviewImage;

/**
 * Orders images by albumImageEntity.listUpdatedDate. Null dates are handled by compareNullable.
 */
public final class SortByValueComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return AppUtils.compareNullable(((PreviewImage) first).albumImageEntity.listUpdatedDate, ((PreviewImage) second).albumImageEntity.listUpdatedDate);
   }
}
