/*
 * Deletes a CalendarEvent by binding only its uid, so the date and name on the passed object play
 * no part in which row goes.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import calendar.CalendarEvent;

public final class CalendarEventDaoImpl$DeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<Object> {
    public CalendarEventDaoImpl$DeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `CalendarEvent` WHERE `uid` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        // Casting to CalendarEvent means any other item type throws before anything is bound.
        statement.bindLong(1, ((CalendarEvent) item).uid);
    }
}
