/*
 * Runs a prepared Room query and maps every row into a CalendarDayEntity by fixed column positions
 * 0 to 6. Position 5 goes through the DAO's dateConverter, and the entities come back as an
 * ArrayList in cursor order.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.calendar.data.CalendarDayEntity;

public final class FeatureListQuery implements Callable {
    public final RoomSQLiteQuery query;
    public final AlbumImagesDao_Impl dao;

    public FeatureListQuery(AlbumImagesDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * The query is released only when this object is finalized, not after call, so call can run it
     * again.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public Object call() {
        RoomDatabase database = this.dao.database;
        Cursor query = DBUtil.query(database, this.query, false);
        try {
            // The list is sized to the row count, and an empty result yields an empty list rather
            // than null.
            int count = query.getCount();
            ArrayList<CalendarDayEntity> items = new ArrayList<>(count);
            while (query.moveToNext()) {
                CalendarDayEntity calendarDayEntity = new CalendarDayEntity(query.getLong(0), query.getLong(1), query.isNull(2) ? null : query.getString(2), query.getFloat(3), query.getInt(4), this.dao.dateConverter.toDate(query.isNull(5) ? null : query.getString(5)), query.isNull(6) ? null : query.getString(6));
                items.add(calendarDayEntity);
            }
            return items;
        } finally {
            // Only the cursor is closed here, and the query stays bound for later calls.
            query.close();
        }
    }
}
