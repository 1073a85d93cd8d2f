/*
 * Reads and writes the Album table through a Room database and assembles albums with their images,
 * image tags and view backgrounds. Reads that return related objects make two passes over one
 * cursor: the first gathers keys into LongSparseArray maps, the load helpers fill those maps with
 * IN queries of at most 999 keys, and after a rewind the second builds results from the filled
 * maps. The helpers nest, so loading album images also loads image rows and their tags, and
 * loading backgrounds loads their colors and presets. Every write runs in its own transaction.
 */
package app.db.dao;

import android.database.Cursor;

import app.background.AlbumBackgrounds;
import app.background.AlbumRecord;
import app.background.entity.BackgroundColorEntity;
import app.background.entity.BackgroundEntity;
import app.background.entity.BackgroundPresetEntity;
import app.database.DateTagEntity;
import app.calendar.ImageTag;
import calendarview.AlbumDetails;
import calendarview.AlbumImageWithRelations;
import app.database.entity.ManualTag2;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.collection.LongSparseArray;
import app.converter.DateConverter;
import app.entity.WeldevikImageEntitiesModel;
import app.entity.WeldevikImageEntity;
import app.entity.LocationTagEntity;
import app.album.model.AlbumEntity;
import app.album.model.AlbumImageEntitiesModel;
import app.album2.AlbumImageModel;
import app.album2.AlbumImagesEntity;

import java.util.ArrayList;

/**
 * Implements AlbumDao. Its fields hold only the database handle, the date converter and statement
 * helpers built once in the constructor. No row data is kept between calls, so each public method
 * starts from the database and returns freshly built objects.
 */
public final class AlbumDao_Impl implements AlbumDao
{
    /**
     * Database handle behind every query, compiled statement and transaction in this class. The
     * load helpers also run their IN queries on it, so a loader called during a read works against
     * the same database as the outer query.
     */
    public final RoomDatabase __db;

    /**
     * Writes whole AlbumEntity rows for insertAlbum, using the INSERT OR REPLACE text and the
     * positional binder defined in the constructor below.
     */
    public final EntityInsertionAdapter<AlbumEntity> __insertionAdapterOfAlbumEntity;

    /**
     * Converter shared by the insertion binder and by the readers that turn a stored date string
     * back into a java.util.Date. Date columns hold the string form this converter produces, so
     * reads and writes must go through the same conversion to round-trip.
     */
    public final DateConverter __dateConverter = new DateConverter(5);

    /**
     * Whole-entity update helper. updateAlbum hands it the AlbumEntity and runs it inside that
     * method's own transaction.
     */
    public final AlbumUpdateAdapter __updateAdapterOfAlbumEntity;

    /**
     * Statement holder used by updateCalendarViewBackground, which binds the background id at
     * position 1 and the album id at position 2.
     */
    public final AlbumFieldUpdater __albumFieldUpdater;

    /**
     * Statement holder used by updateListViewBackground, bound with the background id at position
     * 1 and the album id at position 2.
     */
    public final AlbumBackgroundUpdater __albumBackgroundUpdater;

    /**
     * Statement holder used by updateBoxViewBackground, bound with the background id at position 1
     * and the album id at position 2.
     */
    public final AlbumBoxBackgroundUpdater __albumBoxBackgroundUpdater;

    /**
     * Statement holder used by updateTitle, bound with the title, or NULL, at position 1 and the
     * album id at position 2.
     */
    public final AlbumTitleUpdater __albumTitleUpdater;

    /**
     * Statement holder used by updateCoverImageName, bound with the image name, or NULL, at
     * position 1 and the album id at position 2.
     */
    public final AlbumUuidUpdater __albumUuidUpdater;

    /**
     * Statement holder used by updateInfoPlaceholder, bound with title, cover, selected view and
     * album id at positions 1 to 4 in that order.
     */
    public final AlbumInfoUpdater __albumInfoUpdater;

    /**
     * Statement holder used by updateSelectedView, bound with the selected view at position 1 and
     * the album id at position 2.
     */
    public final AlbumSelectedViewUpdater __albumSelectedViewUpdater;

