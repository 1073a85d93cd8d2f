/*
 * Reusable Room statement that moves one row to another album; bind the new album_id at index 1
 * and the uid at 2.
 */
package app.db.dao;

public final class UpdateAlbumIdQuery extends androidx.room.SharedSQLiteStatement {
    public UpdateAlbumIdQuery(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE AlbumImagesTable SET album_id =? WHERE uid =?";
    }
}
