/*
 * Declares the album reads and writes that AlbumDao_Impl carries out synchronously. The getters
 * that return models also attach each album's images and backgrounds.
 */
package app.db.dao;

import java.util.ArrayList;

import app.album.model.AlbumEntity;
import app.album.model.AlbumImageEntitiesModel;
import app.background.AlbumRecord;
import calendarview.AlbumDetails;

/**
 * Albums (Album table) with their images and view backgrounds, as AlbumDao_Impl implements it.
 * Types are stored 0-based: 0 all photos, 1 favourite, 3 calendar.
 */
public interface AlbumDao {
    String getUuidByUid(Long uid);

    ArrayList<AlbumEntity> getAllAlbums();

    /**
     * Only the first matching row is mapped, so albums sharing a uuid yield a single result.
     */
    AlbumImageEntitiesModel getAlbumByUuid(String uuid);

    void updateAlbum(AlbumEntity album);

    /** Removes the album row (by uid). */
    void delete(AlbumEntity album);

    /**
     * Unlike getAlbumDetailByUid, the result carries only the list and box backgrounds, and an
     * album lacking a date-tagged image gives null.
     */
    AlbumDetails getAlbumWithImages(long albumId);

    void updateInfoPlaceholder(long albumId, String newTitle, String newCover, int newSelectedView);

    void updateListViewBackground(long albumId, long backgroundId);

    Long getCalendarViewBackgroundId(long albumId);

    ArrayList<AlbumImageEntitiesModel> getAlbumsExcludingTypes(ArrayList<Integer> types);

    ArrayList<AlbumImageEntitiesModel> getAllAlbumsSortedByDate();

    void updateBoxViewBackground(long albumId, long backgroundId);

    void updateSelectedView(int selectedView, long albumId);

    void updateCoverImageName(long albumId, String imageName);

    AlbumImageEntitiesModel getAlbumDetailByUid(long id);

    void updateCalendarViewBackground(long albumId, long backgroundId);

    AlbumRecord getAlbumWithBackgroundsByUid(Long albumUid);

    void updateTitle(long albumId, String newTitle);

    String getUuidByType(Integer type);

    /**
     * Gives the same result as getAlbumDetailByUid: both select the album by uid and attach its
     * images and all three backgrounds.
     */
    AlbumImageEntitiesModel getAlbumDetailsByUidWithImages(long uid);

    /**
     * An entity uid of 0 lets SQLite assign a new one; any other uid replaces that album's row.
     */
    long insertAlbum(AlbumEntity albumEntity);

    long getUidByType(int type);

    ArrayList<AlbumImageEntitiesModel> getAlbumsByType(int filterType);

    /**
     * The creation date is written through DateConverter.fromDate, so a null date stores NULL.
     */
    void updateAlbumFromBackup(long albumId, String coverImageName, java.util.Date creationDate, int selectedView);
}
