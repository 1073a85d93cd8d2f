/*
 * Reusable Room statement that sets list_updated_date for one row; bind the date at index 1 and
 * the uid at 2.
 */
package app.db.dao;

public final class UpdateListDateQuery extends androidx.room.SharedSQLiteStatement {
    public UpdateListDateQuery(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE AlbumImagesTable SET list_updated_date =? WHERE uid =?";
    }
}
