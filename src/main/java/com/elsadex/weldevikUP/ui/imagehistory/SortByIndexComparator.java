/*
 * Orders images by albumImageEntity.listUpdatedDate, with null dates first through compareValues;
 * loadImages uses it for the default history.
 */
package com.elsadex.weldevikUP.ui.imagehistory;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import app.album2.AlbumImageModel;

public final class SortByIndexComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return ComparisonsKt.compareValues(((AlbumImageModel) first).albumImageEntity.listUpdatedDate, ((AlbumImageModel) second).albumImageEntity.listUpdatedDate);
   }
}
