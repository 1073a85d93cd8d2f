/*
 * Implements CalendarEvent storage on Room. Writes and the by-date and range reads are wrapped in
 * Callable objects and handed to CoroutinesRoom, which runs them on Room's dispatchers; getAll is
 * the one blocking read, and getFlowByDate gives its callable to a Flow that re-runs on every
 * change to the CalendarEvent table. Each read acquires a pooled RoomSQLiteQuery and binds dates
 * as the strings DateConverter.fromDate produces. The adapters sit in fields so the callables can
 * reach them through the dao reference.
 */
package app.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import calendar.CalendarEvent;
import app.converter.DateConverter;

import java.util.ArrayList;
import java.util.Date;


public final class CalendarEventDao_Impl implements CalendarEventDao {
    public final RoomDatabase database;

    public final androidx.room.EntityInsertionAdapter<Object> insertAdapter;

    public final CalendarEventDaoImpl$DeleteAdapter deleteAdapter;

    public final DateConverter converters = new DateConverter(5);

    public CalendarEventDao_Impl(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new androidx.room.EntityInsertionAdapter<Object>(__db) {
            @Override
            public final String createQuery() {
                // nullif sends a uid of 0 as NULL; any nonzero uid is kept, and OR REPLACE
                // overwrites the row it conflicts with.
                return "INSERT OR REPLACE INTO `CalendarEvent` (`uid`,`date`,`name`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object item) {
                CalendarEvent entity = (CalendarEvent) item;
                statement.bindLong(1, entity.uid);
                // The date is stored as the string DateConverter.fromDate returns; a null result
                // is bound as SQL NULL.
                final String _tmp = DateConverter.fromDate(entity.date);
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                if (entity.name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.name);
                }
            }
        };
        this.deleteAdapter = new CalendarEventDaoImpl$DeleteAdapter(__db);
    }

    @Override
    public final Object insert(final CalendarEvent calendarEvent,
            kotlin.coroutines.Continuation continuation) {
        // true routes the callable to Room's transaction dispatcher; the transaction itself is
        // opened in CalendarEventInsertCallable.call, which yields the row id.
        return androidx.room.CoroutinesRoom.execute(database, true, new CalendarEventInsertCallable(this, calendarEvent), continuation);
    }

    @Override
    public final ArrayList<CalendarEvent> getAll() {
        final String sql = "SELECT * FROM CalendarEvent";
        // The 0 is the number of bind arguments; the pooled query goes back via release in the
        // finally block.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, statement, false);
        try {
            final int cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            final int cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            // getCount makes the cursor count all rows so the list is sized once; an empty table
            // gives an empty list, not null.
            final ArrayList<CalendarEvent> result = new ArrayList<>(cursor.getCount());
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
                _tmpDate = DateConverter.toDate(_tmp);
                final String _tmpName;
                if (cursor.isNull(cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = cursor.getString(cursorIndexOfName);
                }
                final CalendarEvent _item = new CalendarEvent(_tmpUid,_tmpDate,_tmpName);
                result.add(_item);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final Object getUidByDate(Date date, kotlin.coroutines.Continuation continuation) {
        // If several events share the date, CalendarEventUidByDateCallable reads only the first
        // row.
        final String sql = "SELECT uid FROM CalendarEvent WHERE date = ?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        final String _tmp = DateConverter.fromDate(date);
        // A null from fromDate binds NULL, and date = NULL is never true in SQL, so the lookup
        // then finds no row.
        if (_tmp == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, _tmp);
        }
        // The signal lets CoroutinesRoom cancel the running query when the awaiting coroutine is
        // cancelled.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new CalendarEventUidByDateCallable(this, statement), continuation);
    }

    @Override
    public final kotlinx.coroutines.flow.Flow getFlowByDate(Date date) {
        final String sql = "SELECT * FROM CalendarEvent WHERE date = ?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        final String _tmp = DateConverter.fromDate(date);
        if (_tmp == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, _tmp);
        }
        // Changes to this table invalidate the flow, which then calls CalendarEventByDateCallable
        // again with the same bound statement.
        final String[] _tablesNames = new String[]{"CalendarEvent"};
        kotlinx.coroutines.flow.Flow flow = androidx.room.CoroutinesRoom.createFlow(database, false, _tablesNames, new CalendarEventByDateCallable(this, statement));
        return flow;
    }

    @Override
    public final Object delete(final CalendarEvent calendarEvent,
            kotlin.coroutines.Continuation continuation) {
        // Runs on the transaction dispatcher; the row removed is chosen by calendarEvent.uid
        // alone.
        return androidx.room.CoroutinesRoom.execute(database, true, new CalendarEventDeleteCallable(this, calendarEvent), continuation);
    }

    @Override
    public final Object getBetween(Date start, Date end, kotlin.coroutines.Continuation _continuation) {
        // name <> '' drops events with an empty name and also those with a NULL name, since NULL
        // <> '' is not true; BETWEEN keeps both ends, so a start equal to end still matches events
        // with exactly that date string.
        final String sql = "SELECT * FROM CalendarEvent WHERE name <> '' AND date BETWEEN ? AND ?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);
        int _argIndex = 1;
        final String _tmp = DateConverter.fromDate(start);
        if (_tmp == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, _tmp);
        }
        // Start goes to index 1 and end to index 2; if start sorts after end, BETWEEN matches
        // nothing and the list comes back empty.
        _argIndex = 2;
        final String _tmp_1 = DateConverter.fromDate(end);
        if (_tmp_1 == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, _tmp_1);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new CalendarEventsBetweenCallable(this, statement), _continuation);
    }
}
