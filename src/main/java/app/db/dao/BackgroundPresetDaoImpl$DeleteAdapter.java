/*
 * Supplies the reusable statement that removes one BackgroundPreset row; index 1 takes the uid,
 * and a uid with no row deletes nothing.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BackgroundPresetDaoImpl$DeleteAdapter extends SharedSQLiteStatement {
    public BackgroundPresetDaoImpl$DeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        String sql = "DELETE FROM BackgroundPreset WHERE uid = ?";
        return sql;
    }

}
