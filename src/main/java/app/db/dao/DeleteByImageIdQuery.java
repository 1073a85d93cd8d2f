package app.db.dao;

/**
 * Removes every placement of one image, whatever album it is in.
 */
public final class DeleteByImageIdQuery extends j2.z_2 {
    public DeleteByImageIdQuery(j2.p_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM AlbumImagesTable  WHERE weldevik_image_fk_id =?";
    }
}
