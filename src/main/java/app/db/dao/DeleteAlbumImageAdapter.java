/*
 * Deletes the AlbumImagesTable row whose uid matches a given entity; Room binds each entity
 * through bind before running the delete.
 */
package app.db.dao;

import app.album2.AlbumImagesEntity;

public final class DeleteAlbumImageAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<Object> {
    public DeleteAlbumImageAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `AlbumImagesTable` WHERE `uid` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        // Objects that are not AlbumImagesEntity fail the cast.
        statement.bindLong(1, ((AlbumImagesEntity) obj).uid);
    }
}
