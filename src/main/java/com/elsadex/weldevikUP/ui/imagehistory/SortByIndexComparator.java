package com.elsadex.weldevikUP.ui.imagehistory;

import java.util.Comparator;

import app.encoding.AppUtils;
import image.PreviewImage;

/**
 * Uses the same key, listUpdatedDate, as SortByValueComparator, so both give the same order.
 */
public final class SortByIndexComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return AppUtils.compareNullable(((PreviewImage) first).albumImageEntity.listUpdatedDate, ((PreviewImage) second).albumImageEntity.listUpdatedDate);
   }
}
