/*
 * Reusable Room statement that sets calendar_updated_date on rows matching both an album and an
 * image; bind the date, album_id and weldevik_image_fk_id at indexes 1 to 3.
 */
package app.db.dao;

public final class UpdateCalendarDateForImageQuery extends androidx.room.SharedSQLiteStatement {
    public UpdateCalendarDateForImageQuery(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE AlbumImagesTable SET calendar_updated_date =? WHERE album_id =? AND weldevik_image_fk_id =?";
    }
}
