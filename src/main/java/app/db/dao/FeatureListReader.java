/*
 * Maps every row of a prepared Room query into a CalendarDayEntity, reading columns by fixed
 * position, and returns them as an ArrayList in cursor order. Columns 2 and 6 stay null when the
 * stored value is NULL, and column 5 goes through the DAO's dateConverter.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import app.calendar.data.CalendarDayEntity;

public final class FeatureListReader implements Callable {
    public final RoomSQLiteQuery query;
    public final AlbumImagesDao_Impl dao;

    public FeatureListReader(AlbumImagesDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object call() {
        RoomDatabase roomDatabase = this.dao.database;
        Cursor query = DBUtil.query(roomDatabase, this.query, false);
        try {
            // The list is sized to the row count up front, and an empty result gives an empty
            // list.
            int count = query.getCount();
            ArrayList<CalendarDayEntity> items = new ArrayList<>(count);
            while (query.moveToNext()) {
                long albumId = query.getLong(0);
                long imageId = query.getLong(1);
                String imagePath = null;
                if (!query.isNull(2)) {
                    imagePath = query.getString(2);
                }
                float anchorX = query.getFloat(3);
                int anchorY = query.getInt(4);
                // A NULL timestamp passes null to toDate, and whatever it returns is stored in the
                // entity.
                String tsStr = query.isNull(5) ? null : query.getString(5);
                Date timestamp = dao.dateConverter.toDate(tsStr);
                String memo = null;
                if (!query.isNull(6)) {
                    memo = query.getString(6);
                }
                items.add(new CalendarDayEntity(albumId, imageId, imagePath, anchorX, anchorY, timestamp, memo));
            }
            return items;
        } finally {
            query.close();
            // The query is released after one run, so each instance supports a single call, unlike
            // FeatureListQuery, which keeps its query until finalization.
            this.query.release();
        }
    }
}
