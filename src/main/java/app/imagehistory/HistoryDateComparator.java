package app.imagehistory;

import app.album2.AlbumImageModel;
import app.encoding.AppUtils;

import java.util.Comparator;

/**
 * Orders AlbumImageModel entries by boxUpdatedDate, using AppUtils.compareNullable.
 */
public final class HistoryDateComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj3) {
        return AppUtils.compareNullable(((AlbumImageModel) obj).albumImageEntity.boxUpdatedDate, ((AlbumImageModel) obj3).albumImageEntity.boxUpdatedDate);
    }
}
