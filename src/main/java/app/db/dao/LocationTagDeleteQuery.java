/*
 * Supplies a reusable DELETE statement that removes every LocationTag row whose
 * weldevik_image_fk_id equals its one bound parameter.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class LocationTagDeleteQuery extends SharedSQLiteStatement {
    public LocationTagDeleteQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM LocationTag  WHERE weldevik_image_fk_id =?";
    }
}
