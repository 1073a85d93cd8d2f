/*
 * Orders album images newest creationDate first by passing the two dates to compareValues in
 * swapped order, so images with a null date sort last.
 */
package app.splash;

import app.album2.AlbumImageModel;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class DescendingTimeComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((AlbumImageModel) obj2).albumImageEntity.creationDate, ((AlbumImageModel) obj).albumImageEntity.creationDate);
    }
}
