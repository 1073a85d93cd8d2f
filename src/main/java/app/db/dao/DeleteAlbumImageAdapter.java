package app.db.dao;

import app.album2.AlbumImagesEntity;

/**
 * Deletes one placement by uid. The entity's other fields are ignored.
 */
public final class DeleteAlbumImageAdapter extends j2.h_2 {
    public DeleteAlbumImageAdapter(j2.p_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM `AlbumImagesTable` WHERE `uid` = ?";
    }

    @Override
    public final void d(n2.f_2 statement, Object obj) {
        statement.Q(1, ((AlbumImagesEntity) obj).uid);
    }
}
