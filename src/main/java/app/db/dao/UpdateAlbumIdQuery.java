package app.db.dao;

/**
 * Moves a placement to another album. The album id binds before the uid.
 */
public final class UpdateAlbumIdQuery extends j2.z_2 {
    public UpdateAlbumIdQuery(j2.p_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "UPDATE AlbumImagesTable SET album_id =? WHERE uid =?";
    }
}
