/*
 * Declares the operations on album image rows that AlbumImagesDao_Impl carries out through Room.
 * Writes return a changed-row count or a row id. Blocking reads return an entity, a model or null.
 * Reads that take a Continuation hand their result back through it, and Flow reads run again when
 * their tables change.
 */
package app.db.dao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.album2.AlbumImageModel;
import app.album2.AlbumImagesEntity;
import app.calendar.CalendarTagPair;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * The images placed in albums (AlbumImagesTable), as AlbumImagesDao_Impl implements it.
 */
public interface AlbumImagesDao {
    /**
     * Returns how many rows the delete removed for this image id, or 0 when nothing matched.
     */
    int deleteByImageId(long weldevikImageId);

    void deleteAlbumImage(AlbumImagesEntity albumImagesEntity);

    void deleteAlbumImages(ArrayList albumImagesList);

    ArrayList findByUids(ArrayList uids);

    AlbumImageModel findByUid(long uid);

    AlbumImagesEntity findByImageAndAlbum(long weldevikImageId, long albumId);

    ArrayList<AlbumImageModel> getAll();

    Flow<List<CalendarTagPair>> observeAlbumImages(long albumId);

    Object getDateGroupsInRange(long albumId, Date startDate, Date endDate, Continuation continuation);

    AlbumImageModel getLatestByAlbum(long albumId);

    Object getImagesInRange(long albumId, Date startDate, Date endDate, Continuation<? super List<CalendarTagPair>> continuation);

    int updateAlbumId(long uid, long albumId);

    int updateAlbumImage(AlbumImagesEntity albumImagesEntity);

    int updateCalendarDate(long uid, Date calendarUpdatedDate);

    int updateCalendarDateForImage(long albumId, long weldevikImageId, Date calendarUpdatedDate);

    int updateListDate(long uid, Date listUpdatedDate);

    /**
     * Returns the row id of the insert. A row with the same uid is overwritten rather than
     * rejected.
     */
    long insertAlbumImage(AlbumImagesEntity albumImagesEntity);

    void deleteByUid(long uid);

    Flow observeImagesInRange(long albumId, Date startDate, Date endDate);

    Object getFirstImageInRange(long albumId, Date startDate, Date endDate, Continuation continuation);
}
