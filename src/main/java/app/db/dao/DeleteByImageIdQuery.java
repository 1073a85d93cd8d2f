/*
 * Reusable Room statement that deletes all AlbumImagesTable rows whose weldevik_image_fk_id equals
 * the value bound to its one placeholder.
 */
package app.db.dao;

public final class DeleteByImageIdQuery extends androidx.room.SharedSQLiteStatement {
    public DeleteByImageIdQuery(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM AlbumImagesTable  WHERE weldevik_image_fk_id =?";
    }
}
