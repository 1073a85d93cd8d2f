package app.splash;

import app.album2.AlbumImageModel;
import app.encoding.AppUtils;

import java.util.Comparator;

/**
 * Swaps the arguments so newer timestamps sort first. Null timestamps are ordered by
 * compareNullable.
 */
public final class DescendingTimeComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return AppUtils.compareNullable(((AlbumImageModel) obj2).albumImageEntity.timestamp, ((AlbumImageModel) obj).albumImageEntity.timestamp);
    }
}
