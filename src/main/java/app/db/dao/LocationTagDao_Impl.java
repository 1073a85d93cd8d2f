/*
 * Room DAO for LocationTag rows. insert writes one entity through an insertion adapter, and
 * deleteByWeldevikImageId removes every row whose weldevik_image_fk_id matches. Each write runs in
 * its own transaction on the given RoomDatabase, and dates are stored as text produced by
 * DateConverter.fromDate.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.DateConverter;
import app.entity.LocationTagEntity;

public final class LocationTagDao_Impl implements LocationTagDao {
    public final DateConverter converter = new DateConverter(5);
    public final RoomDatabase db;
    public final EntityInsertionAdapter<LocationTagEntity> insertAdapter;

    public LocationTagDao_Impl(RoomDatabase database) {
        this.db = database;
        this.insertAdapter = new EntityInsertionAdapter<LocationTagEntity>(database) {
            @Override
            public final String createQuery() {
                // nullif maps an id of 0 to NULL so SQLite assigns a new id, and a non-zero id
                // replaces the existing row with that id.
                return "INSERT OR REPLACE INTO `LocationTag` (`id`,`name`,`latitude`,`longitude`,`last_modified_date`,`weldevik_image_fk_id`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement stmt, LocationTagEntity item) {
                stmt.bindLong(1, item.id);
                if (item.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, item.name);
                }
                stmt.bindDouble(3, item.latitude);
                stmt.bindDouble(4, item.longitude);
                LocationTagDao_Impl.this.converter.getClass();
                // A null date string binds SQL NULL rather than text.
                String dateToTimestamp = DateConverter.fromDate(item.lastModifiedDate);
                if (dateToTimestamp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, dateToTimestamp);
                }
                stmt.bindLong(6, item.weldevikImageFkId);
            }
        };
        this.deleteQuery = new LocationTagDeleteQuery(database);
    }

    @Override
    public final long insert(LocationTagEntity entity) {
        RoomDatabase roomDatabase = this.db;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // Returns the row id: the newly assigned one when the entity's id is 0, otherwise the
            // id passed in.
            long insertAndReturnId = this.insertAdapter.insertAndReturnId(entity);
            roomDatabase.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final int deleteByWeldevikImageId(long id) {
        RoomDatabase roomDatabase = this.db;
        roomDatabase.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and returned in the finally
        // block, so it can be reused by later calls even when execution throws.
        SupportSQLiteStatement acquire = this.deleteQuery.acquire();
        acquire.bindLong(1, id);
        roomDatabase.beginTransaction();
        try {
            // Returns the number of rows deleted, which is 0 when no row has that key.
            int execute = acquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return execute;
        } finally {
            roomDatabase.endTransaction();
            this.deleteQuery.release(acquire);
        }
    }

    public final LocationTagDeleteQuery deleteQuery;
}