    /**
     * Wires every helper to the same RoomDatabase, so the statements they prepare and the
     * transactions begun in this class's methods refer to one database.
     */
    public AlbumDao_Impl(final RoomDatabase __db)
    {
        this.__db = __db;
        // The anonymous adapter pairs the INSERT text with a binder. Values are matched to columns
        // by position, not by name, so the binder's positions 1 to 10 must stay in the same order
        // as the column list in createQuery; adding or moving a column means changing both
        // together.
        this.__insertionAdapterOfAlbumEntity = new EntityInsertionAdapter<AlbumEntity>(__db)
        {
            @Override
            public String createQuery()
            {
                // OR REPLACE makes an insert whose key already exists replace that row instead of
                // failing. nullif(?, 0) sends NULL when the bound uid is 0, which lets SQLite pick
                // a fresh key when uid is the table's integer primary key; any other uid is
                // written as given.
                return "INSERT OR REPLACE INTO `Album` (`uid`,`uuid`,`title`,`type`,`coverImageName`,`creationDate`,`selectedView`,`listview_background_fk_id`,`box_view_background_fk_id`,`calendar_view_background_fk_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AlbumEntity value)
            {
                // uid is bound as a plain long even when it is 0; the nullif in the SQL, not this
                // code, turns 0 into NULL. Example: uid 0 inserts a row with a new key, while uid
                // 42 replaces the existing row with key 42 if there is one, or inserts it under 42
                // if not.
                stmt.bindLong(1, value.uid);
                // A null string goes through bindNull because bindString expects a non-null value.
                // The same check repeats below for title and coverImageName at positions 3 and 5.
                if (value.uuid == null)
                {
                    stmt.bindNull(2);
                } else
                {
                    stmt.bindString(2, value.uuid);
                }
                if (value.title == null)
                {
                    stmt.bindNull(3);
                } else
                {
                    stmt.bindString(3, value.title);
                }
                // type is a primitive int, so it is bound directly without a null check and the
                // written column is never NULL.
                stmt.bindLong(4, value.type);
                if (value.coverImageName == null)
                {
                    stmt.bindNull(5);
                } else
                {
                    stmt.bindString(5, value.coverImageName);
                }

                // creationDate is stored as the string fromDate returns; when that string is null,
                // position 6 gets NULL instead.
                final String _tmp = __dateConverter.fromDate(value.creationDate);
                if (_tmp == null)
                {
                    stmt.bindNull(6);
                } else
                {
                    stmt.bindString(6, _tmp);
                }

                // The nullable Integer and Long fields from here on are unboxed into bindLong only
                // after their null check, so a null field writes NULL rather than throwing a
                // NullPointerException during unboxing.
                if (value.selectedView == null)
                {
                    stmt.bindNull(7);
                } else
                {
                    stmt.bindLong(7, value.selectedView);
                }
                // The three background columns hold foreign ids. NULL means the album has no
                // background of that kind, and the readers in this class then attach a null
                // background object for it.
                if (value.listViewBackgroundFkId == null)
                {
                    stmt.bindNull(8);
                } else
                {
                    stmt.bindLong(8, value.listViewBackgroundFkId);
                }
                if (value.boxViewBackgroundFkId == null)
                {
                    stmt.bindNull(9);
                } else
                {
                    stmt.bindLong(9, value.boxViewBackgroundFkId);
                }
                if (value.calendarViewBackgroundFkId == null)
                {
                    stmt.bindNull(10);
                } else
                {
                    stmt.bindLong(10, value.calendarViewBackgroundFkId);
                }
            }
        };
        // The remaining helpers are created eagerly here and reused across calls; the update
        // methods borrow their statements with acquire and hand them back with release.
        this.__updateAdapterOfAlbumEntity = new AlbumUpdateAdapter(__db);
        this.__albumFieldUpdater = new AlbumFieldUpdater(__db);
        this.__albumBackgroundUpdater = new AlbumBackgroundUpdater(__db);
        this.__albumBoxBackgroundUpdater = new AlbumBoxBackgroundUpdater(__db);
        this.__albumTitleUpdater = new AlbumTitleUpdater(__db);
        this.__albumUuidUpdater = new AlbumUuidUpdater(__db);
        this.__albumInfoUpdater = new AlbumInfoUpdater(__db);
        this.__albumSelectedViewUpdater = new AlbumSelectedViewUpdater(__db);
    }

    /**
     * Fills _map, keyed by BackgroundPreset uid, with the matching preset rows. loadBackgrounds
     * calls it with the preset ids found on Background rows, all mapped to null, and keys with no
     * preset row stay null.
     */
    public final void loadBackgroundPresets(final LongSparseArray<BackgroundPresetEntity> _map)
    {
        // An empty map returns at once, so no statement with an empty IN list is built or run.
        if (_map.isEmpty())
        {
            return;
        }
        // Load in batches of 999 keys to stay within SQLite's bound-variable limit
        if (_map.size() > 999)
        {
            // Example with 2,500 keys: a sub-map is loaded when 999 keys have been copied and
            // again at 1,998, and the last 502 keys load after the loop, giving three queries.
            // Each sub-map holds at most 999 keys, so the recursive call takes the single-query
            // path below and recursion goes only one level deep.
            LongSparseArray<BackgroundPresetEntity> _tmpInnerMap = new LongSparseArray<BackgroundPresetEntity>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit)
            {
                // Keys are copied with null values in ascending key order, because LongSparseArray
                // keeps its keys sorted; the sub-map is a separate container, not a view of _map.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999)
                {
                    loadBackgroundPresets(_tmpInnerMap);
                    // putAll writes every sub-map entry back into _map, found or not, so a key
                    // with no preset row ends up mapped to null. A new sub-map is then created for
                    // the next batch instead of clearing the old one.
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<BackgroundPresetEntity>(999);
                    _tmpIndex = 0;
                }
            }
            // The tail batch holds the keys left over after the last full batch of 999. With
            // exactly 999 or 1,998 keys there is no tail, _tmpIndex is 0 and this call is skipped.
            if (_tmpIndex > 0)
            {
                loadBackgroundPresets(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            // Returning here keeps the single-query path below from running again with the
            // oversized map.
            return;
        }
        // Only two columns are read. The key column and the first value column are both uid, so
        // the same value serves as map key and as the preset's own uid.
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `uid`,`imageId` FROM `BackgroundPreset` WHERE `uid` IN (");
        final int _inputSize = _map.size();
        // appendPlaceholders adds one comma-separated ? per key, for example ?,?,? for three keys,
        // so the placeholder count equals _inputSize and the _argCount passed to acquire.
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        // acquire takes a RoomSQLiteQuery from Room's shared pool, sized for _argCount bound
        // arguments.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Placeholders are filled with the keys in index order starting at position 1, so argument
        // k holds keyAt(k - 1); for keys 3, 8, 12 the query becomes uid IN (3, 8, 12).
        for (int i = 0; i < _map.size(); i++)
        {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // The copy flag is false here, as in every method of this class that reads its cursor in a
        // single pass; the methods that rewind the cursor for a second pass pass true.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false);
        try
        {
            // The key column is found by name. If the cursor has no uid column the method returns
            // with _map untouched, and the finally block still closes the cursor.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "uid");
            if (_itemKeyIndex == -1)
            {
                return;
            }
            // Value columns are read by fixed position, matching the SELECT order uid, imageId;
            // changing the SELECT list means changing these numbers too.
            final int _cursorIndexOfUid = 0;
            final int _cursorIndexOfImageId = 1;
            while (_cursor.moveToNext())
            {
                // A row with a NULL key is skipped, since it has no long to look up in the map.
                if (!_cursor.isNull(_itemKeyIndex))
                {
                    final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                    // Only keys the caller placed in _map are filled; containsKey keeps the loader
                    // from adding entries the caller didn't ask for.
                    if (_map.containsKey(_tmpKey))
                    {
                        final long _tmpUid;
                        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                        final String _tmpImageId;
                        if (_cursor.isNull(_cursorIndexOfImageId))
                        {
                            _tmpImageId = null;
                        } else
                        {
                            _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
                        }
                        final BackgroundPresetEntity _item_1 = new BackgroundPresetEntity(_tmpUid, _tmpImageId);
                        // put replaces the null placeholder for this key. If two rows carried the
                        // same uid, the later row read would overwrite the earlier one.
                        _map.put(_tmpKey, _item_1);
                    }
                }
            }
        } finally
        {
            // Closing in finally frees the cursor even when reading a row or building an entity
            // throws.
            _cursor.close();
        }
    }

    /**
     * Fills _map, keyed by image uid, with a date tag reached through the
     * WeldevikImageAndDateTagRelationEntity junction. If the junction links one image to several
     * date tags, each row overwrites the previous one, so the value is the tag from the last row
     * read. Requested images with no link keep the null they were passed with.
     */
    public final void loadDateTags(final LongSparseArray<DateTagEntity> _map)
    {
        final DateConverter __dateConverter = this.__dateConverter;
        if (_map.isEmpty())
        {
            return;
        }
        // Load in batches of 999 keys to stay within SQLite's bound-variable limit
        if (_map.size() > 999)
        {
            LongSparseArray<DateTagEntity> _tmpInnerMap = new LongSparseArray<DateTagEntity>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit)
            {
                // Sub-map keys start as null, the same as the placeholders callers pass, so the
                // recursive call sees the same input shape as a direct call.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999)
                {
                    loadDateTags(_tmpInnerMap);
                    // Results come back through putAll, so a requested image with no date-tag link
                    // is left mapped to null after each batch.
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<DateTagEntity>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0)
            {
                loadDateTags(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        // The junction's weldevikImageId is selected last so each row can be filed under the
        // requested image uid rather than under the tag's own uid.
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `DateTag`.`uid` AS `uid`,`DateTag`.`date` AS `date`,`DateTag`.`last_modified_date` AS `last_modified_date`,_junction.`weldevikImageId` FROM `WeldevikImageAndDateTagRelationEntity` AS _junction INNER JOIN `DateTag` ON (_junction.`dateTagId` = `DateTag`.`uid`) WHERE _junction.`weldevikImageId` IN (");
        final int _inputSize = _map.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        // The query binds only image ids, one per key, and none of the tag's own ids.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++)
        {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false);
        try
        {
            // weldevikImageId sits at position 3, and the tag's own columns take positions 0 to 2.
            final int _itemKeyIndex = 3;
            final int _cursorIndexOfUid = 0;
            final int _cursorIndexOfDate = 1;
            final int _cursorIndexOfLastModifiedDate = 2;
            while (_cursor.moveToNext())
            {
                // The key is read without a NULL check. Only rows whose weldevikImageId satisfies
                // the IN list are returned, and a NULL never satisfies it, so the key is never
                // NULL here.
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // The check files a row only under a key the caller placed in _map, even though
                // the IN list already limits rows to the bound ids.
                if (_map.containsKey(_tmpKey))
                {
                    final long _tmpUid;
                    _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfDate))
                    {
                        _tmp = null;
                    } else
                    {
                        _tmp = _cursor.getString(_cursorIndexOfDate);
                    }
                    final java.util.Date _tmpDate;
                    // The raw string, or null when the column is NULL, is passed straight to
                    // toDate; the Date it returns for null is whatever DateConverter produces.
                    _tmpDate = __dateConverter.toDate(_tmp);
                    final String _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfLastModifiedDate))
                    {
                        _tmp_1 = null;
                    } else
                    {
                        _tmp_1 = _cursor.getString(_cursorIndexOfLastModifiedDate);
                    }
                    final java.util.Date _tmpLastModifiedDate;
                    _tmpLastModifiedDate = __dateConverter.toDate(_tmp_1);
                    // The entity is built from the tag's own columns, while _tmpKey, the image uid
                    // from the junction, picks the map slot; the tag uid and image uid are
                    // different ids.
                    final DateTagEntity _item_1 = new DateTagEntity(_tmpUid, _tmpDate, _tmpLastModifiedDate);
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally
        {
            _cursor.close();
        }
    }

    /**
     * Loads WeldevikImageTable rows for the image uids in _map and pairs each one with its date tag.
     * Keys with no image row keep null, and an empty map returns without a query.
     */
    public final void loadWeldevikImages(final LongSparseArray<ImageTag> _map)
    {
        if (_map.isEmpty())
        {
            return;
        }
        // Load in batches of 999 keys to stay within SQLite's bound-variable limit
        if (_map.size() > 999)
        {
            LongSparseArray<ImageTag> _tmpInnerMap = new LongSparseArray<ImageTag>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit)
            {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999)
                {
                    loadWeldevikImages(_tmpInnerMap);
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ImageTag>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0)
            {
                loadWeldevikImages(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `uid`,`uuid`,`image_saved_path`,`thumbnail_saved_path`,`image_type`,`card_type`,`creation_date`,`current_rotation`,`width`,`height`,`auto_correction`,`brightness`,`contrast`,`color_temperature`,`orientation`,`saturation`,`original_image_saved_path` FROM `WeldevikImageTable` WHERE `uid` IN (");
        final int _inputSize = _map.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++)
        {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // The copy flag is true because this cursor is read twice: once to gather image uids and
        // once, after a rewind, to build entities.
        final Cursor _cursor = DBUtil.query(__db, _stmt, true);
        try
        {
            // Looked up by name; a missing uid column makes the method return before any entry is
            // filled, leaving every requested key null.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "uid");
            if (_itemKeyIndex == -1)
            {
                return;
            }
            // Positions 0 to 16 follow the explicit SELECT list in order. loadWeldevikImageDetails
            // repeats the same list and numbering, so a column change must be made in both places
            // and in both sets of indices.
            final int _cursorIndexOfUid = 0;
            final int _cursorIndexOfUuid = 1;
            final int _cursorIndexOfImageSavedPath = 2;
            final int _cursorIndexOfThumbnailSavedPath = 3;
            final int _cursorIndexOfImageType = 4;
            final int _cursorIndexOfCardType = 5;
            final int _cursorIndexOfCreationDate = 6;
            final int _cursorIndexOfCurrentRotation = 7;
            final int _cursorIndexOfWidth = 8;
            final int _cursorIndexOfHeight = 9;
            final int _cursorIndexOfAutoCorrection = 10;
            final int _cursorIndexOfBrightness = 11;
            final int _cursorIndexOfContrast = 12;
            final int _cursorIndexOfColorTemperature = 13;
            final int _cursorIndexOfOrientation = 14;
            final int _cursorIndexOfSaturation = 15;
            final int _cursorIndexOfOriginalImageSavedPath = 16;
            // Keyed by image uid, the same key loadDateTags files its results under, so each
            // image's tag can be fetched with the image's own uid in the second pass.
            final LongSparseArray<DateTagEntity> _collectionDateTag = new LongSparseArray<DateTagEntity>();
            while (_cursor.moveToNext())
            {
                // First pass: each returned image uid is registered with a null placeholder. A uid
                // seen twice simply overwrites its own placeholder, so each image id is queried
                // once.
                _collectionDateTag.put(_cursor.getLong(_cursorIndexOfUid), null);
            }
            // Rewinds to before the first row so the second loop's first moveToNext lands on row
            // 0. Without it the cursor would still sit past the last row and the second loop would
            // fill nothing.
            _cursor.moveToPosition(-1);
            // Date tags must be loaded before the second pass, because that pass reads them out of
            // _collectionDateTag.
            loadDateTags(_collectionDateTag);
            while (_cursor.moveToNext())
            {
                // _itemKeyIndex was found by the name uid, so it points at the same column as
                // _cursorIndexOfUid and the key equals the image's own uid.
                final long _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
                if (_map.containsKey(_tmpKey_1))
                {
                    final WeldevikImageEntity _tmpWeldevikImage;
                    // An entity is built unless every selected column is NULL; in that case the
                    // ImageTag is created with a null image.
                    if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfImageSavedPath) && _cursor.isNull(_cursorIndexOfThumbnailSavedPath) && _cursor.isNull(_cursorIndexOfImageType) && _cursor.isNull(_cursorIndexOfCardType) && _cursor.isNull(_cursorIndexOfCreationDate) && _cursor.isNull(_cursorIndexOfCurrentRotation) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfAutoCorrection) && _cursor.isNull(_cursorIndexOfBrightness) && _cursor.isNull(_cursorIndexOfContrast) && _cursor.isNull(_cursorIndexOfColorTemperature) && _cursor.isNull(_cursorIndexOfOrientation) && _cursor.isNull(_cursorIndexOfSaturation) && _cursor.isNull(_cursorIndexOfOriginalImageSavedPath))
                    {
                        _tmpWeldevikImage = null;
                    } else
                    {
                        _tmpWeldevikImage = new WeldevikImageEntity();
                        _tmpWeldevikImage.uid = _cursor.getLong(_cursorIndexOfUid);
                        final String _tmpUuid;
                        if (_cursor.isNull(_cursorIndexOfUuid))
                        {
                            _tmpUuid = null;
                        } else
                        {
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        }
                        // uuid and creation date are set through setters, while the other fields
                        // are assigned directly.
                        _tmpWeldevikImage.setUuid(_tmpUuid);
                        final String _tmpImagePath;
                        if (_cursor.isNull(_cursorIndexOfImageSavedPath))
                        {
                            _tmpImagePath = null;
                        } else
                        {
                            _tmpImagePath = _cursor.getString(_cursorIndexOfImageSavedPath);
                        }
                        _tmpWeldevikImage.imagePath = _tmpImagePath;
                        final String _tmpThumbnailImageImagePath;
                        if (_cursor.isNull(_cursorIndexOfThumbnailSavedPath))
                        {
                            _tmpThumbnailImageImagePath = null;
                        } else
                        {
                            _tmpThumbnailImageImagePath = _cursor.getString(_cursorIndexOfThumbnailSavedPath);
                        }
                        _tmpWeldevikImage.thumbnailImageImagePath = _tmpThumbnailImageImagePath;
                        // imageType and cardType are read as ints with no NULL check, so a NULL
                        // column gives whatever getInt returns for NULL.
                        _tmpWeldevikImage.imageType = _cursor.getInt(_cursorIndexOfImageType);
                        _tmpWeldevikImage.cardType = _cursor.getInt(_cursorIndexOfCardType);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfCreationDate))
                        {
                            _tmp_1 = null;
                        } else
                        {
                            _tmp_1 = _cursor.getString(_cursorIndexOfCreationDate);
                        }
                        final java.util.Date _tmpCreationDate;
                        _tmpCreationDate = __dateConverter.toDate(_tmp_1);
                        _tmpWeldevikImage.setCreationDate(_tmpCreationDate);
                        _tmpWeldevikImage.currentRotation = _cursor.getFloat(_cursorIndexOfCurrentRotation);
                        _tmpWeldevikImage.width = _cursor.getInt(_cursorIndexOfWidth);
                        _tmpWeldevikImage.height = _cursor.getInt(_cursorIndexOfHeight);
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfAutoCorrection);
                        // The stored integer becomes a boolean by comparison with zero: 0 gives
                        // false, and any other value, such as 1 or 2, gives true.
                        _tmpWeldevikImage.autoCorrection = _tmp_2 != 0;
                        _tmpWeldevikImage.brightness = _cursor.getInt(_cursorIndexOfBrightness);
                        _tmpWeldevikImage.contrast = _cursor.getInt(_cursorIndexOfContrast);
                        _tmpWeldevikImage.colorTemperature = _cursor.getInt(_cursorIndexOfColorTemperature);
                        _tmpWeldevikImage.orientation = _cursor.getInt(_cursorIndexOfOrientation);
                        _tmpWeldevikImage.saturation = _cursor.getInt(_cursorIndexOfSaturation);
                        final String _tmpOriginalImagePath;
                        if (_cursor.isNull(_cursorIndexOfOriginalImageSavedPath))
                        {
                            _tmpOriginalImagePath = null;
                        } else
                        {
                            _tmpOriginalImagePath = _cursor.getString(_cursorIndexOfOriginalImageSavedPath);
                        }
                        _tmpWeldevikImage.originalImagePath = _tmpOriginalImagePath;
                    }
                    // Looked up by the image's uid; an image with no date-tag link gets null, and
                    // the ImageTag is built with it.
                    final DateTagEntity _tmpDateTag = _collectionDateTag.get(_cursor.getLong(_cursorIndexOfUid), null);
                    final ImageTag _item_1 = new ImageTag(_tmpWeldevikImage, _tmpDateTag);
                    // The ImageTag replaces the null placeholder the caller put under this image
                    // uid.
                    _map.put(_tmpKey_1, _item_1);
                }
            }
        } finally
        {
            _cursor.close();
        }
    }

    /**
     * Like loadWeldevikImages, but each image is paired with three relations: its date tag, its
     * location tag and its list of manual tags. Keys with no image row keep null.
     */
    public final void loadWeldevikImageDetails(final LongSparseArray<WeldevikImageEntitiesModel> _map)
    {
        if (_map.isEmpty())
        {
            return;
        }
        // Load in batches of 999 keys to stay within SQLite's bound-variable limit
        if (_map.size() > 999)
        {
            LongSparseArray<WeldevikImageEntitiesModel> _tmpInnerMap = new LongSparseArray<WeldevikImageEntitiesModel>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit)
            {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999)
                {
                    loadWeldevikImageDetails(_tmpInnerMap);
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<WeldevikImageEntitiesModel>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0)
            {
                loadWeldevikImageDetails(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `uid`,`uuid`,`image_saved_path`,`thumbnail_saved_path`,`image_type`,`card_type`,`creation_date`,`current_rotation`,`width`,`height`,`auto_correction`,`brightness`,`contrast`,`color_temperature`,`orientation`,`saturation`,`original_image_saved_path` FROM `WeldevikImageTable` WHERE `uid` IN (");
        final int _inputSize = _map.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++)
        {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // The copy flag is true because, as in loadWeldevikImages, the cursor is rewound for a
        // second pass.
        final Cursor _cursor = DBUtil.query(__db, _stmt, true);
        try
        {
            // A missing uid column returns before any map is built, so every requested key keeps
            // its null value.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "uid");
            if (_itemKeyIndex == -1)
            {
                return;
            }
            // Fixed positions 0 to 16 follow the SELECT list, the same numbering
            // loadWeldevikImages uses.
            final int _cursorIndexOfUid = 0;
            final int _cursorIndexOfUuid = 1;
            final int _cursorIndexOfImageSavedPath = 2;
            final int _cursorIndexOfThumbnailSavedPath = 3;
            final int _cursorIndexOfImageType = 4;
            final int _cursorIndexOfCardType = 5;
            final int _cursorIndexOfCreationDate = 6;
            final int _cursorIndexOfCurrentRotation = 7;
            final int _cursorIndexOfWidth = 8;
            final int _cursorIndexOfHeight = 9;
            final int _cursorIndexOfAutoCorrection = 10;
            final int _cursorIndexOfBrightness = 11;
            final int _cursorIndexOfContrast = 12;
            final int _cursorIndexOfColorTemperature = 13;
            final int _cursorIndexOfOrientation = 14;
            final int _cursorIndexOfSaturation = 15;
            final int _cursorIndexOfOriginalImageSavedPath = 16;
            // Three relation maps share the image uid as key: the date and location maps start
            // with null values and are filled by replacement, while the manual-tag map holds lists
            // that are filled in place.
            final LongSparseArray<DateTagEntity> _collectionDateTag = new LongSparseArray<DateTagEntity>();
            final LongSparseArray<LocationTagEntity> _collectionLocationTag = new LongSparseArray<LocationTagEntity>();
            final LongSparseArray<ArrayList<ManualTag2>> _collectionManualTag = new LongSparseArray<ArrayList<ManualTag2>>();
            while (_cursor.moveToNext())
            {
                _collectionDateTag.put(_cursor.getLong(_cursorIndexOfUid), null);
                _collectionLocationTag.put(_cursor.getLong(_cursorIndexOfUid), null);
                final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfUid);
                // An empty list is created up front for each uid, because loadManualTags only
                // appends to lists already present and skips any key mapped to null. Without this
                // step every image would come back with no manual tags.
                ArrayList<ManualTag2> _tmpManualTagsCollection = _collectionManualTag.get(_tmpKey_2, null);
                if (_tmpManualTagsCollection == null)
                {
                    _tmpManualTagsCollection = new ArrayList<ManualTag2>();
                    _collectionManualTag.put(_tmpKey_2, _tmpManualTagsCollection);
                }
            }
            // Rewinds so the second loop can read the rows again after the three loaders have run.
            _cursor.moveToPosition(-1);
            // The three loads touch separate maps and don't depend on each other, so their order
            // can change, but all three must finish before the second pass reads the maps.
            loadDateTags(_collectionDateTag);
            loadLocationTags(_collectionLocationTag);
            loadManualTags(_collectionManualTag);
            while (_cursor.moveToNext())
            {
                // The key comes from the column found by name, which matches the image uid the
                // caller requested.
                final long _tmpKey_3 = _cursor.getLong(_itemKeyIndex);
                if (_map.containsKey(_tmpKey_3))
                {
                    final WeldevikImageEntity _tmpWeldevikImage;
                    if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfImageSavedPath) && _cursor.isNull(_cursorIndexOfThumbnailSavedPath) && _cursor.isNull(_cursorIndexOfImageType) && _cursor.isNull(_cursorIndexOfCardType) && _cursor.isNull(_cursorIndexOfCreationDate) && _cursor.isNull(_cursorIndexOfCurrentRotation) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfAutoCorrection) && _cursor.isNull(_cursorIndexOfBrightness) && _cursor.isNull(_cursorIndexOfContrast) && _cursor.isNull(_cursorIndexOfColorTemperature) && _cursor.isNull(_cursorIndexOfOrientation) && _cursor.isNull(_cursorIndexOfSaturation) && _cursor.isNull(_cursorIndexOfOriginalImageSavedPath))
                    {
                        _tmpWeldevikImage = null;
                    } else
                    {
                        _tmpWeldevikImage = new WeldevikImageEntity();
                        _tmpWeldevikImage.uid = _cursor.getLong(_cursorIndexOfUid);
                        final String _tmpUuid;
                        if (_cursor.isNull(_cursorIndexOfUuid))
                        {
                            _tmpUuid = null;
                        } else
                        {
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        }
                        _tmpWeldevikImage.setUuid(_tmpUuid);
                        final String _tmpImagePath;
                        if (_cursor.isNull(_cursorIndexOfImageSavedPath))
                        {
                            _tmpImagePath = null;
                        } else
                        {
                            _tmpImagePath = _cursor.getString(_cursorIndexOfImageSavedPath);
                        }
                        _tmpWeldevikImage.imagePath = _tmpImagePath;
                        final String _tmpThumbnailImageImagePath;
                        if (_cursor.isNull(_cursorIndexOfThumbnailSavedPath))
                        {
                            _tmpThumbnailImageImagePath = null;
                        } else
                        {
                            _tmpThumbnailImageImagePath = _cursor.getString(_cursorIndexOfThumbnailSavedPath);
                        }
                        _tmpWeldevikImage.thumbnailImageImagePath = _tmpThumbnailImageImagePath;
                        _tmpWeldevikImage.imageType = _cursor.getInt(_cursorIndexOfImageType);
                        _tmpWeldevikImage.cardType = _cursor.getInt(_cursorIndexOfCardType);
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfCreationDate))
                        {
                            _tmp = null;
                        } else
                        {
                            _tmp = _cursor.getString(_cursorIndexOfCreationDate);
                        }
                        final java.util.Date _tmpCreationDate;
                        // creation_date is stored as text and becomes a Date through the shared
                        // converter; a NULL column passes null to toDate.
                        _tmpCreationDate = __dateConverter.toDate(_tmp);
                        _tmpWeldevikImage.setCreationDate(_tmpCreationDate);
                        _tmpWeldevikImage.currentRotation = _cursor.getFloat(_cursorIndexOfCurrentRotation);
                        _tmpWeldevikImage.width = _cursor.getInt(_cursorIndexOfWidth);
                        _tmpWeldevikImage.height = _cursor.getInt(_cursorIndexOfHeight);
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfAutoCorrection);
                        // Nonzero stored values become true and 0 becomes false, as in
                        // loadWeldevikImages.
                        _tmpWeldevikImage.autoCorrection = _tmp_1 != 0;
                        _tmpWeldevikImage.brightness = _cursor.getInt(_cursorIndexOfBrightness);
                        _tmpWeldevikImage.contrast = _cursor.getInt(_cursorIndexOfContrast);
                        _tmpWeldevikImage.colorTemperature = _cursor.getInt(_cursorIndexOfColorTemperature);
                        _tmpWeldevikImage.orientation = _cursor.getInt(_cursorIndexOfOrientation);
                        _tmpWeldevikImage.saturation = _cursor.getInt(_cursorIndexOfSaturation);
                        final String _tmpOriginalImagePath;
                        if (_cursor.isNull(_cursorIndexOfOriginalImageSavedPath))
                        {
                            _tmpOriginalImagePath = null;
                        } else
                        {
                            _tmpOriginalImagePath = _cursor.getString(_cursorIndexOfOriginalImageSavedPath);
                        }
                        _tmpWeldevikImage.originalImagePath = _tmpOriginalImagePath;
                    }
                    // Both single-valued relations come back null when the image has no tag of
                    // that kind, or when its location tag shares the image with another tag that
                    // overwrote it last.
                    final DateTagEntity _tmpTagsDateTag = _collectionDateTag.get(_cursor.getLong(_cursorIndexOfUid), null);
                    final LocationTagEntity _tmpTagsLocationTag = _collectionLocationTag.get(_cursor.getLong(_cursorIndexOfUid), null);
                    ArrayList<ManualTag2> _tmpTagsManualTagsCollection = _collectionManualTag.get(_cursor.getLong(_cursorIndexOfUid), null);
                    // Falls back to a fresh empty list so WeldevikImageEntitiesModel is not handed
                    // a null list.
                    if (_tmpTagsManualTagsCollection == null)
                    {
                        _tmpTagsManualTagsCollection = new ArrayList<ManualTag2>();
                    }
                    final WeldevikImageEntitiesModel _item_1 = new WeldevikImageEntitiesModel(_tmpWeldevikImage, _tmpTagsDateTag, _tmpTagsLocationTag, _tmpTagsManualTagsCollection);
                    // Replaces the null placeholder the caller put under this image uid.
                    _map.put(_tmpKey_3, _item_1);
                }
            }
        } finally
        {
            _cursor.close();
        }
    }

