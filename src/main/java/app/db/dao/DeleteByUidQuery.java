/*
 * Reusable Room statement that deletes the AlbumImagesTable row whose uid equals the value bound
 * at index 1.
 */
package app.db.dao;

public final class DeleteByUidQuery extends androidx.room.SharedSQLiteStatement {
    public DeleteByUidQuery(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM AlbumImagesTable WHERE uid =?";
    }
}
