/*
 * Declares the blocking insert and uid-based delete for background preset rows.
 */
package app.db.dao;

import app.background.entity.BackgroundPresetEntity;

public interface BackgroundPresetDao {

    long insert(BackgroundPresetEntity backgroundPresetEntity);

    void deleteByUid(long uid);
}
