package app.db.dao;

/**
 * Sets only list_updated_date. Bind the date first, then the uid.
 */
public final class UpdateListDateQuery extends j2.z_2 {
    public UpdateListDateQuery(j2.p_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "UPDATE AlbumImagesTable SET list_updated_date =? WHERE uid =?";
    }
}