    /**
     * Keyed by image uid, meaning the tag's weldevik_image_fk_id, not by the tag's own id. Each
     * requested image gets its location tag or keeps null, and an empty map returns without a
     * query.
     */
    public final void loadLocationTags(final LongSparseArray<LocationTagEntity> _map)
    {
        if (_map.isEmpty())
        {
            return;
        }
        // Load in batches of 999 keys to stay within SQLite's bound-variable limit
        if (_map.size() > 999)
        {
            LongSparseArray<LocationTagEntity> _tmpInnerMap = new LongSparseArray<LocationTagEntity>(999);
            int _tmpIndex = 0;
            // Sub-map entries start as null and results return through putAll, so an image without
            // a location tag comes back null.
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit)
            {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999)
                {
                    loadLocationTags(_tmpInnerMap);
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<LocationTagEntity>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0)
            {
                loadLocationTags(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`name`,`latitude`,`longitude`,`last_modified_date`,`weldevik_image_fk_id` FROM `LocationTag` WHERE `weldevik_image_fk_id` IN (");
        final int _inputSize = _map.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++)
        {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false);
        try
        {
            // Looked up by name on the foreign-key column, which is the map key here; a missing
            // column returns with _map untouched.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "weldevik_image_fk_id");
            if (_itemKeyIndex == -1)
            {
                return;
            }
            // Value columns are read by fixed positions 0 to 5 in SELECT order, so the key column
            // is also available as position 5.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfName = 1;
            final int _cursorIndexOfLatitude = 2;
            final int _cursorIndexOfLongitude = 3;
            final int _cursorIndexOfLastModifiedDate = 4;
            final int _cursorIndexOfWeldevikImageFkId = 5;
            while (_cursor.moveToNext())
            {
                // No NULL check on the key: a row must match the IN list of bound ids, and a NULL
                // foreign key can't match it.
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                if (_map.containsKey(_tmpKey))
                {
                    final int _tmpId;
                    // The tag id is read as an int, unlike the long image ids used as keys.
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName))
                    {
                        _tmpName = null;
                    } else
                    {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final double _tmpLatitude;
                    _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                    final double _tmpLongitude;
                    _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfLastModifiedDate))
                    {
                        _tmp = null;
                    } else
                    {
                        _tmp = _cursor.getString(_cursorIndexOfLastModifiedDate);
                    }
                    final java.util.Date _tmpLastModifiedDate;
                    _tmpLastModifiedDate = __dateConverter.toDate(_tmp);
                    final long _tmpWeldevikImageFkId;
                    _tmpWeldevikImageFkId = _cursor.getLong(_cursorIndexOfWeldevikImageFkId);
                    // If one image has several location tags, each later row overwrites the
                    // earlier one, so the value is from the last row read.
                    final LocationTagEntity _item_1 = new LocationTagEntity(_tmpId, _tmpName, _tmpLatitude, _tmpLongitude, _tmpLastModifiedDate, _tmpWeldevikImageFkId);
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally
        {
            _cursor.close();
        }
    }

    /**
     * Appends ManualTag2 entries to the lists already stored in _map under each image uid, using
     * the WeldevikImageAndManualTagRelationEntity junction. Unlike the single-value loaders it
     * never replaces map values: a key mapped to null gets nothing, and a list that already holds
     * items keeps them and gains the new ones.
     */
    public final void loadManualTags(final LongSparseArray<ArrayList<ManualTag2>> _map)
    {
        if (_map.isEmpty())
        {
            return;
        }
        // Load in batches of 999 keys to stay within SQLite's bound-variable limit
        if (_map.size() > 999)
        {
            LongSparseArray<ArrayList<ManualTag2>> _tmpInnerMap = new LongSparseArray<ArrayList<ManualTag2>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit)
            {
                // The sub-map receives the same list objects, not nulls, so tags appended during
                // the recursive call land in the caller's lists.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999)
                {
                    // No putAll follows a batch, because the lists were filled in place and
                    // copying the entries back would change nothing.
                    loadManualTags(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<ManualTag2>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0)
            {
                loadManualTags(_tmpInnerMap);
            }
            return;
        }
        // Position 3 is the junction's image id, which selects the list; positions 0 to 2 are the
        // tag's own columns.
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `ManualTag`.`uid` AS `uid`,`ManualTag`.`name` AS `name`,`ManualTag`.`last_modified_date` AS `last_modified_date`,_junction.`weldevikImageId` FROM `WeldevikImageAndManualTagRelationEntity` AS _junction INNER JOIN `ManualTag` ON (_junction.`manualTagId` = `ManualTag`.`uid`) WHERE _junction.`weldevikImageId` IN (");
        final int _inputSize = _map.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++)
        {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false);
        try
        {
            // The junction's weldevikImageId is at position 3, and the tag columns take positions 0
            // to 2.
            final int _itemKeyIndex = 3;
            final int _cursorIndexOfUid = 0;
            final int _cursorIndexOfName = 1;
            final int _cursorIndexOfLastModifiedDate = 2;
            while (_cursor.moveToNext())
            {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // get with a null default returns null both for keys not requested and for keys
                // stored with a null list; either way the row is skipped.
                final ArrayList<ManualTag2> _tmpRelation = _map.get(_tmpKey, null);
                if (_tmpRelation != null)
                {
                    final int _tmpId;
                    // The tag uid is read as an int for the ManualTag2 constructor, while the
                    // image key is read as a long.
                    _tmpId = _cursor.getInt(_cursorIndexOfUid);
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName))
                    {
                        _tmpName = null;
                    } else
                    {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfLastModifiedDate))
                    {
                        _tmp = null;
                    } else
                    {
                        _tmp = _cursor.getString(_cursorIndexOfLastModifiedDate);
                    }
                    final java.util.Date _tmpLastModifiedDate;
                    _tmpLastModifiedDate = __dateConverter.toDate(_tmp);
                    final ManualTag2 _item_1 = new ManualTag2(_tmpId, _tmpName, _tmpLastModifiedDate);
                    // One entry is added per junction row, so an image linked twice to the same
                    // tag holds it twice, and running this loader twice on the same lists adds
                    // every tag twice.
                    _tmpRelation.add(_item_1);
                }
            }
        } finally
        {
            _cursor.close();
        }
    }

    /**
     * Returns the uuid of the album with this uid, or null when no album matches or its uuid is
     * NULL; the result alone can't tell those two cases apart.
     */
    @Override
    public String getUuidByUid(final Long uid)
    {
        final String _sql = "SELECT uuid FROM Album WHERE uid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null uid binds NULL, and uid = NULL is never true in SQL, so the query finds no row
        // and the method returns null.
        if (uid == null)
        {
            _statement.bindNull(_argIndex);
        } else
        {
            _statement.bindLong(_argIndex, uid);
        }
        // Room's check that this blocking query isn't run inside a suspending transaction; the
        // same check comes before every query and transaction in this class.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try
        {
            final String _result;
            // moveToFirst is false for an empty result, which leads to the null branch; only the
            // first row is read.
            if (_cursor.moveToFirst())
            {
                final String _tmp;
                if (_cursor.isNull(0))
                {
                    _tmp = null;
                } else
                {
                    _tmp = _cursor.getString(0);
                }
                _result = _tmp;
            } else
            {
                _result = null;
            }
            return _result;
        } finally
        {
            _cursor.close();
            // release returns the pooled query object after the cursor is closed. Both run in
            // finally, so they happen even when reading throws.
            _statement.release();
        }
    }

