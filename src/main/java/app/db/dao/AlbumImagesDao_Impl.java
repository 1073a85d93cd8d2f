/*
 * Reads and writes AlbumImagesTable through Room and builds read models from its rows. Several
 * reads walk their cursor twice. The first pass gathers image keys, the load methods fetch image
 * and tag rows for those keys with IN queries, and the second pass pairs each row with what was
 * loaded. loadRelatedEntries feeds the AlbumImageModel reads and fills date, location and manual
 * tags before it builds models, while loadWeldevikImages feeds calendar pairs with date tags only.
 * Writes reuse adapters and shared statements built once in the constructor, each inside its own
 * transaction, and coroutine and Flow reads bind their query here and pass it to CoroutinesRoom.
 */
package app.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.album2.AlbumImageModel;
import app.album2.AlbumImagesEntity;
import app.calendar.CalendarTagPair;
import app.calendar.ImageTag;
import app.converter.DateConverter;
import app.database.DateTagEntity;
import app.database.entity.ManualTag2;
import app.entity.WeldevikImageEntitiesModel;
import app.entity.WeldevikImageEntity;
import app.entity.LocationTagEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;



/**
 * Data access for AlbumImagesTable, where each row places one WeldevikImageTable image in an album,
 * with a position, a rotation and its own update dates. Reads build the related image and tag
 * objects with follow-up IN queries rather than joins.
 */
public final class AlbumImagesDao_Impl implements AlbumImagesDao {
    /**
     * The one database that every statement, transaction, query and flow in this class runs
     * against. The adapters and shared statements are also built on it.
     */
    public final androidx.room.RoomDatabase database;
    public final DateConverter dateConverter = new DateConverter(5);
    /**
     * Built around the INSERT OR REPLACE text below. insertAlbumImage is its only caller in this
     * class.
     */
    public final androidx.room.EntityInsertionAdapter<Object> insertionAdapter;
    /**
     * Used in two ways: handle for the single delete in deleteAlbumImage, and acquire, bind and
     * release for the per-element loop in deleteAlbumImages.
     */
    public final DeleteAlbumImageAdapter deleteAdapter;
    /**
     * Backs updateAlbumImage only. It rewrites all twelve columns of the row whose uid matches the
     * entity's.
     */
    public final androidx.room.EntityDeletionOrUpdateAdapter<Object> updateAdapter;
    /**
     * Each shared statement from here down is acquired, bound, run and released by the one write
     * method that carries its name.
     */
    public final DeleteByUidQuery deleteByUidQuery;
    public final UpdateListDateQuery updateListDateQuery;
    public final UpdateCalendarDateQuery updateCalendarDateQuery;
    public final UpdateCalendarDateForImageQuery updateCalendarDateForImageQuery;
    public final UpdateAlbumIdQuery updateAlbumIdQuery;
    public final DeleteByImageIdQuery deleteByImageIdQuery;

