/*
 * Reads and writes rows of WeldevikImageTable through Room, mapping each row to a
 * WeldevikImageEntity and back column by column. Writes go through a prepared insertion adapter or
 * one of two shared statements, and each write runs inside its own transaction. Plain reads build
 * entities straight from a cursor. The relation reads first collect the uid of every selected row.
 * They then fill three LongSparseArray maps through fetchDateTags, fetchLocationTags and
 * fetchManualTags, and finally pair each row with its date tag, location tag and manual-tag list
 * in a WeldevikImageEntitiesModel. Dates cross the database as strings produced and parsed by
 * DateConverter's static methods.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import app.database.DateTagEntity;
import app.database.entity.ManualTag2;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.collection.LongSparseArray;
import androidx.room.util.StringUtil;
import app.converter.DateConverter;
import app.entity.WeldevikImageEntitiesModel;
import app.entity.WeldevikImageEntity;
import app.entity.LocationTagEntity;

/**
 * DAO over WeldevikImageTable. The WeldevikImageDao methods call assertNotMainThread, and every cursor
 * is closed in a finally block.
 */
public final class WeldevikImageDao_Impl implements WeldevikImageDao {
   /**
    * Database that every query and statement in this class runs against; it also supplies the
    * transactions that the write methods open.
    */
   public final RoomDatabase __db;
   /**
    * Builds and binds the INSERT OR REPLACE statement used by insert; its bind method must fill
    * all 17 placeholders in the column order of createQuery.
    */
   public final EntityInsertionAdapter<WeldevikImageEntity> __insertionAdapterOfWeldevikImageEntity;
   public final DateConverter __dateConverter = new DateConverter(5);
   /**
    * Shared DELETE by uid, borrowed with acquire and handed back with release in deleteByUid.
    */
   public final WeldevikImageDeleteStatement __preparedStmtOfDeleteByUid;
   /**
    * Shared UPDATE of original_image_saved_path, borrowed and returned by updateOriginalPath.
    */
   public final WeldevikImagePathUpdateStatement __preparedStmtOfUpdateOriginalPath;

