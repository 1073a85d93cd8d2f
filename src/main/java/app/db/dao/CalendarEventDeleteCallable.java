/*
 * Deletes one CalendarEvent by uid inside a transaction and returns Unit, the value a Kotlin
 * suspend function with no result yields.
 */
package app.db.dao;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

import calendar.CalendarEvent;

import kotlin.Unit;

public final class CalendarEventDeleteCallable implements Callable {

    public final CalendarEventDao_Impl dao;
    public final CalendarEvent calendarEvent;

    public CalendarEventDeleteCallable(CalendarEventDao_Impl dao, CalendarEvent calendarEvent) {
        this.dao = dao;
        this.calendarEvent = calendarEvent;
    }

    @Override
    public final Object call() {
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            dao.deleteAdapter.handle(calendarEvent);
            // Marking success before endTransaction commits the delete; if handle throws, this is
            // skipped and the delete is rolled back.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
