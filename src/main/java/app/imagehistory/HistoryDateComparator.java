package app.imagehistory;

import app.album2.AlbumImageModel;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Orders AlbumImageModel entries by boxUpdatedDate; a null date sorts first (compareValues).
 */
public final class HistoryDateComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj3) {
        return ComparisonsKt.compareValues(((AlbumImageModel) obj).albumImageEntity.boxUpdatedDate, ((AlbumImageModel) obj3).albumImageEntity.boxUpdatedDate);
    }
}
