/*
 * Blocking DAO for background color rows: inserts go through an insertion adapter and deletes by
 * uid through one shared compiled statement, each on the calling thread inside its own
 * transaction. Both methods first assert that no suspending transaction is open, since mixing the
 * two kinds of transaction is not allowed.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.background.entity.BackgroundColorEntity;

public final class BackgroundColorDao_Impl implements BackgroundColorDao {
    public final RoomDatabase db;
    public final BackgroundColorInsertAdapter insertAdapter;
    public final BackgroundColorDeleteQuery deleteQuery;

    public BackgroundColorDao_Impl(RoomDatabase roomDatabase) {
        this.db = roomDatabase;
        this.insertAdapter = new BackgroundColorInsertAdapter(roomDatabase);
        this.deleteQuery = new BackgroundColorDeleteQuery(roomDatabase);
    }

    /**
     * One transaction per insert. The result is the row id of the written row.
     */
    @Override
    public final long insert(BackgroundColorEntity backgroundColorEntity) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            long insertAndReturnId = this.insertAdapter.insertAndReturnId(backgroundColorEntity);
            // Success is marked only after the insert returns. If insertAndReturnId throws, this
            // line is skipped and endTransaction rolls the row back.
            this.db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public final void deleteByUid(long uid) {
        this.db.assertNotSuspendingTransaction();
        // The shared compiled statement must be released in finally so later deletes can reuse it.
        SupportSQLiteStatement acquire = this.deleteQuery.acquire();
        // The uid is bound before the transaction opens. A uid with no row deletes nothing and
        // does not throw.
        acquire.bindLong(1, uid);
        this.db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteQuery.release(acquire);
        }
    }
}
