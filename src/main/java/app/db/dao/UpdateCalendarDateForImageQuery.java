package app.db.dao;

/**
 * Bind order is the date, then the album id, then the image id. This can match several rows.
 */
public final class UpdateCalendarDateForImageQuery extends j2.z_2 {
    public UpdateCalendarDateForImageQuery(j2.p_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "UPDATE AlbumImagesTable SET calendar_updated_date =? WHERE album_id =? AND weldevik_image_fk_id =?";
    }
}
