/*
 * Reads and writes BackgroundEntity rows in the background table with blocking calls on the
 * caller's thread. insert goes through BackgroundDaoImpl$InsertAdapter inside a transaction and
 * returns the row id, getAll maps every row into a list, and delete reuses the shared statement
 * from BackgroundDaoImpl$DeleteAdapter to remove a row by uid. Each call first asserts it is not
 * inside a suspending transaction.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.background.entity.BackgroundEntity;

import java.util.ArrayList;

public final class ColorEntityDao_Impl implements ColorEntityDao {
    public final RoomDatabase database;

    public final BackgroundDaoImpl$InsertAdapter insertAdapter;

    public final BackgroundDaoImpl$DeleteAdapter deleteAdapter;

    public ColorEntityDao_Impl(RoomDatabase __db) {
        this.database = __db;
        // The unquoted background in these queries and the quoted Background in the insert name
        // one table, since SQLite ignores ASCII case in table names.
        this.insertAdapter = new BackgroundDaoImpl$InsertAdapter(__db);
        this.deleteAdapter = new BackgroundDaoImpl$DeleteAdapter(__db);
    }

    @Override
    public final long insert(BackgroundEntity background) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long result = insertAdapter.insertAndReturnId(background);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final ArrayList<BackgroundEntity> getAll() {
        final String sql = "SELECT * FROM background";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, statement, false);
        try {
            final int cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            final int cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int cursorIndexOfColorFkId = CursorUtil.getColumnIndexOrThrow(cursor, "color_fk_id");
            final int cursorIndexOfPresetFkId = CursorUtil.getColumnIndexOrThrow(cursor, "preset_fk_id");
            // getCount sizes the list up front; an empty table yields an empty list.
            final ArrayList<BackgroundEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final long _tmpUid = cursor.getLong(cursorIndexOfUid);
                // Nullable columns map to null instead of 0, so a missing type or foreign key
                // stays distinct from a stored 0.
                final Integer _tmpType = cursor.isNull(cursorIndexOfType) ? null : Integer.valueOf(cursor.getInt(cursorIndexOfType));
                final Long _tmpColorFkId = cursor.isNull(cursorIndexOfColorFkId) ? null : Long.valueOf(cursor.getLong(cursorIndexOfColorFkId));
                final Long _tmpPresetFkId = cursor.isNull(cursorIndexOfPresetFkId) ? null : Long.valueOf(cursor.getLong(cursorIndexOfPresetFkId));
                result.add(new BackgroundEntity(_tmpUid, _tmpType, _tmpColorFkId, _tmpPresetFkId));
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final void delete(long uid) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = deleteAdapter.acquire();
        // The uid is bound before the transaction starts; a uid with no row deletes nothing and
        // raises no error.
        stmt.bindLong(1, uid);
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released after endTransaction so the shared statement can be acquired again, even if
            // the delete throws.
            deleteAdapter.release(stmt);
        }
    }
}
