package app.db.dao;

import java.util.List;

import app.database.entity.ImageTagRelation;

/** The manual tags of each image (WeldevikImageAndManualTagRelationEntity). */
public interface WeldevikImageAndManualTagRelationDao {
    List<Long> insertAll(List<ImageTagRelation> relations);

    int deleteByWeldevikImageId(long weldevikImageId);
}