    /**
     * Returns every Album row as a plain AlbumEntity with no images or backgrounds attached, in
     * whatever order SQLite returns them, since the query has no ORDER BY.
     */
    @Override
    public ArrayList<AlbumEntity> getAllAlbums()
    {
        final String _sql = "SELECT * FROM Album";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try
        {
            // With SELECT * the positions depend on the table's column order, so each index is
            // found by name; getColumnIndexOrThrow throws for a missing column instead of
            // returning -1.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfCoverImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImageName");
            final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
            final int _cursorIndexOfSelectedView = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedView");
            final int _cursorIndexOfListViewBackgroundFkId = CursorUtil.getColumnIndexOrThrow(_cursor, "listview_background_fk_id");
            final int _cursorIndexOfBoxViewBackgroundFkId = CursorUtil.getColumnIndexOrThrow(_cursor, "box_view_background_fk_id");
            final int _cursorIndexOfCalendarViewBackgroundFkId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_view_background_fk_id");
            // The list is sized to the row count before reading; an empty table gives an empty
            // list, not null.
            final ArrayList<AlbumEntity> _result = new ArrayList<AlbumEntity>(_cursor.getCount());
            while (_cursor.moveToNext())
            {
                final AlbumEntity _item;
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid))
                {
                    _tmpUuid = null;
                } else
                {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle))
                {
                    _tmpTitle = null;
                } else
                {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpCoverImageName;
                if (_cursor.isNull(_cursorIndexOfCoverImageName))
                {
                    _tmpCoverImageName = null;
                } else
                {
                    _tmpCoverImageName = _cursor.getString(_cursorIndexOfCoverImageName);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfCreationDate))
                {
                    _tmp = null;
                } else
                {
                    _tmp = _cursor.getString(_cursorIndexOfCreationDate);
                }
                final java.util.Date _tmpCreationDate;
                // The stored creation string becomes a Date through the shared converter; a NULL
                // column passes null to toDate.
                _tmpCreationDate = __dateConverter.toDate(_tmp);
                // selectedView and the three background ids are read into boxed types, so a NULL
                // column stays null instead of becoming 0.
                final Integer _tmpSelectedView;
                if (_cursor.isNull(_cursorIndexOfSelectedView))
                {
                    _tmpSelectedView = null;
                } else
                {
                    _tmpSelectedView = _cursor.getInt(_cursorIndexOfSelectedView);
                }
                final Long _tmpListViewBackgroundFkId;
                if (_cursor.isNull(_cursorIndexOfListViewBackgroundFkId))
                {
                    _tmpListViewBackgroundFkId = null;
                } else
                {
                    _tmpListViewBackgroundFkId = _cursor.getLong(_cursorIndexOfListViewBackgroundFkId);
                }
                final Long _tmpBoxViewBackgroundFkId;
                if (_cursor.isNull(_cursorIndexOfBoxViewBackgroundFkId))
                {
                    _tmpBoxViewBackgroundFkId = null;
                } else
                {
                    _tmpBoxViewBackgroundFkId = _cursor.getLong(_cursorIndexOfBoxViewBackgroundFkId);
                }
                final Long _tmpCalendarViewBackgroundFkId;
                if (_cursor.isNull(_cursorIndexOfCalendarViewBackgroundFkId))
                {
                    _tmpCalendarViewBackgroundFkId = null;
                } else
                {
                    _tmpCalendarViewBackgroundFkId = _cursor.getLong(_cursorIndexOfCalendarViewBackgroundFkId);
                }
                // Constructor arguments follow the same order as the Album columns in the insert
                // statement: uid, uuid, title, type, cover, date, selected view, then list, box
                // and calendar background ids.
                _item = new AlbumEntity(_tmpUid, _tmpUuid, _tmpTitle, _tmpType, _tmpCoverImageName, _tmpCreationDate, _tmpSelectedView, _tmpListViewBackgroundFkId, _tmpBoxViewBackgroundFkId, _tmpCalendarViewBackgroundFkId);
                _result.add(_item);
            }
            return _result;
        } finally
        {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the album with this uuid together with its images and its three backgrounds, or null
     * when no album matches. If several albums share the uuid, relations are loaded for all of
     * them but only the first row becomes the result.
     */
    @Override
    public AlbumImageEntitiesModel getAlbumByUuid(final String uuid)
    {
        final String _sql = "SELECT * FROM Album WHERE uuid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null uuid binds NULL; uuid = NULL matches no row, so the method returns null.
        if (uuid == null)
        {
            _statement.bindNull(_argIndex);
        } else
        {
            _statement.bindString(_argIndex, uuid);
        }
        __db.assertNotSuspendingTransaction();
        // The copy flag is true because the cursor is rewound after the first pass.
        final Cursor _cursor = DBUtil.query(__db, _statement, true);
        try
        {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfCoverImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImageName");
            final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
            final int _cursorIndexOfSelectedView = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedView");
            final int _cursorIndexOfListViewBackgroundFkId = CursorUtil.getColumnIndexOrThrow(_cursor, "listview_background_fk_id");
            final int _cursorIndexOfBoxViewBackgroundFkId = CursorUtil.getColumnIndexOrThrow(_cursor, "box_view_background_fk_id");
            final int _cursorIndexOfCalendarViewBackgroundFkId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_view_background_fk_id");
            // One map per relation: images keyed by album uid, and each background kind keyed by
            // its foreign id, so albums sharing a background id share one map entry and one
            // lookup.
            final LongSparseArray<ArrayList<AlbumImageModel>> _collectionAlbumImage = new LongSparseArray<ArrayList<AlbumImageModel>>();
            final LongSparseArray<AlbumBackgrounds> _collectionListViewBackground = new LongSparseArray<AlbumBackgrounds>();
            final LongSparseArray<AlbumBackgrounds> _collectionBoxViewBackground = new LongSparseArray<AlbumBackgrounds>();
            final LongSparseArray<AlbumBackgrounds> _collectionCalendarViewBackground = new LongSparseArray<AlbumBackgrounds>();
            while (_cursor.moveToNext())
            {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfUid);
                // get-then-put creates the empty list once per album uid; loadAlbumImages appends
                // into these same lists, which is how images reach the result without a copy-back
                // step.
                ArrayList<AlbumImageModel> _tmpAlbumImageCollection = _collectionAlbumImage.get(_tmpKey, null);
                if (_tmpAlbumImageCollection == null)
                {
                    _tmpAlbumImageCollection = new ArrayList<AlbumImageModel>();
                    _collectionAlbumImage.put(_tmpKey, _tmpAlbumImageCollection);
                }
                // NULL foreign ids are skipped, so no key is queried for an album that lacks that
                // background kind.
                if (!_cursor.isNull(_cursorIndexOfListViewBackgroundFkId))
                {
                    final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfListViewBackgroundFkId);
                    _collectionListViewBackground.put(_tmpKey_1, null);
                }
                if (!_cursor.isNull(_cursorIndexOfBoxViewBackgroundFkId))
                {
                    final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfBoxViewBackgroundFkId);
                    _collectionBoxViewBackground.put(_tmpKey_2, null);
                }
                if (!_cursor.isNull(_cursorIndexOfCalendarViewBackgroundFkId))
                {
                    final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfCalendarViewBackgroundFkId);
                    _collectionCalendarViewBackground.put(_tmpKey_3, null);
                }
            }
            // Rewinds so moveToFirst below can reread the album row after the loaders have run
            // their own queries.
            _cursor.moveToPosition(-1);
            loadAlbumImages(_collectionAlbumImage);
            // The list, box and calendar maps are loaded by separate calls, so an id used by two
            // kinds is queried once per kind.
            loadBackgrounds(_collectionListViewBackground);
            loadBackgrounds(_collectionBoxViewBackground);
            loadBackgrounds(_collectionCalendarViewBackground);
            final AlbumImageEntitiesModel _result;
            // Only the first row becomes the result; an empty cursor gives null.
            if (_cursor.moveToFirst())
            {
                final AlbumEntity _tmpAlbum;
                // The album entity is null only when every Album column is NULL; otherwise it is
                // rebuilt field by field in the same way getAllAlbums does.
                if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCoverImageName) && _cursor.isNull(_cursorIndexOfCreationDate) && _cursor.isNull(_cursorIndexOfSelectedView) && _cursor.isNull(_cursorIndexOfListViewBackgroundFkId) && _cursor.isNull(_cursorIndexOfBoxViewBackgroundFkId) && _cursor.isNull(_cursorIndexOfCalendarViewBackgroundFkId))
                {
                    _tmpAlbum = null;
                } else
                {
                    final long _tmpUid;
                    _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                    final String _tmpUuid;
                    if (_cursor.isNull(_cursorIndexOfUuid))
                    {
                        _tmpUuid = null;
                    } else
                    {
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                    }
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle))
                    {
                        _tmpTitle = null;
                    } else
                    {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final int _tmpType;
                    _tmpType = _cursor.getInt(_cursorIndexOfType);
                    final String _tmpCoverImageName;
                    if (_cursor.isNull(_cursorIndexOfCoverImageName))
                    {
                        _tmpCoverImageName = null;
                    } else
                    {
                        _tmpCoverImageName = _cursor.getString(_cursorIndexOfCoverImageName);
                    }
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfCreationDate))
                    {
                        _tmp = null;
                    } else
                    {
                        _tmp = _cursor.getString(_cursorIndexOfCreationDate);
                    }
                    final java.util.Date _tmpCreationDate;
                    _tmpCreationDate = __dateConverter.toDate(_tmp);
                    final Integer _tmpSelectedView;
                    if (_cursor.isNull(_cursorIndexOfSelectedView))
                    {
                        _tmpSelectedView = null;
                    } else
                    {
                        _tmpSelectedView = _cursor.getInt(_cursorIndexOfSelectedView);
                    }
                    final Long _tmpListViewBackgroundFkId;
                    if (_cursor.isNull(_cursorIndexOfListViewBackgroundFkId))
                    {
                        _tmpListViewBackgroundFkId = null;
                    } else
                    {
                        _tmpListViewBackgroundFkId = _cursor.getLong(_cursorIndexOfListViewBackgroundFkId);
                    }
                    final Long _tmpBoxViewBackgroundFkId;
                    if (_cursor.isNull(_cursorIndexOfBoxViewBackgroundFkId))
                    {
                        _tmpBoxViewBackgroundFkId = null;
                    } else
                    {
                        _tmpBoxViewBackgroundFkId = _cursor.getLong(_cursorIndexOfBoxViewBackgroundFkId);
                    }
                    final Long _tmpCalendarViewBackgroundFkId;
                    if (_cursor.isNull(_cursorIndexOfCalendarViewBackgroundFkId))
                    {
                        _tmpCalendarViewBackgroundFkId = null;
                    } else
                    {
                        _tmpCalendarViewBackgroundFkId = _cursor.getLong(_cursorIndexOfCalendarViewBackgroundFkId);
                    }
                    _tmpAlbum = new AlbumEntity(_tmpUid, _tmpUuid, _tmpTitle, _tmpType, _tmpCoverImageName, _tmpCreationDate, _tmpSelectedView, _tmpListViewBackgroundFkId, _tmpBoxViewBackgroundFkId, _tmpCalendarViewBackgroundFkId);
                }
                // Falls back to a new empty list if the album uid had no entry, so the model never
                // receives a null image list.
                ArrayList<AlbumImageModel> _tmpAlbumImagesCollection = _collectionAlbumImage.get(_cursor.getLong(_cursorIndexOfUid), null);
                if (_tmpAlbumImagesCollection == null)
                {
                    _tmpAlbumImagesCollection = new ArrayList<AlbumImageModel>();
                }
                final AlbumBackgrounds _tmpListViewBackground;
                // A NULL foreign id gives a null background without a lookup. A non-NULL id with
                // no Background row also gives null, because loadBackgrounds leaves that key
                // mapped to null.
                if (!_cursor.isNull(_cursorIndexOfListViewBackgroundFkId))
                {
                    _tmpListViewBackground = _collectionListViewBackground.get(_cursor.getLong(_cursorIndexOfListViewBackgroundFkId), null);
                } else
                {
                    _tmpListViewBackground = null;
                }
                final AlbumBackgrounds _tmpBoxViewBackground;
                if (!_cursor.isNull(_cursorIndexOfBoxViewBackgroundFkId))
                {
                    _tmpBoxViewBackground = _collectionBoxViewBackground.get(_cursor.getLong(_cursorIndexOfBoxViewBackgroundFkId), null);
                } else
                {
                    _tmpBoxViewBackground = null;
                }
                final AlbumBackgrounds _tmpCalendarViewBackground;
                if (!_cursor.isNull(_cursorIndexOfCalendarViewBackgroundFkId))
                {
                    _tmpCalendarViewBackground = _collectionCalendarViewBackground.get(_cursor.getLong(_cursorIndexOfCalendarViewBackgroundFkId), null);
                } else
                {
                    _tmpCalendarViewBackground = null;
                }
                // The model gets the album, its image list and the three backgrounds, any of the
                // backgrounds possibly null.
                _result = new AlbumImageEntitiesModel(_tmpAlbum, _tmpAlbumImagesCollection, _tmpListViewBackground, _tmpBoxViewBackground, _tmpCalendarViewBackground);
            } else
            {
                _result = null;
            }
            return _result;
        } finally
        {
            _cursor.close();
            _statement.release();
        }
    }

    /** Deletes the album row by its uid. */
    @Override
    public void delete(final AlbumEntity album)
    {
        __db.assertNotSuspendingTransaction();
        // A new statement is compiled on each call and closed in the finally block, rather than
        // borrowed from one of the statement holders.
        final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM Album WHERE uid = ?");
        // Only album.uid is used; the entity's other fields play no part in choosing the row.
        _stmt.bindLong(1, album.uid);
        __db.beginTransaction();
        try
        {
            // The count of deleted rows is not returned, so deleting a uid that doesn't exist
            // completes without error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally
        {
            // endTransaction commits only if setTransactionSuccessful was reached; if the delete
            // threw, the change is rolled back.
            __db.endTransaction();
            try
            {
                // close is declared to throw IOException because the statement is Closeable; a
                // failure to close is swallowed and doesn't reach the caller.
                _stmt.close();
            } catch (java.io.IOException ignored)
            {
            }
        }
    }

    /**
     * Applies the update adapter to the given entity inside one transaction; if the adapter
     * throws, endTransaction rolls the change back.
     */
    @Override
    public void updateAlbum(final AlbumEntity album)
    {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try
        {
            __updateAdapterOfAlbumEntity.handle(album);
            __db.setTransactionSuccessful();
        } finally
        {
            __db.endTransaction();
        }
    }

    /**
     * Returns a reduced album with its images, each paired with full image details and an
     * ImageTag, plus its list and box backgrounds. The result is null when the joined query
     * returns no rows for this album id.
     */
    @Override
    public AlbumDetails getAlbumWithImages(final long albumId)
    {
        // The inner joins keep an album only if it has at least one image that exists in
        // WeldevikImageTable and has a date-tag relation. An album without such an image returns no
        // rows at all. Each qualifying image and date-tag pair repeats the same album columns in
        // its own row.
        final String _sql = "SELECT Album.uid AS album_uid, Album.uuid AS album_uuid, Album.type AS album_type, Album.creationDate AS album_creationDate, Album.listview_background_fk_id AS album_listview_background_fk_id , Album.box_view_background_fk_id AS album_box_view_background_fk_id FROM Album JOIN AlbumImagesTable ON Album.uid = AlbumImagesTable.album_id JOIN WeldevikImageTable ON AlbumImagesTable.weldevik_image_fk_id = WeldevikImageTable.uid JOIN WeldevikImageAndDateTagRelationEntity ON WeldevikImageTable.uid = WeldevikImageAndDateTagRelationEntity.weldevikImageId WHERE Album.uid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, albumId);
        __db.assertNotSuspendingTransaction();
        // The copy flag is true because the cursor is read twice, once for keys and once for the
        // result.
        final Cursor _cursor = DBUtil.query(__db, _statement, true);
        try
        {
            // Columns are read by fixed position in the order of the aliases in the SELECT list,
            // starting with album_uid at 0.
            final int _cursorIndexOfAlbumUid = 0;
            final int _cursorIndexOfAlbumUuid = 1;
            final int _cursorIndexOfAlbumType = 2;
            final int _cursorIndexOfAlbumCreationDate = 3;
            final int _cursorIndexOfAlbumListViewBackgroundFkId = 4;
            final int _cursorIndexOfAlbumBoxViewBackgroundFkId = 5;
            final LongSparseArray<ArrayList<AlbumImageWithRelations>> _collectionAlbumImage = new LongSparseArray<ArrayList<AlbumImageWithRelations>>();
            final LongSparseArray<AlbumBackgrounds> _collectionListViewBackground = new LongSparseArray<AlbumBackgrounds>();
            final LongSparseArray<AlbumBackgrounds> _collectionBoxViewBackground = new LongSparseArray<AlbumBackgrounds>();
            // The joins repeat the same album in one row per qualifying image and tag pair, so the
            // first pass keeps meeting the same album uid and only its first visit creates the
            // list.
            while (_cursor.moveToNext())
            {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfAlbumUid);
                ArrayList<AlbumImageWithRelations> _tmpAlbumImageCollection = _collectionAlbumImage.get(_tmpKey, null);
                if (_tmpAlbumImageCollection == null)
                {
                    _tmpAlbumImageCollection = new ArrayList<AlbumImageWithRelations>();
                    _collectionAlbumImage.put(_tmpKey, _tmpAlbumImageCollection);
                }
                if (!_cursor.isNull(_cursorIndexOfAlbumListViewBackgroundFkId))
                {
                    final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfAlbumListViewBackgroundFkId);
                    _collectionListViewBackground.put(_tmpKey_1, null);
                }
                if (!_cursor.isNull(_cursorIndexOfAlbumBoxViewBackgroundFkId))
                {
                    final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfAlbumBoxViewBackgroundFkId);
                    _collectionBoxViewBackground.put(_tmpKey_2, null);
                }
            }
            _cursor.moveToPosition(-1);
            // The image list comes from loadAlbumImagesWithRelations, which finds images through
            // the AlbumAndAlbumImagesRelationEntity junction, not through the
            // AlbumImagesTable.album_id join this query uses to select rows.
            loadAlbumImagesWithRelations(_collectionAlbumImage);
            loadBackgrounds(_collectionListViewBackground);
            loadBackgrounds(_collectionBoxViewBackground);
            final AlbumDetails _result;
            // Only the first of the repeated rows is turned into the result; the others only fed
            // the first pass.
            if (_cursor.moveToFirst())
            {
                final AlbumEntity _tmpAlbum;
                if (_cursor.isNull(_cursorIndexOfAlbumUid) && _cursor.isNull(_cursorIndexOfAlbumUuid) && _cursor.isNull(_cursorIndexOfAlbumType) && _cursor.isNull(_cursorIndexOfAlbumCreationDate) && _cursor.isNull(_cursorIndexOfAlbumListViewBackgroundFkId) && _cursor.isNull(_cursorIndexOfAlbumBoxViewBackgroundFkId))
                {
                    _tmpAlbum = null;
                } else
                {
                    final long _tmpUid;
                    _tmpUid = _cursor.getLong(_cursorIndexOfAlbumUid);
                    final String _tmpUuid;
                    if (_cursor.isNull(_cursorIndexOfAlbumUuid))
                    {
                        _tmpUuid = null;
                    } else
                    {
                        _tmpUuid = _cursor.getString(_cursorIndexOfAlbumUuid);
                    }
                    final int _tmpType;
                    _tmpType = _cursor.getInt(_cursorIndexOfAlbumType);
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfAlbumCreationDate))
                    {
                        _tmp = null;
                    } else
                    {
                        _tmp = _cursor.getString(_cursorIndexOfAlbumCreationDate);
                    }
                    final java.util.Date _tmpCreationDate;
                    _tmpCreationDate = __dateConverter.toDate(_tmp);
                    final Long _tmpListViewBackgroundFkId;
                    if (_cursor.isNull(_cursorIndexOfAlbumListViewBackgroundFkId))
                    {
                        _tmpListViewBackgroundFkId = null;
                    } else
                    {
                        _tmpListViewBackgroundFkId = _cursor.getLong(_cursorIndexOfAlbumListViewBackgroundFkId);
                    }
                    final Long _tmpBoxViewBackgroundFkId;
                    if (_cursor.isNull(_cursorIndexOfAlbumBoxViewBackgroundFkId))
                    {
                        _tmpBoxViewBackgroundFkId = null;
                    } else
                    {
                        _tmpBoxViewBackgroundFkId = _cursor.getLong(_cursorIndexOfAlbumBoxViewBackgroundFkId);
                    }
                    // title, coverImageName, selectedView and the calendar background id are not
                    // selected by this query, so they are passed as null.
                    _tmpAlbum = new AlbumEntity(_tmpUid, _tmpUuid, null, _tmpType, null, _tmpCreationDate, null, _tmpListViewBackgroundFkId, _tmpBoxViewBackgroundFkId, null);
                }
                // The list filled by the loader is looked up by album uid, with an empty list as
                // fallback.
                ArrayList<AlbumImageWithRelations> _tmpAlbumImagesCollection = _collectionAlbumImage.get(_cursor.getLong(_cursorIndexOfAlbumUid), null);
                if (_tmpAlbumImagesCollection == null)
                {
                    _tmpAlbumImagesCollection = new ArrayList<AlbumImageWithRelations>();
                }
                final AlbumBackgrounds _tmpListViewBackground;
                if (!_cursor.isNull(_cursorIndexOfAlbumListViewBackgroundFkId))
                {
                    _tmpListViewBackground = _collectionListViewBackground.get(_cursor.getLong(_cursorIndexOfAlbumListViewBackgroundFkId), null);
                } else
                {
                    _tmpListViewBackground = null;
                }
                final AlbumBackgrounds _tmpBoxViewBackground;
                if (!_cursor.isNull(_cursorIndexOfAlbumBoxViewBackgroundFkId))
                {
                    _tmpBoxViewBackground = _collectionBoxViewBackground.get(_cursor.getLong(_cursorIndexOfAlbumBoxViewBackgroundFkId), null);
                } else
                {
                    _tmpBoxViewBackground = null;
                }
                // No calendar background is attached, since only the list and box background ids
                // were read.
                _result = new AlbumDetails(_tmpAlbum, _tmpAlbumImagesCollection, _tmpListViewBackground, _tmpBoxViewBackground);
            } else
            {
                _result = null;
            }
            return _result;
        } finally
        {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Sets four bound values on the album with albumId through the statement in
     * __albumInfoUpdater, inside one transaction.
     */
    @Override
    public void updateInfoPlaceholder(
            final long albumId,
            final String newTitle,
            final String newCover,
            final int newSelectedView)
    {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __albumInfoUpdater.acquire();
        int _argIndex = 1;

        // Post-increment keeps the positions in step whichever branch runs: title is 1, cover is
        // 2, selected view is 3 and the album id is 4.
        if (newTitle == null) _stmt.bindNull(_argIndex++);
        else _stmt.bindString(_argIndex++, newTitle);

        if (newCover == null) _stmt.bindNull(_argIndex++);
        else _stmt.bindString(_argIndex++, newCover);

        // newSelectedView is a primitive int, so it is bound without a null check.
        _stmt.bindLong(_argIndex++, newSelectedView);
        _stmt.bindLong(_argIndex++, albumId);
        __db.beginTransaction();
        try
        {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        }
        finally
        {
            __db.endTransaction();
            // release hands the statement back to its holder after the transaction ends, including
            // when the update throws.
            __albumInfoUpdater.release(_stmt);
        }
    }

    /**
     * Binds the new background id and then the album id into the statement held in
     * __albumBackgroundUpdater and runs it in one transaction.
     */
    @Override
    public void updateListViewBackground(final long albumId, final long backgroundId)
    {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __albumBackgroundUpdater.acquire();
        int _argIndex = 1;
        // The background id is bound before the album id because the holder's statement expects
        // them at positions 1 and 2.
        _stmt.bindLong(_argIndex++, backgroundId);
        _stmt.bindLong(_argIndex++, albumId);
        __db.beginTransaction();
        try
        {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        }
        finally
        {
            __db.endTransaction();
            // The statement is returned to its holder after endTransaction, whether the update
            // succeeded or threw.
            __albumBackgroundUpdater.release(_stmt);
        }
    }

    /**
     * Returns the calendar background id of the album, or null when the album doesn't exist or its
     * column is NULL.
     */
    @Override
    public Long getCalendarViewBackgroundId(final long albumId)
    {
        // LIMIT 1 stops after the first match, so at most one row is read.
        final String _sql = "SELECT calendar_view_background_fk_id FROM Album WHERE uid = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, albumId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try
        {
            final Long _result;
            if (_cursor.moveToFirst())
            {
                final Long _tmp;
                // isNull is checked before getLong so a NULL column yields null rather than a
                // number.
                if (_cursor.isNull(0))
                {
                    _tmp = null;
                } else
                {
                    _tmp = _cursor.getLong(0);
                }
                _result = _tmp;
            } else
            {
                _result = null;
            }
            return _result;
        } finally
        {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns albums whose type is not in types, newest creationDate first, each with its images
     * and its three backgrounds.
     */
    @Override
    public ArrayList<AlbumImageEntitiesModel> getAlbumsExcludingTypes(final ArrayList<Integer> types)
    {
        // ORDER BY compares the stored creationDate values, which are the strings written through
        // DateConverter.
        final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM Album WHERE type NOT IN (");
        final int _inputSize = types.size();
        // An empty types list appends no placeholders and gives NOT IN (), which SQLite accepts
        // and which excludes nothing, so every album is returned.
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ORDER BY creationDate DESC");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (Integer _item : types)
        {
            // A null entry binds NULL. Under SQL's three-valued logic, type NOT IN a list holding
            // NULL is never true, so one null entry makes the query return no rows.
            if (_item == null)
            {
                _statement.bindNull(_argIndex);
            } else
            {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.assertNotSuspendingTransaction();
        // The copy flag is true because the cursor is rewound after the first pass.
        final Cursor _cursor = DBUtil.query(__db, _statement, true);
        try
        {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfCoverImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImageName");
            final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
            final int _cursorIndexOfSelectedView = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedView");
            final int _cursorIndexOfListViewBackgroundFkId = CursorUtil.getColumnIndexOrThrow(_cursor, "listview_background_fk_id");
            final int _cursorIndexOfBoxViewBackgroundFkId = CursorUtil.getColumnIndexOrThrow(_cursor, "box_view_background_fk_id");
            final int _cursorIndexOfCalendarViewBackgroundFkId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_view_background_fk_id");
            // The relation maps follow the same layout as in getAlbumByUuid: images keyed by album
            // uid and each background kind keyed by its foreign id.
            final LongSparseArray<ArrayList<AlbumImageModel>> _collectionAlbumImage = new LongSparseArray<ArrayList<AlbumImageModel>>();
            final LongSparseArray<AlbumBackgrounds> _collectionListViewBackground = new LongSparseArray<AlbumBackgrounds>();
            final LongSparseArray<AlbumBackgrounds> _collectionBoxViewBackground = new LongSparseArray<AlbumBackgrounds>();
            final LongSparseArray<AlbumBackgrounds> _collectionCalendarViewBackground = new LongSparseArray<AlbumBackgrounds>();
            while (_cursor.moveToNext())
            {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfUid);
                ArrayList<AlbumImageModel> _tmpAlbumImageCollection = _collectionAlbumImage.get(_tmpKey, null);
                if (_tmpAlbumImageCollection == null)
                {
                    _tmpAlbumImageCollection = new ArrayList<AlbumImageModel>();
                    _collectionAlbumImage.put(_tmpKey, _tmpAlbumImageCollection);
                }
                if (!_cursor.isNull(_cursorIndexOfListViewBackgroundFkId))
                {
                    final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfListViewBackgroundFkId);
                    _collectionListViewBackground.put(_tmpKey_1, null);
                }
                if (!_cursor.isNull(_cursorIndexOfBoxViewBackgroundFkId))
                {
                    final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfBoxViewBackgroundFkId);
                    _collectionBoxViewBackground.put(_tmpKey_2, null);
                }
                if (!_cursor.isNull(_cursorIndexOfCalendarViewBackgroundFkId))
                {
                    final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfCalendarViewBackgroundFkId);
                    _collectionCalendarViewBackground.put(_tmpKey_3, null);
                }
            }
            // Rewinds so the second loop builds results from row 0 after the loaders have run.
            _cursor.moveToPosition(-1);
            loadAlbumImages(_collectionAlbumImage);
            loadBackgrounds(_collectionListViewBackground);
            loadBackgrounds(_collectionBoxViewBackground);
            loadBackgrounds(_collectionCalendarViewBackground);
            // The result keeps the cursor's order, so the descending date order from the query
            // carries through to the list.
            final ArrayList<AlbumImageEntitiesModel> _result = new ArrayList<AlbumImageEntitiesModel>(_cursor.getCount());
            // Unlike the single-album readers, this loop builds one model for every row returned.
            while (_cursor.moveToNext())
            {
                final AlbumImageEntitiesModel _item_1;
                final AlbumEntity _tmpAlbum;
                if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCoverImageName) && _cursor.isNull(_cursorIndexOfCreationDate) && _cursor.isNull(_cursorIndexOfSelectedView) && _cursor.isNull(_cursorIndexOfListViewBackgroundFkId) && _cursor.isNull(_cursorIndexOfBoxViewBackgroundFkId) && _cursor.isNull(_cursorIndexOfCalendarViewBackgroundFkId))
                {
                    _tmpAlbum = null;
                } else
                {
                    final long _tmpUid;
                    _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                    final String _tmpUuid;
                    if (_cursor.isNull(_cursorIndexOfUuid))
                    {
                        _tmpUuid = null;
                    } else
                    {
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                    }
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle))
                    {
                        _tmpTitle = null;
                    } else
                    {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final int _tmpType;
                    _tmpType = _cursor.getInt(_cursorIndexOfType);
                    final String _tmpCoverImageName;
                    if (_cursor.isNull(_cursorIndexOfCoverImageName))
                    {
                        _tmpCoverImageName = null;
                    } else
                    {
                        _tmpCoverImageName = _cursor.getString(_cursorIndexOfCoverImageName);
                    }
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfCreationDate))
                    {
                        _tmp = null;
                    } else
                    {
                        _tmp = _cursor.getString(_cursorIndexOfCreationDate);
                    }
                    final java.util.Date _tmpCreationDate;
                    _tmpCreationDate = __dateConverter.toDate(_tmp);
                    final Integer _tmpSelectedView;
                    if (_cursor.isNull(_cursorIndexOfSelectedView))
                    {
                        _tmpSelectedView = null;
                    } else
                    {
                        _tmpSelectedView = _cursor.getInt(_cursorIndexOfSelectedView);
                    }
                    final Long _tmpListViewBackgroundFkId;
                    if (_cursor.isNull(_cursorIndexOfListViewBackgroundFkId))
                    {
                        _tmpListViewBackgroundFkId = null;
                    } else
                    {
                        _tmpListViewBackgroundFkId = _cursor.getLong(_cursorIndexOfListViewBackgroundFkId);
                    }
                    final Long _tmpBoxViewBackgroundFkId;
                    if (_cursor.isNull(_cursorIndexOfBoxViewBackgroundFkId))
                    {
                        _tmpBoxViewBackgroundFkId = null;
                    } else
                    {
                        _tmpBoxViewBackgroundFkId = _cursor.getLong(_cursorIndexOfBoxViewBackgroundFkId);
                    }
                    final Long _tmpCalendarViewBackgroundFkId;
                    if (_cursor.isNull(_cursorIndexOfCalendarViewBackgroundFkId))
                    {
                        _tmpCalendarViewBackgroundFkId = null;
                    } else
                    {
                        _tmpCalendarViewBackgroundFkId = _cursor.getLong(_cursorIndexOfCalendarViewBackgroundFkId);
                    }
                    _tmpAlbum = new AlbumEntity(_tmpUid, _tmpUuid, _tmpTitle, _tmpType, _tmpCoverImageName, _tmpCreationDate, _tmpSelectedView, _tmpListViewBackgroundFkId, _tmpBoxViewBackgroundFkId, _tmpCalendarViewBackgroundFkId);
                }
                ArrayList<AlbumImageModel> _tmpAlbumImagesCollection = _collectionAlbumImage.get(_cursor.getLong(_cursorIndexOfUid), null);
                if (_tmpAlbumImagesCollection == null)
                {
                    _tmpAlbumImagesCollection = new ArrayList<AlbumImageModel>();
                }
                final AlbumBackgrounds _tmpListViewBackground;
                if (!_cursor.isNull(_cursorIndexOfListViewBackgroundFkId))
                {
                    _tmpListViewBackground = _collectionListViewBackground.get(_cursor.getLong(_cursorIndexOfListViewBackgroundFkId), null);
                } else
                {
                    _tmpListViewBackground = null;
                }
                final AlbumBackgrounds _tmpBoxViewBackground;
                if (!_cursor.isNull(_cursorIndexOfBoxViewBackgroundFkId))
                {
                    _tmpBoxViewBackground = _collectionBoxViewBackground.get(_cursor.getLong(_cursorIndexOfBoxViewBackgroundFkId), null);
                } else
                {
                    _tmpBoxViewBackground = null;
                }
                final AlbumBackgrounds _tmpCalendarViewBackground;
                if (!_cursor.isNull(_cursorIndexOfCalendarViewBackgroundFkId))
                {
                    _tmpCalendarViewBackground = _collectionCalendarViewBackground.get(_cursor.getLong(_cursorIndexOfCalendarViewBackgroundFkId), null);
                } else
                {
                    _tmpCalendarViewBackground = null;
                }
                _item_1 = new AlbumImageEntitiesModel(_tmpAlbum, _tmpAlbumImagesCollection, _tmpListViewBackground, _tmpBoxViewBackground, _tmpCalendarViewBackground);
                _result.add(_item_1);
            }
            return _result;
        } finally
        {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Builds the same models as getAlbumsExcludingTypes, but over every album, newest creationDate
     * first.
     */
    @Override
    public ArrayList<AlbumImageEntitiesModel> getAllAlbumsSortedByDate()
    {
        final String _sql = "SELECT * FROM Album ORDER BY creationDate DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The copy flag is true because the cursor is rewound after the first pass.
        final Cursor _cursor = DBUtil.query(__db, _statement, true);
        try
        {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfCoverImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImageName");
            final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
            final int _cursorIndexOfSelectedView = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedView");
            final int _cursorIndexOfListViewBackgroundFkId = CursorUtil.getColumnIndexOrThrow(_cursor, "listview_background_fk_id");
            final int _cursorIndexOfBoxViewBackgroundFkId = CursorUtil.getColumnIndexOrThrow(_cursor, "box_view_background_fk_id");
            final int _cursorIndexOfCalendarViewBackgroundFkId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_view_background_fk_id");
            final LongSparseArray<ArrayList<AlbumImageModel>> _collectionAlbumImage = new LongSparseArray<ArrayList<AlbumImageModel>>();
            final LongSparseArray<AlbumBackgrounds> _collectionListViewBackground = new LongSparseArray<AlbumBackgrounds>();
            final LongSparseArray<AlbumBackgrounds> _collectionBoxViewBackground = new LongSparseArray<AlbumBackgrounds>();
            final LongSparseArray<AlbumBackgrounds> _collectionCalendarViewBackground = new LongSparseArray<AlbumBackgrounds>();
            while (_cursor.moveToNext())
            {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfUid);
                ArrayList<AlbumImageModel> _tmpAlbumImageCollection = _collectionAlbumImage.get(_tmpKey, null);
                if (_tmpAlbumImageCollection == null)
                {
                    _tmpAlbumImageCollection = new ArrayList<AlbumImageModel>();
                    _collectionAlbumImage.put(_tmpKey, _tmpAlbumImageCollection);
                }
                if (!_cursor.isNull(_cursorIndexOfListViewBackgroundFkId))
                {
                    final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfListViewBackgroundFkId);
                    _collectionListViewBackground.put(_tmpKey_1, null);
                }
                if (!_cursor.isNull(_cursorIndexOfBoxViewBackgroundFkId))
                {
                    final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfBoxViewBackgroundFkId);
                    _collectionBoxViewBackground.put(_tmpKey_2, null);
                }
                if (!_cursor.isNull(_cursorIndexOfCalendarViewBackgroundFkId))
                {
                    final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfCalendarViewBackgroundFkId);
                    _collectionCalendarViewBackground.put(_tmpKey_3, null);
                }
            }
            // Rewinds so the second loop starts at row 0 once images and backgrounds are loaded.
            _cursor.moveToPosition(-1);
            loadAlbumImages(_collectionAlbumImage);
            loadBackgrounds(_collectionListViewBackground);
            loadBackgrounds(_collectionBoxViewBackground);
            loadBackgrounds(_collectionCalendarViewBackground);
            // Sized to the row count; an empty table gives an empty list.
            final ArrayList<AlbumImageEntitiesModel> _result = new ArrayList<AlbumImageEntitiesModel>(_cursor.getCount());
            while (_cursor.moveToNext())
            {
                final AlbumImageEntitiesModel _item;
                final AlbumEntity _tmpAlbum;
                if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCoverImageName) && _cursor.isNull(_cursorIndexOfCreationDate) && _cursor.isNull(_cursorIndexOfSelectedView) && _cursor.isNull(_cursorIndexOfListViewBackgroundFkId) && _cursor.isNull(_cursorIndexOfBoxViewBackgroundFkId) && _cursor.isNull(_cursorIndexOfCalendarViewBackgroundFkId))
                {
                    _tmpAlbum = null;
                } else
                {
                    final long _tmpUid;
                    _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                    final String _tmpUuid;
                    if (_cursor.isNull(_cursorIndexOfUuid))
                    {
                        _tmpUuid = null;
                    } else
                    {
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                    }
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle))
                    {
                        _tmpTitle = null;
                    } else
                    {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final int _tmpType;
                    _tmpType = _cursor.getInt(_cursorIndexOfType);
                    final String _tmpCoverImageName;
                    if (_cursor.isNull(_cursorIndexOfCoverImageName))
                    {
                        _tmpCoverImageName = null;
                    } else
                    {
                        _tmpCoverImageName = _cursor.getString(_cursorIndexOfCoverImageName);
                    }
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfCreationDate))
                    {
                        _tmp = null;
                    } else
                    {
                        _tmp = _cursor.getString(_cursorIndexOfCreationDate);
                    }
                    final java.util.Date _tmpCreationDate;
                    _tmpCreationDate = __dateConverter.toDate(_tmp);
                    final Integer _tmpSelectedView;
                    if (_cursor.isNull(_cursorIndexOfSelectedView))
                    {
                        _tmpSelectedView = null;
                    } else
                    {
                        _tmpSelectedView = _cursor.getInt(_cursorIndexOfSelectedView);
                    }
                    final Long _tmpListViewBackgroundFkId;
                    if (_cursor.isNull(_cursorIndexOfListViewBackgroundFkId))
                    {
                        _tmpListViewBackgroundFkId = null;
                    } else
                    {
                        _tmpListViewBackgroundFkId = _cursor.getLong(_cursorIndexOfListViewBackgroundFkId);
                    }
                    final Long _tmpBoxViewBackgroundFkId;
                    if (_cursor.isNull(_cursorIndexOfBoxViewBackgroundFkId))
                    {
                        _tmpBoxViewBackgroundFkId = null;
                    } else
                    {
                        _tmpBoxViewBackgroundFkId = _cursor.getLong(_cursorIndexOfBoxViewBackgroundFkId);
                    }
                    final Long _tmpCalendarViewBackgroundFkId;
                    if (_cursor.isNull(_cursorIndexOfCalendarViewBackgroundFkId))
                    {
                        _tmpCalendarViewBackgroundFkId = null;
                    } else
                    {
                        _tmpCalendarViewBackgroundFkId = _cursor.getLong(_cursorIndexOfCalendarViewBackgroundFkId);
                    }
                    _tmpAlbum = new AlbumEntity(_tmpUid, _tmpUuid, _tmpTitle, _tmpType, _tmpCoverImageName, _tmpCreationDate, _tmpSelectedView, _tmpListViewBackgroundFkId, _tmpBoxViewBackgroundFkId, _tmpCalendarViewBackgroundFkId);
                }
                ArrayList<AlbumImageModel> _tmpAlbumImagesCollection = _collectionAlbumImage.get(_cursor.getLong(_cursorIndexOfUid), null);
                if (_tmpAlbumImagesCollection == null)
                {
                    _tmpAlbumImagesCollection = new ArrayList<AlbumImageModel>();
                }
                final AlbumBackgrounds _tmpListViewBackground;
                if (!_cursor.isNull(_cursorIndexOfListViewBackgroundFkId))
                {
                    _tmpListViewBackground = _collectionListViewBackground.get(_cursor.getLong(_cursorIndexOfListViewBackgroundFkId), null);
                } else
                {
                    _tmpListViewBackground = null;
                }
                final AlbumBackgrounds _tmpBoxViewBackground;
                if (!_cursor.isNull(_cursorIndexOfBoxViewBackgroundFkId))
                {
                    _tmpBoxViewBackground = _collectionBoxViewBackground.get(_cursor.getLong(_cursorIndexOfBoxViewBackgroundFkId), null);
                } else
                {
                    _tmpBoxViewBackground = null;
                }
                final AlbumBackgrounds _tmpCalendarViewBackground;
                if (!_cursor.isNull(_cursorIndexOfCalendarViewBackgroundFkId))
                {
                    _tmpCalendarViewBackground = _collectionCalendarViewBackground.get(_cursor.getLong(_cursorIndexOfCalendarViewBackgroundFkId), null);
                } else
                {
                    _tmpCalendarViewBackground = null;
                }
                _item = new AlbumImageEntitiesModel(_tmpAlbum, _tmpAlbumImagesCollection, _tmpListViewBackground, _tmpBoxViewBackground, _tmpCalendarViewBackground);
                _result.add(_item);
            }
            return _result;
        } finally
        {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Binds the background id and the album id into the statement held in
     * __albumBoxBackgroundUpdater and runs it in one transaction.
     */
    @Override
    public void updateBoxViewBackground(final long albumId, final long backgroundId)
    {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __albumBoxBackgroundUpdater.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex++, backgroundId);
        _stmt.bindLong(_argIndex++, albumId);
        __db.beginTransaction();
        try
        {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        }
        finally
        {
            __db.endTransaction();
            // The statement goes back to its holder after the transaction ends, even when the
            // update throws.
            __albumBoxBackgroundUpdater.release(_stmt);
        }
    }

    /**
     * selectedView is the first parameter here, matching its bind position 1, and albumId the
     * second; callers must pass them in that order.
     */
    @Override
    public void updateSelectedView(final int selectedView, final long albumId)
    {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __albumSelectedViewUpdater.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, selectedView);
        _argIndex = 2;
        // The album id always sits at position 2 for this statement.
        _stmt.bindLong(_argIndex, albumId);
        __db.beginTransaction();
        try
        {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        }
        finally
        {
            __db.endTransaction();
            __albumSelectedViewUpdater.release(_stmt);
        }
    }

    /**
     * Writes imageName, or NULL when it is null, through the statement held in __albumUuidUpdater,
     * with the album id at position 2.
     */
    @Override
    public void updateCoverImageName(final long albumId, final String imageName)
    {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __albumUuidUpdater.acquire();
        int _argIndex = 1;
        if (imageName == null)
        {
            _stmt.bindNull(_argIndex);
        } else
        {
            _stmt.bindString(_argIndex, imageName);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, albumId);
        __db.beginTransaction();
        try
        {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        }
        finally
        {
            __db.endTransaction();
            // The statement is returned to __albumUuidUpdater after endTransaction, whatever the
            // outcome of the update.
            __albumUuidUpdater.release(_stmt);
        }
    }

    /**
     * Returns the album with uid id together with its images and three backgrounds, or null when
     * no row matches.
     */
    @Override
    public AlbumImageEntitiesModel getAlbumDetailByUid(final long id)
    {
        final String _sql = "SELECT * FROM Album WHERE uid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, true);
        try
        {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfCoverImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImageName");
            final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
            final int _cursorIndexOfSelectedView = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedView");
            final int _cursorIndexOfListViewBackgroundFkId = CursorUtil.getColumnIndexOrThrow(_cursor, "listview_background_fk_id");
            final int _cursorIndexOfBoxViewBackgroundFkId = CursorUtil.getColumnIndexOrThrow(_cursor, "box_view_background_fk_id");
            final int _cursorIndexOfCalendarViewBackgroundFkId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_view_background_fk_id");
            final LongSparseArray<ArrayList<AlbumImageModel>> _collectionAlbumImage = new LongSparseArray<ArrayList<AlbumImageModel>>();
            final LongSparseArray<AlbumBackgrounds> _collectionListViewBackground = new LongSparseArray<AlbumBackgrounds>();
            final LongSparseArray<AlbumBackgrounds> _collectionBoxViewBackground = new LongSparseArray<AlbumBackgrounds>();
            final LongSparseArray<AlbumBackgrounds> _collectionCalendarViewBackground = new LongSparseArray<AlbumBackgrounds>();
            while (_cursor.moveToNext())
            {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfUid);
                ArrayList<AlbumImageModel> _tmpAlbumImageCollection = _collectionAlbumImage.get(_tmpKey, null);
                if (_tmpAlbumImageCollection == null)
                {
                    _tmpAlbumImageCollection = new ArrayList<AlbumImageModel>();
                    _collectionAlbumImage.put(_tmpKey, _tmpAlbumImageCollection);
                }
                if (!_cursor.isNull(_cursorIndexOfListViewBackgroundFkId))
                {
                    final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfListViewBackgroundFkId);
                    _collectionListViewBackground.put(_tmpKey_1, null);
                }
                if (!_cursor.isNull(_cursorIndexOfBoxViewBackgroundFkId))
                {
                    final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfBoxViewBackgroundFkId);
                    _collectionBoxViewBackground.put(_tmpKey_2, null);
                }
                if (!_cursor.isNull(_cursorIndexOfCalendarViewBackgroundFkId))
                {
                    final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfCalendarViewBackgroundFkId);
                    _collectionCalendarViewBackground.put(_tmpKey_3, null);
                }
            }
            // Rewinds so moveToFirst below rereads the album after the loaders have run.
            _cursor.moveToPosition(-1);
            loadAlbumImages(_collectionAlbumImage);
            loadBackgrounds(_collectionListViewBackground);
            loadBackgrounds(_collectionBoxViewBackground);
            loadBackgrounds(_collectionCalendarViewBackground);
            final AlbumImageEntitiesModel _result;
            // Only the first row is built into the result; an empty cursor gives null.
            if (_cursor.moveToFirst())
            {
                final AlbumEntity _tmpAlbum;
                if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCoverImageName) && _cursor.isNull(_cursorIndexOfCreationDate) && _cursor.isNull(_cursorIndexOfSelectedView) && _cursor.isNull(_cursorIndexOfListViewBackgroundFkId) && _cursor.isNull(_cursorIndexOfBoxViewBackgroundFkId) && _cursor.isNull(_cursorIndexOfCalendarViewBackgroundFkId))
                {
                    _tmpAlbum = null;
                } else
                {
                    final long _tmpUid;
                    _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                    final String _tmpUuid;
                    if (_cursor.isNull(_cursorIndexOfUuid))
                    {
                        _tmpUuid = null;
                    } else
                    {
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                    }
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle))
                    {
                        _tmpTitle = null;
                    } else
                    {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final int _tmpType;
                    _tmpType = _cursor.getInt(_cursorIndexOfType);
                    final String _tmpCoverImageName;
                    if (_cursor.isNull(_cursorIndexOfCoverImageName))
                    {
                        _tmpCoverImageName = null;
                    } else
                    {
                        _tmpCoverImageName = _cursor.getString(_cursorIndexOfCoverImageName);
                    }
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfCreationDate))
                    {
                        _tmp = null;
                    } else
                    {
                        _tmp = _cursor.getString(_cursorIndexOfCreationDate);
                    }
                    final java.util.Date _tmpCreationDate;
                    _tmpCreationDate = __dateConverter.toDate(_tmp);
                    final Integer _tmpSelectedView;
                    if (_cursor.isNull(_cursorIndexOfSelectedView))
                    {
                        _tmpSelectedView = null;
                    } else
                    {
                        _tmpSelectedView = _cursor.getInt(_cursorIndexOfSelectedView);
                    }
                    final Long _tmpListViewBackgroundFkId;
                    if (_cursor.isNull(_cursorIndexOfListViewBackgroundFkId))
                    {
                        _tmpListViewBackgroundFkId = null;
                    } else
                    {
                        _tmpListViewBackgroundFkId = _cursor.getLong(_cursorIndexOfListViewBackgroundFkId);
                    }
                    final Long _tmpBoxViewBackgroundFkId;
                    if (_cursor.isNull(_cursorIndexOfBoxViewBackgroundFkId))
                    {
                        _tmpBoxViewBackgroundFkId = null;
                    } else
                    {
                        _tmpBoxViewBackgroundFkId = _cursor.getLong(_cursorIndexOfBoxViewBackgroundFkId);
                    }
                    final Long _tmpCalendarViewBackgroundFkId;
                    if (_cursor.isNull(_cursorIndexOfCalendarViewBackgroundFkId))
                    {
                        _tmpCalendarViewBackgroundFkId = null;
                    } else
                    {
                        _tmpCalendarViewBackgroundFkId = _cursor.getLong(_cursorIndexOfCalendarViewBackgroundFkId);
                    }
                    _tmpAlbum = new AlbumEntity(_tmpUid, _tmpUuid, _tmpTitle, _tmpType, _tmpCoverImageName, _tmpCreationDate, _tmpSelectedView, _tmpListViewBackgroundFkId, _tmpBoxViewBackgroundFkId, _tmpCalendarViewBackgroundFkId);
                }
                ArrayList<AlbumImageModel> _tmpAlbumImagesCollection = _collectionAlbumImage.get(_cursor.getLong(_cursorIndexOfUid), null);
                if (_tmpAlbumImagesCollection == null)
                {
                    _tmpAlbumImagesCollection = new ArrayList<AlbumImageModel>();
                }
                final AlbumBackgrounds _tmpListViewBackground;
                if (!_cursor.isNull(_cursorIndexOfListViewBackgroundFkId))
                {
                    _tmpListViewBackground = _collectionListViewBackground.get(_cursor.getLong(_cursorIndexOfListViewBackgroundFkId), null);
                } else
                {
                    _tmpListViewBackground = null;
                }
                final AlbumBackgrounds _tmpBoxViewBackground;
                if (!_cursor.isNull(_cursorIndexOfBoxViewBackgroundFkId))
                {
                    _tmpBoxViewBackground = _collectionBoxViewBackground.get(_cursor.getLong(_cursorIndexOfBoxViewBackgroundFkId), null);
                } else
                {
                    _tmpBoxViewBackground = null;
                }
                final AlbumBackgrounds _tmpCalendarViewBackground;
                if (!_cursor.isNull(_cursorIndexOfCalendarViewBackgroundFkId))
                {
                    _tmpCalendarViewBackground = _collectionCalendarViewBackground.get(_cursor.getLong(_cursorIndexOfCalendarViewBackgroundFkId), null);
                } else
                {
                    _tmpCalendarViewBackground = null;
                }
                _result = new AlbumImageEntitiesModel(_tmpAlbum, _tmpAlbumImagesCollection, _tmpListViewBackground, _tmpBoxViewBackground, _tmpCalendarViewBackground);
            } else
            {
                _result = null;
            }
            return _result;
        } finally
        {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Binds the calendar background id and the album id into the statement held in
     * __albumFieldUpdater and runs it in one transaction.
     */
    @Override
    public void updateCalendarViewBackground(final long albumId, final long backgroundId)
    {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __albumFieldUpdater.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, backgroundId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, albumId);
        __db.beginTransaction();
        try
        {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        }
        finally
        {
            __db.endTransaction();
            // The statement is returned to __albumFieldUpdater after the transaction ends.
            __albumFieldUpdater.release(_stmt);
        }
    }

    /**
     * Returns the album with its three backgrounds but no images, or null when no album matches.
     */
    @Override
    public AlbumRecord getAlbumWithBackgroundsByUid(final Long albumUid)
    {
        final String _sql = "SELECT * FROM Album WHERE uid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null albumUid binds NULL, which matches no row, so the result is null.
        if (albumUid == null)
        {
            _statement.bindNull(_argIndex);
        } else
        {
            _statement.bindLong(_argIndex, albumUid);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, true);
        try
        {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfCoverImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImageName");
            final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
            final int _cursorIndexOfSelectedView = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedView");
            final int _cursorIndexOfListViewBackgroundFkId = CursorUtil.getColumnIndexOrThrow(_cursor, "listview_background_fk_id");
            final int _cursorIndexOfBoxViewBackgroundFkId = CursorUtil.getColumnIndexOrThrow(_cursor, "box_view_background_fk_id");
            final int _cursorIndexOfCalendarViewBackgroundFkId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_view_background_fk_id");
            // No image map is built here; the first pass only gathers the three background foreign
            // ids.
            final LongSparseArray<AlbumBackgrounds> _collectionListViewBackground = new LongSparseArray<AlbumBackgrounds>();
            final LongSparseArray<AlbumBackgrounds> _collectionBoxViewBackground = new LongSparseArray<AlbumBackgrounds>();
            final LongSparseArray<AlbumBackgrounds> _collectionCalendarViewBackground = new LongSparseArray<AlbumBackgrounds>();
            while (_cursor.moveToNext())
            {
                if (!_cursor.isNull(_cursorIndexOfListViewBackgroundFkId))
                {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfListViewBackgroundFkId);
                    _collectionListViewBackground.put(_tmpKey, null);
                }
                if (!_cursor.isNull(_cursorIndexOfBoxViewBackgroundFkId))
                {
                    final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfBoxViewBackgroundFkId);
                    _collectionBoxViewBackground.put(_tmpKey_1, null);
                }
                if (!_cursor.isNull(_cursorIndexOfCalendarViewBackgroundFkId))
                {
                    final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfCalendarViewBackgroundFkId);
                    _collectionCalendarViewBackground.put(_tmpKey_2, null);
                }
            }
            // Rewinds so the album row can be reread after the three background loads.
            _cursor.moveToPosition(-1);
            loadBackgrounds(_collectionListViewBackground);
            loadBackgrounds(_collectionBoxViewBackground);
            loadBackgrounds(_collectionCalendarViewBackground);
            final AlbumRecord _result;
            if (_cursor.moveToFirst())
            {
                final AlbumEntity _tmpAlbum;
                if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCoverImageName) && _cursor.isNull(_cursorIndexOfCreationDate) && _cursor.isNull(_cursorIndexOfSelectedView) && _cursor.isNull(_cursorIndexOfListViewBackgroundFkId) && _cursor.isNull(_cursorIndexOfBoxViewBackgroundFkId) && _cursor.isNull(_cursorIndexOfCalendarViewBackgroundFkId))
                {
                    _tmpAlbum = null;
                } else
                {
                    final long _tmpUid;
                    _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                    final String _tmpUuid;
                    if (_cursor.isNull(_cursorIndexOfUuid))
                    {
                        _tmpUuid = null;
                    } else
                    {
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                    }
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle))
                    {
                        _tmpTitle = null;
                    } else
                    {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final int _tmpType;
                    _tmpType = _cursor.getInt(_cursorIndexOfType);
                    final String _tmpCoverImageName;
                    if (_cursor.isNull(_cursorIndexOfCoverImageName))
                    {
                        _tmpCoverImageName = null;
                    } else
                    {
                        _tmpCoverImageName = _cursor.getString(_cursorIndexOfCoverImageName);
                    }
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfCreationDate))
                    {
                        _tmp = null;
                    } else
                    {
                        _tmp = _cursor.getString(_cursorIndexOfCreationDate);
                    }
                    final java.util.Date _tmpCreationDate;
                    _tmpCreationDate = __dateConverter.toDate(_tmp);
                    final Integer _tmpSelectedView;
                    if (_cursor.isNull(_cursorIndexOfSelectedView))
                    {
                        _tmpSelectedView = null;
                    } else
                    {
                        _tmpSelectedView = _cursor.getInt(_cursorIndexOfSelectedView);
                    }
                    final Long _tmpListViewBackgroundFkId;
                    if (_cursor.isNull(_cursorIndexOfListViewBackgroundFkId))
                    {
                        _tmpListViewBackgroundFkId = null;
                    } else
                    {
                        _tmpListViewBackgroundFkId = _cursor.getLong(_cursorIndexOfListViewBackgroundFkId);
                    }
                    final Long _tmpBoxViewBackgroundFkId;
                    if (_cursor.isNull(_cursorIndexOfBoxViewBackgroundFkId))
                    {
                        _tmpBoxViewBackgroundFkId = null;
                    } else
                    {
                        _tmpBoxViewBackgroundFkId = _cursor.getLong(_cursorIndexOfBoxViewBackgroundFkId);
                    }
                    final Long _tmpCalendarViewBackgroundFkId;
                    if (_cursor.isNull(_cursorIndexOfCalendarViewBackgroundFkId))
                    {
                        _tmpCalendarViewBackgroundFkId = null;
                    } else
                    {
                        _tmpCalendarViewBackgroundFkId = _cursor.getLong(_cursorIndexOfCalendarViewBackgroundFkId);
                    }
                    _tmpAlbum = new AlbumEntity(_tmpUid, _tmpUuid, _tmpTitle, _tmpType, _tmpCoverImageName, _tmpCreationDate, _tmpSelectedView, _tmpListViewBackgroundFkId, _tmpBoxViewBackgroundFkId, _tmpCalendarViewBackgroundFkId);
                }
                final AlbumBackgrounds _tmpListViewBackground;
                if (!_cursor.isNull(_cursorIndexOfListViewBackgroundFkId))
                {
                    _tmpListViewBackground = _collectionListViewBackground.get(_cursor.getLong(_cursorIndexOfListViewBackgroundFkId), null);
                } else
                {
                    _tmpListViewBackground = null;
                }
                final AlbumBackgrounds _tmpBoxViewBackground;
                if (!_cursor.isNull(_cursorIndexOfBoxViewBackgroundFkId))
                {
                    _tmpBoxViewBackground = _collectionBoxViewBackground.get(_cursor.getLong(_cursorIndexOfBoxViewBackgroundFkId), null);
                } else
                {
                    _tmpBoxViewBackground = null;
                }
                final AlbumBackgrounds _tmpCalendarViewBackground;
                if (!_cursor.isNull(_cursorIndexOfCalendarViewBackgroundFkId))
                {
                    _tmpCalendarViewBackground = _collectionCalendarViewBackground.get(_cursor.getLong(_cursorIndexOfCalendarViewBackgroundFkId), null);
                } else
                {
                    _tmpCalendarViewBackground = null;
                }
                // AlbumRecord carries the entity and the three backgrounds, any of which may be
                // null.
                _result = new AlbumRecord(_tmpAlbum, _tmpListViewBackground, _tmpBoxViewBackground, _tmpCalendarViewBackground);
            } else
            {
                _result = null;
            }
            return _result;
        } finally
        {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Writes newTitle, or NULL when it is null, at position 1 and the album id at position 2,
     * through the statement held in __albumTitleUpdater, in one transaction.
     */
    @Override
    public void updateTitle(final long albumId, final String newTitle)
    {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __albumTitleUpdater.acquire();
        int _argIndex = 1;
        if (newTitle == null)
        {
            _stmt.bindNull(_argIndex);
        } else
        {
            _stmt.bindString(_argIndex, newTitle);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, albumId);
        __db.beginTransaction();
        try
        {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        }
        finally
        {
            __db.endTransaction();
            __albumTitleUpdater.release(_stmt);
        }
    }

    /**
     * Returns the uuid of the first album of this type, or null when none matches or its uuid is
     * NULL; with no ORDER BY, the choice among several albums of one type is up to SQLite.
     */
    @Override
    public String getUuidByType(final Integer type)
    {
        final String _sql = "SELECT uuid FROM Album WHERE type = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null type binds NULL, which matches no row, so the method returns null.
        if (type == null)
        {
            _statement.bindNull(_argIndex);
        } else
        {
            _statement.bindLong(_argIndex, type);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try
        {
            final String _result;
            if (_cursor.moveToFirst())
            {
                final String _tmp;
                if (_cursor.isNull(0))
                {
                    _tmp = null;
                } else
                {
                    _tmp = _cursor.getString(0);
                }
                _result = _tmp;
            } else
            {
                _result = null;
            }
            return _result;
        } finally
        {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs the same query and assembly as getAlbumDetailByUid and gives the same result for the
     * same uid.
     */
    @Override
    public AlbumImageEntitiesModel getAlbumDetailsByUidWithImages(final long uid)
    {
        final String _sql = "SELECT * FROM Album WHERE uid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, uid);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, true);
        try
        {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfCoverImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImageName");
            final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
            final int _cursorIndexOfSelectedView = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedView");
            final int _cursorIndexOfListViewBackgroundFkId = CursorUtil.getColumnIndexOrThrow(_cursor, "listview_background_fk_id");
            final int _cursorIndexOfBoxViewBackgroundFkId = CursorUtil.getColumnIndexOrThrow(_cursor, "box_view_background_fk_id");
            final int _cursorIndexOfCalendarViewBackgroundFkId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_view_background_fk_id");
            final LongSparseArray<ArrayList<AlbumImageModel>> _collectionAlbumImage = new LongSparseArray<ArrayList<AlbumImageModel>>();
            final LongSparseArray<AlbumBackgrounds> _collectionListViewBackground = new LongSparseArray<AlbumBackgrounds>();
            final LongSparseArray<AlbumBackgrounds> _collectionBoxViewBackground = new LongSparseArray<AlbumBackgrounds>();
            final LongSparseArray<AlbumBackgrounds> _collectionCalendarViewBackground = new LongSparseArray<AlbumBackgrounds>();
            while (_cursor.moveToNext())
            {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfUid);
                ArrayList<AlbumImageModel> _tmpAlbumImageCollection = _collectionAlbumImage.get(_tmpKey, null);
                if (_tmpAlbumImageCollection == null)
                {
                    _tmpAlbumImageCollection = new ArrayList<AlbumImageModel>();
                    _collectionAlbumImage.put(_tmpKey, _tmpAlbumImageCollection);
                }
                if (!_cursor.isNull(_cursorIndexOfListViewBackgroundFkId))
                {
                    final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfListViewBackgroundFkId);
                    _collectionListViewBackground.put(_tmpKey_1, null);
                }
                if (!_cursor.isNull(_cursorIndexOfBoxViewBackgroundFkId))
                {
                    final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfBoxViewBackgroundFkId);
                    _collectionBoxViewBackground.put(_tmpKey_2, null);
                }
                if (!_cursor.isNull(_cursorIndexOfCalendarViewBackgroundFkId))
                {
                    final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfCalendarViewBackgroundFkId);
                    _collectionCalendarViewBackground.put(_tmpKey_3, null);
                }
            }
            // Rewinds so the single result row can be reread after the loaders finish.
            _cursor.moveToPosition(-1);
            loadAlbumImages(_collectionAlbumImage);
            loadBackgrounds(_collectionListViewBackground);
            loadBackgrounds(_collectionBoxViewBackground);
            loadBackgrounds(_collectionCalendarViewBackground);
            final AlbumImageEntitiesModel _result;
            if (_cursor.moveToFirst())
            {
                final AlbumEntity _tmpAlbum;
                if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCoverImageName) && _cursor.isNull(_cursorIndexOfCreationDate) && _cursor.isNull(_cursorIndexOfSelectedView) && _cursor.isNull(_cursorIndexOfListViewBackgroundFkId) && _cursor.isNull(_cursorIndexOfBoxViewBackgroundFkId) && _cursor.isNull(_cursorIndexOfCalendarViewBackgroundFkId))
                {
                    _tmpAlbum = null;
                } else
                {
                    final long _tmpUid;
                    _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                    final String _tmpUuid;
                    if (_cursor.isNull(_cursorIndexOfUuid))
                    {
                        _tmpUuid = null;
                    } else
                    {
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                    }
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle))
                    {
                        _tmpTitle = null;
                    } else
                    {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final int _tmpType;
                    _tmpType = _cursor.getInt(_cursorIndexOfType);
                    final String _tmpCoverImageName;
                    if (_cursor.isNull(_cursorIndexOfCoverImageName))
                    {
                        _tmpCoverImageName = null;
                    } else
                    {
                        _tmpCoverImageName = _cursor.getString(_cursorIndexOfCoverImageName);
                    }
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfCreationDate))
                    {
                        _tmp = null;
                    } else
                    {
                        _tmp = _cursor.getString(_cursorIndexOfCreationDate);
                    }
                    final java.util.Date _tmpCreationDate;
                    _tmpCreationDate = __dateConverter.toDate(_tmp);
                    final Integer _tmpSelectedView;
                    if (_cursor.isNull(_cursorIndexOfSelectedView))
                    {
                        _tmpSelectedView = null;
                    } else
                    {
                        _tmpSelectedView = _cursor.getInt(_cursorIndexOfSelectedView);
                    }
                    final Long _tmpListViewBackgroundFkId;
                    if (_cursor.isNull(_cursorIndexOfListViewBackgroundFkId))
                    {
                        _tmpListViewBackgroundFkId = null;
                    } else
                    {
                        _tmpListViewBackgroundFkId = _cursor.getLong(_cursorIndexOfListViewBackgroundFkId);
                    }
                    final Long _tmpBoxViewBackgroundFkId;
                    if (_cursor.isNull(_cursorIndexOfBoxViewBackgroundFkId))
                    {
                        _tmpBoxViewBackgroundFkId = null;
                    } else
                    {
                        _tmpBoxViewBackgroundFkId = _cursor.getLong(_cursorIndexOfBoxViewBackgroundFkId);
                    }
                    final Long _tmpCalendarViewBackgroundFkId;
                    if (_cursor.isNull(_cursorIndexOfCalendarViewBackgroundFkId))
                    {
                        _tmpCalendarViewBackgroundFkId = null;
                    } else
                    {
                        _tmpCalendarViewBackgroundFkId = _cursor.getLong(_cursorIndexOfCalendarViewBackgroundFkId);
                    }
                    _tmpAlbum = new AlbumEntity(_tmpUid, _tmpUuid, _tmpTitle, _tmpType, _tmpCoverImageName, _tmpCreationDate, _tmpSelectedView, _tmpListViewBackgroundFkId, _tmpBoxViewBackgroundFkId, _tmpCalendarViewBackgroundFkId);
                }
                ArrayList<AlbumImageModel> _tmpAlbumImagesCollection = _collectionAlbumImage.get(_cursor.getLong(_cursorIndexOfUid), null);
                if (_tmpAlbumImagesCollection == null)
                {
                    _tmpAlbumImagesCollection = new ArrayList<AlbumImageModel>();
                }
                final AlbumBackgrounds _tmpListViewBackground;
                if (!_cursor.isNull(_cursorIndexOfListViewBackgroundFkId))
                {
                    _tmpListViewBackground = _collectionListViewBackground.get(_cursor.getLong(_cursorIndexOfListViewBackgroundFkId), null);
                } else
                {
                    _tmpListViewBackground = null;
                }
                final AlbumBackgrounds _tmpBoxViewBackground;
                if (!_cursor.isNull(_cursorIndexOfBoxViewBackgroundFkId))
                {
                    _tmpBoxViewBackground = _collectionBoxViewBackground.get(_cursor.getLong(_cursorIndexOfBoxViewBackgroundFkId), null);
                } else
                {
                    _tmpBoxViewBackground = null;
                }
                final AlbumBackgrounds _tmpCalendarViewBackground;
                if (!_cursor.isNull(_cursorIndexOfCalendarViewBackgroundFkId))
                {
                    _tmpCalendarViewBackground = _collectionCalendarViewBackground.get(_cursor.getLong(_cursorIndexOfCalendarViewBackgroundFkId), null);
                } else
                {
                    _tmpCalendarViewBackground = null;
                }
                _result = new AlbumImageEntitiesModel(_tmpAlbum, _tmpAlbumImagesCollection, _tmpListViewBackground, _tmpBoxViewBackground, _tmpCalendarViewBackground);
            } else
            {
                _result = null;
            }
            return _result;
        } finally
        {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Inserts or replaces the album row inside one transaction and returns the row id SQLite
     * reports for it.
     */
    @Override
    public long insertAlbum(final AlbumEntity albumEntity)
    {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try
        {
            // With uid 0 the returned id is the newly assigned key, which callers can use as the
            // album uid when uid is the integer primary key; otherwise it is the id of the written
            // row.
            final long _result = __insertionAdapterOfAlbumEntity.insertAndReturnId(albumEntity);
            __db.setTransactionSuccessful();
            return _result;
        } finally
        {
            __db.endTransaction();
        }
    }

    /**
     * Returns the uid of the first album with this type; without ORDER BY, which album comes first
     * among several is up to SQLite.
     */
    @Override
    public long getUidByType(final int type)
    {
        final String _sql = "SELECT uid FROM Album WHERE type = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try
        {
            final long _result;
            if (_cursor.moveToFirst())
            {
                _result = _cursor.getLong(0);
            } else
            {
                // No matching album yields 0, because the return type is a primitive long and
                // can't carry null.
                _result = 0;
            }
            return _result;
        } finally
        {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every album with this type, with images and backgrounds, in the order SQLite returns
     * them since there is no ORDER BY.
     */
    @Override
    public ArrayList<AlbumImageEntitiesModel> getAlbumsByType(final int filterType)
    {
        final String _sql = "SELECT * FROM Album WHERE type = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, filterType);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, true);
        try
        {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfCoverImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImageName");
            final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
            final int _cursorIndexOfSelectedView = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedView");
            final int _cursorIndexOfListViewBackgroundFkId = CursorUtil.getColumnIndexOrThrow(_cursor, "listview_background_fk_id");
            final int _cursorIndexOfBoxViewBackgroundFkId = CursorUtil.getColumnIndexOrThrow(_cursor, "box_view_background_fk_id");
            final int _cursorIndexOfCalendarViewBackgroundFkId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_view_background_fk_id");
            final LongSparseArray<ArrayList<AlbumImageModel>> _collectionAlbumImage = new LongSparseArray<ArrayList<AlbumImageModel>>();
            final LongSparseArray<AlbumBackgrounds> _collectionListViewBackground = new LongSparseArray<AlbumBackgrounds>();
            final LongSparseArray<AlbumBackgrounds> _collectionBoxViewBackground = new LongSparseArray<AlbumBackgrounds>();
            final LongSparseArray<AlbumBackgrounds> _collectionCalendarViewBackground = new LongSparseArray<AlbumBackgrounds>();
            while (_cursor.moveToNext())
            {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfUid);
                ArrayList<AlbumImageModel> _tmpAlbumImageCollection = _collectionAlbumImage.get(_tmpKey, null);
                if (_tmpAlbumImageCollection == null)
                {
                    _tmpAlbumImageCollection = new ArrayList<AlbumImageModel>();
                    _collectionAlbumImage.put(_tmpKey, _tmpAlbumImageCollection);
                }
                if (!_cursor.isNull(_cursorIndexOfListViewBackgroundFkId))
                {
                    final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfListViewBackgroundFkId);
                    _collectionListViewBackground.put(_tmpKey_1, null);
                }
                if (!_cursor.isNull(_cursorIndexOfBoxViewBackgroundFkId))
                {
                    final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfBoxViewBackgroundFkId);
                    _collectionBoxViewBackground.put(_tmpKey_2, null);
                }
                if (!_cursor.isNull(_cursorIndexOfCalendarViewBackgroundFkId))
                {
                    final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfCalendarViewBackgroundFkId);
                    _collectionCalendarViewBackground.put(_tmpKey_3, null);
                }
            }
            // Rewinds so the second loop builds one model per row after the loaders have filled
            // the maps.
            _cursor.moveToPosition(-1);
            loadAlbumImages(_collectionAlbumImage);
            loadBackgrounds(_collectionListViewBackground);
            loadBackgrounds(_collectionBoxViewBackground);
            loadBackgrounds(_collectionCalendarViewBackground);
            final ArrayList<AlbumImageEntitiesModel> _result = new ArrayList<AlbumImageEntitiesModel>(_cursor.getCount());
            while (_cursor.moveToNext())
            {
                final AlbumImageEntitiesModel _item;
                final AlbumEntity _tmpAlbum;
                if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCoverImageName) && _cursor.isNull(_cursorIndexOfCreationDate) && _cursor.isNull(_cursorIndexOfSelectedView) && _cursor.isNull(_cursorIndexOfListViewBackgroundFkId) && _cursor.isNull(_cursorIndexOfBoxViewBackgroundFkId) && _cursor.isNull(_cursorIndexOfCalendarViewBackgroundFkId))
                {
                    _tmpAlbum = null;
                } else
                {
                    final long _tmpUid;
                    _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                    final String _tmpUuid;
                    if (_cursor.isNull(_cursorIndexOfUuid))
                    {
                        _tmpUuid = null;
                    } else
                    {
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                    }
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle))
                    {
                        _tmpTitle = null;
                    } else
                    {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final int _tmpType;
                    _tmpType = _cursor.getInt(_cursorIndexOfType);
                    final String _tmpCoverImageName;
                    if (_cursor.isNull(_cursorIndexOfCoverImageName))
                    {
                        _tmpCoverImageName = null;
                    } else
                    {
                        _tmpCoverImageName = _cursor.getString(_cursorIndexOfCoverImageName);
                    }
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfCreationDate))
                    {
                        _tmp = null;
                    } else
                    {
                        _tmp = _cursor.getString(_cursorIndexOfCreationDate);
                    }
                    final java.util.Date _tmpCreationDate;
                    _tmpCreationDate = __dateConverter.toDate(_tmp);
                    final Integer _tmpSelectedView;
                    if (_cursor.isNull(_cursorIndexOfSelectedView))
                    {
                        _tmpSelectedView = null;
                    } else
                    {
                        _tmpSelectedView = _cursor.getInt(_cursorIndexOfSelectedView);
                    }
                    final Long _tmpListViewBackgroundFkId;
                    if (_cursor.isNull(_cursorIndexOfListViewBackgroundFkId))
                    {
                        _tmpListViewBackgroundFkId = null;
                    } else
                    {
                        _tmpListViewBackgroundFkId = _cursor.getLong(_cursorIndexOfListViewBackgroundFkId);
                    }
                    final Long _tmpBoxViewBackgroundFkId;
                    if (_cursor.isNull(_cursorIndexOfBoxViewBackgroundFkId))
                    {
                        _tmpBoxViewBackgroundFkId = null;
                    } else
                    {
                        _tmpBoxViewBackgroundFkId = _cursor.getLong(_cursorIndexOfBoxViewBackgroundFkId);
                    }
                    final Long _tmpCalendarViewBackgroundFkId;
                    if (_cursor.isNull(_cursorIndexOfCalendarViewBackgroundFkId))
                    {
                        _tmpCalendarViewBackgroundFkId = null;
                    } else
                    {
                        _tmpCalendarViewBackgroundFkId = _cursor.getLong(_cursorIndexOfCalendarViewBackgroundFkId);
                    }
                    _tmpAlbum = new AlbumEntity(_tmpUid, _tmpUuid, _tmpTitle, _tmpType, _tmpCoverImageName, _tmpCreationDate, _tmpSelectedView, _tmpListViewBackgroundFkId, _tmpBoxViewBackgroundFkId, _tmpCalendarViewBackgroundFkId);
                }
                ArrayList<AlbumImageModel> _tmpAlbumImagesCollection = _collectionAlbumImage.get(_cursor.getLong(_cursorIndexOfUid), null);
                if (_tmpAlbumImagesCollection == null)
                {
                    _tmpAlbumImagesCollection = new ArrayList<AlbumImageModel>();
                }
                final AlbumBackgrounds _tmpListViewBackground;
                if (!_cursor.isNull(_cursorIndexOfListViewBackgroundFkId))
                {
                    _tmpListViewBackground = _collectionListViewBackground.get(_cursor.getLong(_cursorIndexOfListViewBackgroundFkId), null);
                } else
                {
                    _tmpListViewBackground = null;
                }
                final AlbumBackgrounds _tmpBoxViewBackground;
                if (!_cursor.isNull(_cursorIndexOfBoxViewBackgroundFkId))
                {
                    _tmpBoxViewBackground = _collectionBoxViewBackground.get(_cursor.getLong(_cursorIndexOfBoxViewBackgroundFkId), null);
                } else
                {
                    _tmpBoxViewBackground = null;
                }
                final AlbumBackgrounds _tmpCalendarViewBackground;
                if (!_cursor.isNull(_cursorIndexOfCalendarViewBackgroundFkId))
                {
                    _tmpCalendarViewBackground = _collectionCalendarViewBackground.get(_cursor.getLong(_cursorIndexOfCalendarViewBackgroundFkId), null);
                } else
                {
                    _tmpCalendarViewBackground = null;
                }
                _item = new AlbumImageEntitiesModel(_tmpAlbum, _tmpAlbumImagesCollection, _tmpListViewBackground, _tmpBoxViewBackground, _tmpCalendarViewBackground);
                _result.add(_item);
            }
            return _result;
        } finally
        {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Appends AlbumImageModel entries to the lists stored in _map under each album uid, using the
     * AlbumAndAlbumImagesRelationEntity junction, and pairs each album image with its full image
     * details. Like loadManualTags it works in place: a key mapped to null gets nothing.
     */
    public final void loadAlbumImages(final LongSparseArray<ArrayList<AlbumImageModel>> _map)
    {
        final DateConverter __dateConverter = this.__dateConverter;
        if (_map.isEmpty())
        {
            return;
        }
        // Load in batches of 999 keys to stay within SQLite's bound-variable limit
        if (_map.size() > 999)
        {
            LongSparseArray<ArrayList<AlbumImageModel>> _tmpInnerMap = new LongSparseArray<ArrayList<AlbumImageModel>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit)
            {
                // The sub-map shares the caller's lists, so appends made in the recursive call
                // reach them and no putAll is needed afterwards.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999)
                {
                    loadAlbumImages(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<AlbumImageModel>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0)
            {
                loadAlbumImages(_tmpInnerMap);
            }
            return;
        }
        // Position 12 is the junction's albumId, which picks the list. Positions 0 to 11 are
        // AlbumImagesTable columns, including its own album_id at 11, which is read into the
        // entity but not used as the key.
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `AlbumImagesTable`.`uid` AS `uid`,`AlbumImagesTable`.`uuid` AS `uuid`,`AlbumImagesTable`.`creation_date` AS `creation_date`,`AlbumImagesTable`.`box_updated_date` AS `box_updated_date`,`AlbumImagesTable`.`calendar_updated_date` AS `calendar_updated_date`,`AlbumImagesTable`.`list_updated_date` AS `list_updated_date`,`AlbumImagesTable`.`x_position` AS `x_position`,`AlbumImagesTable`.`y_position` AS `y_position`,`AlbumImagesTable`.`rotation_angle` AS `rotation_angle`,`AlbumImagesTable`.`isAnimationCompleted` AS `isAnimationCompleted`,`AlbumImagesTable`.`weldevik_image_fk_id` AS `weldevik_image_fk_id`,`AlbumImagesTable`.`album_id` AS `album_id`,_junction.`albumId` FROM `AlbumAndAlbumImagesRelationEntity` AS _junction INNER JOIN `AlbumImagesTable` ON (_junction.`albumImageId` = `AlbumImagesTable`.`uid`) WHERE _junction.`albumId` IN (");
        final int _inputSize = _map.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++)
        {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, true);
        try
        {
            final int _itemKeyIndex = 12;
            final int _cursorIndexOfUid = 0;
            final int _cursorIndexOfUuid = 1;
            final int _cursorIndexOfCreationDate = 2;
            final int _cursorIndexOfBoxUpdatedDate = 3;
            final int _cursorIndexOfCalendarUpdatedDate = 4;
            final int _cursorIndexOfListUpdatedDate = 5;
            final int _cursorIndexOfXPosition = 6;
            final int _cursorIndexOfYPosition = 7;
            final int _cursorIndexOfRotationAngle = 8;
            final int _cursorIndexOfIsAnimationCompleted = 9;
            final int _cursorIndexOfWeldevikImageFkId = 10;
            final int _cursorIndexOfAlbumId = 11;
            // Keyed by image uid from weldevik_image_fk_id, so album images that point at the same
            // image share one loaded entry.
            final LongSparseArray<WeldevikImageEntitiesModel> _collectionWeldevikImage = new LongSparseArray<WeldevikImageEntitiesModel>();
            while (_cursor.moveToNext())
            {
                // The foreign id is read without a NULL check and registered with a null
                // placeholder; a repeated id simply overwrites its own entry.
                _collectionWeldevikImage.put(_cursor.getLong(_cursorIndexOfWeldevikImageFkId), null);
            }
            // Rewinds so the second loop can reread the rows after image details are loaded.
            _cursor.moveToPosition(-1);
            // Image details, with their date, location and manual tags, are loaded before the
            // second pass reads them.
            loadWeldevikImageDetails(_collectionWeldevikImage);
            while (_cursor.moveToNext())
            {
                final long _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
                // A null list means the album id was not requested, or was requested with a null
                // value; the row is then skipped.
                final ArrayList<AlbumImageModel> _tmpRelation = _map.get(_tmpKey_1, null);
                if (_tmpRelation != null)
                {
                    final AlbumImagesEntity _tmpAlbumImage;
                    // The album-image entity is null only when all twelve columns are NULL;
                    // otherwise it is rebuilt field by field.
                    if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfCreationDate) && _cursor.isNull(_cursorIndexOfBoxUpdatedDate) && _cursor.isNull(_cursorIndexOfCalendarUpdatedDate) && _cursor.isNull(_cursorIndexOfListUpdatedDate) && _cursor.isNull(_cursorIndexOfXPosition) && _cursor.isNull(_cursorIndexOfYPosition) && _cursor.isNull(_cursorIndexOfRotationAngle) && _cursor.isNull(_cursorIndexOfIsAnimationCompleted) && _cursor.isNull(_cursorIndexOfWeldevikImageFkId) && _cursor.isNull(_cursorIndexOfAlbumId))
                    {
                        _tmpAlbumImage = null;
                    } else
                    {
                        final long _tmpUid;
                        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                        final String _tmpUuid;
                        if (_cursor.isNull(_cursorIndexOfUuid))
                        {
                            _tmpUuid = null;
                        } else
                        {
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        }
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfCreationDate))
                        {
                            _tmp = null;
                        } else
                        {
                            _tmp = _cursor.getString(_cursorIndexOfCreationDate);
                        }
                        final java.util.Date _tmpCreationDate;
                        _tmpCreationDate = __dateConverter.toDate(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfBoxUpdatedDate))
                        {
                            _tmp_1 = null;
                        } else
                        {
                            _tmp_1 = _cursor.getString(_cursorIndexOfBoxUpdatedDate);
                        }
                        final java.util.Date _tmpBoxUpdatedDate;
                        _tmpBoxUpdatedDate = __dateConverter.toDate(_tmp_1);
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfCalendarUpdatedDate))
                        {
                            _tmp_2 = null;
                        } else
                        {
                            _tmp_2 = _cursor.getString(_cursorIndexOfCalendarUpdatedDate);
                        }
                        final java.util.Date _tmpCalendarUpdatedDate;
                        _tmpCalendarUpdatedDate = __dateConverter.toDate(_tmp_2);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfListUpdatedDate))
                        {
                            _tmp_3 = null;
                        } else
                        {
                            _tmp_3 = _cursor.getString(_cursorIndexOfListUpdatedDate);
                        }
                        final java.util.Date _tmpListUpdatedDate;
                        _tmpListUpdatedDate = __dateConverter.toDate(_tmp_3);
                        final float _tmpXPosition;
                        _tmpXPosition = _cursor.getFloat(_cursorIndexOfXPosition);
                        final float _tmpYPosition;
                        _tmpYPosition = _cursor.getFloat(_cursorIndexOfYPosition);
                        final float _tmpRotationAngle;
                        _tmpRotationAngle = _cursor.getFloat(_cursorIndexOfRotationAngle);
                        final boolean _tmpIsAnimationCompleted;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAnimationCompleted);
                        // Nonzero stored values mean true: 1 gives true and 0 gives false.
                        _tmpIsAnimationCompleted = _tmp_4 != 0;
                        final long _tmpWeldevikImageFkId;
                        _tmpWeldevikImageFkId = _cursor.getLong(_cursorIndexOfWeldevikImageFkId);
                        final Long _tmpAlbumId;
                        // album_id is nullable in the entity, unlike weldevik_image_fk_id, which
                        // is read as a primitive long.
                        if (_cursor.isNull(_cursorIndexOfAlbumId))
                        {
                            _tmpAlbumId = null;
                        } else
                        {
                            _tmpAlbumId = _cursor.getLong(_cursorIndexOfAlbumId);
                        }
                        _tmpAlbumImage = new AlbumImagesEntity(_tmpUid, _tmpUuid, _tmpCreationDate, _tmpBoxUpdatedDate, _tmpCalendarUpdatedDate, _tmpListUpdatedDate, _tmpXPosition, _tmpYPosition, _tmpRotationAngle, _tmpIsAnimationCompleted, _tmpWeldevikImageFkId, _tmpAlbumId);
                    }
                    // Null when WeldevikImageTable has no row with this id, since
                    // loadWeldevikImageDetails leaves such keys null.
                    final WeldevikImageEntitiesModel _tmpWeldevikImage = _collectionWeldevikImage.get(_cursor.getLong(_cursorIndexOfWeldevikImageFkId), null);
                    final AlbumImageModel _item_1 = new AlbumImageModel(_tmpAlbumImage, _tmpWeldevikImage);
                    // Rows are appended in cursor order, so an album's image list follows the
                    // order SQLite returns the joined rows.
                    _tmpRelation.add(_item_1);
                }
            }
        } finally
        {
            _cursor.close();
        }
    }

    /**
     * Like loadAlbumImages, but each album image also gets an ImageTag. Each referenced image is
     * therefore read from WeldevikImageTable twice, once by each image loader.
     */
    public final void loadAlbumImagesWithRelations(final LongSparseArray<ArrayList<AlbumImageWithRelations>> _map)
    {
        final DateConverter __dateConverter = this.__dateConverter;
        if (_map.isEmpty())
        {
            return;
        }
        // Load in batches of 999 keys to stay within SQLite's bound-variable limit
        if (_map.size() > 999)
        {
            LongSparseArray<ArrayList<AlbumImageWithRelations>> _tmpInnerMap = new LongSparseArray<ArrayList<AlbumImageWithRelations>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit)
            {
                // The sub-map shares the caller's lists, so appends reach them without a copy-back
                // after each batch.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999)
                {
                    loadAlbumImagesWithRelations(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<AlbumImageWithRelations>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0)
            {
                loadAlbumImagesWithRelations(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `AlbumImagesTable`.`uid` AS `uid`,`AlbumImagesTable`.`uuid` AS `uuid`,`AlbumImagesTable`.`creation_date` AS `creation_date`,`AlbumImagesTable`.`box_updated_date` AS `box_updated_date`,`AlbumImagesTable`.`calendar_updated_date` AS `calendar_updated_date`,`AlbumImagesTable`.`list_updated_date` AS `list_updated_date`,`AlbumImagesTable`.`x_position` AS `x_position`,`AlbumImagesTable`.`y_position` AS `y_position`,`AlbumImagesTable`.`rotation_angle` AS `rotation_angle`,`AlbumImagesTable`.`isAnimationCompleted` AS `isAnimationCompleted`,`AlbumImagesTable`.`weldevik_image_fk_id` AS `weldevik_image_fk_id`,`AlbumImagesTable`.`album_id` AS `album_id`,_junction.`albumId` FROM `AlbumAndAlbumImagesRelationEntity` AS _junction INNER JOIN `AlbumImagesTable` ON (_junction.`albumImageId` = `AlbumImagesTable`.`uid`) WHERE _junction.`albumId` IN (");
        final int _inputSize = _map.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++)
        {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, true);
        try
        {
            final int _itemKeyIndex = 12;
            final int _cursorIndexOfUid = 0;
            final int _cursorIndexOfUuid = 1;
            final int _cursorIndexOfCreationDate = 2;
            final int _cursorIndexOfBoxUpdatedDate = 3;
            final int _cursorIndexOfCalendarUpdatedDate = 4;
            final int _cursorIndexOfListUpdatedDate = 5;
            final int _cursorIndexOfXPosition = 6;
            final int _cursorIndexOfYPosition = 7;
            final int _cursorIndexOfRotationAngle = 8;
            final int _cursorIndexOfIsAnimationCompleted = 9;
            final int _cursorIndexOfWeldevikImageFkId = 10;
            final int _cursorIndexOfAlbumId = 11;
            final LongSparseArray<WeldevikImageEntitiesModel> _collectionWeldevikImage = new LongSparseArray<WeldevikImageEntitiesModel>();
            // A second map with the same keys, filled by loadWeldevikImages with ImageTag values;
            // it is kept apart from the first because the two loaders store different value types.
            final LongSparseArray<ImageTag> _collectionWeldevikImage_1 = new LongSparseArray<ImageTag>();
            while (_cursor.moveToNext())
            {
                _collectionWeldevikImage.put(_cursor.getLong(_cursorIndexOfWeldevikImageFkId), null);
                _collectionWeldevikImage_1.put(_cursor.getLong(_cursorIndexOfWeldevikImageFkId), null);
            }
            // Rewinds so the rows can be read again once both image loaders have run.
            _cursor.moveToPosition(-1);
            // Both image loaders run before the second pass, and each issues its own
            // WeldevikImageTable query and its own date-tag query.
            loadWeldevikImageDetails(_collectionWeldevikImage);
            loadWeldevikImages(_collectionWeldevikImage_1);
            while (_cursor.moveToNext())
            {
                final long _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
                // A null list means the album id wasn't requested with a list, so the row is
                // skipped.
                final ArrayList<AlbumImageWithRelations> _tmpRelation = _map.get(_tmpKey_1, null);
                if (_tmpRelation != null)
                {
                    final AlbumImagesEntity _tmpAlbumImage;
                    if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfCreationDate) && _cursor.isNull(_cursorIndexOfBoxUpdatedDate) && _cursor.isNull(_cursorIndexOfCalendarUpdatedDate) && _cursor.isNull(_cursorIndexOfListUpdatedDate) && _cursor.isNull(_cursorIndexOfXPosition) && _cursor.isNull(_cursorIndexOfYPosition) && _cursor.isNull(_cursorIndexOfRotationAngle) && _cursor.isNull(_cursorIndexOfIsAnimationCompleted) && _cursor.isNull(_cursorIndexOfWeldevikImageFkId) && _cursor.isNull(_cursorIndexOfAlbumId))
                    {
                        _tmpAlbumImage = null;
                    } else
                    {
                        final long _tmpUid;
                        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                        final String _tmpUuid;
                        if (_cursor.isNull(_cursorIndexOfUuid))
                        {
                            _tmpUuid = null;
                        } else
                        {
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        }
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfCreationDate))
                        {
                            _tmp = null;
                        } else
                        {
                            _tmp = _cursor.getString(_cursorIndexOfCreationDate);
                        }
                        final java.util.Date _tmpCreationDate;
                        _tmpCreationDate = __dateConverter.toDate(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfBoxUpdatedDate))
                        {
                            _tmp_1 = null;
                        } else
                        {
                            _tmp_1 = _cursor.getString(_cursorIndexOfBoxUpdatedDate);
                        }
                        final java.util.Date _tmpBoxUpdatedDate;
                        _tmpBoxUpdatedDate = __dateConverter.toDate(_tmp_1);
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfCalendarUpdatedDate))
                        {
                            _tmp_2 = null;
                        } else
                        {
                            _tmp_2 = _cursor.getString(_cursorIndexOfCalendarUpdatedDate);
                        }
                        final java.util.Date _tmpCalendarUpdatedDate;
                        _tmpCalendarUpdatedDate = __dateConverter.toDate(_tmp_2);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfListUpdatedDate))
                        {
                            _tmp_3 = null;
                        } else
                        {
                            _tmp_3 = _cursor.getString(_cursorIndexOfListUpdatedDate);
                        }
                        final java.util.Date _tmpListUpdatedDate;
                        _tmpListUpdatedDate = __dateConverter.toDate(_tmp_3);
                        final float _tmpXPosition;
                        _tmpXPosition = _cursor.getFloat(_cursorIndexOfXPosition);
                        final float _tmpYPosition;
                        _tmpYPosition = _cursor.getFloat(_cursorIndexOfYPosition);
                        final float _tmpRotationAngle;
                        _tmpRotationAngle = _cursor.getFloat(_cursorIndexOfRotationAngle);
                        final boolean _tmpIsAnimationCompleted;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAnimationCompleted);
                        _tmpIsAnimationCompleted = _tmp_4 != 0;
                        final long _tmpWeldevikImageFkId;
                        _tmpWeldevikImageFkId = _cursor.getLong(_cursorIndexOfWeldevikImageFkId);
                        final Long _tmpAlbumId;
                        if (_cursor.isNull(_cursorIndexOfAlbumId))
                        {
                            _tmpAlbumId = null;
                        } else
                        {
                            _tmpAlbumId = _cursor.getLong(_cursorIndexOfAlbumId);
                        }
                        _tmpAlbumImage = new AlbumImagesEntity(_tmpUid, _tmpUuid, _tmpCreationDate, _tmpBoxUpdatedDate, _tmpCalendarUpdatedDate, _tmpListUpdatedDate, _tmpXPosition, _tmpYPosition, _tmpRotationAngle, _tmpIsAnimationCompleted, _tmpWeldevikImageFkId, _tmpAlbumId);
                    }
                    final WeldevikImageEntitiesModel _tmpWeldevikImage = _collectionWeldevikImage.get(_cursor.getLong(_cursorIndexOfWeldevikImageFkId), null);
                    // The ImageTag pairs the same image with its date tag; it is null when the
                    // image row is missing.
                    final ImageTag _tmpImageTag = _collectionWeldevikImage_1.get(_cursor.getLong(_cursorIndexOfWeldevikImageFkId), null);
                    // Each album image carries three parts: its own row, the image with all its
                    // tags, and the image with its date tag.
                    final AlbumImageWithRelations _item_1 = new AlbumImageWithRelations(_tmpAlbumImage, _tmpWeldevikImage, _tmpImageTag);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally
        {
            _cursor.close();
        }
    }

    /**
     * Fills _map, keyed by Background uid, with an AlbumBackgrounds holding the Background row
     * plus its color and preset, each loaded by id. Keys with no Background row stay null, as
     * callers here pass them.
     */
    public final void loadBackgrounds(final LongSparseArray<AlbumBackgrounds> _map)
    {
        if (_map.isEmpty())
        {
            return;
        }
        // Load in batches of 999 keys to stay within SQLite's bound-variable limit
        if (_map.size() > 999)
        {
            LongSparseArray<AlbumBackgrounds> _tmpInnerMap = new LongSparseArray<AlbumBackgrounds>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit)
            {
                // Sub-maps start with null values and results return through putAll after each
                // batch, so unmatched keys end up null.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999)
                {
                    loadBackgrounds(_tmpInnerMap);
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<AlbumBackgrounds>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0)
            {
                loadBackgrounds(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        // color_fk_id and preset_fk_id point at BackgroundColor and BackgroundPreset rows; either
        // may be NULL.
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `uid`,`type`,`color_fk_id`,`preset_fk_id` FROM `Background` WHERE `uid` IN (");
        final int _inputSize = _map.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++)
        {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // The copy flag is true because the cursor is rewound after gathering color and preset
        // ids.
        final Cursor _cursor = DBUtil.query(__db, _stmt, true);
        try
        {
            // A missing uid column returns before any work, leaving _map untouched.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "uid");
            if (_itemKeyIndex == -1)
            {
                return;
            }
            final int _cursorIndexOfUid = 0;
            final int _cursorIndexOfType = 1;
            final int _cursorIndexOfColorFkId = 2;
            final int _cursorIndexOfPresetFkId = 3;
            // Keyed by the color and preset foreign ids, so backgrounds that share a color or
            // preset trigger one lookup for it.
            final LongSparseArray<BackgroundColorEntity> _collectionBackgroundColor = new LongSparseArray<BackgroundColorEntity>();
            final LongSparseArray<BackgroundPresetEntity> _collectionBackgroundPreset = new LongSparseArray<BackgroundPresetEntity>();
            while (_cursor.moveToNext())
            {
                // NULL ids are left out, so no lookup is made for a background without that part.
                if (!_cursor.isNull(_cursorIndexOfColorFkId))
                {
                    _collectionBackgroundColor.put(_cursor.getLong(_cursorIndexOfColorFkId), null);
                }
                if (!_cursor.isNull(_cursorIndexOfPresetFkId))
                {
                    _collectionBackgroundPreset.put(_cursor.getLong(_cursorIndexOfPresetFkId), null);
                }
            }
            // Rewinds so the second loop rereads the Background rows.
            _cursor.moveToPosition(-1);
            // Colors and presets are loaded before the second pass builds AlbumBackgrounds from
            // them.
            loadBackgroundColors(_collectionBackgroundColor);
            loadBackgroundPresets(_collectionBackgroundPreset);
            while (_cursor.moveToNext())
            {
                // A row with a NULL uid is skipped, since it has no key to file under.
                if (!_cursor.isNull(_itemKeyIndex))
                {
                    final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                    if (_map.containsKey(_tmpKey))
                    {
                        final BackgroundEntity _tmpRelation;
                        // The Background entity is null only when all four columns are NULL;
                        // otherwise type and both ids stay nullable boxes.
                        if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfColorFkId) && _cursor.isNull(_cursorIndexOfPresetFkId))
                        {
                            _tmpRelation = null;
                        } else
                        {
                            final long _tmpUid;
                            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                            final Integer _tmpType;
                            if (_cursor.isNull(_cursorIndexOfType))
                            {
                                _tmpType = null;
                            } else
                            {
                                _tmpType = _cursor.getInt(_cursorIndexOfType);
                            }
                            final Long _tmpColorFkId;
                            if (_cursor.isNull(_cursorIndexOfColorFkId))
                            {
                                _tmpColorFkId = null;
                            } else
                            {
                                _tmpColorFkId = _cursor.getLong(_cursorIndexOfColorFkId);
                            }
                            final Long _tmpPresetFkId;
                            if (_cursor.isNull(_cursorIndexOfPresetFkId))
                            {
                                _tmpPresetFkId = null;
                            } else
                            {
                                _tmpPresetFkId = _cursor.getLong(_cursorIndexOfPresetFkId);
                            }
                            _tmpRelation = new BackgroundEntity(_tmpUid, _tmpType, _tmpColorFkId, _tmpPresetFkId);
                        }
                        final BackgroundColorEntity _tmpColor;
                        // A NULL color id gives a null color directly; an id with no color row
                        // also gives null, since loadBackgroundColors leaves such keys null.
                        // Presets follow the same rule below.
                        if (!_cursor.isNull(_cursorIndexOfColorFkId))
                        {
                            _tmpColor = _collectionBackgroundColor.get(_cursor.getLong(_cursorIndexOfColorFkId), null);
                        } else
                        {
                            _tmpColor = null;
                        }
                        final BackgroundPresetEntity _tmpPreset;
                        if (!_cursor.isNull(_cursorIndexOfPresetFkId))
                        {
                            _tmpPreset = _collectionBackgroundPreset.get(_cursor.getLong(_cursorIndexOfPresetFkId), null);
                        } else
                        {
                            _tmpPreset = null;
                        }
                        // Constructor order is color, preset, then the Background row itself.
                        final AlbumBackgrounds _item_1 = new AlbumBackgrounds(_tmpColor, _tmpPreset, _tmpRelation);
                        // Replaces the null placeholder for this Background uid.
                        _map.put(_tmpKey, _item_1);
                    }
                }
            }
        } finally
        {
            _cursor.close();
        }
    }

    /**
     * Fills _map, keyed by BackgroundColor uid, with color rows; keys with no row stay null, as
     * loadBackgrounds passes them.
     */
    public final void loadBackgroundColors(final LongSparseArray<BackgroundColorEntity> _map)
    {
        if (_map.isEmpty())
        {
            return;
        }
        // Load in batches of 999 keys to stay within SQLite's bound-variable limit
        if (_map.size() > 999)
        {
            LongSparseArray<BackgroundColorEntity> _tmpInnerMap = new LongSparseArray<BackgroundColorEntity>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit)
            {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999)
                {
                    loadBackgroundColors(_tmpInnerMap);
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<BackgroundColorEntity>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0)
            {
                loadBackgroundColors(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        // Six columns are read by fixed position in SELECT order, uid at 0 through colorName at 5.
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `uid`,`brightness`,`colorCode`,`hue`,`saturation`,`colorName` FROM `BackgroundColor` WHERE `uid` IN (");
        final int _inputSize = _map.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++)
        {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false);
        try
        {
            // The key is found by name; a missing uid column returns with _map untouched.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "uid");
            if (_itemKeyIndex == -1)
            {
                return;
            }
            final int _cursorIndexOfUid = 0;
            final int _cursorIndexOfBrightness = 1;
            final int _cursorIndexOfColorCode = 2;
            final int _cursorIndexOfHue = 3;
            final int _cursorIndexOfSaturation = 4;
            final int _cursorIndexOfColorName = 5;
            while (_cursor.moveToNext())
            {
                if (!_cursor.isNull(_itemKeyIndex))
                {
                    final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                    if (_map.containsKey(_tmpKey))
                    {
                        final long _tmpUid;
                        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                        // brightness, hue and saturation are nullable Floats, so a NULL column
                        // stays null instead of becoming a number.
                        final Float _tmpBrightness;
                        if (_cursor.isNull(_cursorIndexOfBrightness))
                        {
                            _tmpBrightness = null;
                        } else
                        {
                            _tmpBrightness = _cursor.getFloat(_cursorIndexOfBrightness);
                        }
                        final String _tmpColorCode;
                        if (_cursor.isNull(_cursorIndexOfColorCode))
                        {
                            _tmpColorCode = null;
                        } else
                        {
                            _tmpColorCode = _cursor.getString(_cursorIndexOfColorCode);
                        }
                        final Float _tmpHue;
                        if (_cursor.isNull(_cursorIndexOfHue))
                        {
                            _tmpHue = null;
                        } else
                        {
                            _tmpHue = _cursor.getFloat(_cursorIndexOfHue);
                        }
                        final Float _tmpSaturation;
                        if (_cursor.isNull(_cursorIndexOfSaturation))
                        {
                            _tmpSaturation = null;
                        } else
                        {
                            _tmpSaturation = _cursor.getFloat(_cursorIndexOfSaturation);
                        }
                        final String _tmpColorName;
                        if (_cursor.isNull(_cursorIndexOfColorName))
                        {
                            _tmpColorName = null;
                        } else
                        {
                            _tmpColorName = _cursor.getString(_cursorIndexOfColorName);
                        }
                        // Replaces the null placeholder for this color uid with the built entity.
                        final BackgroundColorEntity _item_1 = new BackgroundColorEntity(_tmpUid, _tmpBrightness, _tmpColorCode, _tmpHue, _tmpSaturation, _tmpColorName);
                        _map.put(_tmpKey, _item_1);
                    }
                }
            }
        } finally
        {
            _cursor.close();
        }
    }

    /**
     * Restores an album's cover name, creation date and selected view from a backup, in one
     * statement.
     */
    @Override
    public void updateAlbumFromBackup(final long albumId, final String coverImageName, final java.util.Date creationDate, final int selectedView)
    {
        __db.assertNotSuspendingTransaction();
        // Compiled fresh on each call and closed in the finally block, unlike the update methods
        // that borrow from a statement holder.
        final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE Album SET coverImageName = ?, creationDate = ?, selectedView = ? WHERE uid = ?");
        if (coverImageName == null) _stmt.bindNull(1);
        else _stmt.bindString(1, coverImageName);
        // The date goes through DateConverter.fromDate to the string form the insert writes; a
        // null result stores NULL.
        final String _creationDate = DateConverter.fromDate(creationDate);
        if (_creationDate == null) _stmt.bindNull(2);
        else _stmt.bindString(2, _creationDate);
        // Positions 3 and 4 are selectedView and the album id, matching the order of the ? marks
        // in the SQL.
        _stmt.bindLong(3, selectedView);
        _stmt.bindLong(4, albumId);
        __db.beginTransaction();
        try
        {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        }
        finally
        {
            // endTransaction commits only if setTransactionSuccessful ran; a thrown update leaves
            // the row unchanged.
            __db.endTransaction();
            try
            {
                // A failure to close is swallowed, so it never reaches the caller after the
                // transaction has ended.
                _stmt.close();
            } catch (java.io.IOException ignored)
            {
            }
        }
    }
}
