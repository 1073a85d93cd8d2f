/*
 * Supplies Room with a reusable DELETE statement that removes the BackgroundColor row whose uid is
 * bound to its one parameter.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BackgroundColorDeleteQuery extends SharedSQLiteStatement {
    public BackgroundColorDeleteQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM BackgroundColor WHERE uid = ?";
    }
}
