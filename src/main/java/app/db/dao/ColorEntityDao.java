/*
 * Interface for deleting a background entity by id, listing them all and inserting one.
 */
package app.db.dao;

import java.util.ArrayList;

import app.background.entity.BackgroundEntity;

public interface ColorEntityDao {
    void delete(long id);
    ArrayList<BackgroundEntity> getAll();
    long insert(BackgroundEntity backgroundEntity);
}