    /**
     * Creates the insert, delete and update adapters and the six shared statements once, so every
     * write method works with these same objects on each call.
     */
    public AlbumImagesDao_Impl(androidx.room.RoomDatabase database) {
        this.database = database;
        // The column list in createQuery fixes bind positions 1 to 12, in this order: uid, uuid,
        // the four dates, x, y, angle, the animation flag, the image key and album_id.
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter<Object>(database) {
            @Override
            public final String createQuery() {
                // nullif turns a uid of 0 into NULL, so an entity that has no id yet is not stored
                // under 0. OR REPLACE means that inserting an existing uid overwrites that row
                // instead of failing.
                return "INSERT OR REPLACE INTO `AlbumImagesTable` (`uid`,`uuid`,`creation_date`,`box_updated_date`,`calendar_updated_date`,`list_updated_date`,`x_position`,`y_position`,`rotation_angle`,`isAnimationCompleted`,`weldevik_image_fk_id`,`album_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
                // The adapter is typed on Object, so an argument that is not an AlbumImagesEntity
                // fails here with ClassCastException before anything is bound.
                AlbumImagesEntity albumImagesEntity = (AlbumImagesEntity) obj;
                // Binding 1 feeds nullif(?, 0), so a uid of 0 here means "not yet stored".
                statement.bindLong(1, albumImagesEntity.uid);
                // A missing uuid is stored as SQL NULL, not as an empty string.
                if (albumImagesEntity.uuid == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, albumImagesEntity.uuid);
                }
                AlbumImagesDao_Impl.this.dateConverter.getClass();
                // Dates are stored as the strings from DateConverter.g, and a null date is stored
                // as SQL NULL. The range and ordering queries below compare these strings
                // directly, so every value bound against them must come from the same g
                // conversion.
                String creationDateValue = DateConverter.g(albumImagesEntity.creationDate);
                if (creationDateValue == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, creationDateValue);
                }
                Date date = albumImagesEntity.boxUpdatedDate;
                AlbumImagesDao_Impl.this.dateConverter.getClass();
                String boxUpdatedDateValue = DateConverter.g(date);
                if (boxUpdatedDateValue == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, boxUpdatedDateValue);
                }
                String calendarUpdatedDateValue = DateConverter.g(albumImagesEntity.calendarUpdatedDate);
                if (calendarUpdatedDateValue == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, calendarUpdatedDateValue);
                }
                String listUpdatedDateValue = DateConverter.g(albumImagesEntity.listUpdatedDate);
                if (listUpdatedDateValue == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, listUpdatedDateValue);
                }
                // Position and rotation are stored as floats and read back with getFloat.
                statement.bindDouble(7, albumImagesEntity.xPosition);
                statement.bindDouble(8, albumImagesEntity.yPosition);
                statement.bindDouble(9, albumImagesEntity.boxViewRotationAngle);
                // The flag is stored as 1 or 0. Readers treat any non-zero value as true.
                statement.bindLong(10, albumImagesEntity.isAnimationCompleted ? 1L : 0L);
                // The image key is a primitive and is never bound as NULL. Every read uses it as
                // the key for loading related rows.
                statement.bindLong(11, albumImagesEntity.weldevikImageFkId);
                Long albumId = albumImagesEntity.albumId;
                // album_id is the only nullable numeric column. A null albumId is stored as SQL
                // NULL.
                if (albumId == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, albumId.longValue());
                }
            }
        };
        this.deleteAdapter = new DeleteAlbumImageAdapter(database);
        // Thirteen placeholders: the twelve SET columns in the same order as the insert, then the
        // WHERE key.
        this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<Object>(database) {
            @Override
            public final String createQuery() {
                // The SET and WHERE clauses both use the entity's uid, so this statement rewrites
                // every other column but never changes a row's key. OR ABORT makes a constraint
                // failure stop this statement.
                return "UPDATE OR ABORT `AlbumImagesTable` SET `uid` = ?,`uuid` = ?,`creation_date` = ?,`box_updated_date` = ?,`calendar_updated_date` = ?,`list_updated_date` = ?,`x_position` = ?,`y_position` = ?,`rotation_angle` = ?,`isAnimationCompleted` = ?,`weldevik_image_fk_id` = ?,`album_id` = ? WHERE `uid` = ?";
            }

            @Override
            public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
                // As in the insert adapter, a non-AlbumImagesEntity argument throws
                // ClassCastException here.
                AlbumImagesEntity albumImagesEntity = (AlbumImagesEntity) obj;
                statement.bindLong(1, albumImagesEntity.uid);
                if (albumImagesEntity.uuid == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, albumImagesEntity.uuid);
                }
                AlbumImagesDao_Impl.this.dateConverter.getClass();
                // Positions 1 to 12 here match the insert adapter one for one. A column added to
                // the table has to be bound at the same position in both adapters, or one of them
                // writes values into the wrong columns.
                String creationDateValue = DateConverter.g(albumImagesEntity.creationDate);
                if (creationDateValue == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, creationDateValue);
                }
                Date date = albumImagesEntity.boxUpdatedDate;
                AlbumImagesDao_Impl.this.dateConverter.getClass();
                String boxUpdatedDateValue = DateConverter.g(date);
                if (boxUpdatedDateValue == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, boxUpdatedDateValue);
                }
                String calendarUpdatedDateValue = DateConverter.g(albumImagesEntity.calendarUpdatedDate);
                if (calendarUpdatedDateValue == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, calendarUpdatedDateValue);
                }
                String listUpdatedDateValue = DateConverter.g(albumImagesEntity.listUpdatedDate);
                if (listUpdatedDateValue == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, listUpdatedDateValue);
                }
                statement.bindDouble(7, albumImagesEntity.xPosition);
                statement.bindDouble(8, albumImagesEntity.yPosition);
                statement.bindDouble(9, albumImagesEntity.boxViewRotationAngle);
                statement.bindLong(10, albumImagesEntity.isAnimationCompleted ? 1L : 0L);
                statement.bindLong(11, albumImagesEntity.weldevikImageFkId);
                // A null albumId sets album_id to NULL on update. NULL never equals a bound value,
                // so this takes the row out of every album_id = ? query in this class.
                Long albumId = albumImagesEntity.albumId;
                if (albumId == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, albumId.longValue());
                }
                // Binding 13 is the WHERE key. It is the same value as binding 1, so the uid
                // column ends up unchanged.
                statement.bindLong(13, albumImagesEntity.uid);
            }
        };
        this.deleteByUidQuery = new DeleteByUidQuery(database);
        this.updateListDateQuery = new UpdateListDateQuery(database);
        this.updateCalendarDateQuery = new UpdateCalendarDateQuery(database);
        this.updateCalendarDateForImageQuery = new UpdateCalendarDateForImageQuery(database);
        new AtomicBoolean(false);
        this.updateAlbumIdQuery = new UpdateAlbumIdQuery(database);
        this.deleteByImageIdQuery = new DeleteByImageIdQuery(database);
    }

    /**
     * Fills map with the DateTag for each image id key, going through the
     * WeldevikImageAndDateTagRelationEntity junction. If an image has several date tags, each row is
     * written under the same key in cursor order.
     */
    public final void loadDateTags(androidx.collection.LongSparseArray<DateTagEntity> map) {
        // An empty map returns at once and runs no query.
        if (map.isEmpty()) {
            return;
        }
        // Large key sets are loaded in batches of 999 keys
        if (map.size() > 999) {
            // For example, 2500 keys run as recursive calls of 999, 999 and 502 keys. Each call
            // stays within SQLite's default cap of 999 bound parameters.
            androidx.collection.LongSparseArray<DateTagEntity> batch = new androidx.collection.LongSparseArray<>(999);
            int size = map.size();
            int index = 0;
            int batchSize = 0;
            // putAll inside this loop only overwrites values for keys that map already holds. The
            // size and key order of map stay fixed, so keyAt(index) keeps walking the same keys
            // from start to end.
            while (index < size) {
                // Only keys go into the batch. Their values start as null and are set by the
                // recursive call.
                batch.put(map.keyAt(index), null);
                batchSize++;
                if (batchSize == 999) {
                    loadDateTags(batch);
                    // putAll copies the batch's results into map. A key with no date tag row
                    // therefore ends up mapped to null, whatever value the caller gave it.
                    map.putAll(batch);
                    batch = new androidx.collection.LongSparseArray<>(999);
                    batchSize = 0;
                }
                index++;
            }
            // When the key count is an exact multiple of 999 (for example 1998), batchSize is 0
            // here and no extra call is made.
            if (batchSize > 0) {
                loadDateTags(batch);
                map.putAll(batch);
                return;
            }
            return;
        }
        // The query returns one row per junction link. An image linked to two date tags yields two
        // rows, and a tag linked to two requested images yields one row for each image.
        StringBuilder builder = new StringBuilder("SELECT `DateTag`.`uid` AS `uid`,`DateTag`.`date` AS `date`,`DateTag`.`last_modified_date` AS `last_modified_date`,_junction.`weldevikImageId` FROM `WeldevikImageAndDateTagRelationEntity` AS _junction INNER JOIN `DateTag` ON (_junction.`dateTagId` = `DateTag`.`uid`) WHERE _junction.`weldevikImageId` IN (");
        int keyCount = map.size();
        // appendPlaceholders writes keyCount comma-separated question marks, so three keys give
        // ?,?,? inside the parentheses.
        androidx.room.util.StringUtil.appendPlaceholders(builder, keyCount);
        builder.append(")");
        // The count passed here must equal the number of values bound in the loop below, which is
        // one per key.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(builder.toString(), keyCount + 0);
        int argIndex = 1;
        // SQLite parameters are one-based, which is why argIndex starts at 1.
        for (int i = 0; i < map.size(); i++) {
            query.bindLong(argIndex, map.keyAt(i));
            argIndex++;
        }
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false, null);
        try {
            while (cursor.moveToNext()) {
                // Column 3 is _junction.weldevikImageId, following the SELECT order. Reordering the
                // selected columns breaks these positional reads.
                long imageId = cursor.getLong(3);
                // Only keys already in map receive a value. The IN list keeps other image ids out
                // of the result before this check is reached.
                if (map.containsKey(imageId)) {
                    long uid = cursor.getLong(0);
                    String dateValue = cursor.isNull(1) ? null : cursor.getString(1);
                    this.dateConverter.getClass();
                    // put replaces the earlier value. When one image has two date tags, the entry
                    // left behind is the one from the last row the cursor returned.
                    map.put(imageId, new DateTagEntity(uid, DateConverter.h(dateValue), DateConverter.h(cursor.isNull(2) ? null : cursor.getString(2))));
                }
            }
        } finally {
            // The cursor is closed in finally, so it is released even when a row fails to convert.
            cursor.close();
        }
    }

    /**
     * Fills map with an ImageTag for each WeldevikImageTable uid: the image row together with its
     * date tag. The date tags are loaded by a nested query.
     */
    public final void loadWeldevikImages(androidx.collection.LongSparseArray<ImageTag> map) {
        if (map.isEmpty()) {
            return;
        }
        // Large key sets are loaded in batches of 999 keys
        if (map.size() > 999) {
            // Batching works as in loadDateTags: each batch holds keys only and results are copied
            // back with putAll, so keys without an image row end up null.
            androidx.collection.LongSparseArray<ImageTag> batch = new androidx.collection.LongSparseArray<>(999);
            int size = map.size();
            int index = 0;
            int batchSize = 0;
            while (index < size) {
                batch.put(map.keyAt(index), null);
                batchSize++;
                if (batchSize == 999) {
                    loadWeldevikImages(batch);
                    map.putAll(batch);
                    batch = new androidx.collection.LongSparseArray<>(999);
                    batchSize = 0;
                }
                index++;
            }
            if (batchSize > 0) {
                loadWeldevikImages(batch);
                map.putAll(batch);
                return;
            }
            return;
        }
        // Seventeen columns in a fixed order. The entity is filled by positions 0 to 16, so this
        // column list and those reads have to change together.
        StringBuilder builder = new StringBuilder("SELECT `uid`,`uuid`,`image_saved_path`,`thumbnail_saved_path`,`image_type`,`card_type`,`creation_date`,`current_rotation`,`width`,`height`,`auto_correction`,`brightness`,`contrast`,`color_temperature`,`orientation`,`saturation`,`original_image_saved_path` FROM `WeldevikImageTable` WHERE `uid` IN (");
        int keyCount = map.size();
        androidx.room.util.StringUtil.appendPlaceholders(builder, keyCount);
        builder.append(")");
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(builder.toString(), keyCount + 0);
        int argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            query.bindLong(argIndex, map.keyAt(i));
            argIndex++;
        }
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, true, null);
        try {
            // The map key is read through this name lookup, and the entity fields are read by
            // position. In this SELECT both resolve to uid at column 0.
            int uidColumnIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "uid");
            // If no uid column is found, the method returns with map left as the caller filled it.
            if (uidColumnIndex == -1) {
                return;
            }
            // Keyed by image uid, the same value loadDateTags matches against the junction's image
            // column.
            androidx.collection.LongSparseArray<DateTagEntity> dateTagMap = new androidx.collection.LongSparseArray<>();
            // First pass: collect every returned image uid so that all date tags load in one call
            // instead of one call per row.
            while (cursor.moveToNext()) {
                dateTagMap.put(cursor.getLong(0), null);
            }
            // Rewinding is required. Without it, the second moveToNext loop would start past the
            // last row and build nothing.
            cursor.moveToPosition(-1);
            // The nested load has to finish before the rewound second pass reads dateTagMap.
            // Moving it after that loop would leave every ImageTag without a date tag.
            loadDateTags(dateTagMap);
            while (cursor.moveToNext()) {
                long key = cursor.getLong(uidColumnIndex);
                if (map.containsKey(key)) {
                    WeldevikImageEntity weldevikImageEntity;
                    // The image is null only when all 17 selected columns are NULL. Any single
                    // non-null column yields an entity, with NULL numbers read as 0.
                    if (cursor.isNull(0) && cursor.isNull(1) && cursor.isNull(2) && cursor.isNull(3) && cursor.isNull(4) && cursor.isNull(5) && cursor.isNull(6) && cursor.isNull(7) && cursor.isNull(8) && cursor.isNull(9) && cursor.isNull(10) && cursor.isNull(11) && cursor.isNull(12) && cursor.isNull(13) && cursor.isNull(14) && cursor.isNull(15) && cursor.isNull(16)) {
                        weldevikImageEntity = null;
                    } else {
                        weldevikImageEntity = new WeldevikImageEntity();
                        weldevikImageEntity.uid = cursor.getLong(0);
                        weldevikImageEntity.setUuid(cursor.isNull(1) ? null : cursor.getString(1));
                        weldevikImageEntity.imagePath = cursor.isNull(2) ? null : cursor.getString(2);
                        weldevikImageEntity.thumbnailImageImagePath = cursor.isNull(3) ? null : cursor.getString(3);
                        weldevikImageEntity.imageType = cursor.getInt(4);
                        weldevikImageEntity.cardType = cursor.getInt(5);
                        String creationDateValue = cursor.isNull(6) ? null : cursor.getString(6);
                        this.dateConverter.getClass();
                        weldevikImageEntity.setCreationDate(DateConverter.h(creationDateValue));
                        weldevikImageEntity.currentRotation = cursor.getFloat(7);
                        weldevikImageEntity.width = cursor.getInt(8);
                        weldevikImageEntity.height = cursor.getInt(9);
                        weldevikImageEntity.autoCorrection = cursor.getInt(10) != 0;
                        weldevikImageEntity.brightness = cursor.getInt(11);
                        weldevikImageEntity.contrast = cursor.getInt(12);
                        weldevikImageEntity.colorTemperature = cursor.getInt(13);
                        weldevikImageEntity.orientation = cursor.getInt(14);
                        weldevikImageEntity.saturation = cursor.getInt(15);
                        weldevikImageEntity.originalImagePath = cursor.isNull(16) ? null : cursor.getString(16);
                    }
                    // Column 0 is uid in this SELECT, so this lookup uses the same key that filled
                    // dateTagMap.
                    DateTagEntity dateTag = dateTagMap.get(cursor.getLong(0), null);
                    // An ImageTag is stored even when the entity is null. It is paired with
                    // whatever dateTagMap holds for that uid, which may also be null.
                    map.put(key, new ImageTag(weldevikImageEntity, dateTag));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Fills map with the LocationTag whose weldevik_image_fk_id matches each key. The tag table is
     * queried directly, without a junction.
     */
    public final void loadLocationTags(androidx.collection.LongSparseArray<LocationTagEntity> map) {
        if (map.isEmpty()) {
            return;
        }
        // Large key sets are loaded in batches of 999 keys
        if (map.size() > 999) {
            // Same batching as the other loaders. Keys without a location tag come back mapped to
            // null.
            androidx.collection.LongSparseArray<LocationTagEntity> batch = new androidx.collection.LongSparseArray<>(999);
            int size = map.size();
            int index = 0;
            int batchSize = 0;
            while (index < size) {
                batch.put(map.keyAt(index), null);
                batchSize++;
                if (batchSize == 999) {
                    loadLocationTags(batch);
                    map.putAll(batch);
                    batch = new androidx.collection.LongSparseArray<>(999);
                    batchSize = 0;
                }
                index++;
            }
            if (batchSize > 0) {
                loadLocationTags(batch);
                map.putAll(batch);
                return;
            }
            return;
        }
        // LocationTag carries the image key itself, so map keys are image ids. The tag's own id is
        // only copied into the entity.
        StringBuilder builder = new StringBuilder("SELECT `id`,`name`,`latitude`,`longitude`,`last_modified_date`,`weldevik_image_fk_id` FROM `LocationTag` WHERE `weldevik_image_fk_id` IN (");
        int keyCount = map.size();
        androidx.room.util.StringUtil.appendPlaceholders(builder, keyCount);
        builder.append(")");
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(builder.toString(), keyCount + 0);
        int argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            query.bindLong(argIndex, map.keyAt(i));
            argIndex++;
        }
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false, null);
        try {
            int imageIdColumnIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "weldevik_image_fk_id");
            // If no weldevik_image_fk_id column is found, the method returns with map left as the
            // caller filled it.
            if (imageIdColumnIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                long imageId = cursor.getLong(imageIdColumnIndex);
                // put replaces the earlier value. If one image has two LocationTag rows, the one
                // kept is the last the cursor returns.
                if (map.containsKey(imageId)) {
                    // The tag id is read as an int, although the image key is read as a long.
                    int id = cursor.getInt(0);
                    String name = cursor.isNull(1) ? null : cursor.getString(1);
                    // Coordinates are read as doubles, and a NULL coordinate reads as 0.0.
                    double latitude = cursor.getDouble(2);
                    double longitude = cursor.getDouble(3);
                    String lastModifiedDateValue = cursor.isNull(4) ? null : cursor.getString(4);
                    this.dateConverter.getClass();
                    // Column 5 is weldevik_image_fk_id, which is the same column as
                    // imageIdColumnIndex.
                    map.put(imageId, new LocationTagEntity(id, name, latitude, longitude, DateConverter.h(lastModifiedDateValue), cursor.getLong(5)));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Appends ManualTag rows to the list already stored under each image id key. The caller must
     * put a list under every key, because rows for a key with no list are dropped.
     */
    public final void loadManualTags(androidx.collection.LongSparseArray<ArrayList<ManualTag2>> map) {
        if (map.isEmpty()) {
            return;
        }
        // Large key sets are loaded in batches of 999 keys
        if (map.size() > 999) {
            // Unlike the other loaders, each batch entry takes map.valueAt(index) rather than null, and
            // no result is copied back into map. The lists are filled through the recursive call.
            androidx.collection.LongSparseArray<ArrayList<ManualTag2>> batch = new androidx.collection.LongSparseArray<>(999);
            int size = map.size();
            int index = 0;
            int batchSize = 0;
            while (index < size) {
                // The batch holds the caller's own list objects. Tags appended during the
                // recursive call therefore land in map's lists without being copied back.
                batch.put(map.keyAt(index), map.valueAt(index));
                batchSize++;
                if (batchSize == 999) {
                    loadManualTags(batch);
                    batch = new androidx.collection.LongSparseArray<>(999);
                    batchSize = 0;
                }
                index++;
            }
            if (batchSize > 0) {
                loadManualTags(batch);
                return;
            }
            return;
        }
        // One row per image-tag link through the manual tag junction. An image with three links
        // gives three rows and three appended tags.
        StringBuilder builder = new StringBuilder("SELECT `ManualTag`.`uid` AS `uid`,`ManualTag`.`name` AS `name`,`ManualTag`.`last_modified_date` AS `last_modified_date`,_junction.`weldevikImageId` FROM `WeldevikImageAndManualTagRelationEntity` AS _junction INNER JOIN `ManualTag` ON (_junction.`manualTagId` = `ManualTag`.`uid`) WHERE _junction.`weldevikImageId` IN (");
        int keyCount = map.size();
        androidx.room.util.StringUtil.appendPlaceholders(builder, keyCount);
        builder.append(")");
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(builder.toString(), keyCount + 0);
        int argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            query.bindLong(argIndex, map.keyAt(i));
            argIndex++;
        }
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false, null);
        try {
            while (cursor.moveToNext()) {
                long imageId = cursor.getLong(3);
                ArrayList<ManualTag2> tags = map.get(imageId, null);
                // A null list means the key was never seeded, so the row is skipped instead of
                // creating a new list.
                if (tags != null) {
                    // The tag uid is read as an int here, while date tag uids are read as longs.
                    int uid = cursor.getInt(0);
                    String name = cursor.isNull(1) ? null : cursor.getString(1);
                    String lastModifiedDateValue = cursor.isNull(2) ? null : cursor.getString(2);
                    this.dateConverter.getClass();
                    // Tags are appended in cursor order. The query has no ORDER BY, so that order
                    // is whatever SQLite returns.
                    tags.add(new ManualTag2(uid, name, DateConverter.h(lastModifiedDateValue)));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Fills map with an WeldevikImageEntitiesModel for each image uid: the image row, its date tag,
     * its location tag and its manual tags.
     */
    public final void loadRelatedEntries(androidx.collection.LongSparseArray<WeldevikImageEntitiesModel> map) {
        if (map.isEmpty()) {
            return;
        }
        // Large key sets are loaded in batches of 999 keys
        if (map.size() > 999) {
            // Same batching as loadDateTags: each batch holds keys only and results are copied
            // back, so a key with no image row ends up null.
            androidx.collection.LongSparseArray<WeldevikImageEntitiesModel> batch = new androidx.collection.LongSparseArray<>(999);
            int size = map.size();
            int index = 0;
            int batchSize = 0;
            while (index < size) {
                batch.put(map.keyAt(index), null);
                batchSize++;
                if (batchSize == 999) {
                    loadRelatedEntries(batch);
                    map.putAll(batch);
                    batch = new androidx.collection.LongSparseArray<>(999);
                    batchSize = 0;
                }
                index++;
            }
            if (batchSize > 0) {
                loadRelatedEntries(batch);
                map.putAll(batch);
                return;
            }
            return;
        }
        // The same seventeen image columns as loadWeldevikImages, read back by the same positions.
        StringBuilder builder = new StringBuilder("SELECT `uid`,`uuid`,`image_saved_path`,`thumbnail_saved_path`,`image_type`,`card_type`,`creation_date`,`current_rotation`,`width`,`height`,`auto_correction`,`brightness`,`contrast`,`color_temperature`,`orientation`,`saturation`,`original_image_saved_path` FROM `WeldevikImageTable` WHERE `uid` IN (");
        int keyCount = map.size();
        androidx.room.util.StringUtil.appendPlaceholders(builder, keyCount);
        builder.append(")");
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(builder.toString(), keyCount + 0);
        int argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            query.bindLong(argIndex, map.keyAt(i));
            argIndex++;
        }
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, true, null);
        try {
            // If uid cannot be found, no model is built and every key keeps the value the caller
            // put. Each caller in this class puts null, so its AlbumImageModels then carry a null
            // related entry.
            int uidColumnIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "uid");
            if (uidColumnIndex == -1) {
                return;
            }
            // Three maps keyed by the same image uids, one for each kind of related row.
            androidx.collection.LongSparseArray<DateTagEntity> dateTagMap = new androidx.collection.LongSparseArray<>();
            androidx.collection.LongSparseArray<LocationTagEntity> locationTagMap = new androidx.collection.LongSparseArray<>();
            androidx.collection.LongSparseArray<ArrayList<ManualTag2>> manualTagMap = new androidx.collection.LongSparseArray<>();
            // One pass seeds all three key sets. Manual tags get an empty list per image, because
            // loadManualTags only appends to lists that already exist.
            while (cursor.moveToNext()) {
                dateTagMap.put(cursor.getLong(0), null);
                locationTagMap.put(cursor.getLong(0), null);
                long imageId = cursor.getLong(0);
                ArrayList<ManualTag2> tags = manualTagMap.get(imageId, null);
                // A uid seen twice keeps the list it already has.
                if (tags == null) {
                    manualTagMap.put(imageId, new ArrayList<>());
                }
            }
            // Rewinding is required before the second pass. The three nested loads all run first,
            // so their results are ready when the models are built.
            cursor.moveToPosition(-1);
            // Each loader batches on its own. More than 999 images still run as several IN queries
            // of at most 999 keys each.
            loadDateTags(dateTagMap);
            loadLocationTags(locationTagMap);
            loadManualTags(manualTagMap);
            while (cursor.moveToNext()) {
                long key = cursor.getLong(uidColumnIndex);
                if (map.containsKey(key)) {
                    WeldevikImageEntity weldevikImageEntity;
                    if (cursor.isNull(0) && cursor.isNull(1) && cursor.isNull(2) && cursor.isNull(3) && cursor.isNull(4) && cursor.isNull(5) && cursor.isNull(6) && cursor.isNull(7) && cursor.isNull(8) && cursor.isNull(9) && cursor.isNull(10) && cursor.isNull(11) && cursor.isNull(12) && cursor.isNull(13) && cursor.isNull(14) && cursor.isNull(15) && cursor.isNull(16)) {
                        weldevikImageEntity = null;
                    } else {
                        weldevikImageEntity = new WeldevikImageEntity();
                        weldevikImageEntity.uid = cursor.getLong(0);
                        weldevikImageEntity.setUuid(cursor.isNull(1) ? null : cursor.getString(1));
                        weldevikImageEntity.imagePath = cursor.isNull(2) ? null : cursor.getString(2);
                        weldevikImageEntity.thumbnailImageImagePath = cursor.isNull(3) ? null : cursor.getString(3);
                        weldevikImageEntity.imageType = cursor.getInt(4);
                        weldevikImageEntity.cardType = cursor.getInt(5);
                        String creationDateValue = cursor.isNull(6) ? null : cursor.getString(6);
                        this.dateConverter.getClass();
                        weldevikImageEntity.setCreationDate(DateConverter.h(creationDateValue));
                        weldevikImageEntity.currentRotation = cursor.getFloat(7);
                        weldevikImageEntity.width = cursor.getInt(8);
                        weldevikImageEntity.height = cursor.getInt(9);
                        boolean autoCorrection = true;
                        if (cursor.getInt(10) == 0) {
                            autoCorrection = false;
                        }
                        weldevikImageEntity.autoCorrection = autoCorrection;
                        weldevikImageEntity.brightness = cursor.getInt(11);
                        weldevikImageEntity.contrast = cursor.getInt(12);
                        weldevikImageEntity.colorTemperature = cursor.getInt(13);
                        weldevikImageEntity.orientation = cursor.getInt(14);
                        weldevikImageEntity.saturation = cursor.getInt(15);
                        weldevikImageEntity.originalImagePath = cursor.isNull(16) ? null : cursor.getString(16);
                    }
                    // All three lookups use column 0, the uid the first pass seeded, so each one
                    // finds what the loaders stored for this image.
                    DateTagEntity dateTag = dateTagMap.get(cursor.getLong(0), null);
                    LocationTagEntity locationTag = locationTagMap.get(cursor.getLong(0), null);
                    ArrayList<ManualTag2> manualTags = manualTagMap.get(cursor.getLong(0), null);
                    // This keeps a model from holding a null manual tag list, even when no list
                    // was found for the uid.
                    if (manualTags == null) {
                        manualTags = new ArrayList<>();
                    }
                    // The model is built even when the image entity is null. The date or location
                    // tag may be null when none was found.
                    map.put(key, new WeldevikImageEntitiesModel(weldevikImageEntity, dateTag, locationTag, manualTags));
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public int deleteByImageId(long weldevikImageId) {
        // Room's guard against running this blocking call from a coroutine context inherited from
        // a suspending transaction. It throws before any statement is acquired.
        this.database.assertNotSuspendingTransaction();
        androidx.room.SharedSQLiteStatement deleteStatement = this.deleteByImageIdQuery;
        // The shared statement is acquired and bound outside the try. The release in finally
        // returns it for the next call, even after a failure.
        androidx.sqlite.db.SupportSQLiteStatement statement = deleteStatement.acquire();
        statement.bindLong(1, weldevikImageId);
        // The statement is bound before this call. The finally block then runs j() and releases
        // the statement, whether z() returns or throws.
        this.database.beginTransaction();
        try {
            // The count of rows the statement removed, or 0 when nothing matched. It is returned
            // only after the transaction is marked successful.
            int deleted = statement.executeUpdateDelete();
            // This is reached only when z() returns without throwing.
            this.database.setTransactionSuccessful();
            return deleted;
        } finally {
            this.database.endTransaction();
            deleteStatement.release(statement);
        }
    }

    @Override
    public void deleteAlbumImage(AlbumImagesEntity albumImagesEntity) {
        this.database.assertNotSuspendingTransaction();
        // The single delete runs in its own transaction. If it throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the delete back. Nothing is returned to say whether a
        // row matched.
        this.database.beginTransaction();
        try {
            this.deleteAdapter.handle(albumImagesEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAlbumImages(ArrayList albumImagesList) {
        this.database.assertNotSuspendingTransaction();
        // All deletes share one transaction. If the third element fails, the deletes for the first
        // two are rolled back with it. An empty list commits an empty transaction.
        this.database.beginTransaction();
        try {
            DeleteAlbumImageAdapter deleteAlbumImageAdapter = this.deleteAdapter;
            // One statement is acquired for the whole list and rebound for each element, rather
            // than acquired once per row.
            androidx.sqlite.db.SupportSQLiteStatement statement = deleteAlbumImageAdapter.acquire();
            try {
                // The list is untyped. Each element is cast to AlbumImagesEntity when it is bound,
                // so any other element type throws ClassCastException.
                for (Object entity : albumImagesList) {
                    deleteAlbumImageAdapter.bind(statement, entity);
                    // The per-element row count is discarded, so elements that match no row pass
                    // without any signal.
                    statement.executeUpdateDelete();
                }
            } finally {
                // The statement is released before m(), even if a delete throws partway through
                // the list.
                deleteAlbumImageAdapter.release(statement);
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public ArrayList findByUids(ArrayList uids) {
        // N uids give N placeholders. Duplicates are bound as given, but a row matches IN only
        // once, so [5, 5, 7] binds three values and returns at most two models.
        StringBuilder builder = new StringBuilder("SELECT * FROM AlbumImagesTable WHERE uid IN(");
        int uidsSize = uids.size();
        // An empty list produces IN(), which SQLite accepts and which matches no row, so the
        // result is an empty list.
        androidx.room.util.StringUtil.appendPlaceholders(builder, uidsSize);
        builder.append(")");
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(builder.toString(), uidsSize + 0);
        Iterator iterator = uids.iterator();
        int argIndex = 1;
        while (iterator.hasNext()) {
            // Each element must be a Long or null. Any other type throws ClassCastException while
            // binding, before the query runs.
            Long rawValue = (Long) iterator.next();
            // A null element is bound as NULL. "uid IN (NULL)" is never true, so that element
            // matches no row.
            if (rawValue == null) {
                query.bindNull(argIndex);
            } else {
                query.bindLong(argIndex, rawValue.longValue());
            }
            argIndex++;
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, true, null);
        ArrayList items;
        try {
            // Columns are found by name and a missing one throws here. The loaders above instead
            // return early when a lookup gives -1.
            int uidColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int uuidColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            int creationDateColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "creation_date");
            int boxUpdatedDateColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "box_updated_date");
            int calendarUpdatedDateColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "calendar_updated_date");
            int listUpdatedDateColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "list_updated_date");
            int xPositionColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "x_position");
            int yPositionColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "y_position");
            int rotationAngleColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rotation_angle");
            int animationCompletedColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isAnimationCompleted");
            int weldevikImageFkIdColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "weldevik_image_fk_id");
            int albumIdColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "album_id");
            androidx.collection.LongSparseArray<WeldevikImageEntitiesModel> relatedEntitiesMap = new androidx.collection.LongSparseArray<>();
            // First pass: collect the image keys of all rows so the related entries load in one
            // call.
            while (cursor.moveToNext()) {
                // Two album rows on the same image put one key. That image's related model loads
                // once, and the same object is shared by both AlbumImageModels.
                relatedEntitiesMap.put(cursor.getLong(weldevikImageFkIdColumnIndex), null);
            }
            // Rewind so the second loop starts again at the first row.
            cursor.moveToPosition(-1);
            loadRelatedEntries(relatedEntitiesMap);
            // One model per row, in cursor order. The query has no ORDER BY, so the result does
            // not follow the order of uids.
            items = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                AlbumImagesEntity albumImagesEntity;
                // The entity is null only when all twelve columns are NULL. The model then carries
                // a null entity next to whatever related entry matches the key.
                if (cursor.isNull(uidColumnIndex) && cursor.isNull(uuidColumnIndex) && cursor.isNull(creationDateColumnIndex) && cursor.isNull(boxUpdatedDateColumnIndex) && cursor.isNull(calendarUpdatedDateColumnIndex) && cursor.isNull(listUpdatedDateColumnIndex) && cursor.isNull(xPositionColumnIndex) && cursor.isNull(yPositionColumnIndex) && cursor.isNull(rotationAngleColumnIndex) && cursor.isNull(animationCompletedColumnIndex) && cursor.isNull(weldevikImageFkIdColumnIndex) && cursor.isNull(albumIdColumnIndex)) {
                    albumImagesEntity = null;
                } else {
                    long entityUid = cursor.getLong(uidColumnIndex);
                    String entityUuid = cursor.isNull(uuidColumnIndex) ? null : cursor.getString(uuidColumnIndex);
                    String creationDateValue = cursor.isNull(creationDateColumnIndex) ? null : cursor.getString(creationDateColumnIndex);
                    this.dateConverter.getClass();
                    Date creationDate = DateConverter.h(creationDateValue);
                    Date boxUpdatedDate = DateConverter.h(cursor.isNull(boxUpdatedDateColumnIndex) ? null : cursor.getString(boxUpdatedDateColumnIndex));
                    Date calendarUpdatedDate = DateConverter.h(cursor.isNull(calendarUpdatedDateColumnIndex) ? null : cursor.getString(calendarUpdatedDateColumnIndex));
                    Date listUpdatedDate = DateConverter.h(cursor.isNull(listUpdatedDateColumnIndex) ? null : cursor.getString(listUpdatedDateColumnIndex));
                    float xPosition = cursor.getFloat(xPositionColumnIndex);
                    float yPosition = cursor.getFloat(yPositionColumnIndex);
                    float rotationAngle = cursor.getFloat(rotationAngleColumnIndex);
                    boolean isAnimationCompleted = cursor.getInt(animationCompletedColumnIndex) != 0;
                    long weldevikImageFkId = cursor.getLong(weldevikImageFkIdColumnIndex);
                    // album_id is the only numeric column kept nullable on read. A NULL position,
                    // angle or image key reads as 0.
                    Long albumId = cursor.isNull(albumIdColumnIndex) ? null : Long.valueOf(cursor.getLong(albumIdColumnIndex));
                    albumImagesEntity = new AlbumImagesEntity(entityUid, entityUuid, creationDate, boxUpdatedDate, calendarUpdatedDate, listUpdatedDate, xPosition, yPosition, rotationAngle, isAnimationCompleted, weldevikImageFkId, albumId);
                }
                // This is null when no WeldevikImageTable row has this key.
                WeldevikImageEntitiesModel relatedModel = relatedEntitiesMap.get(cursor.getLong(weldevikImageFkIdColumnIndex), null);
                // Every row yields a model, even when the entity is null and no related entry was
                // found.
                items.add(new AlbumImageModel(albumImagesEntity, relatedModel));
            }
        } finally {
            cursor.close();
            // The pooled query is released after the cursor closes, on success and on failure
            // alike.
            query.release();
        }
        return items;
    }

    @Override
    public AlbumImageModel findByUid(long uid) {
        AlbumImagesEntity albumImagesEntity;
        // LIMIT 1 on the key, so the result is one model, or null when no row has this uid.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(
                "SELECT * FROM AlbumImagesTable "
                        + " WHERE uid =? LIMIT 1",
                1
        );
        query.bindLong(1, uid);

        this.database.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, true, null);
        try {
            int uidColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int uuidColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            int creationDateColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "creation_date");
            int boxUpdatedDateColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "box_updated_date");
            int calendarUpdatedDateColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "calendar_updated_date");
            int listUpdatedDateColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "list_updated_date");
            int xPositionColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "x_position");
            int yPositionColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "y_position");
            int rotationAngleColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rotation_angle");
            int animationCompletedColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isAnimationCompleted");
            int weldevikImageFkIdColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "weldevik_image_fk_id");
            int albumIdColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "album_id");

            androidx.collection.LongSparseArray<WeldevikImageEntitiesModel> relatedEntitiesMap = new androidx.collection.LongSparseArray<>();
            // The first pass sees at most one row but keeps the same two-pass shape as the list
            // reads, so the related entry is ready before the row is read.
            while (cursor.moveToNext()) {
                relatedEntitiesMap.put(cursor.getLong(weldevikImageFkIdColumnIndex), null);
            }

            cursor.moveToPosition(-1);
            loadRelatedEntries(relatedEntitiesMap);

            // This works only because the rewind above still leaves the cursor able to move back
            // to the first row.
            if (cursor.moveToFirst()) {
                if (cursor.isNull(uidColumnIndex)
                        && cursor.isNull(uuidColumnIndex)
                        && cursor.isNull(creationDateColumnIndex)
                        && cursor.isNull(boxUpdatedDateColumnIndex)
                        && cursor.isNull(calendarUpdatedDateColumnIndex)
                        && cursor.isNull(listUpdatedDateColumnIndex)
                        && cursor.isNull(xPositionColumnIndex)
                        && cursor.isNull(yPositionColumnIndex)
                        && cursor.isNull(rotationAngleColumnIndex)
                        && cursor.isNull(animationCompletedColumnIndex)
                        && cursor.isNull(weldevikImageFkIdColumnIndex)
                        && cursor.isNull(albumIdColumnIndex)) {
                    albumImagesEntity = null;
                } else {
                    long entityUid = cursor.getLong(uidColumnIndex);
                    String entityUuid = cursor.isNull(uuidColumnIndex) ? null : cursor.getString(uuidColumnIndex);

                    String creationDateValue = cursor.isNull(creationDateColumnIndex) ? null : cursor.getString(creationDateColumnIndex);
                    this.dateConverter.getClass();
                    Date creationDate = DateConverter.h(creationDateValue);

                    String boxUpdatedDateValue = cursor.isNull(boxUpdatedDateColumnIndex) ? null : cursor.getString(boxUpdatedDateColumnIndex);
                    Date boxUpdatedDate = DateConverter.h(boxUpdatedDateValue);

                    String calendarUpdatedDateValue = cursor.isNull(calendarUpdatedDateColumnIndex) ? null : cursor.getString(calendarUpdatedDateColumnIndex);
                    Date calendarUpdatedDate = DateConverter.h(calendarUpdatedDateValue);

                    String listUpdatedDateValue = cursor.isNull(listUpdatedDateColumnIndex) ? null : cursor.getString(listUpdatedDateColumnIndex);
                    Date listUpdatedDate = DateConverter.h(listUpdatedDateValue);

                    float xPosition = cursor.getFloat(xPositionColumnIndex);
                    float yPosition = cursor.getFloat(yPositionColumnIndex);
                    float rotationAngle = cursor.getFloat(rotationAngleColumnIndex);
                    boolean isAnimationCompleted = cursor.getInt(animationCompletedColumnIndex) != 0;
                    long weldevikImageFkId = cursor.getLong(weldevikImageFkIdColumnIndex);

                    Long albumId = cursor.isNull(albumIdColumnIndex) ? null : Long.valueOf(cursor.getLong(albumIdColumnIndex));

                    albumImagesEntity = new AlbumImagesEntity(
                            entityUid,
                            entityUuid,
                            creationDate,
                            boxUpdatedDate,
                            calendarUpdatedDate,
                            listUpdatedDate,
                            xPosition,
                            yPosition,
                            rotationAngle,
                            isAnimationCompleted,
                            weldevikImageFkId,
                            albumId
                    );
                }

                long relationKey = cursor.getLong(weldevikImageFkIdColumnIndex);
                WeldevikImageEntitiesModel relatedModel = relatedEntitiesMap.get(relationKey, null);

                // The related model is looked up by the row's image key. It is null when
                // loadRelatedEntries found no image row for that key.
                return new AlbumImageModel(albumImagesEntity, relatedModel);
            }
            return null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public AlbumImagesEntity findByImageAndAlbum(long weldevikImageId, long albumId) {
        AlbumImagesEntity albumImagesEntity;
        // The album id is bound as a long, so a row whose album_id is NULL never matches. With no
        // ORDER BY, which row comes first when several match is not fixed.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(
                "SELECT * FROM AlbumImagesTable WHERE weldevik_image_fk_id = ? AND album_id = ?",
                2
        );
        query.bindLong(1, weldevikImageId);
        query.bindLong(2, albumId);

        this.database.assertNotSuspendingTransaction();
        // Only the bare entity is read. No related image or tags are loaded, so this method needs
        // no first pass.
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false, null);
        try {
            int uidColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int uuidColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            int creationDateColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "creation_date");
            int boxUpdatedDateColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "box_updated_date");
            int calendarUpdatedDateColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "calendar_updated_date");
            int listUpdatedDateColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "list_updated_date");
            int xPositionColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "x_position");
            int yPositionColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "y_position");
            int rotationAngleColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rotation_angle");
            int animationCompletedColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isAnimationCompleted");
            int weldevikImageFkIdColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "weldevik_image_fk_id");
            int albumIdColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "album_id");

            // There is no all-NULL check here. Any matching row yields an entity, and an empty
            // cursor yields null.
            if (cursor.moveToFirst()) {
                long uid = cursor.getLong(uidColumnIndex);
                String uuid = cursor.isNull(uuidColumnIndex) ? null : cursor.getString(uuidColumnIndex);

                String creationDateValue = cursor.isNull(creationDateColumnIndex) ? null : cursor.getString(creationDateColumnIndex);
                this.dateConverter.getClass();
                Date creationDate = DateConverter.h(creationDateValue);

                String boxUpdatedDateValue = cursor.isNull(boxUpdatedDateColumnIndex) ? null : cursor.getString(boxUpdatedDateColumnIndex);
                Date boxUpdatedDate = DateConverter.h(boxUpdatedDateValue);

                String calendarUpdatedDateValue = cursor.isNull(calendarUpdatedDateColumnIndex) ? null : cursor.getString(calendarUpdatedDateColumnIndex);
                Date calendarUpdatedDate = DateConverter.h(calendarUpdatedDateValue);

                String listUpdatedDateValue = cursor.isNull(listUpdatedDateColumnIndex) ? null : cursor.getString(listUpdatedDateColumnIndex);
                Date listUpdatedDate = DateConverter.h(listUpdatedDateValue);

                float xPosition = cursor.getFloat(xPositionColumnIndex);
                float yPosition = cursor.getFloat(yPositionColumnIndex);
                float rotationAngle = cursor.getFloat(rotationAngleColumnIndex);
                boolean isAnimationCompleted = cursor.getInt(animationCompletedColumnIndex) != 0;
                long weldevikImageFkId = cursor.getLong(weldevikImageFkIdColumnIndex);
                Long columnAlbumId = cursor.isNull(albumIdColumnIndex)? null : Long.valueOf(cursor.getLong(albumIdColumnIndex));

                albumImagesEntity = new AlbumImagesEntity(
                        uid,
                        uuid,
                        creationDate,
                        boxUpdatedDate,
                        calendarUpdatedDate,
                        listUpdatedDate,
                        xPosition,
                        yPosition,
                        rotationAngle,
                        isAnimationCompleted,
                        weldevikImageFkId,
                       columnAlbumId
                );
            } else {
                albumImagesEntity = null;
            }
            return albumImagesEntity;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public ArrayList<AlbumImageModel> getAll() {
        String uuid;
        String creationDateValue;
        String boxUpdatedDateValue;
        String calendarUpdatedDateValue;
        AlbumImagesEntity albumImagesEntity;
        // No arguments, so the query is acquired with a count of 0 and nothing is bound.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM AlbumImagesTable", 0);

        this.database.assertNotSuspendingTransaction();
        // Unlike findByUids, findByUid and getLatestByAlbum, this read and its follow-up IN
        // queries all run inside one transaction rather than as separate reads.
        this.database.beginTransaction();
        try {
            Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, true, null);
            try {
                int uidColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                int uuidColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
                int creationDateColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "creation_date");
                int boxUpdatedDateColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "box_updated_date");
                int calendarUpdatedDateColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "calendar_updated_date");
                int listUpdatedDateColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "list_updated_date");
                int xPositionColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "x_position");
                int yPositionColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "y_position");
                int rotationAngleColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rotation_angle");
                int animationCompletedColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isAnimationCompleted");
                int weldevikImageFkIdColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "weldevik_image_fk_id");
                int albumIdColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "album_id");
                androidx.collection.LongSparseArray<WeldevikImageEntitiesModel> relatedEntitiesMap = new androidx.collection.LongSparseArray<>();
                // Keys for the whole table. When there are more than 999 distinct images,
                // loadRelatedEntries splits them into batches.
                while (cursor.moveToNext()) {
                    relatedEntitiesMap.put(cursor.getLong(weldevikImageFkIdColumnIndex), null);
                }
                cursor.moveToPosition(-1);
                loadRelatedEntries(relatedEntitiesMap);

                // Filled in cursor order. With no ORDER BY, the order of the rows is not fixed.
                ArrayList models = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    if (cursor.isNull(uidColumnIndex) && cursor.isNull(uuidColumnIndex) && cursor.isNull(creationDateColumnIndex) && cursor.isNull(boxUpdatedDateColumnIndex) && cursor.isNull(calendarUpdatedDateColumnIndex) && cursor.isNull(listUpdatedDateColumnIndex) && cursor.isNull(xPositionColumnIndex) && cursor.isNull(yPositionColumnIndex) && cursor.isNull(rotationAngleColumnIndex) && cursor.isNull(animationCompletedColumnIndex) && cursor.isNull(weldevikImageFkIdColumnIndex) && cursor.isNull(albumIdColumnIndex)) {
                        albumImagesEntity = null;
                    } else {
                        long entityUid = cursor.getLong(uidColumnIndex);
                        if (cursor.isNull(uuidColumnIndex)) {
                            uuid = null;
                        } else {
                            uuid = cursor.getString(uuidColumnIndex);
                        }
                        if (cursor.isNull(creationDateColumnIndex)) {
                            creationDateValue = null;
                        } else {
                            creationDateValue = cursor.getString(creationDateColumnIndex);
                        }
                        this.dateConverter.getClass();
                        Date creationDate = DateConverter.h(creationDateValue);
                        if (cursor.isNull(boxUpdatedDateColumnIndex)) {
                            boxUpdatedDateValue = null;
                        } else {
                            boxUpdatedDateValue = cursor.getString(boxUpdatedDateColumnIndex);
                        }
                        Date boxUpdatedDate = DateConverter.h(boxUpdatedDateValue);
                        if (cursor.isNull(calendarUpdatedDateColumnIndex)) {
                            calendarUpdatedDateValue = null;
                        } else {
                            calendarUpdatedDateValue = cursor.getString(calendarUpdatedDateColumnIndex);
                        }
                        Date calendarUpdatedDate = DateConverter.h(calendarUpdatedDateValue);
                        Date listUpdatedDate = DateConverter.h(cursor.isNull(listUpdatedDateColumnIndex) ? null : cursor.getString(listUpdatedDateColumnIndex));
                        albumImagesEntity = new AlbumImagesEntity(entityUid, uuid, creationDate, boxUpdatedDate, calendarUpdatedDate, listUpdatedDate, cursor.getFloat(xPositionColumnIndex), cursor.getFloat(yPositionColumnIndex), cursor.getFloat(rotationAngleColumnIndex), cursor.getInt(animationCompletedColumnIndex) != 0, cursor.getLong(weldevikImageFkIdColumnIndex), cursor.isNull(albumIdColumnIndex) ? null : Long.valueOf(cursor.getLong(albumIdColumnIndex)));
                    }
                    // The related model comes from the row's image key. It is null when that key
                    // has no WeldevikImageTable row.
                    models.add(new AlbumImageModel(albumImagesEntity, relatedEntitiesMap.get(cursor.getLong(weldevikImageFkIdColumnIndex), null)));
                }
                // m() runs before the cursor is closed. On failure, the catch closes the cursor
                // and rethrows, and j() still runs in finally.
                this.database.setTransactionSuccessful();
                cursor.close();
                query.release();
                return models;
            } catch (Throwable th) {
                cursor.close();
                query.release();
                throw th;
            }
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public kotlinx.coroutines.flow.Flow<List<CalendarTagPair>> observeAlbumImages(long albumId) {
        // These are inner joins. A row appears only when its image exists and has a date tag link,
        // and it appears once per link, so an image with three links gives three rows.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(
                "SELECT "
                        + "AlbumImagesTable.uid AS album_uid, "
                        + "AlbumImagesTable.album_id AS album_id, "
                        + "AlbumImagesTable.uuid AS album_uuid, "
                        + "AlbumImagesTable.creation_date AS album_creation_date, "
                        + "AlbumImagesTable.box_updated_date AS album_box_updated_date, "
                        + "AlbumImagesTable.list_updated_date AS album_list_updated_date, "
                        + "AlbumImagesTable.x_position AS album_x_position, "
                        + "AlbumImagesTable.y_position AS album_y_position, "
                        + "AlbumImagesTable.rotation_angle AS album_rotation_angle, "
                        + "AlbumImagesTable.isAnimationCompleted AS album_isAnimationCompleted, "
                        + "AlbumImagesTable.weldevik_image_fk_id AS album_weldevik_image_fk_id, "
                        + "AlbumImagesTable.calendar_updated_date AS album_calendar_updated_date "


                        + "FROM AlbumImagesTable "
                        + "JOIN WeldevikImageTable "
                        + "ON AlbumImagesTable.weldevik_image_fk_id = WeldevikImageTable.uid "

                        + "JOIN WeldevikImageAndDateTagRelationEntity "
                        + "ON WeldevikImageTable.uid = WeldevikImageAndDateTagRelationEntity.weldevikImageId "

                        + "WHERE AlbumImagesTable.album_id = ?",
                1
        );
        // The album id is bound once, and the bound query is handed to ImageWithTagsLoader for the
        // flow to call. The true argument below asks Room to run each execution inside a
        // transaction, while observeImagesInRange passes false.
        query.bindLong(1, albumId);

        // The four table names are the ones whose changes make the observation run the query
        // again.
        return androidx.room.CoroutinesRoom.createFlow(
                this.database,
                true,
                new String[]{
                        "WeldevikImageAndDateTagRelationEntity",
                        "DateTag",
                        "WeldevikImageTable",
                        "AlbumImagesTable"
                },
                new ImageWithTagsLoader(this, query)
        );
    }

    @Override
    public Object getDateGroupsInRange(long albumId, Date startDate, Date endDate, kotlin.coroutines.Continuation continuation) {
        // Rows group by dateString, the day that strftime takes from DT.date, so two tags on the
        // same day collapse into one row. If a stored date is not in a form SQLite's date
        // functions read, strftime returns NULL and all such rows fall into one NULL group.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT AIT.uid as album_uid,IIT.uid, IIT.image_saved_path, IIT.current_rotation,IIT.card_type,DT.date as date, strftime('%Y-%m-%d', DT.date) as dateString FROM AlbumImagesTable AIT INNER JOIN WeldevikImageTable IIT ON AIT.weldevik_image_fk_id = IIT.uid INNER JOIN WeldevikImageAndDateTagRelationEntity ITR ON IIT.uid = ITR.weldevikImageId INNER JOIN DateTag DT ON DT.uid = ITR.dateTagId WHERE AIT.album_id = ? AND DT.date BETWEEN ? AND ? GROUP BY dateString HAVING MIN(AIT.calendar_updated_date)", 3);
        query.bindLong(1, albumId);
        this.dateConverter.getClass();
        // A null start or end date is bound as NULL. BETWEEN against NULL is never true, so the
        // result is then empty.
        String startDateValue = DateConverter.g(startDate);
        if (startDateValue == null) {
            query.bindNull(2);
        } else {
            // BETWEEN includes both ends, so a tag whose stored string equals the bound end value
            // is still in range.
            query.bindString(2, startDateValue);
        }
        String endDateValue = DateConverter.g(endDate);
        if (endDateValue == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, endDateValue);
        }
        // false runs the read outside a transaction. FeatureListReader receives the bound query,
        // and the result comes back through continuation.
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new FeatureListReader(this, query), continuation);
    }

    @Override
    public AlbumImageModel getLatestByAlbum(long albumId) {
        AlbumImagesEntity albumImagesEntity;
        // creation_date DESC with LIMIT 1 picks the row with the largest stored creation_date
        // value. SQLite sorts NULL lowest, so a row with no creation date is picked only when
        // every row in the album has none.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(
                "SELECT * FROM AlbumImagesTable "
                        + " WHERE album_id =? ORDER BY creation_date desc LIMIT 1",
                1
        );
        query.bindLong(1, albumId);

        this.database.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, true, null);
        try {
            int uidColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int uuidColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            int creationDateColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "creation_date");
            int boxUpdatedDateColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "box_updated_date");
            int calendarUpdatedDateColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "calendar_updated_date");
            int listUpdatedDateColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "list_updated_date");
            int xPositionColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "x_position");
            int yPositionColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "y_position");
            int rotationAngleColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rotation_angle");
            int animationCompletedColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isAnimationCompleted");
            int weldevikImageFkIdColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "weldevik_image_fk_id");
            int albumIdColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "album_id");

            androidx.collection.LongSparseArray<WeldevikImageEntitiesModel> relatedEntitiesMap = new androidx.collection.LongSparseArray<>();
            // LIMIT 1 keeps this pass to at most one row.
            while (cursor.moveToNext()) {
                relatedEntitiesMap.put(cursor.getLong(weldevikImageFkIdColumnIndex), null);
            }

            cursor.moveToPosition(-1);
            // Related entries are loaded before moveToFirst, so the single returned row already
            // has its image and tags.
            loadRelatedEntries(relatedEntitiesMap);

            if (cursor.moveToFirst()) {
                if (cursor.isNull(uidColumnIndex)
                        && cursor.isNull(uuidColumnIndex)
                        && cursor.isNull(creationDateColumnIndex)
                        && cursor.isNull(boxUpdatedDateColumnIndex)
                        && cursor.isNull(calendarUpdatedDateColumnIndex)
                        && cursor.isNull(listUpdatedDateColumnIndex)
                        && cursor.isNull(xPositionColumnIndex)
                        && cursor.isNull(yPositionColumnIndex)
                        && cursor.isNull(rotationAngleColumnIndex)
                        && cursor.isNull(animationCompletedColumnIndex)
                        && cursor.isNull(weldevikImageFkIdColumnIndex)
                        && cursor.isNull(albumIdColumnIndex)) {
                    albumImagesEntity = null;
                } else {
                    long entityUid = cursor.getLong(uidColumnIndex);
                    String entityUuid = cursor.isNull(uuidColumnIndex) ? null : cursor.getString(uuidColumnIndex);

                    String creationDateValue = cursor.isNull(creationDateColumnIndex) ? null : cursor.getString(creationDateColumnIndex);
                    this.dateConverter.getClass();
                    Date creationDate = DateConverter.h(creationDateValue);

                    String boxUpdatedDateValue = cursor.isNull(boxUpdatedDateColumnIndex) ? null : cursor.getString(boxUpdatedDateColumnIndex);
                    Date boxUpdatedDate = DateConverter.h(boxUpdatedDateValue);

                    String calendarUpdatedDateValue = cursor.isNull(calendarUpdatedDateColumnIndex) ? null : cursor.getString(calendarUpdatedDateColumnIndex);
                    Date calendarUpdatedDate = DateConverter.h(calendarUpdatedDateValue);

                    String listUpdatedDateValue = cursor.isNull(listUpdatedDateColumnIndex) ? null : cursor.getString(listUpdatedDateColumnIndex);
                    Date listUpdatedDate = DateConverter.h(listUpdatedDateValue);

                    float xPosition = cursor.getFloat(xPositionColumnIndex);
                    float yPosition = cursor.getFloat(yPositionColumnIndex);
                    float rotationAngle = cursor.getFloat(rotationAngleColumnIndex);
                    boolean isAnimationCompleted = cursor.getInt(animationCompletedColumnIndex) != 0;
                    long weldevikImageFkId = cursor.getLong(weldevikImageFkIdColumnIndex);

                    Long albumId2 = cursor.isNull(albumIdColumnIndex) ? null : Long.valueOf(cursor.getLong(albumIdColumnIndex));

                    albumImagesEntity = new AlbumImagesEntity(
                            entityUid,
                            entityUuid,
                            creationDate,
                            boxUpdatedDate,
                            calendarUpdatedDate,
                            listUpdatedDate,
                            xPosition,
                            yPosition,
                            rotationAngle,
                            isAnimationCompleted,
                            weldevikImageFkId,
                            albumId2
                    );
                }

                long relationKey = cursor.getLong(weldevikImageFkIdColumnIndex);
                WeldevikImageEntitiesModel relatedModel = relatedEntitiesMap.get(relationKey, null);

                return new AlbumImageModel(albumImagesEntity, relatedModel);
            }
            // Reached when no row has this album_id.
            return null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public Object getImagesInRange(long albumId, Date startDate, Date endDate, kotlin.coroutines.Continuation<? super List<CalendarTagPair>> continuation) {
        // The inner joins give one row per in-range date tag: an image with two such tags appears
        // twice, and an image with none in range is absent. DESC puts the newest
        // calendar_updated_date first, and because NULL sorts lowest, rows with no calendar date
        // come last.
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(
                "SELECT "
                        + "AIT.uid AS album_uid, "
                        + "AIT.album_id AS album_id, "
                        + "AIT.uuid AS album_uuid, "
                        + "AIT.creation_date AS album_creation_date, "
                        + "AIT.box_updated_date AS album_box_updated_date, "
                        + "AIT.list_updated_date AS album_list_updated_date, "
                        + "AIT.x_position AS album_x_position, "
                        + "AIT.y_position AS album_y_position, "
                        + "AIT.rotation_angle AS album_rotation_angle, "
                        + "AIT.isAnimationCompleted AS album_isAnimationCompleted, "
                        + "AIT.weldevik_image_fk_id AS album_weldevik_image_fk_id, "

                        + "IIT.*, "
                        + "ITR.*, "
                        + "DT.* "

                        + "FROM AlbumImagesTable AIT "
                        + "INNER JOIN WeldevikImageTable IIT "
                        + "ON AIT.weldevik_image_fk_id = IIT.uid "

                        + "INNER JOIN WeldevikImageAndDateTagRelationEntity ITR "
                        + "ON IIT.uid = ITR.weldevikImageId "

                        + "INNER JOIN DateTag DT "
                        + "ON DT.uid = ITR.dateTagId "

                        + "WHERE AIT.album_id = ? "
                        + "AND DT.date BETWEEN ? AND ? "

                        + "ORDER BY AIT.calendar_updated_date DESC",
                3
        );
        query.bindLong(1, albumId);
        this.dateConverter.getClass();
        String startDateValue = DateConverter.g(startDate);
        if (startDateValue == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, startDateValue);
        }
        String endDateValue = DateConverter.g(endDate);
        if (endDateValue == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, endDateValue);
        }
        // The query runs inside this callable, and the cursor is opened only when the callable is
        // invoked.
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable() {
            @Override
            public List<CalendarTagPair> call() {
                Cursor cursor = androidx.room.util.DBUtil.query(AlbumImagesDao_Impl.this.database, query, true, null);
                ArrayList<CalendarTagPair> pairs;
                try {
                    int uidColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "album_uid");
                    int uuidColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "album_uuid");
                    int creationDateColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "album_creation_date");
                    int boxUpdatedDateColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "album_box_updated_date");
                    int listUpdatedDateColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "album_list_updated_date");
                    int xPositionColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "album_x_position");
                    int yPositionColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "album_y_position");
                    int rotationAngleColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "album_rotation_angle");
                    int animationCompletedColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "album_isAnimationCompleted");
                    int weldevikImageFkIdColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "album_weldevik_image_fk_id");
                    int albumIdColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "album_id");
                    androidx.collection.LongSparseArray<ImageTag> imageTagMap = new androidx.collection.LongSparseArray<>();
                    while (cursor.moveToNext()) {
                        // Several tag rows for one image collapse into one key. Each image is
                        // loaded once, and its ImageTag is shared by all of its pairs.
                        imageTagMap.put(cursor.getLong(weldevikImageFkIdColumnIndex), null);
                    }
                    cursor.moveToPosition(-1);
                    // The image and its date tag come from loadWeldevikImages, not from the IIT, ITR
                    // and DT columns selected here.
                    AlbumImagesDao_Impl.this.loadWeldevikImages(imageTagMap);
                    pairs = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        AlbumImagesEntity albumImagesEntity;
                        // Only eleven columns are tested here, because this SELECT has no calendar
                        // date column.
                        if (cursor.isNull(uidColumnIndex) && cursor.isNull(uuidColumnIndex) && cursor.isNull(creationDateColumnIndex) && cursor.isNull(boxUpdatedDateColumnIndex) && cursor.isNull(listUpdatedDateColumnIndex) && cursor.isNull(xPositionColumnIndex) && cursor.isNull(yPositionColumnIndex) && cursor.isNull(rotationAngleColumnIndex) && cursor.isNull(animationCompletedColumnIndex) && cursor.isNull(weldevikImageFkIdColumnIndex) && cursor.isNull(albumIdColumnIndex)) {
                            albumImagesEntity = null;
                        } else {
                            long entityUid = cursor.getLong(uidColumnIndex);
                            String entityUuid = cursor.isNull(uuidColumnIndex) ? null : cursor.getString(uuidColumnIndex);
                            String creationDateValue = cursor.isNull(creationDateColumnIndex) ? null : cursor.getString(creationDateColumnIndex);
                            AlbumImagesDao_Impl.this.dateConverter.getClass();
                            Date creationDate = DateConverter.h(creationDateValue);
                            Date boxUpdatedDate = DateConverter.h(cursor.isNull(boxUpdatedDateColumnIndex) ? null : cursor.getString(boxUpdatedDateColumnIndex));
                            Date listUpdatedDate = DateConverter.h(cursor.isNull(listUpdatedDateColumnIndex) ? null : cursor.getString(listUpdatedDateColumnIndex));
                            float xPosition = cursor.getFloat(xPositionColumnIndex);
                            float yPosition = cursor.getFloat(yPositionColumnIndex);
                            float rotationAngle = cursor.getFloat(rotationAngleColumnIndex);
                            boolean isAnimationCompleted = cursor.getInt(animationCompletedColumnIndex) != 0;
                            long weldevikImageFkId = cursor.getLong(weldevikImageFkIdColumnIndex);
                            Long columnAlbumId = cursor.isNull(albumIdColumnIndex) ? null : Long.valueOf(cursor.getLong(albumIdColumnIndex));
                            // The query does not select the calendar date
                            albumImagesEntity = new AlbumImagesEntity(
                                    entityUid,
                                    entityUuid,
                                    creationDate,
                                    boxUpdatedDate,
                                    null,
                                    listUpdatedDate,
                                    xPosition,
                                    yPosition,
                                    rotationAngle,
                                    isAnimationCompleted,
                                    weldevikImageFkId,
                                    columnAlbumId
                            );
                        }
                        ImageTag imageTag = imageTagMap.get(cursor.getLong(weldevikImageFkIdColumnIndex), null);
                        // A pair is added for every joined row, even when the entity or the
                        // ImageTag is null.
                        pairs.add(new CalendarTagPair(albumImagesEntity, imageTag));
                    }
                } finally {
                    cursor.close();
                    // The pooled query is released when this run ends, whether it returned or
                    // threw.
                    query.release();
                }
                return pairs;
            }
        }, continuation);
    }

    @Override
    public int updateAlbumId(long uid, long albumId) {
        this.database.assertNotSuspendingTransaction();
        androidx.room.SharedSQLiteStatement updateStatement = this.updateAlbumIdQuery;
        androidx.sqlite.db.SupportSQLiteStatement statement = updateStatement.acquire();
        // albumId is bound to parameter 1 and uid to parameter 2, the reverse of the argument
        // order.
        statement.bindLong(1, albumId);
        statement.bindLong(2, uid);
        this.database.beginTransaction();
        try {
            // The number of rows changed, or 0 when nothing matched.
            int updated = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return updated;
        } finally {
            this.database.endTransaction();
            updateStatement.release(statement);
        }
    }

    @Override
    public int updateAlbumImage(AlbumImagesEntity albumImagesEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle returns the number of rows the UPDATE changed. It is 0 when no row has the
            // entity's uid, so a caller can tell a missing row from a written one.
            int updated = this.updateAdapter.handle(albumImagesEntity) + 0;
            this.database.setTransactionSuccessful();
            return updated;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int updateCalendarDate(long uid, Date calendarUpdatedDate) {
        this.database.assertNotSuspendingTransaction();
        androidx.room.SharedSQLiteStatement updateStatement = this.updateCalendarDateQuery;
        androidx.sqlite.db.SupportSQLiteStatement statement = updateStatement.acquire();
        this.dateConverter.getClass();
        // A null date is bound as NULL and clears the calendar date. The uid follows at parameter
        // 2.
        String calendarUpdatedDateValue = DateConverter.g(calendarUpdatedDate);
        if (calendarUpdatedDateValue == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, calendarUpdatedDateValue);
        }
        statement.bindLong(2, uid);
        this.database.beginTransaction();
        try {
            int updated = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return updated;
        } finally {
            this.database.endTransaction();
            updateStatement.release(statement);
        }
    }

    @Override
    public int updateCalendarDateForImage(long albumId, long weldevikImageId, Date calendarUpdatedDate) {
        this.database.assertNotSuspendingTransaction();
        androidx.room.SharedSQLiteStatement stmt = this.updateCalendarDateForImageQuery;
        androidx.sqlite.db.SupportSQLiteStatement statement = stmt.acquire();
        this.dateConverter.getClass();
        // Three parameters: the date first, then albumId, then weldevikImageId. A null date clears
        // the column.
        String calendarUpdatedDateValue = DateConverter.g(calendarUpdatedDate);
        if (calendarUpdatedDateValue == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, calendarUpdatedDateValue);
        }
        statement.bindLong(2, albumId);
        statement.bindLong(3, weldevikImageId);
        this.database.beginTransaction();
        try {
            int updated = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return updated;
        } finally {
            this.database.endTransaction();
            stmt.release(statement);
        }
    }

    @Override
    public int updateListDate(long uid, Date listUpdatedDate) {
        this.database.assertNotSuspendingTransaction();
        androidx.room.SharedSQLiteStatement statement = this.updateListDateQuery;
        androidx.sqlite.db.SupportSQLiteStatement q = statement.acquire();
        this.dateConverter.getClass();
        // The same pattern as updateCalendarDate, applied to the list date: null binds NULL, and
        // uid goes to parameter 2.
        String listUpdatedDateValue = DateConverter.g(listUpdatedDate);
        if (listUpdatedDateValue == null) {
            q.bindNull(1);
        } else {
            q.bindString(1, listUpdatedDateValue);
        }
        q.bindLong(2, uid);
        this.database.beginTransaction();
        try {
            int updated = q.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return updated;
        } finally {
            this.database.endTransaction();
            statement.release(q);
        }
    }

    @Override
    public long insertAlbumImage(AlbumImagesEntity albumImagesEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the row id of the inserted row. The entity's uid field is left as it was, so
            // a caller holding an entity with uid 0 has to take the new id from this return value.
            long rowId = this.insertionAdapter.insertAndReturnId(albumImagesEntity);
            this.database.setTransactionSuccessful();
            return rowId;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteByUid(long uid) {
        androidx.room.RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        androidx.room.SharedSQLiteStatement deleteStatement = this.deleteByUidQuery;
        androidx.sqlite.db.SupportSQLiteStatement statement = deleteStatement.acquire();
        statement.bindLong(1, uid);
        db.beginTransaction();
        try {
            // The row count is dropped, so deleting a uid that has no row is not reported.
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteStatement.release(statement);
        }
    }

    @Override
    public kotlinx.coroutines.flow.Flow observeImagesInRange(long albumId, Date startDate, Date endDate) {
        // The same joins and filters as getImagesInRange, but with only a few columns plus
        // dateString. Rows are ordered by calendar_updated_date ascending, so rows with a NULL
        // calendar date come first.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(
                "SELECT "
                        + "AIT.uid as album_uid,"
                        + "IIT.uid, "
                        + "IIT.image_saved_path, "
                        + "IIT.current_rotation,"
                        + "IIT.card_type,"
                        + "DT.date, "
                        + "strftime('%Y-%m-%d', DT.date) as dateString "

                        + "FROM AlbumImagesTable AIT "

                        + "INNER JOIN WeldevikImageTable IIT "
                        + "ON AIT.weldevik_image_fk_id = IIT.uid "

                        + "INNER JOIN WeldevikImageAndDateTagRelationEntity ITR "
                        + "ON IIT.uid = ITR.weldevikImageId "

                        + "INNER JOIN DateTag DT "
                        + "ON DT.uid = ITR.dateTagId "

                        + "WHERE AIT.album_id = ? "
                        + "AND DT.date BETWEEN ? AND ? "

                        + "ORDER BY AIT.calendar_updated_date",
                3
        );
        query.bindLong(1, albumId);
        this.dateConverter.getClass();
        String startDateValue = DateConverter.g(startDate);
        if (startDateValue == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, startDateValue);
        }
        String endDateValue = DateConverter.g(endDate);
        if (endDateValue == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, endDateValue);
        }
        // false means re-runs are not wrapped in a transaction. A change to any of these four
        // tables makes the flow run FeatureListQuery again.
        return androidx.room.CoroutinesRoom.createFlow(
                this.database,
                false,
                new String[]{
                        "AlbumImagesTable",
                        "WeldevikImageTable",
                        "WeldevikImageAndDateTagRelationEntity",
                        "DateTag"
                },
                new FeatureListQuery(this, query)
        );
    }

    @Override
    public Object getFirstImageInRange(long albumId, Date startDate, Date endDate, kotlin.coroutines.Continuation continuation) {
        // The observeImagesInRange query with LIMIT 1. The row with the smallest
        // calendar_updated_date wins, and a row with a NULL calendar date sorts ahead of any dated
        // row.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT AIT.uid as album_uid,IIT.uid, IIT.image_saved_path, IIT.current_rotation,IIT.card_type,DT.date, strftime('%Y-%m-%d', DT.date) as dateString FROM AlbumImagesTable AIT INNER JOIN WeldevikImageTable IIT ON AIT.weldevik_image_fk_id = IIT.uid INNER JOIN WeldevikImageAndDateTagRelationEntity ITR ON IIT.uid = ITR.weldevikImageId INNER JOIN DateTag DT ON DT.uid = ITR.dateTagId WHERE AIT.album_id = ? AND DT.date BETWEEN ? AND ? ORDER BY AIT.calendar_updated_date LIMIT 1", 3);
        query.bindLong(1, albumId);
        this.dateConverter.getClass();
        String startDateValue = DateConverter.g(startDate);
        if (startDateValue == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, startDateValue);
        }
        String endDateValue = DateConverter.g(endDate);
        if (endDateValue == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, endDateValue);
        }
        // Runs once, outside a transaction. FeatureFirstQuery receives the bound query, and the
        // outcome returns through continuation.
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new FeatureFirstQuery(this, query), continuation);
    }
}
