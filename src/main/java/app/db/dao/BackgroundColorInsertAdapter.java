/*
 * Writes a BackgroundColorEntity into the BackgroundColor table through Room's insertion adapter.
 * createQuery gives the SQL, and bind copies the entity's six fields into its parameters in column
 * order.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.background.entity.BackgroundColorEntity;

public final class BackgroundColorInsertAdapter extends EntityInsertionAdapter<BackgroundColorEntity> {
    public BackgroundColorInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // nullif turns a uid of 0 into NULL, so SQLite assigns a fresh rowid, while any other uid
        // replaces the row that has it. For example, uid 0 inserts a new row, and uid 5 overwrites
        // row 5.
        return "INSERT OR REPLACE INTO `BackgroundColor` (`uid`,`brightness`,`colorCode`,`hue`,`saturation`,`colorName`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, BackgroundColorEntity backgroundColorEntity) {
        BackgroundColorEntity backgroundColorEntity2 = backgroundColorEntity;
        supportSQLiteStatement.bindLong(1, backgroundColorEntity2.uid);
        // Brightness, hue and saturation are boxed numbers widened to double through floatValue. A
        // null field binds SQL NULL instead, because unboxing it would throw.
        if (backgroundColorEntity2.brightness == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindDouble(2, (double) backgroundColorEntity2.brightness.floatValue());
        }
        // Parameter positions must match the column list in createQuery: 1 uid, 2 brightness, 3
        // colorCode, 4 hue, 5 saturation, 6 colorName.
        if (backgroundColorEntity2.colorCode == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, backgroundColorEntity2.colorCode);
        }
        if (backgroundColorEntity2.hue == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindDouble(4, (double) backgroundColorEntity2.hue.floatValue());
        }
        if (backgroundColorEntity2.saturation == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindDouble(5, (double) backgroundColorEntity2.saturation.floatValue());
        }
        if (backgroundColorEntity2.colorName == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, backgroundColorEntity2.colorName);
        }
    }
}
