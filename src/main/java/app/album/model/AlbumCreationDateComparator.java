/*
 * Orders AlbumImageModel items by their entity's creation date, oldest first, using compareValues,
 * which puts null dates before non-null ones.
 */
package app.album.model;

import java.util.Comparator;

import app.album2.AlbumImageModel;
import kotlin.comparisons.ComparisonsKt;

public final class AlbumCreationDateComparator<T> implements Comparator {

    @Override
    public int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((AlbumImageModel) first).albumImageEntity.creationDate, ((AlbumImageModel) second).albumImageEntity.creationDate);
    }

}
