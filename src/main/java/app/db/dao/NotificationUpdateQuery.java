/*
 * Supplies a reusable UPDATE statement that sets isRead for the NotificationData row with a given
 * id. Parameter 1 is the flag and parameter 2 the id.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class NotificationUpdateQuery extends SharedSQLiteStatement {
    public NotificationUpdateQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE NotificationData SET isRead =? WHERE id =?";
    }
}
