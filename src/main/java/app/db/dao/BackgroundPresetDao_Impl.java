/*
 * Runs background preset writes synchronously on the calling thread. insert wraps the insertion
 * adapter in a transaction and returns the new row id, while deleteByUid borrows the shared delete
 * statement, binds the uid and runs it in its own transaction. Both adapters are built once and
 * share this DAO's RoomDatabase.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.background.entity.BackgroundPresetEntity;

public final class BackgroundPresetDao_Impl implements BackgroundPresetDao {
    public final RoomDatabase database;

    public final BackgroundPresetDaoImpl$InsertAdapter insertAdapter;

    public final BackgroundPresetDaoImpl$DeleteAdapter deleteAdapter;

    public BackgroundPresetDao_Impl(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new BackgroundPresetDaoImpl$InsertAdapter(__db);
        this.deleteAdapter = new BackgroundPresetDaoImpl$DeleteAdapter(__db);
    }

    @Override
    public final long insert(BackgroundPresetEntity backgroundPresetEntity) {
        RoomDatabase database = this.database;
        // Fails fast when called from inside a suspending transaction, where this blocking
        // transaction must not run.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long result = insertAdapter.insertAndReturnId(backgroundPresetEntity);
            // Without this mark endTransaction rolls the insert back; an exception skips it, so a
            // failed insert leaves nothing behind.
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void deleteByUid(long uid) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = deleteAdapter.acquire();
        stmt.bindLong(1, uid);
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released in finally so the shared statement is handed back even when the delete
            // throws.
            deleteAdapter.release(stmt);
        }
    }
}
