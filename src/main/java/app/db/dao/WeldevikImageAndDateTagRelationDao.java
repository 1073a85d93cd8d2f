package app.db.dao;

import app.database.WeldevikImageDateTagRelation;

/** The date tag of each image (WeldevikImageAndDateTagRelationEntity): at most one per image. */
public interface WeldevikImageAndDateTagRelationDao {
    long insert(WeldevikImageDateTagRelation relation);

    boolean exists(long weldevikImageId);

    int updateDateTag(long weldevikImageId, long dateTagId);

    int deleteByWeldevikImageId(long weldevikImageId);
}
