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

import n8.t9_2;

import r8.ec_2;

/**
 * Data access for AlbumImagesTable, where each row places one WeldevikImageTable image in an album,
 * with a position, a rotation and its own update dates. Reads build the related image and tag
 * objects with follow-up IN queries rather than joins.
 */
public final class AlbumImagesDaoImpl implements AlbumImagesDao {
    public final j2.p_2 database;
    public final DateConverter dateConverter = new DateConverter(5);
    public final j2.h_2 insertionAdapter;
    public final DeleteAlbumImageAdapter deleteAdapter;
    public final j2.h_2 updateAdapter;
    public final DeleteByUidQuery deleteByUidQuery;
    public final UpdateListDateQuery updateListDateQuery;
    public final UpdateCalendarDateQuery updateCalendarDateQuery;
    public final UpdateCalendarDateForImageQuery updateCalendarDateForImageQuery;
    public final UpdateAlbumIdQuery updateAlbumIdQuery;
    public final DeleteByImageIdQuery deleteByImageIdQuery;

    public AlbumImagesDaoImpl(j2.p_2 database) {
        this.database = database;
        this.insertionAdapter = new j2.h_2(database) {
            @Override
            public final String b() {
                // nullif turns a uid of 0 into NULL, so an entity that has no id yet is not stored
                // under 0. OR REPLACE means that inserting an existing uid overwrites that row
                // instead of failing.
                return "INSERT OR REPLACE INTO `AlbumImagesTable` (`uid`,`uuid`,`creation_date`,`box_updated_date`,`calendar_updated_date`,`list_updated_date`,`x_position`,`y_position`,`rotation_angle`,`isAnimationCompleted`,`weldevik_image_fk_id`,`album_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void d(n2.f_2 statement, Object obj) {
                AlbumImagesEntity albumImagesEntity = (AlbumImagesEntity) obj;
                // Binding 1 feeds nullif(?, 0), so a uid of 0 here means "not yet stored".
                statement.Q(1, albumImagesEntity.uid);
                if (albumImagesEntity.uuid == null) {
                    statement.n0(2);
                } else {
                    statement.t(2, albumImagesEntity.uuid);
                }
                AlbumImagesDaoImpl.this.dateConverter.getClass();
                // Dates are stored as the strings from DateConverter.g, and a null date is stored
                // as SQL NULL. The range and ordering queries below compare these strings
                // directly, so every value bound against them must come from the same g
                // conversion.
                String creationDateValue = DateConverter.g(albumImagesEntity.creationDate);
                if (creationDateValue == null) {
                    statement.n0(3);
                } else {
                    statement.t(3, creationDateValue);
                }
                Date date = albumImagesEntity.boxUpdatedDate;
                AlbumImagesDaoImpl.this.dateConverter.getClass();
                String boxUpdatedDateValue = DateConverter.g(date);
                if (boxUpdatedDateValue == null) {
                    statement.n0(4);
                } else {
                    statement.t(4, boxUpdatedDateValue);
                }
                String calendarUpdatedDateValue = DateConverter.g(albumImagesEntity.calendarUpdatedDate);
                if (calendarUpdatedDateValue == null) {
                    statement.n0(5);
                } else {
                    statement.t(5, calendarUpdatedDateValue);
                }
                String listUpdatedDateValue = DateConverter.g(albumImagesEntity.listUpdatedDate);
                if (listUpdatedDateValue == null) {
                    statement.n0(6);
                } else {
                    statement.t(6, listUpdatedDateValue);
                }
                // Position and rotation are stored as floats and read back with getFloat.
                statement.E(7, albumImagesEntity.xPosition);
                statement.E(8, albumImagesEntity.yPosition);
                statement.E(9, albumImagesEntity.boxViewRotationAngle);
                // The flag is stored as 1 or 0. Readers treat any non-zero value as true.
                statement.Q(10, albumImagesEntity.isAnimationCompleted ? 1L : 0L);
                // The image key is a primitive and is never bound as NULL. Every read uses it as
                // the key for loading related rows.
                statement.Q(11, albumImagesEntity.weldevikImageFkId);
                Long albumId = albumImagesEntity.albumId;
                // album_id is the only nullable numeric column. A null albumId is stored as SQL
                // NULL.
                if (albumId == null) {
                    statement.n0(12);
                } else {
                    statement.Q(12, albumId.longValue());
                }
            }
        };
        this.deleteAdapter = new DeleteAlbumImageAdapter(database);
        this.updateAdapter = new j2.h_2(database) {
            @Override
            public final String b() {
                // The SET and WHERE clauses both use the entity's uid, so this statement rewrites
                // every other column but never changes a row's key. OR ABORT makes a constraint
                // failure stop this statement.
                return "UPDATE OR ABORT `AlbumImagesTable` SET `uid` = ?,`uuid` = ?,`creation_date` = ?,`box_updated_date` = ?,`calendar_updated_date` = ?,`list_updated_date` = ?,`x_position` = ?,`y_position` = ?,`rotation_angle` = ?,`isAnimationCompleted` = ?,`weldevik_image_fk_id` = ?,`album_id` = ? WHERE `uid` = ?";
            }

            @Override
            public final void d(n2.f_2 statement, Object obj) {
                AlbumImagesEntity albumImagesEntity = (AlbumImagesEntity) obj;
                statement.Q(1, albumImagesEntity.uid);
                if (albumImagesEntity.uuid == null) {
                    statement.n0(2);
                } else {
                    statement.t(2, albumImagesEntity.uuid);
                }
                AlbumImagesDaoImpl.this.dateConverter.getClass();
                String creationDateValue = DateConverter.g(albumImagesEntity.creationDate);
                if (creationDateValue == null) {
                    statement.n0(3);
                } else {
                    statement.t(3, creationDateValue);
                }
                Date date = albumImagesEntity.boxUpdatedDate;
                AlbumImagesDaoImpl.this.dateConverter.getClass();
                String boxUpdatedDateValue = DateConverter.g(date);
                if (boxUpdatedDateValue == null) {
                    statement.n0(4);
                } else {
                    statement.t(4, boxUpdatedDateValue);
                }
                String calendarUpdatedDateValue = DateConverter.g(albumImagesEntity.calendarUpdatedDate);
                if (calendarUpdatedDateValue == null) {
                    statement.n0(5);
                } else {
                    statement.t(5, calendarUpdatedDateValue);
                }
                String listUpdatedDateValue = DateConverter.g(albumImagesEntity.listUpdatedDate);
                if (listUpdatedDateValue == null) {
                    statement.n0(6);
                } else {
                    statement.t(6, listUpdatedDateValue);
                }
                statement.E(7, albumImagesEntity.xPosition);
                statement.E(8, albumImagesEntity.yPosition);
                statement.E(9, albumImagesEntity.boxViewRotationAngle);
                statement.Q(10, albumImagesEntity.isAnimationCompleted ? 1L : 0L);
                statement.Q(11, albumImagesEntity.weldevikImageFkId);
                Long albumId = albumImagesEntity.albumId;
                if (albumId == null) {
                    statement.n0(12);
                } else {
                    statement.Q(12, albumId.longValue());
                }
                // Binding 13 is the WHERE key. It is the same value as binding 1, so the uid
                // column ends up unchanged.
                statement.Q(13, albumImagesEntity.uid);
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
    public final void loadDateTags(p0.e_2<DateTagEntity> map) {
        // An empty map returns at once and runs no query.
        if (map.k()) {
            return;
        }
        // Large key sets are loaded in batches of 999 keys
        if (map.o() > 999) {
            // For example, 2500 keys run as recursive calls of 999, 999 and 502 keys. Each call
            // stays within SQLite's default cap of 999 bound parameters.
            p0.e_2<DateTagEntity> batch = new p0.e_2<>(999);
            int size = map.o();
            int index = 0;
            int batchSize = 0;
            while (index < size) {
                batch.m(map.l(index), null);
                batchSize++;
                if (batchSize == 999) {
                    loadDateTags(batch);
                    map.n(batch);
                    batch = new p0.e_2<>(999);
                    batchSize = 0;
                }
                index++;
            }
            // When the key count is an exact multiple of 999 (for example 1998), batchSize is 0
            // here and no extra call is made.
            if (batchSize > 0) {
                loadDateTags(batch);
                map.n(batch);
                return;
            }
            return;
        }
        StringBuilder builder = com.google.android.exoplayer2.extractor.mp4.c_2.k("SELECT `DateTag`.`uid` AS `uid`,`DateTag`.`date` AS `date`,`DateTag`.`last_modified_date` AS `last_modified_date`,_junction.`weldevikImageId` FROM `WeldevikImageAndDateTagRelationEntity` AS _junction INNER JOIN `DateTag` ON (_junction.`dateTagId` = `DateTag`.`uid`) WHERE _junction.`weldevikImageId` IN (");
        int keyCount = map.o();
        ec_2.a(builder, keyCount);
        builder.append(")");
        // The count passed here must equal the number of values bound in the loop below, which is
        // one per key.
        j2.x_2 query = j2.x_2.h(keyCount + 0, builder.toString());
        int argIndex = 1;
        // SQLite parameters are one-based, which is why argIndex starts at 1.
        for (int i = 0; i < map.o(); i++) {
            query.Q(argIndex, map.l(i));
            argIndex++;
        }
        Cursor cursor = l2.c_2.a(this.database, query, false);
        try {
            while (cursor.moveToNext()) {
                // Column 3 is _junction.weldevikImageId, following the SELECT order. Reordering the
                // selected columns breaks these positional reads.
                long imageId = cursor.getLong(3);
                if (map.e(imageId)) {
                    long uid = cursor.getLong(0);
                    String dateValue = cursor.isNull(1) ? null : cursor.getString(1);
                    this.dateConverter.getClass();
                    map.m(imageId, new DateTagEntity(uid, DateConverter.h(dateValue), DateConverter.h(cursor.isNull(2) ? null : cursor.getString(2))));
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
    public final void loadWeldevikImages(p0.e_2<ImageTag> map) {
        if (map.k()) {
            return;
        }
        // Large key sets are loaded in batches of 999 keys
        if (map.o() > 999) {
            p0.e_2<ImageTag> batch = new p0.e_2<>(999);
            int size = map.o();
            int index = 0;
            int batchSize = 0;
            while (index < size) {
                batch.m(map.l(index), null);
                batchSize++;
                if (batchSize == 999) {
                    loadWeldevikImages(batch);
                    map.n(batch);
                    batch = new p0.e_2<>(999);
                    batchSize = 0;
                }
                index++;
            }
            if (batchSize > 0) {
                loadWeldevikImages(batch);
                map.n(batch);
                return;
            }
            return;
        }
        StringBuilder builder = com.google.android.exoplayer2.extractor.mp4.c_2.k("SELECT `uid`,`uuid`,`image_saved_path`,`thumbnail_saved_path`,`image_type`,`card_type`,`creation_date`,`current_rotation`,`width`,`height`,`auto_correction`,`brightness`,`contrast`,`color_temperature`,`orientation`,`saturation`,`original_image_saved_path` FROM `WeldevikImageTable` WHERE `uid` IN (");
        int keyCount = map.o();
        ec_2.a(builder, keyCount);
        builder.append(")");
        j2.x_2 query = j2.x_2.h(keyCount + 0, builder.toString());
        int argIndex = 1;
        for (int i = 0; i < map.o(); i++) {
            query.Q(argIndex, map.l(i));
            argIndex++;
        }
        Cursor cursor = l2.c_2.a(this.database, query, true);
        try {
            int uidColumnIndex = l2.b_2.a(cursor, "uid");
            // If no uid column is found, the method returns with map left as the caller filled it.
            if (uidColumnIndex == -1) {
                return;
            }
            p0.e_2<DateTagEntity> dateTagMap = new p0.e_2<>();
            // First pass: collect every returned image uid so that all date tags load in one call
            // instead of one call per row.
            while (cursor.moveToNext()) {
                dateTagMap.m(cursor.getLong(0), null);
            }
            // Rewinding is required. Without it, the second moveToNext loop would start past the
            // last row and build nothing.
            cursor.moveToPosition(-1);
            loadDateTags(dateTagMap);
            while (cursor.moveToNext()) {
                long key = cursor.getLong(uidColumnIndex);
                if (map.e(key)) {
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
                    DateTagEntity dateTag = dateTagMap.g(cursor.getLong(0), null);
                    map.m(key, new ImageTag(weldevikImageEntity, dateTag));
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
    public final void loadLocationTags(p0.e_2<LocationTagEntity> map) {
        if (map.k()) {
            return;
        }
        // Large key sets are loaded in batches of 999 keys
        if (map.o() > 999) {
            p0.e_2<LocationTagEntity> batch = new p0.e_2<>(999);
            int size = map.o();
            int index = 0;
            int batchSize = 0;
            while (index < size) {
                batch.m(map.l(index), null);
                batchSize++;
                if (batchSize == 999) {
                    loadLocationTags(batch);
                    map.n(batch);
                    batch = new p0.e_2<>(999);
                    batchSize = 0;
                }
                index++;
            }
            if (batchSize > 0) {
                loadLocationTags(batch);
                map.n(batch);
                return;
            }
            return;
        }
        StringBuilder builder = com.google.android.exoplayer2.extractor.mp4.c_2.k("SELECT `id`,`name`,`latitude`,`longitude`,`last_modified_date`,`weldevik_image_fk_id` FROM `LocationTag` WHERE `weldevik_image_fk_id` IN (");
        int keyCount = map.o();
        ec_2.a(builder, keyCount);
        builder.append(")");
        j2.x_2 query = j2.x_2.h(keyCount + 0, builder.toString());
        int argIndex = 1;
        for (int i = 0; i < map.o(); i++) {
            query.Q(argIndex, map.l(i));
            argIndex++;
        }
        Cursor cursor = l2.c_2.a(this.database, query, false);
        try {
            int imageIdColumnIndex = l2.b_2.a(cursor, "weldevik_image_fk_id");
            // If no weldevik_image_fk_id column is found, the method returns with map left as the
            // caller filled it.
            if (imageIdColumnIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                long imageId = cursor.getLong(imageIdColumnIndex);
                if (map.e(imageId)) {
                    // The tag id is read as an int, although the image key is read as a long.
                    int id = cursor.getInt(0);
                    String name = cursor.isNull(1) ? null : cursor.getString(1);
                    double latitude = cursor.getDouble(2);
                    double longitude = cursor.getDouble(3);
                    String lastModifiedDateValue = cursor.isNull(4) ? null : cursor.getString(4);
                    this.dateConverter.getClass();
                    // Column 5 is weldevik_image_fk_id, which is the same column as
                    // imageIdColumnIndex.
                    map.m(imageId, new LocationTagEntity(id, name, latitude, longitude, DateConverter.h(lastModifiedDateValue), cursor.getLong(5)));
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
    public final void loadManualTags(p0.e_2<ArrayList<ManualTag2>> map) {
        if (map.k()) {
            return;
        }
        // Large key sets are loaded in batches of 999 keys
        if (map.o() > 999) {
            // Unlike the other loaders, each batch entry takes map.p(index) rather than null, and
            // no result is copied back into map. The lists are filled through the recursive call.
            p0.e_2<ArrayList<ManualTag2>> batch = new p0.e_2<>(999);
            int size = map.o();
            int index = 0;
            int batchSize = 0;
            while (index < size) {
                batch.m(map.l(index), map.p(index));
                batchSize++;
                if (batchSize == 999) {
                    loadManualTags(batch);
                    batch = new p0.e_2<>(999);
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
        StringBuilder builder = com.google.android.exoplayer2.extractor.mp4.c_2.k("SELECT `ManualTag`.`uid` AS `uid`,`ManualTag`.`name` AS `name`,`ManualTag`.`last_modified_date` AS `last_modified_date`,_junction.`weldevikImageId` FROM `WeldevikImageAndManualTagRelationEntity` AS _junction INNER JOIN `ManualTag` ON (_junction.`manualTagId` = `ManualTag`.`uid`) WHERE _junction.`weldevikImageId` IN (");
        int keyCount = map.o();
        ec_2.a(builder, keyCount);
        builder.append(")");
        j2.x_2 query = j2.x_2.h(keyCount + 0, builder.toString());
        int argIndex = 1;
        for (int i = 0; i < map.o(); i++) {
            query.Q(argIndex, map.l(i));
            argIndex++;
        }
        Cursor cursor = l2.c_2.a(this.database, query, false);
        try {
            while (cursor.moveToNext()) {
                long imageId = cursor.getLong(3);
                ArrayList<ManualTag2> tags = map.g(imageId, null);
                // A null list means the key was never seeded, so the row is skipped instead of
                // creating a new list.
                if (tags != null) {
                    int uid = cursor.getInt(0);
                    String name = cursor.isNull(1) ? null : cursor.getString(1);
                    String lastModifiedDateValue = cursor.isNull(2) ? null : cursor.getString(2);
                    this.dateConverter.getClass();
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
    public final void loadRelatedEntries(p0.e_2<WeldevikImageEntitiesModel> map) {
        if (map.k()) {
            return;
        }
        // Large key sets are loaded in batches of 999 keys
        if (map.o() > 999) {
            p0.e_2<WeldevikImageEntitiesModel> batch = new p0.e_2<>(999);
            int size = map.o();
            int index = 0;
            int batchSize = 0;
            while (index < size) {
                batch.m(map.l(index), null);
                batchSize++;
                if (batchSize == 999) {
                    loadRelatedEntries(batch);
                    map.n(batch);
                    batch = new p0.e_2<>(999);
                    batchSize = 0;
                }
                index++;
            }
            if (batchSize > 0) {
                loadRelatedEntries(batch);
                map.n(batch);
                return;
            }
            return;
        }
        StringBuilder builder = com.google.android.exoplayer2.extractor.mp4.c_2.k("SELECT `uid`,`uuid`,`image_saved_path`,`thumbnail_saved_path`,`image_type`,`card_type`,`creation_date`,`current_rotation`,`width`,`height`,`auto_correction`,`brightness`,`contrast`,`color_temperature`,`orientation`,`saturation`,`original_image_saved_path` FROM `WeldevikImageTable` WHERE `uid` IN (");
        int keyCount = map.o();
        ec_2.a(builder, keyCount);
        builder.append(")");
        j2.x_2 query = j2.x_2.h(keyCount + 0, builder.toString());
        int argIndex = 1;
        for (int i = 0; i < map.o(); i++) {
            query.Q(argIndex, map.l(i));
            argIndex++;
        }
        Cursor cursor = l2.c_2.a(this.database, query, true);
        try {
            int uidColumnIndex = l2.b_2.a(cursor, "uid");
            if (uidColumnIndex == -1) {
                return;
            }
            p0.e_2<DateTagEntity> dateTagMap = new p0.e_2<>();
            p0.e_2<LocationTagEntity> locationTagMap = new p0.e_2<>();
            p0.e_2<ArrayList<ManualTag2>> manualTagMap = new p0.e_2<>();
            // One pass seeds all three key sets. Manual tags get an empty list per image, because
            // loadManualTags only appends to lists that already exist.
            while (cursor.moveToNext()) {
                dateTagMap.m(cursor.getLong(0), null);
                locationTagMap.m(cursor.getLong(0), null);
                long imageId = cursor.getLong(0);
                ArrayList<ManualTag2> tags = manualTagMap.g(imageId, null);
                // A uid seen twice keeps the list it already has.
                if (tags == null) {
                    manualTagMap.m(imageId, new ArrayList<>());
                }
            }
            // Rewinding is required before the second pass. The three nested loads all run first,
            // so their results are ready when the models are built.
            cursor.moveToPosition(-1);
            loadDateTags(dateTagMap);
            loadLocationTags(locationTagMap);
            loadManualTags(manualTagMap);
            while (cursor.moveToNext()) {
                long key = cursor.getLong(uidColumnIndex);
                if (map.e(key)) {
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
                    DateTagEntity dateTag = dateTagMap.g(cursor.getLong(0), null);
                    LocationTagEntity locationTag = locationTagMap.g(cursor.getLong(0), null);
                    ArrayList<ManualTag2> manualTags = manualTagMap.g(cursor.getLong(0), null);
                    // This keeps a model from holding a null manual tag list, even when no list
                    // was found for the uid.
                    if (manualTags == null) {
                        manualTags = new ArrayList<>();
                    }
                    map.m(key, new WeldevikImageEntitiesModel(weldevikImageEntity, dateTag, locationTag, manualTags));
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public int deleteByImageId(long weldevikImageId) {
        this.database.b();
        j2.z_2 deleteStatement = this.deleteByImageIdQuery;
        n2.f_2 statement = deleteStatement.a();
        statement.Q(1, weldevikImageId);
        // The statement is bound before this call. The finally block then runs j() and releases
        // the statement, whether z() returns or throws.
        this.database.c();
        try {
            int deleted = statement.z();
            // This is reached only when z() returns without throwing.
            this.database.m();
            return deleted;
        } finally {
            this.database.j();
            deleteStatement.c(statement);
        }
    }

    @Override
    public void deleteAlbumImage(AlbumImagesEntity albumImagesEntity) {
        this.database.b();
        this.database.c();
        try {
            this.deleteAdapter.e(albumImagesEntity);
            this.database.m();
        } finally {
            this.database.j();
        }
    }

    @Override
    public void deleteAlbumImages(ArrayList albumImagesList) {
        this.database.b();
        this.database.c();
        try {
            DeleteAlbumImageAdapter deleteAlbumImageAdapter = this.deleteAdapter;
            n2.f_2 statement = deleteAlbumImageAdapter.a();
            try {
                // The list is untyped. Each element is cast to AlbumImagesEntity when it is bound,
                // so any other element type throws ClassCastException.
                for (Object entity : albumImagesList) {
                    deleteAlbumImageAdapter.d(statement, entity);
                    statement.z();
                }
            } finally {
                // The statement is released before m(), even if a delete throws partway through
                // the list.
                deleteAlbumImageAdapter.c(statement);
            }
            this.database.m();
        } finally {
            this.database.j();
        }
    }

    @Override
    public ArrayList findByUids(ArrayList uids) {
        StringBuilder builder = com.google.android.exoplayer2.extractor.mp4.c_2.k("SELECT * FROM AlbumImagesTable WHERE uid IN(");
        int uidsSize = uids.size();
        ec_2.a(builder, uidsSize);
        builder.append(")");
        j2.x_2 query = j2.x_2.h(uidsSize + 0, builder.toString());
        Iterator iterator = uids.iterator();
        int argIndex = 1;
        while (iterator.hasNext()) {
            Long rawValue = (Long) iterator.next();
            // A null element is bound as NULL. "uid IN (NULL)" is never true, so that element
            // matches no row.
            if (rawValue == null) {
                query.n0(argIndex);
            } else {
                query.Q(argIndex, rawValue.longValue());
            }
            argIndex++;
        }
        this.database.b();
        Cursor cursor = l2.c_2.a(this.database, query, true);
        ArrayList items;
        try {
            int uidColumnIndex = l2.b_2.b(cursor, "uid");
            int uuidColumnIndex = l2.b_2.b(cursor, "uuid");
            int creationDateColumnIndex = l2.b_2.b(cursor, "creation_date");
            int boxUpdatedDateColumnIndex = l2.b_2.b(cursor, "box_updated_date");
            int calendarUpdatedDateColumnIndex = l2.b_2.b(cursor, "calendar_updated_date");
            int listUpdatedDateColumnIndex = l2.b_2.b(cursor, "list_updated_date");
            int xPositionColumnIndex = l2.b_2.b(cursor, "x_position");
            int yPositionColumnIndex = l2.b_2.b(cursor, "y_position");
            int rotationAngleColumnIndex = l2.b_2.b(cursor, "rotation_angle");
            int animationCompletedColumnIndex = l2.b_2.b(cursor, "isAnimationCompleted");
            int weldevikImageFkIdColumnIndex = l2.b_2.b(cursor, "weldevik_image_fk_id");
            int albumIdColumnIndex = l2.b_2.b(cursor, "album_id");
            p0.e_2<WeldevikImageEntitiesModel> relatedEntitiesMap = new p0.e_2<>();
            // First pass: collect the image keys of all rows so the related entries load in one
            // call.
            while (cursor.moveToNext()) {
                relatedEntitiesMap.m(cursor.getLong(weldevikImageFkIdColumnIndex), null);
            }
            // Rewind so the second loop starts again at the first row.
            cursor.moveToPosition(-1);
            loadRelatedEntries(relatedEntitiesMap);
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
                    Long albumId = cursor.isNull(albumIdColumnIndex) ? null : Long.valueOf(cursor.getLong(albumIdColumnIndex));
                    albumImagesEntity = new AlbumImagesEntity(entityUid, entityUuid, creationDate, boxUpdatedDate, calendarUpdatedDate, listUpdatedDate, xPosition, yPosition, rotationAngle, isAnimationCompleted, weldevikImageFkId, albumId);
                }
                // This is null when no WeldevikImageTable row has this key.
                WeldevikImageEntitiesModel relatedModel = relatedEntitiesMap.g(cursor.getLong(weldevikImageFkIdColumnIndex), null);
                items.add(new AlbumImageModel(albumImagesEntity, relatedModel));
            }
        } finally {
            cursor.close();
            query.i();
        }
        return items;
    }

    @Override
    public AlbumImageModel findByUid(long uid) {
        AlbumImagesEntity albumImagesEntity;
        j2.x_2 query = j2.x_2.h(
                1,
                "SELECT * FROM AlbumImagesTable "
                        + " WHERE uid =? LIMIT 1"
        );
        query.Q(1, uid);

        this.database.b();
        Cursor cursor = l2.c_2.a(this.database, query, true);
        try {
            int uidColumnIndex = l2.b_2.b(cursor, "uid");
            int uuidColumnIndex = l2.b_2.b(cursor, "uuid");
            int creationDateColumnIndex = l2.b_2.b(cursor, "creation_date");
            int boxUpdatedDateColumnIndex = l2.b_2.b(cursor, "box_updated_date");
            int calendarUpdatedDateColumnIndex = l2.b_2.b(cursor, "calendar_updated_date");
            int listUpdatedDateColumnIndex = l2.b_2.b(cursor, "list_updated_date");
            int xPositionColumnIndex = l2.b_2.b(cursor, "x_position");
            int yPositionColumnIndex = l2.b_2.b(cursor, "y_position");
            int rotationAngleColumnIndex = l2.b_2.b(cursor, "rotation_angle");
            int animationCompletedColumnIndex = l2.b_2.b(cursor, "isAnimationCompleted");
            int weldevikImageFkIdColumnIndex = l2.b_2.b(cursor, "weldevik_image_fk_id");
            int albumIdColumnIndex = l2.b_2.b(cursor, "album_id");

            p0.e_2<WeldevikImageEntitiesModel> relatedEntitiesMap = new p0.e_2<>();
            while (cursor.moveToNext()) {
                relatedEntitiesMap.m(cursor.getLong(weldevikImageFkIdColumnIndex), null);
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
                WeldevikImageEntitiesModel relatedModel = relatedEntitiesMap.g(relationKey, null);

                return new AlbumImageModel(albumImagesEntity, relatedModel);
            }
            return null;
        } finally {
            cursor.close();
            query.i();
        }
    }

    @Override
    public AlbumImagesEntity findByImageAndAlbum(long weldevikImageId, long albumId) {
        AlbumImagesEntity albumImagesEntity;
        j2.x_2 query = j2.x_2.h(
                2,
                "SELECT * FROM AlbumImagesTable WHERE weldevik_image_fk_id = ? AND album_id = ?"
        );
        query.Q(1, weldevikImageId);
        query.Q(2, albumId);

        this.database.b();
        Cursor cursor = l2.c_2.a(this.database, query, false);
        try {
            int uidColumnIndex = l2.b_2.b(cursor, "uid");
            int uuidColumnIndex = l2.b_2.b(cursor, "uuid");
            int creationDateColumnIndex = l2.b_2.b(cursor, "creation_date");
            int boxUpdatedDateColumnIndex = l2.b_2.b(cursor, "box_updated_date");
            int calendarUpdatedDateColumnIndex = l2.b_2.b(cursor, "calendar_updated_date");
            int listUpdatedDateColumnIndex = l2.b_2.b(cursor, "list_updated_date");
            int xPositionColumnIndex = l2.b_2.b(cursor, "x_position");
            int yPositionColumnIndex = l2.b_2.b(cursor, "y_position");
            int rotationAngleColumnIndex = l2.b_2.b(cursor, "rotation_angle");
            int animationCompletedColumnIndex = l2.b_2.b(cursor, "isAnimationCompleted");
            int weldevikImageFkIdColumnIndex = l2.b_2.b(cursor, "weldevik_image_fk_id");
            int albumIdColumnIndex = l2.b_2.b(cursor, "album_id");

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
            query.i();
        }
    }

    @Override
    public ArrayList getAll() {
        String uuid;
        String creationDateValue;
        String boxUpdatedDateValue;
        String calendarUpdatedDateValue;
        AlbumImagesEntity albumImagesEntity;
        j2.x_2 query = j2.x_2.h(0, "SELECT * FROM AlbumImagesTable");

        this.database.b();
        this.database.c();
        try {
            Cursor cursor = l2.c_2.a(this.database, query, true);
            try {
                int uidColumnIndex = l2.b_2.b(cursor, "uid");
                int uuidColumnIndex = l2.b_2.b(cursor, "uuid");
                int creationDateColumnIndex = l2.b_2.b(cursor, "creation_date");
                int boxUpdatedDateColumnIndex = l2.b_2.b(cursor, "box_updated_date");
                int calendarUpdatedDateColumnIndex = l2.b_2.b(cursor, "calendar_updated_date");
                int listUpdatedDateColumnIndex = l2.b_2.b(cursor, "list_updated_date");
                int xPositionColumnIndex = l2.b_2.b(cursor, "x_position");
                int yPositionColumnIndex = l2.b_2.b(cursor, "y_position");
                int rotationAngleColumnIndex = l2.b_2.b(cursor, "rotation_angle");
                int animationCompletedColumnIndex = l2.b_2.b(cursor, "isAnimationCompleted");
                int weldevikImageFkIdColumnIndex = l2.b_2.b(cursor, "weldevik_image_fk_id");
                int albumIdColumnIndex = l2.b_2.b(cursor, "album_id");
                p0.e_2<WeldevikImageEntitiesModel> relatedEntitiesMap = new p0.e_2<>();
                while (cursor.moveToNext()) {
                    relatedEntitiesMap.m(cursor.getLong(weldevikImageFkIdColumnIndex), null);
                }
                cursor.moveToPosition(-1);
                loadRelatedEntries(relatedEntitiesMap);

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
                    models.add(new AlbumImageModel(albumImagesEntity, relatedEntitiesMap.g(cursor.getLong(weldevikImageFkIdColumnIndex), null)));
                }
                // m() runs before the cursor is closed. On failure, the catch closes the cursor
                // and rethrows, and j() still runs in finally.
                this.database.m();
                cursor.close();
                query.i();
                return models;
            } catch (Throwable th) {
                cursor.close();
                query.i();
                throw th;
            }
        } finally {
            this.database.j();
        }
    }

    @Override
    public ph.h0_2 observeAlbumImages(long albumId) {
        j2.x_2 query = j2.x_2.h(
                1,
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

                        + "WHERE AlbumImagesTable.album_id = ?"
        );
        query.Q(1, albumId);

        // The four table names are the ones whose changes make the observation run the query
        // again.
        return t9_2.k(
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
    public Object getDateGroupsInRange(long albumId, Date startDate, Date endDate, DateGroupsContinuation continuation) {
        j2.x_2 query = j2.x_2.h(3, "SELECT AIT.uid as album_uid,IIT.uid, IIT.image_saved_path, IIT.current_rotation,IIT.card_type,DT.date as date, strftime('%Y-%m-%d', DT.date) as dateString FROM AlbumImagesTable AIT INNER JOIN WeldevikImageTable IIT ON AIT.weldevik_image_fk_id = IIT.uid INNER JOIN WeldevikImageAndDateTagRelationEntity ITR ON IIT.uid = ITR.weldevikImageId INNER JOIN DateTag DT ON DT.uid = ITR.dateTagId WHERE AIT.album_id = ? AND DT.date BETWEEN ? AND ? GROUP BY dateString HAVING MIN(AIT.calendar_updated_date)");
        query.Q(1, albumId);
        this.dateConverter.getClass();
        // A null start or end date is bound as NULL. BETWEEN against NULL is never true, so the
        // result is then empty.
        String startDateValue = DateConverter.g(startDate);
        if (startDateValue == null) {
            query.n0(2);
        } else {
            query.t(2, startDateValue);
        }
        String endDateValue = DateConverter.g(endDate);
        if (endDateValue == null) {
            query.n0(3);
        } else {
            query.t(3, endDateValue);
        }
        return t9_2.l(this.database, new CancellationSignal(), new FeatureListReader(this, query), continuation);
    }

    @Override
    public AlbumImageModel getLatestByAlbum(long albumId) {
        AlbumImagesEntity albumImagesEntity;
        j2.x_2 query = j2.x_2.h(
                1,
                "SELECT * FROM AlbumImagesTable "
                        + " WHERE album_id =? ORDER BY creation_date desc LIMIT 1"
        );
        query.Q(1, albumId);

        this.database.b();
        Cursor cursor = l2.c_2.a(this.database, query, true);
        try {
            int uidColumnIndex = l2.b_2.b(cursor, "uid");
            int uuidColumnIndex = l2.b_2.b(cursor, "uuid");
            int creationDateColumnIndex = l2.b_2.b(cursor, "creation_date");
            int boxUpdatedDateColumnIndex = l2.b_2.b(cursor, "box_updated_date");
            int calendarUpdatedDateColumnIndex = l2.b_2.b(cursor, "calendar_updated_date");
            int listUpdatedDateColumnIndex = l2.b_2.b(cursor, "list_updated_date");
            int xPositionColumnIndex = l2.b_2.b(cursor, "x_position");
            int yPositionColumnIndex = l2.b_2.b(cursor, "y_position");
            int rotationAngleColumnIndex = l2.b_2.b(cursor, "rotation_angle");
            int animationCompletedColumnIndex = l2.b_2.b(cursor, "isAnimationCompleted");
            int weldevikImageFkIdColumnIndex = l2.b_2.b(cursor, "weldevik_image_fk_id");
            int albumIdColumnIndex = l2.b_2.b(cursor, "album_id");

            p0.e_2<WeldevikImageEntitiesModel> relatedEntitiesMap = new p0.e_2<>();
            while (cursor.moveToNext()) {
                relatedEntitiesMap.m(cursor.getLong(weldevikImageFkIdColumnIndex), null);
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
                WeldevikImageEntitiesModel relatedModel = relatedEntitiesMap.g(relationKey, null);

                return new AlbumImageModel(albumImagesEntity, relatedModel);
            }
            return null;
        } finally {
            cursor.close();
            query.i();
        }
    }

    @Override
    public Object getImagesInRange(long albumId, Date startDate, Date endDate, vg.d_2<? super List<CalendarTagPair>> continuation) {
        final j2.x_2 query = j2.x_2.h(
                3,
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

                        + "ORDER BY AIT.calendar_updated_date DESC"
        );
        query.Q(1, albumId);
        this.dateConverter.getClass();
        String startDateValue = DateConverter.g(startDate);
        if (startDateValue == null) {
            query.n0(2);
        } else {
            query.t(2, startDateValue);
        }
        String endDateValue = DateConverter.g(endDate);
        if (endDateValue == null) {
            query.n0(3);
        } else {
            query.t(3, endDateValue);
        }
        // The query runs inside this callable, and the cursor is opened only when the callable is
        // invoked.
        return t9_2.l(this.database, new CancellationSignal(), new Callable() {
            @Override
            public List<CalendarTagPair> call() {
                Cursor cursor = l2.c_2.a(AlbumImagesDaoImpl.this.database, query, true);
                ArrayList<CalendarTagPair> pairs;
                try {
                    int uidColumnIndex = l2.b_2.b(cursor, "album_uid");
                    int uuidColumnIndex = l2.b_2.b(cursor, "album_uuid");
                    int creationDateColumnIndex = l2.b_2.b(cursor, "album_creation_date");
                    int boxUpdatedDateColumnIndex = l2.b_2.b(cursor, "album_box_updated_date");
                    int listUpdatedDateColumnIndex = l2.b_2.b(cursor, "album_list_updated_date");
                    int xPositionColumnIndex = l2.b_2.b(cursor, "album_x_position");
                    int yPositionColumnIndex = l2.b_2.b(cursor, "album_y_position");
                    int rotationAngleColumnIndex = l2.b_2.b(cursor, "album_rotation_angle");
                    int animationCompletedColumnIndex = l2.b_2.b(cursor, "album_isAnimationCompleted");
                    int weldevikImageFkIdColumnIndex = l2.b_2.b(cursor, "album_weldevik_image_fk_id");
                    p0.e_2<ImageTag> imageTagMap = new p0.e_2<>();
                    while (cursor.moveToNext()) {
                        imageTagMap.m(cursor.getLong(weldevikImageFkIdColumnIndex), null);
                    }
                    cursor.moveToPosition(-1);
                    // The image and its date tag come from loadWeldevikImages, not from the IIT, ITR
                    // and DT columns selected here.
                    AlbumImagesDaoImpl.this.loadWeldevikImages(imageTagMap);
                    pairs = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        AlbumImagesEntity albumImagesEntity;
                        // Only ten columns are tested here, because this SELECT has no calendar
                        // date column and no album id column.
                        if (cursor.isNull(uidColumnIndex) && cursor.isNull(uuidColumnIndex) && cursor.isNull(creationDateColumnIndex) && cursor.isNull(boxUpdatedDateColumnIndex) && cursor.isNull(listUpdatedDateColumnIndex) && cursor.isNull(xPositionColumnIndex) && cursor.isNull(yPositionColumnIndex) && cursor.isNull(rotationAngleColumnIndex) && cursor.isNull(animationCompletedColumnIndex) && cursor.isNull(weldevikImageFkIdColumnIndex)) {
                            albumImagesEntity = null;
                        } else {
                            long entityUid = cursor.getLong(uidColumnIndex);
                            String entityUuid = cursor.isNull(uuidColumnIndex) ? null : cursor.getString(uuidColumnIndex);
                            String creationDateValue = cursor.isNull(creationDateColumnIndex) ? null : cursor.getString(creationDateColumnIndex);
                            AlbumImagesDaoImpl.this.dateConverter.getClass();
                            Date creationDate = DateConverter.h(creationDateValue);
                            Date boxUpdatedDate = DateConverter.h(cursor.isNull(boxUpdatedDateColumnIndex) ? null : cursor.getString(boxUpdatedDateColumnIndex));
                            Date listUpdatedDate = DateConverter.h(cursor.isNull(listUpdatedDateColumnIndex) ? null : cursor.getString(listUpdatedDateColumnIndex));
                            float xPosition = cursor.getFloat(xPositionColumnIndex);
                            float yPosition = cursor.getFloat(yPositionColumnIndex);
                            float rotationAngle = cursor.getFloat(rotationAngleColumnIndex);
                            boolean isAnimationCompleted = cursor.getInt(animationCompletedColumnIndex) != 0;
                            long weldevikImageFkId = cursor.getLong(weldevikImageFkIdColumnIndex);
                            // The query selects neither the calendar date nor the album id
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
                                    null
                            );
                        }
                        ImageTag imageTag = imageTagMap.g(cursor.getLong(weldevikImageFkIdColumnIndex), null);
                        pairs.add(new CalendarTagPair(albumImagesEntity, imageTag));
                    }
                } finally {
                    cursor.close();
                    query.i();
                }
                return pairs;
            }
        }, continuation);
    }

    @Override
    public int updateAlbumId(long uid, long albumId) {
        this.database.b();
        j2.z_2 updateStatement = this.updateAlbumIdQuery;
        n2.f_2 statement = updateStatement.a();
        statement.Q(1, albumId);
        statement.Q(2, uid);
        this.database.c();
        try {
            int updated = statement.z();
            this.database.m();
            return updated;
        } finally {
            this.database.j();
            updateStatement.c(statement);
        }
    }

    @Override
    public int updateAlbumImage(AlbumImagesEntity albumImagesEntity) {
        this.database.b();
        this.database.c();
        try {
            int updated = this.updateAdapter.e(albumImagesEntity) + 0;
            this.database.m();
            return updated;
        } finally {
            this.database.j();
        }
    }

    @Override
    public int updateCalendarDate(long uid, Date calendarUpdatedDate) {
        this.database.b();
        j2.z_2 updateStatement = this.updateCalendarDateQuery;
        n2.f_2 statement = updateStatement.a();
        this.dateConverter.getClass();
        String calendarUpdatedDateValue = DateConverter.g(calendarUpdatedDate);
        if (calendarUpdatedDateValue == null) {
            statement.n0(1);
        } else {
            statement.t(1, calendarUpdatedDateValue);
        }
        statement.Q(2, uid);
        this.database.c();
        try {
            int updated = statement.z();
            this.database.m();
            return updated;
        } finally {
            this.database.j();
            updateStatement.c(statement);
        }
    }

    @Override
    public int updateCalendarDateForImage(long albumId, long weldevikImageId, Date calendarUpdatedDate) {
        this.database.b();
        j2.z_2 stmt = this.updateCalendarDateForImageQuery;
        n2.f_2 statement = stmt.a();
        this.dateConverter.getClass();
        String calendarUpdatedDateValue = DateConverter.g(calendarUpdatedDate);
        if (calendarUpdatedDateValue == null) {
            statement.n0(1);
        } else {
            statement.t(1, calendarUpdatedDateValue);
        }
        statement.Q(2, albumId);
        statement.Q(3, weldevikImageId);
        this.database.c();
        try {
            int updated = statement.z();
            this.database.m();
            return updated;
        } finally {
            this.database.j();
            stmt.c(statement);
        }
    }

    @Override
    public int updateListDate(long uid, Date listUpdatedDate) {
        this.database.b();
        j2.z_2 statement = this.updateListDateQuery;
        n2.f_2 q = statement.a();
        this.dateConverter.getClass();
        String listUpdatedDateValue = DateConverter.g(listUpdatedDate);
        if (listUpdatedDateValue == null) {
            q.n0(1);
        } else {
            q.t(1, listUpdatedDateValue);
        }
        q.Q(2, uid);
        this.database.c();
        try {
            int updated = q.z();
            this.database.m();
            return updated;
        } finally {
            this.database.j();
            statement.c(q);
        }
    }

    @Override
    public long insertAlbumImage(AlbumImagesEntity albumImagesEntity) {
        this.database.b();
        this.database.c();
        try {
            long rowId = this.insertionAdapter.f(albumImagesEntity);
            this.database.m();
            return rowId;
        } finally {
            this.database.j();
        }
    }

    @Override
    public void deleteByUid(long uid) {
        j2.p_2 db = this.database;
        db.b();
        j2.z_2 deleteStatement = this.deleteByUidQuery;
        n2.f_2 statement = deleteStatement.a();
        statement.Q(1, uid);
        db.c();
        try {
            statement.z();
            db.m();
        } finally {
            db.j();
            deleteStatement.c(statement);
        }
    }

    @Override
    public ph.h0_2 observeImagesInRange(long albumId, Date startDate, Date endDate) {
        j2.x_2 query = j2.x_2.h(
                3,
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

                        + "ORDER BY AIT.calendar_updated_date"
        );
        query.Q(1, albumId);
        this.dateConverter.getClass();
        String startDateValue = DateConverter.g(startDate);
        if (startDateValue == null) {
            query.n0(2);
        } else {
            query.t(2, startDateValue);
        }
        String endDateValue = DateConverter.g(endDate);
        if (endDateValue == null) {
            query.n0(3);
        } else {
            query.t(3, endDateValue);
        }
        return t9_2.k(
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
    public Object getFirstImageInRange(long albumId, Date startDate, Date endDate, t5.d_2 continuation) {
        j2.x_2 query = j2.x_2.h(3, "SELECT AIT.uid as album_uid,IIT.uid, IIT.image_saved_path, IIT.current_rotation,IIT.card_type,DT.date, strftime('%Y-%m-%d', DT.date) as dateString FROM AlbumImagesTable AIT INNER JOIN WeldevikImageTable IIT ON AIT.weldevik_image_fk_id = IIT.uid INNER JOIN WeldevikImageAndDateTagRelationEntity ITR ON IIT.uid = ITR.weldevikImageId INNER JOIN DateTag DT ON DT.uid = ITR.dateTagId WHERE AIT.album_id = ? AND DT.date BETWEEN ? AND ? ORDER BY AIT.calendar_updated_date LIMIT 1");
        query.Q(1, albumId);
        this.dateConverter.getClass();
        String startDateValue = DateConverter.g(startDate);
        if (startDateValue == null) {
            query.n0(2);
        } else {
            query.t(2, startDateValue);
        }
        String endDateValue = DateConverter.g(endDate);
        if (endDateValue == null) {
            query.n0(3);
        } else {
            query.t(3, endDateValue);
        }
        return t9_2.l(this.database, new CancellationSignal(), new FeatureFirstQuery(this, query), continuation);
    }
}
