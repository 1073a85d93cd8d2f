package app.db.dao;

import app.entity.LocationTagEntity;

/**
 * The location tag of an image (LocationTag table), as LocationTagDao_Impl implements it.
 */
public interface LocationTagDao {
    long insert(LocationTagEntity entity);

    int deleteByWeldevikImageId(long id);
}
