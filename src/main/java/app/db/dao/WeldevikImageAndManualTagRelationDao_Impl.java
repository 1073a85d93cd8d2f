/*
 * Stores links between an image and its manual tags in WeldevikImageAndManualTagRelationEntity
 * through Room. insertAll writes a whole list inside one transaction and returns the row id of
 * each insert, and deleteByWeldevikImageId removes every link of one image through a shared
 * compiled statement that is released after the transaction ends.
 */
package app.db.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import app.database.entity.ImageTagRelation;

/** Room implementation of WeldevikImageAndManualTagRelationDao, in the form of the other DAOs. */
public final class WeldevikImageAndManualTagRelationDao_Impl implements WeldevikImageAndManualTagRelationDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<ImageTagRelation> __insertionAdapter;
    private final SharedSQLiteStatement __delete;

    public WeldevikImageAndManualTagRelationDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new EntityInsertionAdapter<ImageTagRelation>(__db) {
            @NonNull
            @Override
            protected String createQuery() {
                // uid is the third placeholder, so bind must fill index 3 with it; a uid of 0 is
                // sent as NULL through nullif.
                return "INSERT OR REPLACE INTO `WeldevikImageAndManualTagRelationEntity` (`weldevikImageId`,`manualTagId`,`uid`) VALUES (?,?,nullif(?, 0))";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement stmt, ImageTagRelation value) {
                stmt.bindLong(1, value.weldevikImageId);
                stmt.bindLong(2, value.manualTagId);
                stmt.bindLong(3, value.uid);
            }
        };
        this.__delete = new SharedSQLiteStatement(__db) {
            @NonNull
            @Override
            protected String createQuery() {
                return "DELETE FROM WeldevikImageAndManualTagRelationEntity WHERE weldevikImageId = ?";
            }
        };
    }

    @Override
    public List<Long> insertAll(List<ImageTagRelation> relations) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The ids come back in the same order as relations. If any insert throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back every row of the
            // batch.
            List<Long> ids = __insertionAdapter.insertAndReturnIdsList(relations);
            __db.setTransactionSuccessful();
            return ids;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteByWeldevikImageId(long weldevikImageId) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = __delete.acquire();
        stmt.bindLong(1, weldevikImageId);
        __db.beginTransaction();
        try {
            // Number of links removed, 0 when the image had none.
            int count = stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return count;
        } finally {
            __db.endTransaction();
            __delete.release(stmt);
        }
    }
}
