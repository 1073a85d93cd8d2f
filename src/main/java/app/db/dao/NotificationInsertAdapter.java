/*
 * Writes a NotificationEntity into NotificationData through Room's insertion adapter. createQuery
 * gives the INSERT OR REPLACE statement, and bind copies the entity's ten fields into its
 * parameters in the same order as the column list.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.NotificationEntity;

public final class NotificationInsertAdapter extends EntityInsertionAdapter<NotificationEntity> {
    public NotificationInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite assigns a new id, and a non-zero id replaces
        // the row with that id. For example, id 0 adds a row while id 12 overwrites row 12.
        return "INSERT OR REPLACE INTO `NotificationData` (`id`,`date`,`title`,`content`,`image_url`,`event_type`,`event_url`,`button_title`,`isRead`,`message_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, NotificationEntity notificationEntity) {
        // id is an int widened to long. It is bound even when 0, because nullif handles that case
        // in SQL.
        supportSQLiteStatement.bindLong(1, (long) notificationEntity.id);
        // Every text field binds SQL NULL when null, so such values read back as null in
        // NotificationDao_Impl.
        if (notificationEntity.date == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, notificationEntity.date);
        }
        if (notificationEntity.title == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, notificationEntity.title);
        }
        if (notificationEntity.content == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, notificationEntity.content);
        }
        if (notificationEntity.imageUrl == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, notificationEntity.imageUrl);
        }
        if (notificationEntity.eventType == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, notificationEntity.eventType);
        }
        if (notificationEntity.eventUrl == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, notificationEntity.eventUrl);
        }
        if (notificationEntity.buttonTitle == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, notificationEntity.buttonTitle);
        }
        // The boolean is stored as 1 or 0, the exact values the isRead count queries compare
        // against.
        supportSQLiteStatement.bindLong(9, notificationEntity.isRead ? 1 : 0);
        if (notificationEntity.messageId == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, notificationEntity.messageId);
        }
    }
}
