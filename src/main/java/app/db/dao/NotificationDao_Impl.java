/*
 * Room DAO for NotificationData rows. Each read builds a RoomSQLiteQuery, runs it through
 * DBUtil.query, maps the cursor, and releases both cursor and query in a finally block. The two
 * writes go through the shared NotificationInsertAdapter and NotificationUpdateQuery inside a
 * transaction. getAll and findByMessageId map the same ten columns, resolved by name, into a
 * NotificationEntity. The read flag is stored as an integer, 1 for read and 0 for unread, and the
 * count queries and markAsRead rely on those values.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

import app.entity.NotificationEntity;

public final class NotificationDao_Impl implements NotificationDao {
    public final RoomDatabase db;
    /**
     * Both statement holders are created once in the constructor and reused by every insert and
     * markAsRead call.
     */
    public final NotificationInsertAdapter insertAdapter;
    public final NotificationUpdateQuery updateQuery;

    public NotificationDao_Impl(RoomDatabase roomDatabase) {
        this.db = roomDatabase;
        this.insertAdapter = new NotificationInsertAdapter(roomDatabase);
        this.updateQuery = new NotificationUpdateQuery(roomDatabase);
    }

    @Override
    public final ArrayList getAll() {
        ArrayList arrayList;
        // date is bound as text by the insert adapter, so DESC orders rows by string comparison,
        // greatest string first.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM NotificationData ORDER BY date DESC", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.db, acquire, false);
        try {
            // Indices are looked up by column name, so the column order of SELECT * does not
            // matter, and getColumnIndexOrThrow throws if a column is missing.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "date");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "content");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "image_url");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "event_type");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "event_url");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "button_title");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "isRead");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "message_id");
            arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // isRead maps to true for any non-zero integer, and each text column yields null
                // when stored as NULL.
                arrayList.add(new NotificationEntity(query.getInt(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7), query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8), query.getInt(columnIndexOrThrow9) != 0, query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10)));
            }
            // An empty table gives an empty list.
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public final int getCount() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM NotificationData", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.db, acquire, false);
        try {
            // The 0 fallback is reached only if the cursor has no row at all.
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public final int countRead() {
        // Counts only rows with isRead exactly 1. The insert adapter writes 1 or 0, so for rows it
        // wrote countRead plus countUnread equals getCount.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM NotificationData WHERE isRead = 1", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.db, acquire, false);
        try {
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public final void markAsRead(int id) {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.updateQuery.acquire();
        long j = (long) id;
        // Parameter 1 is the new isRead value, always 1 here, and parameter 2 is the id, widened
        // from int to long.
        acquire.bindLong(1, 1);
        acquire.bindLong(2, j);
        this.db.beginTransaction();
        try {
            // The count of changed rows is discarded, so an unknown id changes nothing and raises
            // no error.
            acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.updateQuery.release(acquire);
        }
    }

    @Override
    public final int countUnread() {
        // Counts only rows with isRead exactly 0.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM NotificationData WHERE isRead = 0", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.db, acquire, false);
        try {
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public final NotificationEntity findByMessageId(String messageId) {
        // With LIMIT 1, at most one row is read even if message ids repeat.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM NotificationData  WHERE message_id =? LIMIT 1", 1);
        acquire.bindString(1, messageId);
        this.db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.db, acquire, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "date");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "content");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "image_url");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "event_type");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "event_url");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "button_title");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "isRead");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "message_id");
            NotificationEntity notificationEntity = null;
            if (query.moveToFirst()) {
                notificationEntity = new NotificationEntity(query.getInt(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7), query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8), query.getInt(columnIndexOrThrow9) != 0, query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10));
            }
            // Returns null when no row has the message id.
            return notificationEntity;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public final long insert(NotificationEntity notificationEntity) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Returns the row id: a new one when the entity's id is 0, otherwise the id given,
            // whose row is replaced.
            long insertAndReturnId = this.insertAdapter.insertAndReturnId(notificationEntity);
            this.db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            // endTransaction runs even on failure, and without setTransactionSuccessful the insert
            // is not committed.
            this.db.endTransaction();
        }
    }
}
