package app.db.dao;

/**
 * Sets calendar_updated_date for one placement. Bind the date first, then the uid.
 */
public final class UpdateCalendarDateQuery extends j2.z_2 {
    public UpdateCalendarDateQuery(j2.p_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "UPDATE AlbumImagesTable SET calendar_updated_date =? WHERE uid =?";
    }
}
