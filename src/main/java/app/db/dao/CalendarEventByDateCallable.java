/*
 * Maps the first row of a CalendarEvent query into one CalendarEvent, or null when there is none.
 * It is the body the by-date Flow re-runs on each change to the table, so it keeps its bound query
 * across runs and frees it only when the object is finalized.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import calendar.CalendarEvent;
import app.converter.DateConverter;

import java.util.Date;
import java.util.concurrent.Callable;

public final class CalendarEventByDateCallable implements Callable {

    public final CalendarEventDao_Impl dao;
    public final RoomSQLiteQuery query;

    public CalendarEventByDateCallable(CalendarEventDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {

        // Runs the query getFlowByDate already bound; it is not released here because the flow
        // runs it again on the next table change.
        final Cursor cursor = DBUtil.query(dao.database, query, false);
        try {
            final int cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            final int cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final CalendarEvent _result;
            // Only the first row is read, so if two events share a date the others are ignored.
            if (cursor.moveToFirst()) {
                final long _tmpUid;
                _tmpUid = cursor.getLong(cursorIndexOfUid);
                final Date _tmpDate;
                final String _tmp;
                // A NULL date column passes null to DateConverter.toDate, and what that yields is
                // up to the converter.
                if (cursor.isNull(cursorIndexOfDate)) {
                    _tmp = null;
                } else {
                    _tmp = cursor.getString(cursorIndexOfDate);
                }
                _tmpDate = DateConverter.toDate(_tmp);
                final String _tmpName;
                if (cursor.isNull(cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = cursor.getString(cursorIndexOfName);
                }
                _result = new CalendarEvent(_tmpUid,_tmpDate,_tmpName);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing in finally frees the cursor even when a column is missing and
            // getColumnIndexOrThrow throws.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        query.release();
    }
}
