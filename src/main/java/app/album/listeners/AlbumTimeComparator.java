/*
 * Comparator ordering album list rows by creation date, newest first.
 */
package app.album.listeners;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class AlbumTimeComparator<T> implements Comparator {

    // newest albums first
    @Override
    public final int compare(Object o1, Object o2) {
        // Swapped arguments reverse the order; null dates end up last.
        return ComparisonsKt.compareValues(((AlbumListItem) o2).albumEntity.creationDate, ((AlbumListItem) o1).albumEntity.creationDate);
    }

}
