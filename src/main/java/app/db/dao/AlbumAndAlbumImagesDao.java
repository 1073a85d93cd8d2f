package app.db.dao;

import java.util.List;

import app.album.model.AlbumAndAlbumImagesRelationEntity;

/** Which album images belong to which album (AlbumAndAlbumImagesRelationEntity). */
public interface AlbumAndAlbumImagesDao {
    List<Long> insertAll(List<AlbumAndAlbumImagesRelationEntity> relations);

    void delete(AlbumAndAlbumImagesRelationEntity relation);

    List<AlbumAndAlbumImagesRelationEntity> getByAlbumId(long albumId);

    /** Removes every relation row of the album. */
    default void deleteByAlbumId(long albumId) {
        List<AlbumAndAlbumImagesRelationEntity> relations = getByAlbumId(albumId);
        if (relations != null) {
            for (AlbumAndAlbumImagesRelationEntity relation : relations) {
                delete(relation);
            }
        }
    }
}
