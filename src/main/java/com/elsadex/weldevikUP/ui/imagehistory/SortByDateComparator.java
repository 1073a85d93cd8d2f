/*
 * Orders images by albumImageEntity.calendarUpdatedDate, oldest first, comparing epoch
 * milliseconds; loadImages uses it for the calendar history. If either date is null, checkNotNull
 * throws a NullPointerException instead of the item being placed anywhere.
 */
package com.elsadex.weldevikUP.ui.imagehistory;

import java.util.Comparator;
import java.util.Date;

import kotlin.comparisons.ComparisonsKt;
import app.album2.AlbumImageModel;
import kotlin.jvm.internal.Intrinsics;

public final class SortByDateComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      Date firstDate = ((AlbumImageModel) first).albumImageEntity.calendarUpdatedDate;
      Intrinsics.checkNotNull(firstDate);
      Long firstTime = firstDate.getTime();
      Date secondDate = ((AlbumImageModel) second).albumImageEntity.calendarUpdatedDate;
      Intrinsics.checkNotNull(secondDate);
      return ComparisonsKt.compareValues(firstTime, secondDate.getTime());
   }
}
