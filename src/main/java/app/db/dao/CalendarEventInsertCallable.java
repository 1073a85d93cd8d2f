/*
 * Inserts or replaces one CalendarEvent inside a transaction and returns the row id as a boxed
 * Long for the suspending insert.
 */
package app.db.dao;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

import calendar.CalendarEvent;

public final class CalendarEventInsertCallable implements Callable {
    public final CalendarEventDao_Impl dao;
    public final CalendarEvent calendarEvent;

    public CalendarEventInsertCallable(CalendarEventDao_Impl dao, CalendarEvent calendarEvent) {
        this.dao = dao;
        this.calendarEvent = calendarEvent;
    }

    @Override
    public final Object call() {

        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            // If binding or the insert throws, setTransactionSuccessful is skipped and
            // endTransaction rolls back.
            long result = dao.insertAdapter.insertAndReturnId(calendarEvent);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }
}
