/*
 * Interface for deleting BackgroundColor rows by uid and inserting one entity.
 */
package app.db.dao;

import app.background.entity.BackgroundColorEntity;

public interface BackgroundColorDao {
    void deleteByUid(long uid);
    long insert(BackgroundColorEntity backgroundColorEntity);
}
