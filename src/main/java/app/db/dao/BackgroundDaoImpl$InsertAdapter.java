/*
 * Writes a BackgroundEntity into the Background table as an insert-or-replace, binding its four
 * columns in the order the SQL lists them.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.background.entity.BackgroundEntity;

public final class BackgroundDaoImpl$InsertAdapter extends androidx.room.EntityInsertionAdapter<Object> {
    public BackgroundDaoImpl$InsertAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // nullif turns a uid of 0 into NULL; any other uid, such as 7, is sent as is, and OR
        // REPLACE overwrites the row it conflicts with.
        return "INSERT OR REPLACE INTO `Background` (`uid`,`type`,`color_fk_id`,`preset_fk_id`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        // Any item that is not a BackgroundEntity fails here with a ClassCastException before
        // anything is bound.
        BackgroundEntity entity = (BackgroundEntity) item;
        statement.bindLong(1, entity.uid);
        if (entity.type == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, entity.type);
        }
        if (entity.colorFkId == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, entity.colorFkId);
        }
        if (entity.presetFkId == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, entity.presetFkId);
        }
    }
}