   /**
    * Builds the insertion adapter and both shared statements against the given database; no SQL
    * runs until a DAO method is called.
    */
   public WeldevikImageDao_Impl(RoomDatabase __db) {
      super();
      this.__db = __db;
      // The adapter is a Room shared statement, so its compiled INSERT is kept for reuse between
      // insert calls on this DAO.
      this.__insertionAdapterOfWeldevikImageEntity = new EntityInsertionAdapter<WeldevikImageEntity>(__db) {
         @Override
         public final String createQuery() {
            // nullif(?, 0) turns a bound uid of 0 into NULL, while any other uid, for example 12,
            // is written as given; OR REPLACE resolves a conflict with an existing row by
            // replacing that row.
            return "INSERT OR REPLACE INTO `WeldevikImageTable` (`uid`,`uuid`,`image_saved_path`,`thumbnail_saved_path`,`image_type`,`card_type`,`creation_date`,`current_rotation`,`width`,`height`,`auto_correction`,`brightness`,`contrast`,`color_temperature`,`orientation`,`saturation`,`original_image_saved_path`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public final void bind(SupportSQLiteStatement stmt, WeldevikImageEntity entity) {
            // Placeholder n here is the nth column in the INSERT list, so adding or reordering a
            // column means shifting every later index in this method.
            stmt.bindLong(1, entity.uid);
            if (entity.uuid == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindString(2, entity.uuid);
            }

            if (entity.imagePath == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, entity.imagePath);
            }

            if (entity.thumbnailImageImagePath == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, entity.thumbnailImageImagePath);
            }

            stmt.bindLong(5, entity.imageType);
            stmt.bindLong(6, entity.cardType);
            // creationDate goes in as the string DateConverter.toDbString returns, and a null
            // result is stored as SQL NULL; the read methods reverse this with fromDbString.
            String _creationDate = DateConverter.toDbString(entity.creationDate);
            if (_creationDate == null) {
               stmt.bindNull(7);
            } else {
               stmt.bindString(7, _creationDate);
            }

            // currentRotation is bound as a double but read back with getFloat in every read
            // method.
            stmt.bindDouble(8, entity.currentRotation);
            stmt.bindLong(9, entity.width);
            stmt.bindLong(10, entity.height);
            // The boolean is stored as 1 or 0; the readers treat any nonzero value as true.
            stmt.bindLong(11, entity.autoCorrection ? 1 : 0);
            stmt.bindLong(12, entity.brightness);
            stmt.bindLong(13, entity.contrast);
            stmt.bindLong(14, entity.colorTemperature);
            stmt.bindLong(15, entity.orientation);
            stmt.bindLong(16, entity.saturation);
            if (entity.originalImagePath == null) {
               stmt.bindNull(17);
            } else {
               stmt.bindString(17, entity.originalImagePath);
            }

         }
      };
      new AtomicBoolean(false);
      this.__preparedStmtOfDeleteByUid = new WeldevikImageDeleteStatement(__db);
      this.__preparedStmtOfUpdateOriginalPath = new WeldevikImagePathUpdateStatement(__db);
      new AtomicBoolean(false);
   }

   @Override
   public final long insert(final WeldevikImageEntity item) {
      this.__db.assertNotMainThread();
      this.__db.beginTransaction();

      long _id;
      try {
         _id = this.__insertionAdapterOfWeldevikImageEntity.insertAndReturnId(item);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return _id;
   }

   @Override
   public final int deleteByUid(final long uid) {
      this.__db.assertNotMainThread();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByUid.acquire();
      _stmt.bindLong(1, uid);
      this.__db.beginTransaction();

      int _result;
      try {
         _result = _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         // Runs in finally after endTransaction, so the shared statement goes back to its owner
         // even when the delete throws; otherwise it would stay held and later acquire calls could
         // not reuse it.
         this.__preparedStmtOfDeleteByUid.release(_stmt);
      }

      return _result;
   }

   @Override
   public final int updateOriginalPath(final long imageId, final String newOriginalPath) {
      this.__db.assertNotMainThread();
      // Binds the path first, then the uid, matching the UPDATE text in
      // WeldevikImagePathUpdateStatement. Returns the count of rows changed, 0 when imageId matches
      // nothing.
      SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateOriginalPath.acquire();
      _stmt.bindString(1, newOriginalPath);
      _stmt.bindLong(2, imageId);
      this.__db.beginTransaction();

      int _result;
      try {
         _result = _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         // Same release rule as deleteByUid: the borrowed statement is returned whether or not the
         // update succeeded.
         this.__preparedStmtOfUpdateOriginalPath.release(_stmt);
      }

      return _result;
   }

   @Override
   public final ArrayList<WeldevikImageEntity> getAll() {
      // Dates are stored as strings, so this order is the text order of DateConverter's strings;
      // rows with a NULL creation_date come first, since SQLite sorts NULL lowest in ascending
      // order.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM WeldevikImageTable ORDER BY creation_date ASC", 0);
      this.__db.assertNotMainThread();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false);

      ArrayList<WeldevikImageEntity> _result;
      try {
         // Indices are looked up by name once, before the loop. getColumnIndexOrThrow throws if a
         // column is missing from the result, so a schema mismatch fails before any entity is
         // built.
         int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
         int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
         int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_saved_path");
         int _cursorIndexOfThumbnailImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_saved_path");
         int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "image_type");
         int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "card_type");
         int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
         int _cursorIndexOfCurrentRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "current_rotation");
         int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
         int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
         int _cursorIndexOfAutoCorrection = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_correction");
         int _cursorIndexOfBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "brightness");
         int _cursorIndexOfContrast = CursorUtil.getColumnIndexOrThrow(_cursor, "contrast");
         int _cursorIndexOfColorTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "color_temperature");
         int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
         int _cursorIndexOfSaturation = CursorUtil.getColumnIndexOrThrow(_cursor, "saturation");
         int _cursorIndexOfOriginalImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "original_image_saved_path");
         // Sized to the cursor's row count, so the list does not grow while it is filled.
         _result = new ArrayList<>(_cursor.getCount());

         while (_cursor.moveToNext()) {
            WeldevikImageEntity _item = new WeldevikImageEntity();
            _item.uid = _cursor.getLong(_cursorIndexOfUid);
            // Text columns map NULL to a null field. uuid and creationDate go through setters,
            // while the other fields are assigned directly.
            _item.setUuid(_cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid));
            _item.imagePath = _cursor.isNull(_cursorIndexOfImagePath) ? null : _cursor.getString(_cursorIndexOfImagePath);
            _item.thumbnailImageImagePath = _cursor.isNull(_cursorIndexOfThumbnailImagePath) ? null : _cursor.getString(_cursorIndexOfThumbnailImagePath);
            _item.imageType = _cursor.getInt(_cursorIndexOfImageType);
            _item.cardType = _cursor.getInt(_cursorIndexOfCardType);
            String _creationDate = _cursor.isNull(_cursorIndexOfCreationDate) ? null : _cursor.getString(_cursorIndexOfCreationDate);
            _item.setCreationDate(DateConverter.fromDbString(_creationDate));
            _item.currentRotation = _cursor.getFloat(_cursorIndexOfCurrentRotation);
            _item.width = _cursor.getInt(_cursorIndexOfWidth);
            _item.height = _cursor.getInt(_cursorIndexOfHeight);
            // auto_correction is rebuilt from its 1/0 storage: any nonzero int becomes true.
            _item.autoCorrection = _cursor.getInt(_cursorIndexOfAutoCorrection) != 0;
            _item.brightness = _cursor.getInt(_cursorIndexOfBrightness);
            _item.contrast = _cursor.getInt(_cursorIndexOfContrast);
            _item.colorTemperature = _cursor.getInt(_cursorIndexOfColorTemperature);
            _item.orientation = _cursor.getInt(_cursorIndexOfOrientation);
            _item.saturation = _cursor.getInt(_cursorIndexOfSaturation);
            _item.originalImagePath = _cursor.isNull(_cursorIndexOfOriginalImagePath) ? null : _cursor.getString(_cursorIndexOfOriginalImagePath);
            _result.add(_item);
         }
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _result;
   }

   @Override
   public final int countByTypeAndCard(int imageType, int cardType) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(uuid) FROM WeldevikImageTable WHERE image_type = ? and card_type = ?", 2);
      _statement.bindLong(1, imageType);
      _statement.bindLong(2, cardType);
      this.__db.assertNotMainThread();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false);

      try {
         if (_cursor.moveToFirst()) {
            return _cursor.getInt(0);
         }

         return 0;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public final WeldevikImageEntity getByUid(final long uid) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM WeldevikImageTable WHERE uid = ?", 1);
      _statement.bindLong(1, uid);
      this.__db.assertNotMainThread();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false);

      WeldevikImageEntity _result;
      try {
         int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
         int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
         int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_saved_path");
         int _cursorIndexOfThumbnailImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_saved_path");
         int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "image_type");
         int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "card_type");
         int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
         int _cursorIndexOfCurrentRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "current_rotation");
         int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
         int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
         int _cursorIndexOfAutoCorrection = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_correction");
         int _cursorIndexOfBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "brightness");
         int _cursorIndexOfContrast = CursorUtil.getColumnIndexOrThrow(_cursor, "contrast");
         int _cursorIndexOfColorTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "color_temperature");
         int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
         int _cursorIndexOfSaturation = CursorUtil.getColumnIndexOrThrow(_cursor, "saturation");
         int _cursorIndexOfOriginalImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "original_image_saved_path");
         _result = null;
         if (_cursor.moveToFirst()) {
            _result = new WeldevikImageEntity();
            _result.uid = _cursor.getLong(_cursorIndexOfUid);
            _result.setUuid(_cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid));
            _result.imagePath = _cursor.isNull(_cursorIndexOfImagePath) ? null : _cursor.getString(_cursorIndexOfImagePath);
            _result.thumbnailImageImagePath = _cursor.isNull(_cursorIndexOfThumbnailImagePath) ? null : _cursor.getString(_cursorIndexOfThumbnailImagePath);
            _result.imageType = _cursor.getInt(_cursorIndexOfImageType);
            _result.cardType = _cursor.getInt(_cursorIndexOfCardType);
            String _creationDate = _cursor.isNull(_cursorIndexOfCreationDate) ? null : _cursor.getString(_cursorIndexOfCreationDate);
            _result.setCreationDate(DateConverter.fromDbString(_creationDate));
            _result.currentRotation = _cursor.getFloat(_cursorIndexOfCurrentRotation);
            _result.width = _cursor.getInt(_cursorIndexOfWidth);
            _result.height = _cursor.getInt(_cursorIndexOfHeight);
            _result.autoCorrection = _cursor.getInt(_cursorIndexOfAutoCorrection) != 0;
            _result.brightness = _cursor.getInt(_cursorIndexOfBrightness);
            _result.contrast = _cursor.getInt(_cursorIndexOfContrast);
            _result.colorTemperature = _cursor.getInt(_cursorIndexOfColorTemperature);
            _result.orientation = _cursor.getInt(_cursorIndexOfOrientation);
            _result.saturation = _cursor.getInt(_cursorIndexOfSaturation);
            _result.originalImagePath = _cursor.isNull(_cursorIndexOfOriginalImagePath) ? null : _cursor.getString(_cursorIndexOfOriginalImagePath);
         }
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _result;
   }

   @Override
   public final int countByOriginalPath(String originalPath) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM WeldevikImageTable WHERE original_image_saved_path = ?", 1);
      if (originalPath == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, originalPath);
      }

      this.__db.assertNotMainThread();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false);

      try {
         if (_cursor.moveToFirst()) {
            return _cursor.getInt(0);
         }

         return 0;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public final ArrayList<WeldevikImageEntitiesModel> getAllWithRelationsDesc() {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM WeldevikImageTable ORDER BY creation_date DESC", 0);
      this.__db.assertNotMainThread();
      this.__db.beginTransaction();
      try {
         Cursor _cursor = DBUtil.query(this.__db, _statement, true);
         try {
            int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_saved_path");
            int _cursorIndexOfThumbnailImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_saved_path");
            int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "image_type");
            int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "card_type");
            int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
            int _cursorIndexOfCurrentRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "current_rotation");
            int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
            int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
            int _cursorIndexOfAutoCorrection = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_correction");
            int _cursorIndexOfBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "brightness");
            int _cursorIndexOfContrast = CursorUtil.getColumnIndexOrThrow(_cursor, "contrast");
            int _cursorIndexOfColorTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "color_temperature");
            int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
            int _cursorIndexOfSaturation = CursorUtil.getColumnIndexOrThrow(_cursor, "saturation");
            int _cursorIndexOfOriginalImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "original_image_saved_path");
            // Each map is keyed by image uid. Values start as null for the date and location maps
            // and as an empty list for manual tags, and the fetch helpers fill them in place.
            // Duplicate uids collapse to one key.
            LongSparseArray<DateTagEntity> _collectionDateTag = new LongSparseArray<>();
            LongSparseArray<LocationTagEntity> _collectionLocationTag = new LongSparseArray<>();
            LongSparseArray<ArrayList<ManualTag2>> _collectionManualTags = new LongSparseArray<>();
            // collect the keys of every row so the relations can be fetched in bulk
            while (_cursor.moveToNext()) {
               _collectionDateTag.put(_cursor.getLong(_cursorIndexOfUid), null);
               _collectionLocationTag.put(_cursor.getLong(_cursorIndexOfUid), null);
               long _tmpKey = _cursor.getLong(_cursorIndexOfUid);
               // An empty list is created only the first time a key is seen, so a repeated uid
               // shares one list; fetchManualTags appends into these lists rather than replacing
               // them.
               if (_collectionManualTags.get(_tmpKey, null) == null) {
                  _collectionManualTags.put(_tmpKey, new ArrayList<>());
               }
            }

            // Rewinds to before the first row so the second loop starts at row one; the fetch
            // helpers use their own cursors and do not move this one.
            _cursor.moveToPosition(-1);
            this.fetchDateTags(_collectionDateTag);
            this.fetchLocationTags(_collectionLocationTag);
            this.fetchManualTags(_collectionManualTags);
            // Example: image rows with uids 5, 8 and 9 give three models in the cursor's
            // descending date order, and each model looks up its tags by its own uid.
            ArrayList<WeldevikImageEntitiesModel> _result = new ArrayList<>(_cursor.getCount());

            while (_cursor.moveToNext()) {
               WeldevikImageEntity _tmpImage;
               // The image is null only when all 17 columns of the row are NULL; any non-null
               // column yields an entity.
               if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfImagePath) && _cursor.isNull(_cursorIndexOfThumbnailImagePath)
                     && _cursor.isNull(_cursorIndexOfImageType) && _cursor.isNull(_cursorIndexOfCardType) && _cursor.isNull(_cursorIndexOfCreationDate) && _cursor.isNull(_cursorIndexOfCurrentRotation)
                     && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfAutoCorrection)
                     && _cursor.isNull(_cursorIndexOfBrightness) && _cursor.isNull(_cursorIndexOfContrast) && _cursor.isNull(_cursorIndexOfColorTemperature)
                     && _cursor.isNull(_cursorIndexOfOrientation) && _cursor.isNull(_cursorIndexOfSaturation) && _cursor.isNull(_cursorIndexOfOriginalImagePath)) {
                  _tmpImage = null;
               } else {
                  _tmpImage = new WeldevikImageEntity();
                  _tmpImage.uid = _cursor.getLong(_cursorIndexOfUid);
                  _tmpImage.setUuid(_cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid));
                  _tmpImage.imagePath = _cursor.isNull(_cursorIndexOfImagePath) ? null : _cursor.getString(_cursorIndexOfImagePath);
                  _tmpImage.thumbnailImageImagePath = _cursor.isNull(_cursorIndexOfThumbnailImagePath) ? null : _cursor.getString(_cursorIndexOfThumbnailImagePath);
                  _tmpImage.imageType = _cursor.getInt(_cursorIndexOfImageType);
                  _tmpImage.cardType = _cursor.getInt(_cursorIndexOfCardType);
                  String _creationDate = _cursor.isNull(_cursorIndexOfCreationDate) ? null : _cursor.getString(_cursorIndexOfCreationDate);
                  _tmpImage.setCreationDate(DateConverter.fromDbString(_creationDate));
                  _tmpImage.currentRotation = _cursor.getFloat(_cursorIndexOfCurrentRotation);
                  _tmpImage.width = _cursor.getInt(_cursorIndexOfWidth);
                  _tmpImage.height = _cursor.getInt(_cursorIndexOfHeight);
                  _tmpImage.autoCorrection = _cursor.getInt(_cursorIndexOfAutoCorrection) != 0;
                  _tmpImage.brightness = _cursor.getInt(_cursorIndexOfBrightness);
                  _tmpImage.contrast = _cursor.getInt(_cursorIndexOfContrast);
                  _tmpImage.colorTemperature = _cursor.getInt(_cursorIndexOfColorTemperature);
                  _tmpImage.orientation = _cursor.getInt(_cursorIndexOfOrientation);
                  _tmpImage.saturation = _cursor.getInt(_cursorIndexOfSaturation);
                  _tmpImage.originalImagePath = _cursor.isNull(_cursorIndexOfOriginalImagePath) ? null : _cursor.getString(_cursorIndexOfOriginalImagePath);
               }

               // A date or location tag that was never found is still null in its map and is
               // passed to the model as null.
               DateTagEntity _tmpDateTag = _collectionDateTag.get(_cursor.getLong(_cursorIndexOfUid), null);
               LocationTagEntity _tmpLocationTag = _collectionLocationTag.get(_cursor.getLong(_cursorIndexOfUid), null);
               ArrayList<ManualTag2> _tmpManualTags = _collectionManualTags.get(_cursor.getLong(_cursorIndexOfUid), null);
               // Gives the model a non-null list even if a uid had no entry in the manual-tag map.
               if (_tmpManualTags == null) {
                  _tmpManualTags = new ArrayList<>();
               }

               _result.add(new WeldevikImageEntitiesModel(_tmpImage, _tmpDateTag, _tmpLocationTag, _tmpManualTags));
            }

            // Marked only after every row has been mapped, so an exception anywhere above leaves
            // the transaction unmarked when endTransaction runs.
            this.__db.setTransactionSuccessful();
            return _result;
         } finally {
            _cursor.close();
            _statement.release();
         }
      } finally {
         this.__db.endTransaction();
      }
   }

   @Override
   public final WeldevikImageEntitiesModel getByUuid(String uuid) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM WeldevikImageTable  WHERE uuid =? LIMIT 1", 1);
      _statement.bindString(1, uuid);
      this.__db.assertNotMainThread();
      Cursor _cursor = DBUtil.query(this.__db, _statement, true);

      try {
         int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
         int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
         int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_saved_path");
         int _cursorIndexOfThumbnailImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_saved_path");
         int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "image_type");
         int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "card_type");
         int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
         int _cursorIndexOfCurrentRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "current_rotation");
         int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
         int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
         int _cursorIndexOfAutoCorrection = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_correction");
         int _cursorIndexOfBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "brightness");
         int _cursorIndexOfContrast = CursorUtil.getColumnIndexOrThrow(_cursor, "contrast");
         int _cursorIndexOfColorTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "color_temperature");
         int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
         int _cursorIndexOfSaturation = CursorUtil.getColumnIndexOrThrow(_cursor, "saturation");
         int _cursorIndexOfOriginalImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "original_image_saved_path");
         LongSparseArray<DateTagEntity> _collectionDateTag = new LongSparseArray<>();
         LongSparseArray<LocationTagEntity> _collectionLocationTag = new LongSparseArray<>();
         LongSparseArray<ArrayList<ManualTag2>> _collectionManualTags = new LongSparseArray<>();
         while (_cursor.moveToNext()) {
            _collectionDateTag.put(_cursor.getLong(_cursorIndexOfUid), null);
            _collectionLocationTag.put(_cursor.getLong(_cursorIndexOfUid), null);
            long _tmpKey = _cursor.getLong(_cursorIndexOfUid);
            if (_collectionManualTags.get(_tmpKey, null) == null) {
               _collectionManualTags.put(_tmpKey, new ArrayList<>());
            }
         }

         _cursor.moveToPosition(-1);
         this.fetchDateTags(_collectionDateTag);
         this.fetchLocationTags(_collectionLocationTag);
         this.fetchManualTags(_collectionManualTags);
         // If the cursor is empty, the helpers above received empty maps and ran no query, and the
         // method returns null.
         if (_cursor.moveToFirst()) {
            WeldevikImageEntity _tmpImage;
            if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfImagePath) && _cursor.isNull(_cursorIndexOfThumbnailImagePath)
                  && _cursor.isNull(_cursorIndexOfImageType) && _cursor.isNull(_cursorIndexOfCardType) && _cursor.isNull(_cursorIndexOfCreationDate) && _cursor.isNull(_cursorIndexOfCurrentRotation)
                  && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfAutoCorrection)
                  && _cursor.isNull(_cursorIndexOfBrightness) && _cursor.isNull(_cursorIndexOfContrast) && _cursor.isNull(_cursorIndexOfColorTemperature)
                  && _cursor.isNull(_cursorIndexOfOrientation) && _cursor.isNull(_cursorIndexOfSaturation) && _cursor.isNull(_cursorIndexOfOriginalImagePath)) {
               _tmpImage = null;
            } else {
               _tmpImage = new WeldevikImageEntity();
               _tmpImage.uid = _cursor.getLong(_cursorIndexOfUid);
               _tmpImage.setUuid(_cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid));
               _tmpImage.imagePath = _cursor.isNull(_cursorIndexOfImagePath) ? null : _cursor.getString(_cursorIndexOfImagePath);
               _tmpImage.thumbnailImageImagePath = _cursor.isNull(_cursorIndexOfThumbnailImagePath) ? null : _cursor.getString(_cursorIndexOfThumbnailImagePath);
               _tmpImage.imageType = _cursor.getInt(_cursorIndexOfImageType);
               _tmpImage.cardType = _cursor.getInt(_cursorIndexOfCardType);
               String _creationDate = _cursor.isNull(_cursorIndexOfCreationDate) ? null : _cursor.getString(_cursorIndexOfCreationDate);
               _tmpImage.setCreationDate(DateConverter.fromDbString(_creationDate));
               _tmpImage.currentRotation = _cursor.getFloat(_cursorIndexOfCurrentRotation);
               _tmpImage.width = _cursor.getInt(_cursorIndexOfWidth);
               _tmpImage.height = _cursor.getInt(_cursorIndexOfHeight);
               _tmpImage.autoCorrection = _cursor.getInt(_cursorIndexOfAutoCorrection) != 0;
               _tmpImage.brightness = _cursor.getInt(_cursorIndexOfBrightness);
               _tmpImage.contrast = _cursor.getInt(_cursorIndexOfContrast);
               _tmpImage.colorTemperature = _cursor.getInt(_cursorIndexOfColorTemperature);
               _tmpImage.orientation = _cursor.getInt(_cursorIndexOfOrientation);
               _tmpImage.saturation = _cursor.getInt(_cursorIndexOfSaturation);
               _tmpImage.originalImagePath = _cursor.isNull(_cursorIndexOfOriginalImagePath) ? null : _cursor.getString(_cursorIndexOfOriginalImagePath);
            }

            DateTagEntity _tmpDateTag = _collectionDateTag.get(_cursor.getLong(_cursorIndexOfUid), null);
            LocationTagEntity _tmpLocationTag = _collectionLocationTag.get(_cursor.getLong(_cursorIndexOfUid), null);
            ArrayList<ManualTag2> _tmpManualTags = _collectionManualTags.get(_cursor.getLong(_cursorIndexOfUid), null);
            // A uid absent from the manual-tag map still yields an empty list rather than null.
            ArrayList<ManualTag2> _manualTags = _tmpManualTags == null ? new ArrayList<>() : _tmpManualTags;
            return new WeldevikImageEntitiesModel(_tmpImage, _tmpDateTag, _tmpLocationTag, _manualTags);
         }

         return null;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public final WeldevikImageEntitiesModel getWithRelationsByUid(long uid) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM WeldevikImageTable  WHERE uid =? LIMIT 1", 1);
      _statement.bindLong(1, uid);
      this.__db.assertNotMainThread();
      Cursor _cursor = DBUtil.query(this.__db, _statement, true);

      try {
         int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
         int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
         int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_saved_path");
         int _cursorIndexOfThumbnailImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_saved_path");
         int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "image_type");
         int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "card_type");
         int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
         int _cursorIndexOfCurrentRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "current_rotation");
         int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
         int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
         int _cursorIndexOfAutoCorrection = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_correction");
         int _cursorIndexOfBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "brightness");
         int _cursorIndexOfContrast = CursorUtil.getColumnIndexOrThrow(_cursor, "contrast");
         int _cursorIndexOfColorTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "color_temperature");
         int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
         int _cursorIndexOfSaturation = CursorUtil.getColumnIndexOrThrow(_cursor, "saturation");
         int _cursorIndexOfOriginalImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "original_image_saved_path");
         LongSparseArray<DateTagEntity> _collectionDateTag = new LongSparseArray<>();
         LongSparseArray<LocationTagEntity> _collectionLocationTag = new LongSparseArray<>();
         LongSparseArray<ArrayList<ManualTag2>> _collectionManualTags = new LongSparseArray<>();
         while (_cursor.moveToNext()) {
            _collectionDateTag.put(_cursor.getLong(_cursorIndexOfUid), null);
            _collectionLocationTag.put(_cursor.getLong(_cursorIndexOfUid), null);
            long _tmpKey = _cursor.getLong(_cursorIndexOfUid);
            if (_collectionManualTags.get(_tmpKey, null) == null) {
               _collectionManualTags.put(_tmpKey, new ArrayList<>());
            }
         }

         _cursor.moveToPosition(-1);
         this.fetchDateTags(_collectionDateTag);
         this.fetchLocationTags(_collectionLocationTag);
         this.fetchManualTags(_collectionManualTags);
         if (_cursor.moveToFirst()) {
            WeldevikImageEntity _tmpImage;
            if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfImagePath) && _cursor.isNull(_cursorIndexOfThumbnailImagePath)
                  && _cursor.isNull(_cursorIndexOfImageType) && _cursor.isNull(_cursorIndexOfCardType) && _cursor.isNull(_cursorIndexOfCreationDate) && _cursor.isNull(_cursorIndexOfCurrentRotation)
                  && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfAutoCorrection)
                  && _cursor.isNull(_cursorIndexOfBrightness) && _cursor.isNull(_cursorIndexOfContrast) && _cursor.isNull(_cursorIndexOfColorTemperature)
                  && _cursor.isNull(_cursorIndexOfOrientation) && _cursor.isNull(_cursorIndexOfSaturation) && _cursor.isNull(_cursorIndexOfOriginalImagePath)) {
               _tmpImage = null;
            } else {
               _tmpImage = new WeldevikImageEntity();
               _tmpImage.uid = _cursor.getLong(_cursorIndexOfUid);
               _tmpImage.setUuid(_cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid));
               _tmpImage.imagePath = _cursor.isNull(_cursorIndexOfImagePath) ? null : _cursor.getString(_cursorIndexOfImagePath);
               _tmpImage.thumbnailImageImagePath = _cursor.isNull(_cursorIndexOfThumbnailImagePath) ? null : _cursor.getString(_cursorIndexOfThumbnailImagePath);
               _tmpImage.imageType = _cursor.getInt(_cursorIndexOfImageType);
               _tmpImage.cardType = _cursor.getInt(_cursorIndexOfCardType);
               String _creationDate = _cursor.isNull(_cursorIndexOfCreationDate) ? null : _cursor.getString(_cursorIndexOfCreationDate);
               _tmpImage.setCreationDate(DateConverter.fromDbString(_creationDate));
               _tmpImage.currentRotation = _cursor.getFloat(_cursorIndexOfCurrentRotation);
               _tmpImage.width = _cursor.getInt(_cursorIndexOfWidth);
               _tmpImage.height = _cursor.getInt(_cursorIndexOfHeight);
               _tmpImage.autoCorrection = _cursor.getInt(_cursorIndexOfAutoCorrection) != 0;
               _tmpImage.brightness = _cursor.getInt(_cursorIndexOfBrightness);
               _tmpImage.contrast = _cursor.getInt(_cursorIndexOfContrast);
               _tmpImage.colorTemperature = _cursor.getInt(_cursorIndexOfColorTemperature);
               _tmpImage.orientation = _cursor.getInt(_cursorIndexOfOrientation);
               _tmpImage.saturation = _cursor.getInt(_cursorIndexOfSaturation);
               _tmpImage.originalImagePath = _cursor.isNull(_cursorIndexOfOriginalImagePath) ? null : _cursor.getString(_cursorIndexOfOriginalImagePath);
            }

            DateTagEntity _tmpDateTag = _collectionDateTag.get(_cursor.getLong(_cursorIndexOfUid), null);
            LocationTagEntity _tmpLocationTag = _collectionLocationTag.get(_cursor.getLong(_cursorIndexOfUid), null);
            ArrayList<ManualTag2> _tmpManualTags = _collectionManualTags.get(_cursor.getLong(_cursorIndexOfUid), null);
            ArrayList<ManualTag2> _manualTags = _tmpManualTags == null ? new ArrayList<>() : _tmpManualTags;
            return new WeldevikImageEntitiesModel(_tmpImage, _tmpDateTag, _tmpLocationTag, _manualTags);
         }

         // Reached only when no row matched the uid.
         return null;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public final int countByUuid(String uuid) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM WeldevikImageTable WHERE uuid = ?", 1);
      _statement.bindString(1, uuid);
      this.__db.assertNotMainThread();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false);

      try {
         if (_cursor.moveToFirst()) {
            return _cursor.getInt(0);
         }

         return 0;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public final String getUuidByUid(Long id) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT uuid FROM WeldevikImageTable WHERE uid = ?", 1);
      if (id == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindLong(1, id);
      }

      this.__db.assertNotMainThread();
      String _result = null;
      Cursor _cursor = DBUtil.query(this.__db, _statement, false);

      try {
         // isNull is checked before getString so that a stored NULL uuid gives null.
         if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getString(0);
         }

         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   /**
    * Fills _map in place, keyed by image uid. Each key gets the DateTag joined to it through
    * WeldevikImageAndDateTagRelationEntity, or stays null when none is linked. An empty map runs no
    * query.
    */
   public final void fetchDateTags(LongSparseArray<DateTagEntity> _map) {
      if (!_map.isEmpty()) {
         // SQLite limits the number of bound variables, so large key sets are queried in chunks of 999
         if (_map.size() > 999) {
            // Example: 2500 keys are split into chunks of 999, 999 and 502. Each chunk goes
            // through the else branch below by recursion, and its results are copied back into
            // _map with putAll.
            LongSparseArray<DateTagEntity> _tmpInnerMap = new LongSparseArray<>(999);
            int _tmpInnerMapKeyCount = _map.size();
            int _innerMapKeyIndex = 0;

            for(int _mapIndex = 0; _mapIndex < _tmpInnerMapKeyCount; ++_mapIndex) {
               // Chunk values start null, because only the keys feed the query.
               _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
               ++_innerMapKeyIndex;
               if (_innerMapKeyIndex == 999) {
                  this.fetchDateTags(_tmpInnerMap);
                  // putAll writes each chunk key back into _map, either with the tag found or with
                  // null when the chunk found none.
                  _map.putAll(_tmpInnerMap);
                  _tmpInnerMap = new LongSparseArray<>(999);
                  _innerMapKeyIndex = 0;
               }
            }

            // Flushes the final partial chunk; with an exact multiple of 999 keys, such as 1998,
            // it is empty and skipped.
            if (_innerMapKeyIndex > 0) {
               this.fetchDateTags(_tmpInnerMap);
               _map.putAll(_tmpInnerMap);
            }

         } else {
            StringBuilder _stringBuilder = new StringBuilder("SELECT `DateTag`.`uid` AS `uid`,`DateTag`.`date` AS `date`,`DateTag`.`last_modified_date` AS `last_modified_date`,_junction.`weldevikImageId` FROM `WeldevikImageAndDateTagRelationEntity` AS _junction INNER JOIN `DateTag` ON (_junction.`dateTagId` = `DateTag`.`uid`) WHERE _junction.`weldevikImageId` IN (");
            int _inputSize = _map.size();
            // Appends one comma-separated ? per key, so the IN list holds exactly _inputSize
            // placeholders, and the bind loop below must bind that many.
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            String _sql = _stringBuilder.toString();
            int _argCount = 0 + _inputSize;
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
            int _argIndex = 1;

            for(int _mapIndex = 0; _mapIndex < _map.size(); ++_mapIndex) {
               long _item = _map.keyAt(_mapIndex);
               // Keys are bound in map order starting at index 1. The order does not affect the
               // result, because each returned row is routed back by its weldevikImageId column.
               _stmt.bindLong(_argIndex, _item);
               ++_argIndex;
            }

            Cursor _cursor = DBUtil.query(this.__db, _stmt, false);

            try {
               while(_cursor.moveToNext()) {
                  // Columns are read by position, so indices 0 to 3 must follow the SELECT list
                  // order. Index 3 is the junction's weldevikImageId.
                  long _tmpKey = _cursor.getLong(3);
                  // Keeps rows only for requested keys. If two date tags are joined to one image,
                  // put leaves the last one the cursor returns.
                  if (_map.containsKey(_tmpKey)) {
                     long _tmpRelation0uid = _cursor.getLong(0);

                     String _tmp_0;
                     if (_cursor.isNull(1)) {
                        _tmp_0 = null;
                     } else {
                        _tmp_0 = _cursor.getString(1);
                     }

                     // _tmp_0 is reused for the second date column, so both branches below must
                     // reassign it before the second conversion.
                     Date _tmpRelation0date = DateConverter.fromDbString(_tmp_0);
                     if (_cursor.isNull(2)) {
                        _tmp_0 = null;
                     } else {
                        _tmp_0 = _cursor.getString(2);
                     }

                     Date _tmpRelation0lastModifiedDate = DateConverter.fromDbString(_tmp_0);
                     DateTagEntity _tmpRelation0 = new DateTagEntity(_tmpRelation0uid, _tmpRelation0date, _tmpRelation0lastModifiedDate);
                     // Replaces the null placeholder for this image with the built tag.
                     _map.put(_tmpKey, _tmpRelation0);
                  }
               }
            } finally {
               _cursor.close();
            }

         }
      }
   }

   /**
    * Fills _map in place with the LocationTag whose weldevik_image_fk_id equals the key; keys with
    * no tag stay null. This reads LocationTag directly, without a junction table.
    */
   public final void fetchLocationTags(LongSparseArray<LocationTagEntity> _map) {
      if (!_map.isEmpty()) {
         // SQLite limits the number of bound variables, so large key sets are queried in chunks of 999
         if (_map.size() > 999) {
            // Chunking works as in fetchDateTags: 1000 keys give one chunk of 999 and one of 1,
            // each written back with putAll.
            LongSparseArray<LocationTagEntity> _tmpInnerMap = new LongSparseArray<>(999);
            int _tmpInnerMapKeyCount = _map.size();
            int _innerMapKeyIndex = 0;

            for(int _mapIndex = 0; _mapIndex < _tmpInnerMapKeyCount; ++_mapIndex) {
               _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
               ++_innerMapKeyIndex;
               if (_innerMapKeyIndex == 999) {
                  this.fetchLocationTags(_tmpInnerMap);
                  _map.putAll(_tmpInnerMap);
                  _tmpInnerMap = new LongSparseArray<>(999);
                  _innerMapKeyIndex = 0;
               }
            }

            if (_innerMapKeyIndex > 0) {
               this.fetchLocationTags(_tmpInnerMap);
               _map.putAll(_tmpInnerMap);
            }

         } else {
            StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`name`,`latitude`,`longitude`,`last_modified_date`,`weldevik_image_fk_id` FROM `LocationTag` WHERE `weldevik_image_fk_id` IN (");
            int _inputSize = _map.size();
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            String _sql = _stringBuilder.toString();
            int _argCount = 0 + _inputSize;
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
            int _argIndex = 1;

            for(int _mapIndex = 0; _mapIndex < _map.size(); ++_mapIndex) {
               long _item = _map.keyAt(_mapIndex);
               _stmt.bindLong(_argIndex, _item);
               ++_argIndex;
            }

            Cursor _cursor = DBUtil.query(this.__db, _stmt, false);

            try {
               // The key column is found by name, while the other fields are read by positions 0
               // to 5 in the SELECT order.
               int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "weldevik_image_fk_id");
               if (_itemKeyIndex == -1) {
                  // If the column is absent, the map is left untouched and finally still closes
                  // the cursor.
                  return;
               }

               while(_cursor.moveToNext()) {
                  long _tmpKey = _cursor.getLong(_itemKeyIndex);
                  // An image with several LocationTag rows ends with the last row read, because
                  // put overwrites.
                  if (_map.containsKey(_tmpKey)) {
                     // The tag id is read as an int, while the foreign key at position 5 is read
                     // as a long.
                     int _tmpRelationuid = _cursor.getInt(0);
                     String _tmpRelationname;
                     if (_cursor.isNull(1)) {
                        _tmpRelationname = null;
                     } else {
                        _tmpRelationname = _cursor.getString(1);
                     }

                     double _tmpRelationlatitude = _cursor.getDouble(2);
                     double _tmpRelationlongitude = _cursor.getDouble(3);
                     String _tmp_0;
                     if (_cursor.isNull(4)) {
                        _tmp_0 = null;
                     } else {
                        _tmp_0 = _cursor.getString(4);
                     }

                     Date _tmpRelationlastModifiedDate = DateConverter.fromDbString(_tmp_0);
                     long _tmpRelationinstaxImageFkId = _cursor.getLong(5);
                     LocationTagEntity _tmpRelation0 = new LocationTagEntity(_tmpRelationuid, _tmpRelationname, _tmpRelationlatitude, _tmpRelationlongitude, _tmpRelationlastModifiedDate, _tmpRelationinstaxImageFkId);
                     _map.put(_tmpKey, _tmpRelation0);
                  }
               }
            } finally {
               _cursor.close();
            }

         }
      }
   }

   /**
    * Appends every ManualTag linked through WeldevikImageAndManualTagRelationEntity to the list
    * already stored under each image key. Lists for images with no tags stay empty.
    */
   public final void fetchManualTags(LongSparseArray<ArrayList<ManualTag2>> _map) {
      if (!_map.isEmpty()) {
         // SQLite limits the number of bound variables, so large key sets are queried in chunks of 999
         if (_map.size() > 999) {
            LongSparseArray<ArrayList<ManualTag2>> _tmpInnerMap = new LongSparseArray<>(999);
            int _tmpInnerMapKeyCount = _map.size();
            int _innerMapKeyIndex = 0;

            for(int _mapIndex = 0; _mapIndex < _tmpInnerMapKeyCount; ++_mapIndex) {
               // Unlike the other two helpers, the chunk holds the same list objects as _map. Tags
               // appended during the recursive call therefore land in _map's lists, and no putAll
               // is needed.
               _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
               ++_innerMapKeyIndex;
               if (_innerMapKeyIndex == 999) {
                  this.fetchManualTags(_tmpInnerMap);
                  // A fresh chunk map for the next 999 keys; the lists handed to the previous
                  // chunk stay filled inside _map.
                  _tmpInnerMap = new LongSparseArray<>(999);
                  _innerMapKeyIndex = 0;
               }
            }

            if (_innerMapKeyIndex > 0) {
               this.fetchManualTags(_tmpInnerMap);
            }

         } else {
            StringBuilder _stringBuilder = new StringBuilder("SELECT `ManualTag`.`uid` AS `uid`,`ManualTag`.`name` AS `name`,`ManualTag`.`last_modified_date` AS `last_modified_date`,_junction.`weldevikImageId` FROM `WeldevikImageAndManualTagRelationEntity` AS _junction INNER JOIN `ManualTag` ON (_junction.`manualTagId` = `ManualTag`.`uid`) WHERE _junction.`weldevikImageId` IN (");
            int _inputSize = _map.size();
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            String _sql = _stringBuilder.toString();
            int _argCount = 0 + _inputSize;
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
            int _argIndex = 1;

            for(int _mapIndex = 0; _mapIndex < _map.size(); ++_mapIndex) {
               long _item = _map.keyAt(_mapIndex);
               _stmt.bindLong(_argIndex, _item);
               ++_argIndex;
            }

            Cursor _cursor = DBUtil.query(this.__db, _stmt, false);

            try {
               while(_cursor.moveToNext()) {
                  // Index 3 is the junction's weldevikImageId; positions 0 to 3 follow the SELECT
                  // list.
                  long _tmpKey = _cursor.getLong(3);
                  // Rows are routed by the junction's image id; a key that is not in this map
                  // yields null, and the row is skipped.
                  ArrayList<ManualTag2> _tmpRelation = _map.get(_tmpKey, null);
                  if (_tmpRelation != null) {
                     int _item_1uid = _cursor.getInt(0);
                     String _item_1name;
                     if (_cursor.isNull(1)) {
                        _item_1name = null;
                     } else {
                        _item_1name = _cursor.getString(1);
                     }

                     String _tmp_0;
                     if (_cursor.isNull(2)) {
                        _tmp_0 = null;
                     } else {
                        _tmp_0 = _cursor.getString(2);
                     }

                     Date _item_1lastModifiedDate = DateConverter.fromDbString(_tmp_0);
                     ManualTag2 _item_1 = new ManualTag2(_item_1uid, _item_1name, _item_1lastModifiedDate);
                     // Tags are appended in cursor order, so a tag linked twice through the
                     // junction appears twice in the list.
                     _tmpRelation.add(_item_1);
                  }
               }
            } finally {
               _cursor.close();
            }

         }
      }
   }
}
