package app.backup2;

import java.util.Comparator;

import app.album2.AlbumImageModel;
import app.encoding.AppUtils;

/**
 * Compares album images by the creationDate of their entities
 */
public final class WidthComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        AlbumImageModel firstImage = (AlbumImageModel) first;
        AlbumImageModel secondImage = (AlbumImageModel) second;
        // Ordering is whatever AppUtils.compareNullable gives for the two creationDate values.
        // weldevikImageEntityModel and entity must be non-null, or this throws NullPointerException.
        return AppUtils.compareNullable(firstImage.weldevikImageEntityModel.entity.creationDate,
                secondImage.weldevikImageEntityModel.entity.creationDate);
    }
}
