/*
 * Runs a prepared Room query and maps only its first row into a CalendarDayEntity. It reads
 * columns by fixed position 0 to 6 and turns the text at position 5 into a Date through the DAO's
 * dateConverter. The database, the converter and the query all come from the AlbumImagesDao_Impl
 * and query passed in.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.Date;
import java.util.concurrent.Callable;

import app.calendar.data.CalendarDayEntity;

public final class FeatureFirstQuery implements Callable {
    public final RoomSQLiteQuery query;
    public final AlbumImagesDao_Impl dao;

    public FeatureFirstQuery(AlbumImagesDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object call() {
        RoomDatabase roomDatabase = this.dao.database;
        RoomSQLiteQuery sql = this.query;
        Cursor query = DBUtil.query(roomDatabase, sql, false);
        try {
            int anchorXIdx = 3;
            int anchorYIdx = 4;
            // An empty result returns null, and any rows after the first are ignored.
            if (query.moveToFirst()) {
                long albumId = query.getLong(0);
                long imageId = query.getLong(1);
                String imagePath = query.isNull(2) ? null : query.getString(2);
                float anchorX = query.getFloat(anchorXIdx);
                int anchorY = query.getInt(anchorYIdx);
                String timestampRaw = query.isNull(5) ? null : query.getString(5);
                Date timestamp = dao.dateConverter.toDate(timestampRaw);
                String comment = query.isNull(6) ? null : query.getString(6);
                return new CalendarDayEntity(albumId, imageId, imagePath, anchorX, anchorY, timestamp, comment);
            }
            return null;
        } finally {
            query.close();
            sql.release();
        }
    }
}
