/*
 * Interface for notifications: overall, read and unread counts, listing, lookup by message id,
 * marking read and insert.
 */
package app.db.dao;

import java.util.ArrayList;

import app.entity.NotificationEntity;

public interface NotificationDao {
    int countRead();
    int countUnread();
    ArrayList getAll();
    NotificationEntity findByMessageId(String messageId);
    void markAsRead(int id);
    long insert(NotificationEntity notificationEntity);
    int getCount();
}
