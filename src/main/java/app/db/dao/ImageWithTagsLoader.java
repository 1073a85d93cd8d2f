/*
 * Loads the rows of a prepared query and pairs each one with an ImageTag, returning a list of
 * CalendarTagPair in cursor order. It makes two passes over one cursor. The first gathers the key
 * in column 10 of every row and hands that set to the DAO's loadWeldevikImages. The second builds
 * an AlbumImagesEntity from columns 0 and 2 to 11 and looks up the tag under the same key. Both
 * the query and the tag loading run inside one transaction.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import app.album2.AlbumImagesEntity;
import app.converter.DateConverter;
import app.calendar.CalendarTagPair;
import app.calendar.ImageTag;

public final class ImageWithTagsLoader implements Callable {
    public final RoomSQLiteQuery query;
    public final AlbumImagesDao_Impl dao;

    public ImageWithTagsLoader(AlbumImagesDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * The query is released only on finalization, so call may run it more than once.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public Object call() {
        RoomDatabase roomDatabase = this.dao.database;
        DateConverter dateConverter = this.dao.dateConverter;
        // Holding one transaction across both reads makes the main rows and the tags loaded by
        // loadWeldevikImages come from the same database state.
        roomDatabase.beginTransaction();
        try {
            Cursor query = DBUtil.query(roomDatabase, this.query, true);
            try {
                // Pre-fetch tag items for all rows
                LongSparseArray<ImageTag> tagItems2 = new LongSparseArray<>();
                // Duplicate keys collapse into one map entry, so each distinct key is handed to
                // loadWeldevikImages once.
                while (query.moveToNext()) {
                    long fkId = query.getLong(10);
                    tagItems2.put(fkId, null);
                }
                // Rewinding to before the first row is required, because without it the second
                // loop would start past the last row and return an empty list.
                query.moveToPosition(-1);
                dao.loadWeldevikImages(tagItems2);

                ArrayList<CalendarTagPair> items = new ArrayList<>(query.getCount());
                while (query.moveToNext()) {
                    // Build AlbumImagesEntity (null when all its columns are null)
                    AlbumImagesEntity image = null;
                    if (!query.isNull(0) || !query.isNull(2) || !query.isNull(3) ||
                            !query.isNull(4) || !query.isNull(5) ||
                            !query.isNull(6) || !query.isNull(7) ||
                            !query.isNull(8) || !query.isNull(9) ||
                            !query.isNull(10) || !query.isNull(11)) {

                        // Columns 3, 4, 5 and 11 are text dates converted by toDate. Column 9 is
                        // stored as an integer, so any non-zero value reads as true.
                        long j = query.getLong(0);
                        String uuid = null;
                        String string = query.isNull(2) ? null : query.getString(2);
                        if (!query.isNull(3)) uuid = query.getString(3);
                        Date date = dateConverter.toDate(uuid);
                        String string2 = query.isNull(4) ? null : query.getString(4);
                        Date date2 = dateConverter.toDate(string2);
                        String string3 = query.isNull(5) ? null : query.getString(5);
                        Date date3 = dateConverter.toDate(string3);
                        float f = query.getFloat(6);
                        float f2 = query.getFloat(7);
                        float f3 = query.getFloat(8);
                        boolean z = query.getInt(9) != 0;
                        long j2 = query.getLong(10);
                        String string4 = query.isNull(11) ? null : query.getString(11);
                        Date date4 = dateConverter.toDate(string4);

                        image = new AlbumImagesEntity(j, string, date, date2, date4, date3, f, f2, f3, z, j2, null);
                    }

                    // Resolve tag item
                    long fkId = query.getLong(10);
                    // Null when loadWeldevikImages put no tag under this key.
                    ImageTag tagItem = tagItems2.get(fkId);

                    // A row whose checked columns are all NULL still adds a pair, with a null
                    // image and the tag found under its key.
                    items.add(new CalendarTagPair(image, tagItem));
                }
                // If anything above throws, endTransaction runs without this mark and the
                // transaction is not committed.
                roomDatabase.setTransactionSuccessful();
                return items;
            } finally {
                query.close();
            }
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
