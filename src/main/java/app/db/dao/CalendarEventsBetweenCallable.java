/*
 * Turns every row of the bound date-range query into a CalendarEvent list for the suspending
 * getBetween call, closing the cursor and releasing the one-shot query when done, including on
 * error.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import calendar.CalendarEvent;
import app.converter.DateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class CalendarEventsBetweenCallable implements Callable {

    public final CalendarEventDao_Impl dao;
    public final RoomSQLiteQuery query;

    public CalendarEventsBetweenCallable(CalendarEventDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {

        final Cursor cursor = DBUtil.query(dao.database, query, false);
        try {
            // Looked up by name so SELECT * column order does not matter; a missing column throws
            // before any row is read.
            final int cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            final int cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            // Sized from getCount; no matching rows give an empty list, never null.
            final ArrayList<CalendarEvent> result = new ArrayList<CalendarEvent>(cursor.getCount());
            while (cursor.moveToNext()) {
                final long _tmpUid;
                _tmpUid = cursor.getLong(cursorIndexOfUid);
                final Date _tmpDate;
                final String _tmp;
                if (cursor.isNull(cursorIndexOfDate)) {
                    _tmp = null;
                } else {
                    _tmp = cursor.getString(cursorIndexOfDate);
                }
                // A NULL date column is handed to DateConverter.toDate as null, so the event's
                // date then depends on that converter.
                _tmpDate = DateConverter.toDate(_tmp);
                final String _tmpName;
                if (cursor.isNull(cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = cursor.getString(cursorIndexOfName);
                }
                // Events come back in whatever order SQLite returns them, since the query has no
                // ORDER BY.
                final CalendarEvent _item = new CalendarEvent(_tmpUid,_tmpDate,_tmpName);
                result.add(_item);
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
