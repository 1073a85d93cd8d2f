/*
 * Describes the app's SQLite database schema through the Room library, and hands out one
 * data-access object per entity group. createOpenHelper wraps a RoomOpenHelper delegate into the
 * platform helper. That delegate creates the tables on a new file, checks every table against the
 * expected layout after upgrades, and on each open switches on foreign keys and starts
 * invalidation tracking. The TABLES array is shared by clearAllTables, dropAllTables and the
 * invalidation tracker, so it has to name every table the delegate creates. Each DAO accessor
 * builds its implementation at most once per database object and caches it in a volatile field.
 */
package com.elsadex.weldevikUP.storage.db.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.db.dao.AlbumAndAlbumImagesDao;
import app.db.dao.AlbumAndAlbumImagesDao_Impl;
import app.db.dao.AlbumDao;
import app.db.dao.AlbumDao_Impl;
import app.db.dao.AlbumImagesDao;
import app.db.dao.AlbumImagesDao_Impl;
import app.db.dao.BackgroundColorDao;
import app.db.dao.BackgroundColorDao_Impl;
import app.db.dao.BackgroundImageDao;
import app.db.dao.BackgroundPresetDao;
import app.db.dao.BackgroundPresetDao_Impl;
import app.db.dao.CalendarEventDao;
import app.db.dao.CalendarEventDao_Impl;
import app.db.dao.ColorEntityDao;
import app.db.dao.ColorEntityDao_Impl;
import app.db.dao.DateTagDao;
import app.db.dao.DateTagDao_Impl;
import app.db.dao.WeldevikImageAndDateTagRelationDao;
import app.db.dao.WeldevikImageAndDateTagRelationDao_Impl;
import app.db.dao.WeldevikImageAndManualTagRelationDao;
import app.db.dao.WeldevikImageAndManualTagRelationDao_Impl;
import app.db.dao.WeldevikImageDao;
import app.db.dao.WeldevikImageDao_Impl;
import app.db.dao.LocationTagDao;
import app.db.dao.LocationTagDao_Impl;
import app.db.dao.ManualTagDao;
import app.db.dao.ManualTagDao_Impl;
import app.db.dao.NotificationDao;
import app.db.dao.NotificationDao_Impl;

