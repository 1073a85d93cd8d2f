/*
 * Links each image id to a date tag id in WeldevikImageAndDateTagRelationEntity through Room, with
 * blocking calls that each first check they are not inside a suspending transaction. insert writes
 * through INSERT OR REPLACE, and exists asks SQL EXISTS for the image id. updateDateTag and
 * deleteByWeldevikImageId both go through execute, which binds its long arguments in order to a
 * shared compiled statement, runs it in a transaction and then releases the statement.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.WeldevikImageDateTagRelation;

/** Room implementation of WeldevikImageAndDateTagRelationDao, in the form of the other DAOs. */
public final class WeldevikImageAndDateTagRelationDao_Impl implements WeldevikImageAndDateTagRelationDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<WeldevikImageDateTagRelation> __insertionAdapter;
    private final SharedSQLiteStatement __update;
    private final SharedSQLiteStatement __delete;

    public WeldevikImageAndDateTagRelationDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new EntityInsertionAdapter<WeldevikImageDateTagRelation>(__db) {
            @NonNull
            @Override
            protected String createQuery() {
                // Neither column goes through nullif, so both ids are bound as given, 0 included.
                // OR REPLACE replaces a row only when the new one conflicts with a key or unique
                // constraint of the table.
                return "INSERT OR REPLACE INTO `WeldevikImageAndDateTagRelationEntity` (`weldevikImageId`,`dateTagId`) VALUES (?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement stmt, WeldevikImageDateTagRelation value) {
                stmt.bindLong(1, value.weldevikImageId);
                stmt.bindLong(2, value.dateTagId);
            }
        };
        this.__update = new SharedSQLiteStatement(__db) {
            @NonNull
            @Override
            protected String createQuery() {
                return "UPDATE WeldevikImageAndDateTagRelationEntity SET dateTagId = ? WHERE weldevikImageId = ?";
            }
        };
        this.__delete = new SharedSQLiteStatement(__db) {
            @NonNull
            @Override
            protected String createQuery() {
                return "DELETE FROM WeldevikImageAndDateTagRelationEntity WHERE weldevikImageId = ?";
            }
        };
    }

    @Override
    public long insert(WeldevikImageDateTagRelation relation) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long id = __insertionAdapter.insertAndReturnId(relation);
            __db.setTransactionSuccessful();
            return id;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public boolean exists(long weldevikImageId) {
        // EXISTS always yields one row holding 1 or 0, so getInt(0) != 0 turns it into the
        // boolean; the moveToFirst check gives false for an empty cursor.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM WeldevikImageAndDateTagRelationEntity WHERE weldevikImageId = ?)", 1);
        query.bindLong(1, weldevikImageId);
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public int updateDateTag(long weldevikImageId, long dateTagId) {
        // Argument order follows the placeholders: dateTagId fills SET and weldevikImageId the
        // WHERE, e.g. updateDateTag(7, 3) runs SET dateTagId = 3 WHERE weldevikImageId = 7. It
        // returns the rows changed and gives 0, inserting nothing, when the image has no relation
        // row.
        return execute(__update, dateTagId, weldevikImageId);
    }

    @Override
    public int deleteByWeldevikImageId(long weldevikImageId) {
        return execute(__delete, weldevikImageId);
    }

    /**
     * Arguments are bound from index 1 in the order given, so callers must pass them in the
     * placeholder order of the statement's SQL. Release in finally hands the shared statement back
     * even when executeUpdateDelete throws.
     */
    private int execute(SharedSQLiteStatement shared, long... args) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = shared.acquire();
        for (int i = 0; i < args.length; i++) {
            stmt.bindLong(i + 1, args[i]);
        }
        __db.beginTransaction();
        try {
            int count = stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return count;
        } finally {
            __db.endTransaction();
            shared.release(stmt);
        }
    }
}
