/*
 * Reads the uid from the first row of the bound by-date query and returns it as a Long, or null
 * when no row matches; it runs only once, so it releases the query itself.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class CalendarEventUidByDateCallable implements Callable {

    public final CalendarEventDao_Impl dao;
    public final RoomSQLiteQuery query;

    public CalendarEventUidByDateCallable(CalendarEventDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {

        final Cursor cursor = DBUtil.query(dao.database, query, false);
        try {
            final Long _result;
            if (cursor.moveToFirst()) {
                final Long _tmp;
                // Column 0 is the only selected column, uid; a NULL there also yields null rather
                // than 0.
                if (cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = cursor.getLong(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