/**
 * Concrete database class. Table DDL, schema checks and DAO construction all live here, while the
 * base class supplies the transaction, main-thread and tracker plumbing called through super.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WeldevikDataBase_Impl extends WeldevikDataBase {
  // Every DAO cache field is volatile because its accessor reads it without a lock. Without
  // volatile, a thread could see a non-null reference before the DAO's constructor had finished. A
  // field stays null until its accessor is first called and is never reset afterwards.
  public volatile WeldevikImageDao_Impl _weldevikImageDao;

  public volatile LocationTagDao_Impl _locationTagDao;

  public volatile ManualTagDao_Impl _manualTagDao;

  public volatile DateTagDao_Impl _dateTagDao;

  // This field backs weldevikImageAndDateTagRelationDao(), even though its name drops the word
  // Relation.
  public volatile WeldevikImageAndDateTagRelationDao_Impl _weldevikImageAndDateTagDao;

  public volatile WeldevikImageAndManualTagRelationDao_Impl _weldevikImageAndManualTagDao;

  public volatile NotificationDao_Impl _notificationDao;

  public volatile AlbumDao_Impl _albumDao;

  public volatile ColorEntityDao_Impl _colorEntityDao;

  public volatile BackgroundColorDao_Impl _backgroundColorDao;

  public volatile BackgroundPresetDao_Impl _backgroundPresetDao;

  public volatile AlbumAndAlbumImagesDao_Impl _albumAndAlbumImagesDao;

  public volatile AlbumImagesDao_Impl _albumImagesDao;

  public volatile CalendarEventDao_Impl _calendarEventDao;

  // The 15 names match, one for one, the tables made in createAllTables. room_master_table is not
  // in the list, so clearing, dropping and change tracking all leave it alone. A new table added
  // to the DDL but not here would keep its rows on clearAllTables and would never notify
  // observers.
  private static final String[] TABLES = {"WeldevikImageTable","DateTag","LocationTag","ManualTag","WeldevikImageAndManualTagRelationEntity","WeldevikImageAndDateTagRelationEntity","NotificationData","Album","Background","BackgroundColor","BackgroundPreset","BackgroundImage","AlbumAndAlbumImagesRelationEntity","AlbumImagesTable","CalendarEvent"};

  @Override
  public void clearAllTables() {
    // The base class rejects this call on the main thread unless the configuration allows
    // main-thread queries, because deleting every table can block for a long time.
    super.assertNotMainThread();
    // Rows are deleted directly on the writable connection, but the transaction is opened through
    // the base class so that the invalidation tracker sees it.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      for (String table : TABLES) {
        // Every name comes from the constant array, never from input. The backticks quote it as an
        // identifier. DELETE does not reset AUTOINCREMENT counters, so if the highest image uid
        // was 40 before clearing, the next inserted image still gets 41.
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      // Reached only if every DELETE succeeded. If any statement throws, this is skipped and
      // endTransaction rolls all the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // Runs even after an exception, so the transaction level opened above is always closed.
      super.endTransaction();
      // A full checkpoint copies the write-ahead log back into the main file, so the freed pages
      // are in the file VACUUM rewrites. The cursor is closed at once because only the side effect
      // matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller was already inside an outer
      // transaction, endTransaction only closed the inner level, inTransaction stays true, and the
      // space is not reclaimed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // The delegate is built with schema version 15, which RoomOpenHelper compares with the version
    // stored in the file to decide between creating, migrating or just opening. The hash string
    // passed after the delegate must equal the one written into room_master_table below, or an
    // existing database is rejected.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(15) {
      // Creates every table of the schema and records its identity hash.
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // Created first because LocationTag and AlbumImagesTable point at its uid. AUTOINCREMENT
        // keeps SQLite from reusing a uid after its row is deleted. Dates are stored as TEXT, and
        // the three path columns are the only nullable ones.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WeldevikImageTable` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `image_saved_path` TEXT, `thumbnail_saved_path` TEXT, `image_type` INTEGER NOT NULL, `card_type` INTEGER NOT NULL, `creation_date` TEXT NOT NULL, `current_rotation` REAL NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `auto_correction` INTEGER NOT NULL, `brightness` INTEGER NOT NULL, `contrast` INTEGER NOT NULL, `color_temperature` INTEGER NOT NULL, `orientation` INTEGER NOT NULL, `saturation` INTEGER NOT NULL, `original_image_saved_path` TEXT)");
        // DateTag has no unique constraint on date, so two rows can carry the same date text and
        // will get different uids.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DateTag` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `last_modified_date` TEXT NOT NULL)");
        // Where foreign keys are enforced, deleting an WeldevikImageTable row also deletes its
        // LocationTag rows. Changing the uid of a referenced image is not propagated.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LocationTag` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `last_modified_date` TEXT NOT NULL, `weldevik_image_fk_id` INTEGER NOT NULL, FOREIGN KEY(`weldevik_image_fk_id`) REFERENCES `WeldevikImageTable`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // No uniqueness on name: two manual tags with the same name get separate uids.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ManualTag` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `last_modified_date` TEXT NOT NULL)");
        // The surrogate uid is the only key here, so the same image and manual tag pair can be
        // stored twice. Neither id column has a foreign key, so deleting an image or tag leaves
        // these rows behind.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WeldevikImageAndManualTagRelationEntity` (`weldevikImageId` INTEGER NOT NULL, `manualTagId` INTEGER NOT NULL, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Unlike the manual-tag link table, the composite key rejects a second row for the same
        // image and date tag pair. As with that table, no foreign key removes rows when either
        // side is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WeldevikImageAndDateTagRelationEntity` (`weldevikImageId` INTEGER NOT NULL, `dateTagId` INTEGER NOT NULL, PRIMARY KEY(`weldevikImageId`, `dateTagId`))");
        // message_id is nullable and not unique, so nothing at the schema level stops the same
        // message from being stored twice. isRead is an INTEGER holding the boolean.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `title` TEXT, `content` TEXT NOT NULL, `image_url` TEXT, `event_type` TEXT, `event_url` TEXT, `button_title` TEXT, `isRead` INTEGER NOT NULL, `message_id` TEXT)");
        // The three background id columns are nullable plain integers with no FOREIGN KEY clause,
        // so SQLite does not check that a Background row with that uid exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Album` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `title` TEXT, `type` INTEGER NOT NULL, `coverImageName` TEXT, `creationDate` TEXT NOT NULL, `selectedView` INTEGER, `listview_background_fk_id` INTEGER, `box_view_background_fk_id` INTEGER, `calendar_view_background_fk_id` INTEGER)");
        // color_fk_id and preset_fk_id are likewise unchecked integers, and every column but uid
        // may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Background` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER, `color_fk_id` INTEGER, `preset_fk_id` INTEGER)");
        // All colour fields are nullable, so a row may hold only some of hue, saturation,
        // brightness, code and name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BackgroundColor` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `brightness` REAL, `colorCode` TEXT, `hue` REAL, `saturation` REAL, `colorName` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `BackgroundPreset` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imageId` TEXT)");
        // A table holding nothing but its auto-assigned uid.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BackgroundImage` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Created before AlbumImagesTable, which it references. SQLite allows this because foreign
        // keys are resolved when rows change, not when tables are made. Deleting an album or an
        // album image removes its link rows, and a changed uid on either side is copied into them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AlbumAndAlbumImagesRelationEntity` (`albumId` INTEGER NOT NULL, `albumImageId` INTEGER NOT NULL, PRIMARY KEY(`albumId`, `albumImageId`), FOREIGN KEY(`albumId`) REFERENCES `Album`(`uid`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`albumImageId`) REFERENCES `AlbumImagesTable`(`uid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // With NO ACTION and enforcement on, deleting an WeldevikImageTable row that an album image
        // still references is rejected at the end of the statement. album_id carries no
        // constraint.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AlbumImagesTable` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `creation_date` TEXT NOT NULL, `box_updated_date` TEXT NOT NULL, `calendar_updated_date` TEXT, `list_updated_date` TEXT NOT NULL, `x_position` REAL NOT NULL, `y_position` REAL NOT NULL, `rotation_angle` REAL NOT NULL, `isAnimationCompleted` INTEGER NOT NULL, `weldevik_image_fk_id` INTEGER NOT NULL, `album_id` INTEGER, FOREIGN KEY(`weldevik_image_fk_id`) REFERENCES `WeldevikImageTable`(`uid`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // date is required and name optional. Several events may share a date.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CalendarEvent` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `name` TEXT)");
        // Holds the schema identity outside TABLES, so clearAllTables and dropAllTables never
        // touch it.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed primary key makes this a single-row table: running the statement again, for
        // example after dropAllTables and a rebuild, replaces the row instead of adding another.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f3bd57c4cfb2827af799c2c2745f2978')");
      }

      // Compares each table found in the database with the schema the entities expect.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        // The capacity argument only presizes the map to the 17 columns that follow and plays no
        // part in the comparison.
        final HashMap<String, TableInfo.Column> _columnsWeldevikImageTable = new HashMap<String, TableInfo.Column>(17);
        // Arguments are name, declared type, NOT NULL flag, position in the primary key (0 when
        // not part of it), default value and origin. Here uid is INTEGER, NOT NULL and key
        // position 1, matching "uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL" in the DDL. A null
        // default matches a column with no DEFAULT clause.
        _columnsWeldevikImageTable.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeldevikImageTable.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // false marks the column nullable, matching "image_saved_path TEXT" without NOT NULL in
        // the DDL.
        _columnsWeldevikImageTable.put("image_saved_path", new TableInfo.Column("image_saved_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeldevikImageTable.put("thumbnail_saved_path", new TableInfo.Column("thumbnail_saved_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeldevikImageTable.put("image_type", new TableInfo.Column("image_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeldevikImageTable.put("card_type", new TableInfo.Column("card_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeldevikImageTable.put("creation_date", new TableInfo.Column("creation_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeldevikImageTable.put("current_rotation", new TableInfo.Column("current_rotation", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeldevikImageTable.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeldevikImageTable.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeldevikImageTable.put("auto_correction", new TableInfo.Column("auto_correction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeldevikImageTable.put("brightness", new TableInfo.Column("brightness", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeldevikImageTable.put("contrast", new TableInfo.Column("contrast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeldevikImageTable.put("color_temperature", new TableInfo.Column("color_temperature", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeldevikImageTable.put("orientation", new TableInfo.Column("orientation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeldevikImageTable.put("saturation", new TableInfo.Column("saturation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeldevikImageTable.put("original_image_saved_path", new TableInfo.Column("original_image_saved_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty set means the table must have no foreign keys at all; one added outside these
        // statements would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeldevikImageTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesWeldevikImageTable = new HashSet<>(0);
        final TableInfo _infoWeldevikImageTable = new TableInfo("WeldevikImageTable", _columnsWeldevikImageTable, _foreignKeysWeldevikImageTable, _indicesWeldevikImageTable);
        // Reads the real columns and keys from the open database. A table that does not exist
        // reads back with no columns and therefore also fails the comparison.
        final TableInfo _existingWeldevikImageTable = TableInfo.read(db, "WeldevikImageTable");
        // Validation stops at the first table that differs, so one message reports only that table
        // even if later ones are wrong too.
        if (!_infoWeldevikImageTable.equals(_existingWeldevikImageTable)) {
          // The message names the table, the entity class it maps to, and prints both layouts so
          // the difference can be read off directly.
          return new RoomOpenHelper.ValidationResult(false, "WeldevikImageTable(com.elsadex.weldevikUP.storage.db.entity.WeldevikImageEntity).\n"
                  + " Expected:\n" + _infoWeldevikImageTable + "\n"
                  + " Found:\n" + _existingWeldevikImageTable);
        }
        final HashMap<String, TableInfo.Column> _columnsDateTag = new HashMap<String, TableInfo.Column>(3);
        _columnsDateTag.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDateTag.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDateTag.put("last_modified_date", new TableInfo.Column("last_modified_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDateTag = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesDateTag = new HashSet<>(0);
        final TableInfo _infoDateTag = new TableInfo("DateTag", _columnsDateTag, _foreignKeysDateTag, _indicesDateTag);
        final TableInfo _existingDateTag = TableInfo.read(db, "DateTag");
        if (!_infoDateTag.equals(_existingDateTag)) {
          return new RoomOpenHelper.ValidationResult(false, "DateTag(com.elsadex.weldevikUP.storage.db.entity.datetag.DateTagEntity).\n"
                  + " Expected:\n" + _infoDateTag + "\n"
                  + " Found:\n" + _existingDateTag);
        }
        // LocationTag keys on id rather than uid, unlike most tables here.
        final HashMap<String, TableInfo.Column> _columnsLocationTag = new HashMap<String, TableInfo.Column>(6);
        _columnsLocationTag.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationTag.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationTag.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationTag.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationTag.put("last_modified_date", new TableInfo.Column("last_modified_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationTag.put("weldevik_image_fk_id", new TableInfo.Column("weldevik_image_fk_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationTag = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are referenced table, ON DELETE action, ON UPDATE action, local columns and
        // referenced columns. So "CASCADE", "NO ACTION" here must mirror "ON UPDATE NO ACTION ON
        // DELETE CASCADE" in the DDL; swapping the two actions would fail validation.
        _foreignKeysLocationTag.add(new TableInfo.ForeignKey("WeldevikImageTable", "CASCADE", "NO ACTION", Arrays.asList("weldevik_image_fk_id"), Arrays.asList("uid")));
        final HashSet _indicesLocationTag = new HashSet<>(0);
        final TableInfo _infoLocationTag = new TableInfo("LocationTag", _columnsLocationTag, _foreignKeysLocationTag, _indicesLocationTag);
        final TableInfo _existingLocationTag = TableInfo.read(db, "LocationTag");
        if (!_infoLocationTag.equals(_existingLocationTag)) {
          return new RoomOpenHelper.ValidationResult(false, "LocationTag(com.elsadex.weldevikUP.storage.db.entity.LocationTagEntity).\n"
                  + " Expected:\n" + _infoLocationTag + "\n"
                  + " Found:\n" + _existingLocationTag);
        }
        final HashMap<String, TableInfo.Column> _columnsManualTag = new HashMap<String, TableInfo.Column>(3);
        _columnsManualTag.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManualTag.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManualTag.put("last_modified_date", new TableInfo.Column("last_modified_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysManualTag = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesManualTag = new HashSet<>(0);
        final TableInfo _infoManualTag = new TableInfo("ManualTag", _columnsManualTag, _foreignKeysManualTag, _indicesManualTag);
        final TableInfo _existingManualTag = TableInfo.read(db, "ManualTag");
        if (!_infoManualTag.equals(_existingManualTag)) {
          return new RoomOpenHelper.ValidationResult(false, "ManualTag(com.elsadex.weldevikUP.storage.db.entity.manualtag.ManualTagEntity).\n"
                  + " Expected:\n" + _infoManualTag + "\n"
                  + " Found:\n" + _existingManualTag);
        }
        // uid alone has key position 1 while both id columns sit at 0, matching the DDL in which
        // the pair itself is not a key.
        final HashMap<String, TableInfo.Column> _columnsWeldevikImageAndManualTagRelationEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsWeldevikImageAndManualTagRelationEntity.put("weldevikImageId", new TableInfo.Column("weldevikImageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeldevikImageAndManualTagRelationEntity.put("manualTagId", new TableInfo.Column("manualTagId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeldevikImageAndManualTagRelationEntity.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeldevikImageAndManualTagRelationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesWeldevikImageAndManualTagRelationEntity = new HashSet<>(0);
        final TableInfo _infoWeldevikImageAndManualTagRelationEntity = new TableInfo("WeldevikImageAndManualTagRelationEntity", _columnsWeldevikImageAndManualTagRelationEntity, _foreignKeysWeldevikImageAndManualTagRelationEntity, _indicesWeldevikImageAndManualTagRelationEntity);
        final TableInfo _existingWeldevikImageAndManualTagRelationEntity = TableInfo.read(db, "WeldevikImageAndManualTagRelationEntity");
        if (!_infoWeldevikImageAndManualTagRelationEntity.equals(_existingWeldevikImageAndManualTagRelationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "WeldevikImageAndManualTagRelationEntity(com.elsadex.weldevikUP.storage.db.entity.manualtag.WeldevikImageAndManualTagRelationEntity).\n"
                  + " Expected:\n" + _infoWeldevikImageAndManualTagRelationEntity + "\n"
                  + " Found:\n" + _existingWeldevikImageAndManualTagRelationEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsWeldevikImageAndDateTagRelationEntity = new HashMap<String, TableInfo.Column>(2);
        // Positions 1 and 2 give the order within the composite key, matching PRIMARY
        // KEY(`weldevikImageId`, `dateTagId`). Swapping them would no longer match the DDL.
        _columnsWeldevikImageAndDateTagRelationEntity.put("weldevikImageId", new TableInfo.Column("weldevikImageId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeldevikImageAndDateTagRelationEntity.put("dateTagId", new TableInfo.Column("dateTagId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeldevikImageAndDateTagRelationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesWeldevikImageAndDateTagRelationEntity = new HashSet<>(0);
        final TableInfo _infoWeldevikImageAndDateTagRelationEntity = new TableInfo("WeldevikImageAndDateTagRelationEntity", _columnsWeldevikImageAndDateTagRelationEntity, _foreignKeysWeldevikImageAndDateTagRelationEntity, _indicesWeldevikImageAndDateTagRelationEntity);
        final TableInfo _existingWeldevikImageAndDateTagRelationEntity = TableInfo.read(db, "WeldevikImageAndDateTagRelationEntity");
        if (!_infoWeldevikImageAndDateTagRelationEntity.equals(_existingWeldevikImageAndDateTagRelationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "WeldevikImageAndDateTagRelationEntity(com.elsadex.weldevikUP.storage.db.entity.datetag.WeldevikImageAndDateTagRelationEntity).\n"
                  + " Expected:\n" + _infoWeldevikImageAndDateTagRelationEntity + "\n"
                  + " Found:\n" + _existingWeldevikImageAndDateTagRelationEntity);
        }
        // isRead is NOT NULL while message_id and the display fields other than date and content
        // may be NULL.
        final HashMap<String, TableInfo.Column> _columnsNotificationData = new HashMap<String, TableInfo.Column>(10);
        _columnsNotificationData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationData.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationData.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationData.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationData.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationData.put("event_type", new TableInfo.Column("event_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationData.put("event_url", new TableInfo.Column("event_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationData.put("button_title", new TableInfo.Column("button_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationData.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationData.put("message_id", new TableInfo.Column("message_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesNotificationData = new HashSet<>(0);
        final TableInfo _infoNotificationData = new TableInfo("NotificationData", _columnsNotificationData, _foreignKeysNotificationData, _indicesNotificationData);
        final TableInfo _existingNotificationData = TableInfo.read(db, "NotificationData");
        if (!_infoNotificationData.equals(_existingNotificationData)) {
          return new RoomOpenHelper.ValidationResult(false, "NotificationData(com.elsadex.weldevikUP.storage.db.entity.NotificationEntity).\n"
                  + " Expected:\n" + _infoNotificationData + "\n"
                  + " Found:\n" + _existingNotificationData);
        }
        // The three background columns are checked only as nullable integers; the empty foreign
        // key set below confirms that no constraint ties them to Background.
        final HashMap<String, TableInfo.Column> _columnsAlbum = new HashMap<String, TableInfo.Column>(10);
        _columnsAlbum.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbum.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbum.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbum.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbum.put("coverImageName", new TableInfo.Column("coverImageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbum.put("creationDate", new TableInfo.Column("creationDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbum.put("selectedView", new TableInfo.Column("selectedView", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbum.put("listview_background_fk_id", new TableInfo.Column("listview_background_fk_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbum.put("box_view_background_fk_id", new TableInfo.Column("box_view_background_fk_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbum.put("calendar_view_background_fk_id", new TableInfo.Column("calendar_view_background_fk_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlbum = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesAlbum = new HashSet<>(0);
        final TableInfo _infoAlbum = new TableInfo("Album", _columnsAlbum, _foreignKeysAlbum, _indicesAlbum);
        final TableInfo _existingAlbum = TableInfo.read(db, "Album");
        if (!_infoAlbum.equals(_existingAlbum)) {
          return new RoomOpenHelper.ValidationResult(false, "Album(com.elsadex.weldevikUP.storage.db.entity.album.AlbumEntity).\n"
                  + " Expected:\n" + _infoAlbum + "\n"
                  + " Found:\n" + _existingAlbum);
        }
        // type is nullable INTEGER here, whereas Album's type is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsBackground = new HashMap<String, TableInfo.Column>(4);
        _columnsBackground.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackground.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackground.put("color_fk_id", new TableInfo.Column("color_fk_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackground.put("preset_fk_id", new TableInfo.Column("preset_fk_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBackground = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesBackground = new HashSet<>(0);
        final TableInfo _infoBackground = new TableInfo("Background", _columnsBackground, _foreignKeysBackground, _indicesBackground);
        final TableInfo _existingBackground = TableInfo.read(db, "Background");
        if (!_infoBackground.equals(_existingBackground)) {
          return new RoomOpenHelper.ValidationResult(false, "Background(com.elsadex.weldevikUP.storage.db.entity.background.BackgroundTypeEntity).\n"
                  + " Expected:\n" + _infoBackground + "\n"
                  + " Found:\n" + _existingBackground);
        }
        final HashMap<String, TableInfo.Column> _columnsBackgroundColor = new HashMap<String, TableInfo.Column>(6);
        _columnsBackgroundColor.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundColor.put("brightness", new TableInfo.Column("brightness", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundColor.put("colorCode", new TableInfo.Column("colorCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundColor.put("hue", new TableInfo.Column("hue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundColor.put("saturation", new TableInfo.Column("saturation", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundColor.put("colorName", new TableInfo.Column("colorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBackgroundColor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesBackgroundColor = new HashSet<>(0);
        final TableInfo _infoBackgroundColor = new TableInfo("BackgroundColor", _columnsBackgroundColor, _foreignKeysBackgroundColor, _indicesBackgroundColor);
        final TableInfo _existingBackgroundColor = TableInfo.read(db, "BackgroundColor");
        if (!_infoBackgroundColor.equals(_existingBackgroundColor)) {
          return new RoomOpenHelper.ValidationResult(false, "BackgroundColor(com.elsadex.weldevikUP.storage.db.entity.background.BackgroundColorEntity).\n"
                  + " Expected:\n" + _infoBackgroundColor + "\n"
                  + " Found:\n" + _existingBackgroundColor);
        }
        // imageId is stored as TEXT, not as an integer reference.
        final HashMap<String, TableInfo.Column> _columnsBackgroundPreset = new HashMap<String, TableInfo.Column>(2);
        _columnsBackgroundPreset.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackgroundPreset.put("imageId", new TableInfo.Column("imageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBackgroundPreset = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesBackgroundPreset = new HashSet<>(0);
        final TableInfo _infoBackgroundPreset = new TableInfo("BackgroundPreset", _columnsBackgroundPreset, _foreignKeysBackgroundPreset, _indicesBackgroundPreset);
        final TableInfo _existingBackgroundPreset = TableInfo.read(db, "BackgroundPreset");
        if (!_infoBackgroundPreset.equals(_existingBackgroundPreset)) {
          return new RoomOpenHelper.ValidationResult(false, "BackgroundPreset(com.elsadex.weldevikUP.storage.db.entity.background.BackgroundPresetEntity).\n"
                  + " Expected:\n" + _infoBackgroundPreset + "\n"
                  + " Found:\n" + _existingBackgroundPreset);
        }
        // The expected layout is a single key column, so any added column would fail the check.
        final HashMap<String, TableInfo.Column> _columnsBackgroundImage = new HashMap<String, TableInfo.Column>(1);
        _columnsBackgroundImage.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBackgroundImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesBackgroundImage = new HashSet<>(0);
        final TableInfo _infoBackgroundImage = new TableInfo("BackgroundImage", _columnsBackgroundImage, _foreignKeysBackgroundImage, _indicesBackgroundImage);
        final TableInfo _existingBackgroundImage = TableInfo.read(db, "BackgroundImage");
        if (!_infoBackgroundImage.equals(_existingBackgroundImage)) {
          return new RoomOpenHelper.ValidationResult(false, "BackgroundImage(com.elsadex.weldevikUP.storage.db.entity.background.BackgroundImageEntity).\n"
                  + " Expected:\n" + _infoBackgroundImage + "\n"
                  + " Found:\n" + _existingBackgroundImage);
        }
        // Positions 1 and 2 mirror PRIMARY KEY(albumId, albumImageId).
        final HashMap<String, TableInfo.Column> _columnsAlbumAndAlbumImagesRelationEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsAlbumAndAlbumImagesRelationEntity.put("albumId", new TableInfo.Column("albumId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumAndAlbumImagesRelationEntity.put("albumImageId", new TableInfo.Column("albumImageId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // Both keys use CASCADE for delete and update, in the same onDelete-then-onUpdate argument
        // order as above.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlbumAndAlbumImagesRelationEntity = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysAlbumAndAlbumImagesRelationEntity.add(new TableInfo.ForeignKey("Album", "CASCADE", "CASCADE", Arrays.asList("albumId"), Arrays.asList("uid")));
        _foreignKeysAlbumAndAlbumImagesRelationEntity.add(new TableInfo.ForeignKey("AlbumImagesTable", "CASCADE", "CASCADE", Arrays.asList("albumImageId"), Arrays.asList("uid")));
        final HashSet _indicesAlbumAndAlbumImagesRelationEntity = new HashSet<>(0);
        final TableInfo _infoAlbumAndAlbumImagesRelationEntity = new TableInfo("AlbumAndAlbumImagesRelationEntity", _columnsAlbumAndAlbumImagesRelationEntity, _foreignKeysAlbumAndAlbumImagesRelationEntity, _indicesAlbumAndAlbumImagesRelationEntity);
        final TableInfo _existingAlbumAndAlbumImagesRelationEntity = TableInfo.read(db, "AlbumAndAlbumImagesRelationEntity");
        if (!_infoAlbumAndAlbumImagesRelationEntity.equals(_existingAlbumAndAlbumImagesRelationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AlbumAndAlbumImagesRelationEntity(com.elsadex.weldevikUP.storage.db.entity.album.AlbumAndAlbumImagesRelationEntity).\n"
                  + " Expected:\n" + _infoAlbumAndAlbumImagesRelationEntity + "\n"
                  + " Found:\n" + _existingAlbumAndAlbumImagesRelationEntity);
        }
        // Twelve columns. calendar_updated_date and album_id are the only nullable ones, matching
        // the DDL.
        final HashMap<String, TableInfo.Column> _columnsAlbumImagesTable = new HashMap<String, TableInfo.Column>(12);
        _columnsAlbumImagesTable.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumImagesTable.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumImagesTable.put("creation_date", new TableInfo.Column("creation_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumImagesTable.put("box_updated_date", new TableInfo.Column("box_updated_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumImagesTable.put("calendar_updated_date", new TableInfo.Column("calendar_updated_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumImagesTable.put("list_updated_date", new TableInfo.Column("list_updated_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumImagesTable.put("x_position", new TableInfo.Column("x_position", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumImagesTable.put("y_position", new TableInfo.Column("y_position", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumImagesTable.put("rotation_angle", new TableInfo.Column("rotation_angle", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumImagesTable.put("isAnimationCompleted", new TableInfo.Column("isAnimationCompleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumImagesTable.put("weldevik_image_fk_id", new TableInfo.Column("weldevik_image_fk_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumImagesTable.put("album_id", new TableInfo.Column("album_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlbumImagesTable = new HashSet<TableInfo.ForeignKey>(1);
        // Both actions are NO ACTION, so with foreign keys on, deleting or re-keying a
        // still-referenced image fails instead of cascading.
        _foreignKeysAlbumImagesTable.add(new TableInfo.ForeignKey("WeldevikImageTable", "NO ACTION", "NO ACTION", Arrays.asList("weldevik_image_fk_id"), Arrays.asList("uid")));
        final HashSet _indicesAlbumImagesTable = new HashSet<>(0);
        final TableInfo _infoAlbumImagesTable = new TableInfo("AlbumImagesTable", _columnsAlbumImagesTable, _foreignKeysAlbumImagesTable, _indicesAlbumImagesTable);
        final TableInfo _existingAlbumImagesTable = TableInfo.read(db, "AlbumImagesTable");
        if (!_infoAlbumImagesTable.equals(_existingAlbumImagesTable)) {
          return new RoomOpenHelper.ValidationResult(false, "AlbumImagesTable(com.elsadex.weldevikUP.storage.db.entity.album_images.AlbumImagesEntity).\n"
                  + " Expected:\n" + _infoAlbumImagesTable + "\n"
                  + " Found:\n" + _existingAlbumImagesTable);
        }
        // uid and date are required and name is optional, matching the CalendarEvent DDL.
        final HashMap<String, TableInfo.Column> _columnsCalendarEvent = new HashMap<String, TableInfo.Column>(3);
        _columnsCalendarEvent.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarEvent.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarEvent.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalendarEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesCalendarEvent = new HashSet<>(0);
        final TableInfo _infoCalendarEvent = new TableInfo("CalendarEvent", _columnsCalendarEvent, _foreignKeysCalendarEvent, _indicesCalendarEvent);
        final TableInfo _existingCalendarEvent = TableInfo.read(db, "CalendarEvent");
        if (!_infoCalendarEvent.equals(_existingCalendarEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "CalendarEvent(com.elsadex.weldevikUP.storage.db.entity.event.EventEntity).\n"
                  + " Expected:\n" + _infoCalendarEvent + "\n"
                  + " Found:\n" + _existingCalendarEvent);
        }
        // Reached only when all 15 tables matched their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Drops exactly the tables in TABLES, skipping any that are missing. room_master_table
      // survives, which is why its insert uses OR REPLACE when the tables are made again.
      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        for (String table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
      }

      // Adds nothing after the tables are made, so a new database starts with every entity table
      // empty.
      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // Stored before anything else so the base class has the connection when the tracker is
        // initialised next.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection for the tables named in
        // createInvalidationTracker. It must run on every open because that state does not persist
        // in the file.
        internalInitInvalidationTracker(db);
      }

      // Called before migration steps run. DBUtil removes full-text-search sync triggers so
      // migrations do not trip over them; no table created here is a full-text table.
      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs rebuilding after a migration, since onPreMigrate removed no triggers that
      // this schema relies on.
      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
      }
    }, "f3bd57c4cfb2827af799c2c2745f2978", "");
    // The context is required to build the platform helper configuration. A missing one fails here
    // with an explicit message instead of deeper in the factory.
    final Context _context = configuration.context;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The factory from the configuration makes the actual helper. It gets the database name and
    // the callback that routes create, upgrade and open events to the delegate above.
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(configuration.name).callback(_openCallback).build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no full-text shadow tables and no views. The
    // tracker therefore watches exactly the names in TABLES.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are notified by table name, so a write to a table missing from TABLES would not
    // trigger any refresh.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO interface maps to an empty list, telling the base class that none of them needs a
    // type converter, so there is nothing to check or supply at build time.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WeldevikImageDao.class, Collections.emptyList());
    _typeConvertersMap.put(LocationTagDao.class, Collections.emptyList());
    _typeConvertersMap.put(ManualTagDao.class, Collections.emptyList());
    _typeConvertersMap.put(DateTagDao.class, Collections.emptyList());
    _typeConvertersMap.put(WeldevikImageAndDateTagRelationDao.class, Collections.emptyList());
    _typeConvertersMap.put(WeldevikImageAndManualTagRelationDao.class, Collections.emptyList());
    _typeConvertersMap.put(NotificationDao.class, Collections.emptyList());
    _typeConvertersMap.put(AlbumDao.class, Collections.emptyList());
    _typeConvertersMap.put(ColorEntityDao.class, Collections.emptyList());
    _typeConvertersMap.put(BackgroundColorDao.class, Collections.emptyList());
    _typeConvertersMap.put(BackgroundPresetDao.class, Collections.emptyList());
    _typeConvertersMap.put(BackgroundImageDao.class, Collections.emptyList());
    _typeConvertersMap.put(AlbumAndAlbumImagesDao.class, Collections.emptyList());
    _typeConvertersMap.put(AlbumImagesDao.class, Collections.emptyList());
    _typeConvertersMap.put(CalendarEventDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: no auto-migration needs a spec class, so the builder is expected to provide none.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are declared. Arrays.asList over an empty array gives a fixed-size
    // list, so callers cannot add to it.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public final WeldevikImageDao weldevikImageDao() {
    // Double-checked locking. The unlocked read covers every call after the first, and the recheck
    // under the lock makes sure only one WeldevikImageDao_Impl is built even when threads race on
    // the first call.
    if (_weldevikImageDao != null) {
      return _weldevikImageDao;
    } else {
      synchronized(this) {
        if(_weldevikImageDao == null) {
          _weldevikImageDao = new WeldevikImageDao_Impl(this);
        }
        return _weldevikImageDao;
      }
    }
  }

  @Override
  public final LocationTagDao locationTagDao() {
    // Same lazy pattern. The DAO receives this database object, so it uses this instance's
    // connections and tracker for as long as it is cached.
    if (_locationTagDao != null) {
      return _locationTagDao;
    } else {
      synchronized(this) {
        if(_locationTagDao == null) {
          _locationTagDao = new LocationTagDao_Impl(this);
        }
        return _locationTagDao;
      }
    }
  }

  @Override
  public final ManualTagDao manualTagDao() {
    // Built at most once per database object. Calling the accessor from several threads returns
    // the same ManualTagDao_Impl.
    if (_manualTagDao != null) {
      return _manualTagDao;
    } else {
      synchronized(this) {
        if(_manualTagDao == null) {
          _manualTagDao = new ManualTagDao_Impl(this);
        }
        return _manualTagDao;
      }
    }
  }

  @Override
  public final DateTagDao dateTagDao() {
    // The unlocked check avoids synchronising on every call once the DAO exists; the second check
    // under the lock covers two threads that both saw null.
    if (_dateTagDao != null) {
      return _dateTagDao;
    } else {
      synchronized(this) {
        if(_dateTagDao == null) {
          _dateTagDao = new DateTagDao_Impl(this);
        }
        return _dateTagDao;
      }
    }
  }

  @Override
  public final WeldevikImageAndDateTagRelationDao weldevikImageAndDateTagRelationDao() {
    // The cache field for this accessor is _weldevikImageAndDateTagDao, without the word Relation.
    // Renaming one side without the other would break the caching.
    if (_weldevikImageAndDateTagDao != null) {
      return _weldevikImageAndDateTagDao;
    } else {
      synchronized(this) {
        if(_weldevikImageAndDateTagDao == null) {
          _weldevikImageAndDateTagDao = new WeldevikImageAndDateTagRelationDao_Impl(this);
        }
        return _weldevikImageAndDateTagDao;
      }
    }
  }

  @Override
  public final WeldevikImageAndManualTagRelationDao weldevikImageAndManualTagRelationDao() {
    // As above, the field _weldevikImageAndManualTagDao backs weldevikImageAndManualTagRelationDao().
    if (_weldevikImageAndManualTagDao != null) {
      return _weldevikImageAndManualTagDao;
    } else {
      synchronized(this) {
        if(_weldevikImageAndManualTagDao == null) {
          _weldevikImageAndManualTagDao = new WeldevikImageAndManualTagRelationDao_Impl(this);
        }
        return _weldevikImageAndManualTagDao;
      }
    }
  }

  @Override
  public final NotificationDao notificationDao() {
    // Locking on this database object means first calls to different accessors serialise briefly
    // against each other, but only until each field is set.
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  @Override
  public final AlbumDao albumDao() {
    // Returns the cached AlbumDao_Impl, creating it under the lock on first use.
    if (_albumDao != null) {
      return _albumDao;
    } else {
      synchronized(this) {
        if(_albumDao == null) {
          _albumDao = new AlbumDao_Impl(this);
        }
        return _albumDao;
      }
    }
  }

  @Override
  public final ColorEntityDao colorEntityDao() {
    // Same pattern. The declared return type is the ColorEntityDao interface while the field holds
    // the implementation.
    if (_colorEntityDao != null) {
      return _colorEntityDao;
    } else {
      synchronized(this) {
        if(_colorEntityDao == null) {
          _colorEntityDao = new ColorEntityDao_Impl(this);
        }
        return _colorEntityDao;
      }
    }
  }

  @Override
  public final BackgroundColorDao backgroundColorDao() {
    // Built on first call and reused, so any state inside BackgroundColorDao_Impl is shared by
    // every caller.
    if (_backgroundColorDao != null) {
      return _backgroundColorDao;
    } else {
      synchronized(this) {
        if(_backgroundColorDao == null) {
          _backgroundColorDao = new BackgroundColorDao_Impl(this);
        }
        return _backgroundColorDao;
      }
    }
  }

  @Override
  public final BackgroundPresetDao backgroundPresetDao() {
    // The lock is held only during construction; later calls take the unlocked path.
    if (_backgroundPresetDao != null) {
      return _backgroundPresetDao;
    } else {
      synchronized(this) {
        if(_backgroundPresetDao == null) {
          _backgroundPresetDao = new BackgroundPresetDao_Impl(this);
        }
        return _backgroundPresetDao;
      }
    }
  }

  @Override
  public final AlbumAndAlbumImagesDao albumAndAlbumImagesDao() {
    // Returns one shared AlbumAndAlbumImagesDao_Impl per database object.
    if (_albumAndAlbumImagesDao != null) {
      return _albumAndAlbumImagesDao;
    } else {
      synchronized(this) {
        if(_albumAndAlbumImagesDao == null) {
          _albumAndAlbumImagesDao = new AlbumAndAlbumImagesDao_Impl(this);
        }
        return _albumAndAlbumImagesDao;
      }
    }
  }

  @Override
  public final AlbumImagesDao albumImagesDao() {
    // Same double-checked pattern as the accessors above.
    if (_albumImagesDao != null) {
      return _albumImagesDao;
    } else {
      synchronized(this) {
        if(_albumImagesDao == null) {
          _albumImagesDao = new AlbumImagesDao_Impl(this);
        }
        return _albumImagesDao;
      }
    }
  }

  @Override
  public final CalendarEventDao calendarEventDao() {
    // Last accessor. Like the others, the field is never cleared, so the DAO lives as long as this
    // database object.
    if (_calendarEventDao != null) {
      return _calendarEventDao;
    } else {
      synchronized(this) {
        if(_calendarEventDao == null) {
          _calendarEventDao = new CalendarEventDao_Impl(this);
        }
        return _calendarEventDao;
      }
    }
  }
}
