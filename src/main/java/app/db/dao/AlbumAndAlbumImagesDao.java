package app.db.dao;

import java.util.List;

import app.album.model.AlbumAndAlbumImagesRelationEntity;

/** Which album images belong to which album (AlbumAndAlbumImagesRelationEntity). */
public interface AlbumAndAlbumImagesDao {
    List<Long> insertAll(List<AlbumAndAlbumImagesRelationEntity> relations);

    void delete(AlbumAndAlbumImagesRelationEntity relation);

    List<AlbumAndAlbumImagesRelationEntity> getByAlbumId(long albumId);
}
