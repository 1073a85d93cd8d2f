/*
 * Binds a BackgroundPresetEntity into an insert-or-replace on BackgroundPreset, with uid at index
 * 1 and imageId at index 2.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.background.entity.BackgroundPresetEntity;

public final class BackgroundPresetDaoImpl$InsertAdapter extends androidx.room.EntityInsertionAdapter<Object> {
    public BackgroundPresetDaoImpl$InsertAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // A uid of 0 becomes NULL through nullif, so no caller-chosen key is sent; a nonzero uid
        // such as 3 is kept and replaces a conflicting row.
        return "INSERT OR REPLACE INTO `BackgroundPreset` (`uid`,`imageId`) VALUES (nullif(?, 0),?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        BackgroundPresetEntity entity = (BackgroundPresetEntity) item;
        statement.bindLong(1, entity.uid);
        if (entity.imageId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.imageId);
        }
    }
}
