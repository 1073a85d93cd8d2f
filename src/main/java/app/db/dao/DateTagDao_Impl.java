/*
 * Stores DateTagEntity rows, each a date plus a last-modified date, in the DateTag table with
 * blocking calls on the caller's thread. insert runs the inline insertion adapter in a transaction
 * and returns the row id, getAll maps every row back into entities, and getUidByDate finds the uid
 * for a date. Both date columns are saved as the strings DateConverter.fromDate gives and read
 * back through DateConverter.toDate, so equality lookups match only when those strings match
 * exactly.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.DateConverter;
import app.database.DateTagEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DateTagDao_Impl implements DateTagDao {
    public final RoomDatabase database;

    public final androidx.room.EntityInsertionAdapter<Object> insertAdapter;

    public final DateConverter converters = new DateConverter(5);

    public DateTagDao_Impl(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new androidx.room.EntityInsertionAdapter<Object>(__db) {
            @Override
            public final String createQuery() {
                // A uid of 0 is bound through nullif as NULL; a nonzero uid keeps its value and OR
                // REPLACE overwrites the row it conflicts with.
                return "INSERT OR REPLACE INTO `DateTag` (`uid`,`date`,`last_modified_date`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object item) {
                DateTagEntity entity = (DateTagEntity) item;
                statement.bindLong(1, entity.uid);
                // _tmp is reused for both dates; each converted value is bound before it is
                // overwritten, date to index 2 and last_modified_date to index 3.
                String _tmp = DateConverter.fromDate(entity.date);
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                _tmp = DateConverter.fromDate(entity.lastModifiedDate);
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public final long insert(DateTagEntity dateTagEntity) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        // Without setTransactionSuccessful the transaction rolls back at endTransaction, so an
        // exception from the adapter leaves the table unchanged.
        database.beginTransaction();
        try {
            long result = insertAdapter.insertAndReturnId(dateTagEntity);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final ArrayList<DateTagEntity> getAll() {
        final String sql = "SELECT * FROM DateTag";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, statement, false);
        try {
            final int cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            final int cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(cursor, "last_modified_date");
            // Sized from getCount; an empty table gives an empty list.
            final ArrayList<DateTagEntity> result = new ArrayList<>(cursor.getCount());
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
                final Date _tmpLastModifiedDate;
                final String _tmp_1;
                // A NULL last_modified_date is passed to toDate as null, just as the date column
                // is.
                if (cursor.isNull(cursorIndexOfLastModifiedDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = cursor.getString(cursorIndexOfLastModifiedDate);
                }
                _tmpLastModifiedDate = DateConverter.toDate(_tmp_1);
                final DateTagEntity _item = new DateTagEntity(_tmpUid,_tmpDate,_tmpLastModifiedDate);
                result.add(_item);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final long getUidByDate(Date date) {
        final String sql = "SELECT uid FROM DateTag WHERE  date= ?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        final String _tmp = DateConverter.fromDate(date);
        // A null converted date binds NULL, which date = ? never matches, so the method then
        // returns 0.
        if (_tmp == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, _tmp);
        }
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, statement, false);
        try {
            final long _result;
            if (cursor.moveToFirst()) {
                // Only the first match is read; if several rows share the date, which uid comes
                // back depends on SQLite's row order.
                _result = cursor.getLong(0);
            } else {
                // No matching row gives 0 rather than an exception.
                _result = 0;
            }
            return _result;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
