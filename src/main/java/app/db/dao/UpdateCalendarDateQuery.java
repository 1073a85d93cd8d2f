/*
 * Reusable Room statement that sets calendar_updated_date for one row; bind the date at index 1
 * and the uid at 2.
 */
package app.db.dao;

public final class UpdateCalendarDateQuery extends androidx.room.SharedSQLiteStatement {
    public UpdateCalendarDateQuery(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE AlbumImagesTable SET calendar_updated_date =? WHERE uid =?";
    }
}
