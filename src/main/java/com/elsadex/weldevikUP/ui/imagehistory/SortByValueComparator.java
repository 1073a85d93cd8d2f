/*
 * Used by loadImages for the filtered list; its key matches SortByIndexComparator, so filtered and
 * default histories come out in the same order.
 */
package com.elsadex.weldevikUP.ui.imagehistory;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import app.album2.AlbumImageModel;

/**
 * Orders images by albumImageEntity.listUpdatedDate. Null dates sort first (compareValues).
 */
public final class SortByValueComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return ComparisonsKt.compareValues(((AlbumImageModel) first).albumImageEntity.listUpdatedDate, ((AlbumImageModel) second).albumImageEntity.listUpdatedDate);
   }
}
