/*
 * Holds the reusable SQL that deletes one background row by uid; callers bind the uid at index 1
 * before running it.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BackgroundDaoImpl$DeleteAdapter extends SharedSQLiteStatement {
    public BackgroundDaoImpl$DeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        String sql = "DELETE FROM background WHERE uid = ?";
        return sql;
    }

}
