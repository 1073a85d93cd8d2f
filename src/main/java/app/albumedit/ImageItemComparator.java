/*
 * Orders AlbumImageModel items by their entity's sortOrder, leaving null handling to
 * AppUtils.compareNullable; an element of any other type throws ClassCastException.
 */
package app.albumedit;

import app.album2.AlbumImageModel;
import app.encoding.AppUtils;

import java.util.Comparator;

public final class ImageItemComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return AppUtils.compareNullable(((AlbumImageModel) first).albumImageEntity.sortOrder, ((AlbumImageModel) second).albumImageEntity.sortOrder);
    }
}
