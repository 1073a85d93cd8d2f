package app.db.dao;

/**
 * Deletes one placement. Binding 1 is the uid. Other columns are not checked.
 */
public final class DeleteByUidQuery extends j2.z_2 {
    public DeleteByUidQuery(j2.p_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM AlbumImagesTable WHERE uid =?";
    }
}
