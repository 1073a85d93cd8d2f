/*
 * Runs the album-to-album-image link table through Room. Two prepared adapters write and remove
 * rows by the albumId and albumImageId pair, and getByAlbumId reads an album's rows back through a
 * cursor. The interface's deleteByAlbumId combines them: it reads the rows first and then deletes
 * each one, so every delete commits in its own transaction. Every call runs synchronously on the
 * caller's thread.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.album.model.AlbumAndAlbumImagesRelationEntity;

/** Room implementation of AlbumAndAlbumImagesDao, in the form of the other DAOs. */
public final class AlbumAndAlbumImagesDao_Impl implements AlbumAndAlbumImagesDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<AlbumAndAlbumImagesRelationEntity> __insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<AlbumAndAlbumImagesRelationEntity> __deletionAdapter;

    public AlbumAndAlbumImagesDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new EntityInsertionAdapter<AlbumAndAlbumImagesRelationEntity>(__db) {
            @NonNull
            @Override
            protected String createQuery() {
                // OR REPLACE makes a pair that collides with an existing row on a uniqueness
                // constraint replace that row instead of failing, so inserting the same links
                // twice does not throw.
                return "INSERT OR REPLACE INTO `AlbumAndAlbumImagesRelationEntity` (`albumId`,`albumImageId`) VALUES (?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement stmt, AlbumAndAlbumImagesRelationEntity value) {
                stmt.bindLong(1, value.albumId);
                stmt.bindLong(2, value.albumImageId);
            }
        };
        this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<AlbumAndAlbumImagesRelationEntity>(__db) {
            @NonNull
            @Override
            protected String createQuery() {
                // Both columns are matched, so only the exact pair is removed; an entity with no
                // matching row deletes nothing and raises no error.
                return "DELETE FROM `AlbumAndAlbumImagesRelationEntity` WHERE `albumId` = ? AND `albumImageId` = ?";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement stmt, AlbumAndAlbumImagesRelationEntity value) {
                stmt.bindLong(1, value.albumId);
                stmt.bindLong(2, value.albumImageId);
            }
        };
    }

    @Override
    public List<Long> insertAll(List<AlbumAndAlbumImagesRelationEntity> relations) {
        // Room rejects this blocking call while a suspending transaction is open. The transaction
        // is marked successful only after the whole list is inserted, so one failing row rolls
        // back every row.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            List<Long> ids = __insertionAdapter.insertAndReturnIdsList(relations);
            __db.setTransactionSuccessful();
            return ids;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(AlbumAndAlbumImagesRelationEntity relation) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapter.handle(relation);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<AlbumAndAlbumImagesRelationEntity> getByAlbumId(long albumId) {
        // acquire takes a pooled query with one argument slot, and the release in the finally
        // block hands it back after the cursor is closed.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AlbumAndAlbumImagesRelationEntity WHERE albumId = ?", 1);
        query.bindLong(1, albumId);
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            // Sized from the cursor's row count; an album with no links gives an empty list, not
            // null.
            List<AlbumAndAlbumImagesRelationEntity> result = new ArrayList<>(cursor.getCount());
            int albumIdIndex = cursor.getColumnIndexOrThrow("albumId");
            int albumImageIdIndex = cursor.getColumnIndexOrThrow("albumImageId");
            while (cursor.moveToNext()) {
                result.add(new AlbumAndAlbumImagesRelationEntity(cursor.getLong(albumIdIndex), cursor.getLong(albumImageIdIndex)));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
