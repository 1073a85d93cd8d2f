/*
 * Room DAO for the ManualTag table, which has uid, name and last_modified_date columns. getAll and
 * findUidByName run read queries built with RoomSQLiteQuery and release them when done. insert
 * writes through an insertion adapter inside a transaction. Dates go into the table as text from
 * DateConverter.fromDate and come back through converter.toDate.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

import app.converter.DateConverter;
import app.database.entity.ManualTag2;

public final class ManualTagDao_Impl implements ManualTagDao {
    public final DateConverter converter = new DateConverter(5);
    public final RoomDatabase db;
    public final EntityInsertionAdapter<ManualTag2> insertAdapter;

    public ManualTagDao_Impl(RoomDatabase database) {
        db = database;
        insertAdapter = new EntityInsertionAdapter<ManualTag2>(database) {
            @Override
            public final String createQuery() {
                // A uid of 0 becomes NULL through nullif, so SQLite picks a new uid, and any other
                // uid replaces the row that has it.
                return "INSERT OR REPLACE INTO `ManualTag` (`uid`,`name`,`last_modified_date`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement stmt, ManualTag2 item) {
                stmt.bindLong(1, item.uid);
                if (item.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, item.name);
                }
                converter.getClass();
                // A null date string binds SQL NULL in parameter 3.
                String dateToTimestamp = DateConverter.fromDate(item.lastModifiedDate);
                if (dateToTimestamp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, dateToTimestamp);
                }
            }
        };
    }

    @Override
    public final ArrayList getAll() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ManualTag", 0);
        db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(db, acquire, false);
        try {
            // Columns are found by name, so the column order of SELECT * does not matter, and a
            // missing column makes getColumnIndexOrThrow throw.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "last_modified_date");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // uid is read with getInt, and a NULL name or date column gives null before
                // conversion.
                ManualTag2 manualTag = new ManualTag2(query.getInt(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), converter.toDate(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3)));
                arrayList.add(manualTag);
            }
            // An empty table returns an empty list.
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public final long insert(ManualTag2 manualTag) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Returns the uid of the written row, which is the one SQLite assigned when the given
            // uid is 0.
            long insertAndReturnId = insertAdapter.insertAndReturnId(manualTag);
            db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final long findUidByName(String name) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT uid FROM ManualTag WHERE  name= ?", 1);
        // A null name binds NULL, and name = NULL is never true in SQL, so that lookup matches
        // nothing and returns 0.
        if (name == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, name);
        }
        db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(db, acquire, false);
        try {
            // Returns 0 when no row matches. If several rows share the name, it returns the uid of
            // the first row the query yields.
            return query.moveToFirst() ? query.getLong(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
