/*
 * Holds the SQL for changing Album rows: one entity adapter that rewrites every column of the row
 * matched by an entity's uid, and shared statements that each change one or a few columns of the
 * row with a given uid. The adapter binds its own values from the entity. The shared statements
 * define no binding, so the code that acquires one binds its placeholders in order, new values
 * first and uid last, then executes and releases it.
 */
package app.db.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.album.model.AlbumEntity;
import app.converter.DateConverter;

/**
 * The update statements of AlbumDao_Impl, one class each as the DAO names them; their bind order
 * follows the DAO methods that fill them.
 */
final class AlbumUpdateAdapter extends EntityDeletionOrUpdateAdapter<AlbumEntity> {
    AlbumUpdateAdapter(RoomDatabase db) {
        super(db);
    }

    @NonNull
    @Override
    protected String createQuery() {
        // Eleven placeholders: the ten SET columns, then the uid for WHERE. OR ABORT means a
        // constraint violation stops this statement and undoes its changes without undoing earlier
        // statements of the same transaction.
        return "UPDATE OR ABORT `Album` SET `uid` = ?,`uuid` = ?,`title` = ?,`type` = ?,`coverImageName` = ?,`creationDate` = ?,`selectedView` = ?,`listview_background_fk_id` = ?,`box_view_background_fk_id` = ?,`calendar_view_background_fk_id` = ? WHERE `uid` = ?";
    }

    @Override
    protected void bind(@NonNull SupportSQLiteStatement stmt, AlbumEntity value) {
        // Positions 1 and 11 both take value.uid, so the row keeps its key. An entity whose uid
        // matches no row changes nothing.
        stmt.bindLong(1, value.uid);
        stmt.bindString(2, value.uuid);
        bindText(stmt, 3, value.title);
        stmt.bindLong(4, value.type);
        bindText(stmt, 5, value.coverImageName);
        // creationDate is stored as the text DateConverter produces, and a null result becomes SQL
        // NULL through bindText.
        bindText(stmt, 6, DateConverter.fromDate(value.creationDate));
        // selectedView is unboxed only when present, so a null field becomes SQL NULL instead of
        // throwing.
        bindLong(stmt, 7, value.selectedView == null ? null : value.selectedView.longValue());
        bindLong(stmt, 8, value.listViewBackgroundFkId);
        bindLong(stmt, 9, value.boxViewBackgroundFkId);
        bindLong(stmt, 10, value.calendarViewBackgroundFkId);
        stmt.bindLong(11, value.uid);
    }

    /**
     * These helpers turn a Java null into SQL NULL, since bindString and bindLong do not take
     * null.
     */
    private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) stmt.bindNull(index); else stmt.bindString(index, value);
    }

    private static void bindLong(SupportSQLiteStatement stmt, int index, Long value) {
        if (value == null) stmt.bindNull(index); else stmt.bindLong(index, value);
    }
}

/**
 * Room compiles this and each class below once and reuses the statement. Placeholder 1 takes the
 * new calendar view background id and placeholder 2 the uid.
 */
final class AlbumFieldUpdater extends SharedSQLiteStatement {
    AlbumFieldUpdater(RoomDatabase db) {
        super(db);
    }

    @NonNull
    @Override
    protected String createQuery() {
        return "UPDATE Album SET calendar_view_background_fk_id = ? WHERE uid = ?";
    }
}

final class AlbumBackgroundUpdater extends SharedSQLiteStatement {
    AlbumBackgroundUpdater(RoomDatabase db) {
        super(db);
    }

    @NonNull
    @Override
    protected String createQuery() {
        return "UPDATE Album SET listview_background_fk_id = ? WHERE uid = ?";
    }
}

final class AlbumBoxBackgroundUpdater extends SharedSQLiteStatement {
    AlbumBoxBackgroundUpdater(RoomDatabase db) {
        super(db);
    }

    @NonNull
    @Override
    protected String createQuery() {
        return "UPDATE Album SET box_view_background_fk_id = ? WHERE uid = ?";
    }
}

final class AlbumTitleUpdater extends SharedSQLiteStatement {
    AlbumTitleUpdater(RoomDatabase db) {
        super(db);
    }

    @NonNull
    @Override
    protected String createQuery() {
        return "UPDATE Album SET title = ? WHERE uid = ?";
    }
}

final class AlbumUuidUpdater extends SharedSQLiteStatement {
    AlbumUuidUpdater(RoomDatabase db) {
        super(db);
    }

    @NonNull
    @Override
    protected String createQuery() {
        // Despite the class name, only coverImageName is written here.
        return "UPDATE Album SET coverImageName = ? WHERE uid = ?";
    }
}

final class AlbumInfoUpdater extends SharedSQLiteStatement {
    AlbumInfoUpdater(RoomDatabase db) {
        super(db);
    }

    @NonNull
    @Override
    protected String createQuery() {
        // Four placeholders in order: title, coverImageName, selectedView, then uid. Binding NULL
        // to any of the first three clears that column.
        return "UPDATE Album SET title = ?, coverImageName = ?, selectedView = ? WHERE uid = ?";
    }
}

final class AlbumSelectedViewUpdater extends SharedSQLiteStatement {
    AlbumSelectedViewUpdater(RoomDatabase db) {
        super(db);
    }

    @NonNull
    @Override
    protected String createQuery() {
        return "UPDATE Album SET selectedView = ? WHERE uid = ?";
    }
}
