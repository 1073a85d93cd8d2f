package com.elsadex.weldevikUP.storage.db.database;

import android.content.Context;

import j2.k_2;
import j2.w_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import n2.c_2;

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
 * Builds the schema on first creation, checks an existing database against the same schema, and
 * lazily creates one DAO per interface for this database instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WeldevikDataBase_Impl extends WeldevikDataBase {
  // Every DAO field is volatile so the unlocked first read in its getter sees a fully constructed
  // instance and not a partly initialised one.
  public volatile WeldevikImageDao_Impl _weldevikImageDao;

  public volatile LocationTagDao_Impl _locationTagDao;

  public volatile ManualTagDao_Impl _manualTagDao;

  public volatile DateTagDao_Impl _dateTagDao;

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

  @Override
  public final c_2 e(j2.f_2 configuration) {
    // The callback is built before the context check below, so a null context still fails with the
    // IllegalArgumentException and nothing is opened.
    final w_2 _openCallback = new w_2(configuration, new w_2.a_2() {
      // Creates every table of the schema and records its identity hash.
      @Override
      public final void a(o2.a_2 db) {
        // Tables may be created in any order. SQLite checks foreign keys only when rows change, so
        // a table such as AlbumAndAlbumImagesRelationEntity can reference AlbumImagesTable before
        // that table exists. AUTOINCREMENT keys never reuse the id of a deleted row.
        db.s("CREATE TABLE IF NOT EXISTS `WeldevikImageTable` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `image_saved_path` TEXT, `thumbnail_saved_path` TEXT, `image_type` INTEGER NOT NULL, `card_type` INTEGER NOT NULL, `creation_date` TEXT NOT NULL, `current_rotation` REAL NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `auto_correction` INTEGER NOT NULL, `brightness` INTEGER NOT NULL, `contrast` INTEGER NOT NULL, `color_temperature` INTEGER NOT NULL, `orientation` INTEGER NOT NULL, `saturation` INTEGER NOT NULL, `original_image_saved_path` TEXT)");
        db.s("CREATE TABLE IF NOT EXISTS `DateTag` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `last_modified_date` TEXT NOT NULL)");
        // Where foreign keys are enforced, deleting an WeldevikImageTable row also deletes its
        // LocationTag rows. Changing the uid of a referenced image is not propagated.
        db.s("CREATE TABLE IF NOT EXISTS `LocationTag` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `last_modified_date` TEXT NOT NULL, `weldevik_image_fk_id` INTEGER NOT NULL, FOREIGN KEY(`weldevik_image_fk_id`) REFERENCES `WeldevikImageTable`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.s("CREATE TABLE IF NOT EXISTS `ManualTag` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `last_modified_date` TEXT NOT NULL)");
        // This pair has no unique constraint, only its own uid, so the same image and manual tag
        // can be linked more than once. No foreign keys are declared, so deleting an image or tag
        // leaves these rows in place.
        db.s("CREATE TABLE IF NOT EXISTS `WeldevikImageAndManualTagRelationEntity` (`weldevikImageId` INTEGER NOT NULL, `manualTagId` INTEGER NOT NULL, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The composite primary key rejects a second row with the same image and date tag, unlike
        // the manual tag relation above.
        db.s("CREATE TABLE IF NOT EXISTS `WeldevikImageAndDateTagRelationEntity` (`weldevikImageId` INTEGER NOT NULL, `dateTagId` INTEGER NOT NULL, PRIMARY KEY(`weldevikImageId`, `dateTagId`))");
        db.s("CREATE TABLE IF NOT EXISTS `NotificationData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `title` TEXT, `content` TEXT NOT NULL, `image_url` TEXT, `event_type` TEXT, `event_url` TEXT, `button_title` TEXT, `isRead` INTEGER NOT NULL, `message_id` TEXT)");
        // The three background columns are plain nullable integers with no declared foreign key. A
        // null value, or an id with no Background row, is accepted by the database.
        db.s("CREATE TABLE IF NOT EXISTS `Album` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `title` TEXT, `type` INTEGER NOT NULL, `coverImageName` TEXT, `creationDate` TEXT NOT NULL, `selectedView` INTEGER, `listview_background_fk_id` INTEGER, `box_view_background_fk_id` INTEGER, `calendar_view_background_fk_id` INTEGER)");
        db.s("CREATE TABLE IF NOT EXISTS `Background` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER, `color_fk_id` INTEGER, `preset_fk_id` INTEGER)");
        db.s("CREATE TABLE IF NOT EXISTS `BackgroundColor` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `brightness` REAL, `colorCode` TEXT, `hue` REAL, `saturation` REAL, `colorName` TEXT)");
        db.s("CREATE TABLE IF NOT EXISTS `BackgroundPreset` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imageId` TEXT)");
        db.s("CREATE TABLE IF NOT EXISTS `BackgroundImage` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Deleting or renumbering either an Album or an AlbumImagesTable row removes or updates
        // the link rows that reference it.
        db.s("CREATE TABLE IF NOT EXISTS `AlbumAndAlbumImagesRelationEntity` (`albumId` INTEGER NOT NULL, `albumImageId` INTEGER NOT NULL, PRIMARY KEY(`albumId`, `albumImageId`), FOREIGN KEY(`albumId`) REFERENCES `Album`(`uid`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`albumImageId`) REFERENCES `AlbumImagesTable`(`uid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // With NO ACTION and enforcement on, deleting an WeldevikImageTable row that an album image
        // still references is rejected at the end of the statement. album_id carries no
        // constraint.
        db.s("CREATE TABLE IF NOT EXISTS `AlbumImagesTable` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `creation_date` TEXT NOT NULL, `box_updated_date` TEXT NOT NULL, `calendar_updated_date` TEXT, `list_updated_date` TEXT NOT NULL, `x_position` REAL NOT NULL, `y_position` REAL NOT NULL, `rotation_angle` REAL NOT NULL, `isAnimationCompleted` INTEGER NOT NULL, `weldevik_image_fk_id` INTEGER NOT NULL, `album_id` INTEGER, FOREIGN KEY(`weldevik_image_fk_id`) REFERENCES `WeldevikImageTable`(`uid`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.s("CREATE TABLE IF NOT EXISTS `CalendarEvent` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `name` TEXT)");
        // The fixed id 42 lets INSERT OR REPLACE overwrite the same single row whenever this runs,
        // so the hash is never stored twice.
        db.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f3bd57c4cfb2827af799c2c2745f2978')");
      }

      // Compares each table found in the database with the schema the entities expect.
      @Override
      public final w_2.b_2 b(o2.a_2 db) {
        // Each map's initial capacity equals its column count, for example 17 here. It is only a
        // sizing hint, and the map still grows if a column is added without changing it.
        final HashMap<String, l2.d_2.a_2> _columnsWeldevikImageTable = new HashMap<String, l2.d_2.a_2>(17);
        // The first argument is the column's position in the primary key, with 0 meaning not part
        // of it. The boolean is true exactly where the DDL says NOT NULL.
        _columnsWeldevikImageTable.put("uid", new l2.d_2.a_2(1, "uid", "INTEGER", null, true, 1));
        _columnsWeldevikImageTable.put("uuid", new l2.d_2.a_2(0, "uuid", "TEXT", null, true, 1));
        // Nullable TEXT columns such as this one use false. Making one NOT NULL here without
        // changing the DDL fails validation.
        _columnsWeldevikImageTable.put("image_saved_path", new l2.d_2.a_2(0, "image_saved_path", "TEXT", null, false, 1));
        _columnsWeldevikImageTable.put("thumbnail_saved_path", new l2.d_2.a_2(0, "thumbnail_saved_path", "TEXT", null, false, 1));
        _columnsWeldevikImageTable.put("image_type", new l2.d_2.a_2(0, "image_type", "INTEGER", null, true, 1));
        _columnsWeldevikImageTable.put("card_type", new l2.d_2.a_2(0, "card_type", "INTEGER", null, true, 1));
        _columnsWeldevikImageTable.put("creation_date", new l2.d_2.a_2(0, "creation_date", "TEXT", null, true, 1));
        _columnsWeldevikImageTable.put("current_rotation", new l2.d_2.a_2(0, "current_rotation", "REAL", null, true, 1));
        _columnsWeldevikImageTable.put("width", new l2.d_2.a_2(0, "width", "INTEGER", null, true, 1));
        _columnsWeldevikImageTable.put("height", new l2.d_2.a_2(0, "height", "INTEGER", null, true, 1));
        _columnsWeldevikImageTable.put("auto_correction", new l2.d_2.a_2(0, "auto_correction", "INTEGER", null, true, 1));
        _columnsWeldevikImageTable.put("brightness", new l2.d_2.a_2(0, "brightness", "INTEGER", null, true, 1));
        _columnsWeldevikImageTable.put("contrast", new l2.d_2.a_2(0, "contrast", "INTEGER", null, true, 1));
        _columnsWeldevikImageTable.put("color_temperature", new l2.d_2.a_2(0, "color_temperature", "INTEGER", null, true, 1));
        _columnsWeldevikImageTable.put("orientation", new l2.d_2.a_2(0, "orientation", "INTEGER", null, true, 1));
        _columnsWeldevikImageTable.put("saturation", new l2.d_2.a_2(0, "saturation", "INTEGER", null, true, 1));
        _columnsWeldevikImageTable.put("original_image_saved_path", new l2.d_2.a_2(0, "original_image_saved_path", "TEXT", null, false, 1));
        // Empty sets state that this table must have no foreign keys and no indices. An index
        // added in the database would also make the comparison fail.
        final HashSet<l2.d_2.b_2> _foreignKeysWeldevikImageTable = new HashSet<l2.d_2.b_2>(0);
        // The index sets are raw HashSets, which is one source of the unchecked warnings
        // suppressed on the class.
        final HashSet _indicesWeldevikImageTable = new HashSet<>(0);
        final l2.d_2 _infoWeldevikImageTable = new l2.d_2("WeldevikImageTable", _columnsWeldevikImageTable, _foreignKeysWeldevikImageTable, _indicesWeldevikImageTable);
        final l2.d_2 _existingWeldevikImageTable = l2.d_2.a(db, "WeldevikImageTable");
        // The expected description is compared with the one read from the open database. Equality
        // covers the table name, columns, foreign keys and indices together.
        if (!_infoWeldevikImageTable.equals(_existingWeldevikImageTable)) {
          // The message names the table and the entity class and prints both descriptions, so a
          // mismatch shows the exact column or key that differs.
          return new w_2.b_2(false, "WeldevikImageTable(com.elsadex.weldevikUP.storage.db.entity.WeldevikImageEntity).\n"
                  + " Expected:\n" + _infoWeldevikImageTable + "\n"
                  + " Found:\n" + _existingWeldevikImageTable);
        }
        final HashMap<String, l2.d_2.a_2> _columnsDateTag = new HashMap<String, l2.d_2.a_2>(3);
        _columnsDateTag.put("uid", new l2.d_2.a_2(1, "uid", "INTEGER", null, true, 1));
        _columnsDateTag.put("date", new l2.d_2.a_2(0, "date", "TEXT", null, true, 1));
        _columnsDateTag.put("last_modified_date", new l2.d_2.a_2(0, "last_modified_date", "TEXT", null, true, 1));
        final HashSet<l2.d_2.b_2> _foreignKeysDateTag = new HashSet<l2.d_2.b_2>(0);
        final HashSet _indicesDateTag = new HashSet<>(0);
        final l2.d_2 _infoDateTag = new l2.d_2("DateTag", _columnsDateTag, _foreignKeysDateTag, _indicesDateTag);
        final l2.d_2 _existingDateTag = l2.d_2.a(db, "DateTag");
        if (!_infoDateTag.equals(_existingDateTag)) {
          return new w_2.b_2(false, "DateTag(com.elsadex.weldevikUP.storage.db.entity.datetag.DateTagEntity).\n"
                  + " Expected:\n" + _infoDateTag + "\n"
                  + " Found:\n" + _existingDateTag);
        }
        final HashMap<String, l2.d_2.a_2> _columnsLocationTag = new HashMap<String, l2.d_2.a_2>(6);
        _columnsLocationTag.put("id", new l2.d_2.a_2(1, "id", "INTEGER", null, true, 1));
        _columnsLocationTag.put("name", new l2.d_2.a_2(0, "name", "TEXT", null, true, 1));
        _columnsLocationTag.put("latitude", new l2.d_2.a_2(0, "latitude", "REAL", null, true, 1));
        _columnsLocationTag.put("longitude", new l2.d_2.a_2(0, "longitude", "REAL", null, true, 1));
        _columnsLocationTag.put("last_modified_date", new l2.d_2.a_2(0, "last_modified_date", "TEXT", null, true, 1));
        _columnsLocationTag.put("weldevik_image_fk_id", new l2.d_2.a_2(0, "weldevik_image_fk_id", "INTEGER", null, true, 1));
        final HashSet<l2.d_2.b_2> _foreignKeysLocationTag = new HashSet<l2.d_2.b_2>(1);
        // The first action argument is the ON DELETE rule and the second is the ON UPDATE rule.
        // This is the reverse of their order in the DDL, which reads ON UPDATE NO ACTION ON DELETE
        // CASCADE.
        _foreignKeysLocationTag.add(new l2.d_2.b_2("WeldevikImageTable", "CASCADE", "NO ACTION", Arrays.asList("weldevik_image_fk_id"), Arrays.asList("uid")));
        final HashSet _indicesLocationTag = new HashSet<>(0);
        final l2.d_2 _infoLocationTag = new l2.d_2("LocationTag", _columnsLocationTag, _foreignKeysLocationTag, _indicesLocationTag);
        final l2.d_2 _existingLocationTag = l2.d_2.a(db, "LocationTag");
        if (!_infoLocationTag.equals(_existingLocationTag)) {
          return new w_2.b_2(false, "LocationTag(com.elsadex.weldevikUP.storage.db.entity.LocationTagEntity).\n"
                  + " Expected:\n" + _infoLocationTag + "\n"
                  + " Found:\n" + _existingLocationTag);
        }
        final HashMap<String, l2.d_2.a_2> _columnsManualTag = new HashMap<String, l2.d_2.a_2>(3);
        _columnsManualTag.put("uid", new l2.d_2.a_2(1, "uid", "INTEGER", null, true, 1));
        _columnsManualTag.put("name", new l2.d_2.a_2(0, "name", "TEXT", null, true, 1));
        _columnsManualTag.put("last_modified_date", new l2.d_2.a_2(0, "last_modified_date", "TEXT", null, true, 1));
        final HashSet<l2.d_2.b_2> _foreignKeysManualTag = new HashSet<l2.d_2.b_2>(0);
        final HashSet _indicesManualTag = new HashSet<>(0);
        final l2.d_2 _infoManualTag = new l2.d_2("ManualTag", _columnsManualTag, _foreignKeysManualTag, _indicesManualTag);
        final l2.d_2 _existingManualTag = l2.d_2.a(db, "ManualTag");
        if (!_infoManualTag.equals(_existingManualTag)) {
          return new w_2.b_2(false, "ManualTag(com.elsadex.weldevikUP.storage.db.entity.manualtag.ManualTagEntity).\n"
                  + " Expected:\n" + _infoManualTag + "\n"
                  + " Found:\n" + _existingManualTag);
        }
        final HashMap<String, l2.d_2.a_2> _columnsWeldevikImageAndManualTagRelationEntity = new HashMap<String, l2.d_2.a_2>(3);
        _columnsWeldevikImageAndManualTagRelationEntity.put("weldevikImageId", new l2.d_2.a_2(0, "weldevikImageId", "INTEGER", null, true, 1));
        _columnsWeldevikImageAndManualTagRelationEntity.put("manualTagId", new l2.d_2.a_2(0, "manualTagId", "INTEGER", null, true, 1));
        // uid is put last but still has key position 1, because it alone forms the primary key.
        // The insertion order of the map has no effect.
        _columnsWeldevikImageAndManualTagRelationEntity.put("uid", new l2.d_2.a_2(1, "uid", "INTEGER", null, true, 1));
        final HashSet<l2.d_2.b_2> _foreignKeysWeldevikImageAndManualTagRelationEntity = new HashSet<l2.d_2.b_2>(0);
        final HashSet _indicesWeldevikImageAndManualTagRelationEntity = new HashSet<>(0);
        final l2.d_2 _infoWeldevikImageAndManualTagRelationEntity = new l2.d_2("WeldevikImageAndManualTagRelationEntity", _columnsWeldevikImageAndManualTagRelationEntity, _foreignKeysWeldevikImageAndManualTagRelationEntity, _indicesWeldevikImageAndManualTagRelationEntity);
        final l2.d_2 _existingWeldevikImageAndManualTagRelationEntity = l2.d_2.a(db, "WeldevikImageAndManualTagRelationEntity");
        if (!_infoWeldevikImageAndManualTagRelationEntity.equals(_existingWeldevikImageAndManualTagRelationEntity)) {
          return new w_2.b_2(false, "WeldevikImageAndManualTagRelationEntity(com.elsadex.weldevikUP.storage.db.entity.manualtag.WeldevikImageAndManualTagRelationEntity).\n"
                  + " Expected:\n" + _infoWeldevikImageAndManualTagRelationEntity + "\n"
                  + " Found:\n" + _existingWeldevikImageAndManualTagRelationEntity);
        }
        final HashMap<String, l2.d_2.a_2> _columnsWeldevikImageAndDateTagRelationEntity = new HashMap<String, l2.d_2.a_2>(2);
        // Positions 1 and 2 give the order within the composite key, matching PRIMARY
        // KEY(`weldevikImageId`, `dateTagId`). Swapping them would no longer match the DDL.
        _columnsWeldevikImageAndDateTagRelationEntity.put("weldevikImageId", new l2.d_2.a_2(1, "weldevikImageId", "INTEGER", null, true, 1));
        _columnsWeldevikImageAndDateTagRelationEntity.put("dateTagId", new l2.d_2.a_2(2, "dateTagId", "INTEGER", null, true, 1));
        final HashSet<l2.d_2.b_2> _foreignKeysWeldevikImageAndDateTagRelationEntity = new HashSet<l2.d_2.b_2>(0);
        final HashSet _indicesWeldevikImageAndDateTagRelationEntity = new HashSet<>(0);
        final l2.d_2 _infoWeldevikImageAndDateTagRelationEntity = new l2.d_2("WeldevikImageAndDateTagRelationEntity", _columnsWeldevikImageAndDateTagRelationEntity, _foreignKeysWeldevikImageAndDateTagRelationEntity, _indicesWeldevikImageAndDateTagRelationEntity);
        final l2.d_2 _existingWeldevikImageAndDateTagRelationEntity = l2.d_2.a(db, "WeldevikImageAndDateTagRelationEntity");
        if (!_infoWeldevikImageAndDateTagRelationEntity.equals(_existingWeldevikImageAndDateTagRelationEntity)) {
          return new w_2.b_2(false, "WeldevikImageAndDateTagRelationEntity(com.elsadex.weldevikUP.storage.db.entity.datetag.WeldevikImageAndDateTagRelationEntity).\n"
                  + " Expected:\n" + _infoWeldevikImageAndDateTagRelationEntity + "\n"
                  + " Found:\n" + _existingWeldevikImageAndDateTagRelationEntity);
        }
        final HashMap<String, l2.d_2.a_2> _columnsNotificationData = new HashMap<String, l2.d_2.a_2>(10);
        _columnsNotificationData.put("id", new l2.d_2.a_2(1, "id", "INTEGER", null, true, 1));
        _columnsNotificationData.put("date", new l2.d_2.a_2(0, "date", "TEXT", null, true, 1));
        _columnsNotificationData.put("title", new l2.d_2.a_2(0, "title", "TEXT", null, false, 1));
        _columnsNotificationData.put("content", new l2.d_2.a_2(0, "content", "TEXT", null, true, 1));
        _columnsNotificationData.put("image_url", new l2.d_2.a_2(0, "image_url", "TEXT", null, false, 1));
        _columnsNotificationData.put("event_type", new l2.d_2.a_2(0, "event_type", "TEXT", null, false, 1));
        _columnsNotificationData.put("event_url", new l2.d_2.a_2(0, "event_url", "TEXT", null, false, 1));
        _columnsNotificationData.put("button_title", new l2.d_2.a_2(0, "button_title", "TEXT", null, false, 1));
        _columnsNotificationData.put("isRead", new l2.d_2.a_2(0, "isRead", "INTEGER", null, true, 1));
        _columnsNotificationData.put("message_id", new l2.d_2.a_2(0, "message_id", "TEXT", null, false, 1));
        final HashSet<l2.d_2.b_2> _foreignKeysNotificationData = new HashSet<l2.d_2.b_2>(0);
        final HashSet _indicesNotificationData = new HashSet<>(0);
        final l2.d_2 _infoNotificationData = new l2.d_2("NotificationData", _columnsNotificationData, _foreignKeysNotificationData, _indicesNotificationData);
        final l2.d_2 _existingNotificationData = l2.d_2.a(db, "NotificationData");
        if (!_infoNotificationData.equals(_existingNotificationData)) {
          return new w_2.b_2(false, "NotificationData(com.elsadex.weldevikUP.storage.db.entity.NotificationEntity).\n"
                  + " Expected:\n" + _infoNotificationData + "\n"
                  + " Found:\n" + _existingNotificationData);
        }
        final HashMap<String, l2.d_2.a_2> _columnsAlbum = new HashMap<String, l2.d_2.a_2>(10);
        _columnsAlbum.put("uid", new l2.d_2.a_2(1, "uid", "INTEGER", null, true, 1));
        _columnsAlbum.put("uuid", new l2.d_2.a_2(0, "uuid", "TEXT", null, true, 1));
        _columnsAlbum.put("title", new l2.d_2.a_2(0, "title", "TEXT", null, false, 1));
        _columnsAlbum.put("type", new l2.d_2.a_2(0, "type", "INTEGER", null, true, 1));
        _columnsAlbum.put("coverImageName", new l2.d_2.a_2(0, "coverImageName", "TEXT", null, false, 1));
        _columnsAlbum.put("creationDate", new l2.d_2.a_2(0, "creationDate", "TEXT", null, true, 1));
        // selectedView and the three background ids are false here because they are nullable in
        // the DDL.
        _columnsAlbum.put("selectedView", new l2.d_2.a_2(0, "selectedView", "INTEGER", null, false, 1));
        _columnsAlbum.put("listview_background_fk_id", new l2.d_2.a_2(0, "listview_background_fk_id", "INTEGER", null, false, 1));
        _columnsAlbum.put("box_view_background_fk_id", new l2.d_2.a_2(0, "box_view_background_fk_id", "INTEGER", null, false, 1));
        _columnsAlbum.put("calendar_view_background_fk_id", new l2.d_2.a_2(0, "calendar_view_background_fk_id", "INTEGER", null, false, 1));
        final HashSet<l2.d_2.b_2> _foreignKeysAlbum = new HashSet<l2.d_2.b_2>(0);
        final HashSet _indicesAlbum = new HashSet<>(0);
        final l2.d_2 _infoAlbum = new l2.d_2("Album", _columnsAlbum, _foreignKeysAlbum, _indicesAlbum);
        final l2.d_2 _existingAlbum = l2.d_2.a(db, "Album");
        if (!_infoAlbum.equals(_existingAlbum)) {
          return new w_2.b_2(false, "Album(com.elsadex.weldevikUP.storage.db.entity.album.AlbumEntity).\n"
                  + " Expected:\n" + _infoAlbum + "\n"
                  + " Found:\n" + _existingAlbum);
        }
        final HashMap<String, l2.d_2.a_2> _columnsBackground = new HashMap<String, l2.d_2.a_2>(4);
        _columnsBackground.put("uid", new l2.d_2.a_2(1, "uid", "INTEGER", null, true, 1));
        _columnsBackground.put("type", new l2.d_2.a_2(0, "type", "INTEGER", null, false, 1));
        _columnsBackground.put("color_fk_id", new l2.d_2.a_2(0, "color_fk_id", "INTEGER", null, false, 1));
        _columnsBackground.put("preset_fk_id", new l2.d_2.a_2(0, "preset_fk_id", "INTEGER", null, false, 1));
        final HashSet<l2.d_2.b_2> _foreignKeysBackground = new HashSet<l2.d_2.b_2>(0);
        final HashSet _indicesBackground = new HashSet<>(0);
        final l2.d_2 _infoBackground = new l2.d_2("Background", _columnsBackground, _foreignKeysBackground, _indicesBackground);
        final l2.d_2 _existingBackground = l2.d_2.a(db, "Background");
        if (!_infoBackground.equals(_existingBackground)) {
          return new w_2.b_2(false, "Background(com.elsadex.weldevikUP.storage.db.entity.background.BackgroundTypeEntity).\n"
                  + " Expected:\n" + _infoBackground + "\n"
                  + " Found:\n" + _existingBackground);
        }
        final HashMap<String, l2.d_2.a_2> _columnsBackgroundColor = new HashMap<String, l2.d_2.a_2>(6);
        _columnsBackgroundColor.put("uid", new l2.d_2.a_2(1, "uid", "INTEGER", null, true, 1));
        _columnsBackgroundColor.put("brightness", new l2.d_2.a_2(0, "brightness", "REAL", null, false, 1));
        _columnsBackgroundColor.put("colorCode", new l2.d_2.a_2(0, "colorCode", "TEXT", null, false, 1));
        _columnsBackgroundColor.put("hue", new l2.d_2.a_2(0, "hue", "REAL", null, false, 1));
        _columnsBackgroundColor.put("saturation", new l2.d_2.a_2(0, "saturation", "REAL", null, false, 1));
        _columnsBackgroundColor.put("colorName", new l2.d_2.a_2(0, "colorName", "TEXT", null, false, 1));
        final HashSet<l2.d_2.b_2> _foreignKeysBackgroundColor = new HashSet<l2.d_2.b_2>(0);
        final HashSet _indicesBackgroundColor = new HashSet<>(0);
        final l2.d_2 _infoBackgroundColor = new l2.d_2("BackgroundColor", _columnsBackgroundColor, _foreignKeysBackgroundColor, _indicesBackgroundColor);
        final l2.d_2 _existingBackgroundColor = l2.d_2.a(db, "BackgroundColor");
        if (!_infoBackgroundColor.equals(_existingBackgroundColor)) {
          return new w_2.b_2(false, "BackgroundColor(com.elsadex.weldevikUP.storage.db.entity.background.BackgroundColorEntity).\n"
                  + " Expected:\n" + _infoBackgroundColor + "\n"
                  + " Found:\n" + _existingBackgroundColor);
        }
        final HashMap<String, l2.d_2.a_2> _columnsBackgroundPreset = new HashMap<String, l2.d_2.a_2>(2);
        _columnsBackgroundPreset.put("uid", new l2.d_2.a_2(1, "uid", "INTEGER", null, true, 1));
        _columnsBackgroundPreset.put("imageId", new l2.d_2.a_2(0, "imageId", "TEXT", null, false, 1));
        final HashSet<l2.d_2.b_2> _foreignKeysBackgroundPreset = new HashSet<l2.d_2.b_2>(0);
        final HashSet _indicesBackgroundPreset = new HashSet<>(0);
        final l2.d_2 _infoBackgroundPreset = new l2.d_2("BackgroundPreset", _columnsBackgroundPreset, _foreignKeysBackgroundPreset, _indicesBackgroundPreset);
        final l2.d_2 _existingBackgroundPreset = l2.d_2.a(db, "BackgroundPreset");
        if (!_infoBackgroundPreset.equals(_existingBackgroundPreset)) {
          return new w_2.b_2(false, "BackgroundPreset(com.elsadex.weldevikUP.storage.db.entity.background.BackgroundPresetEntity).\n"
                  + " Expected:\n" + _infoBackgroundPreset + "\n"
                  + " Found:\n" + _existingBackgroundPreset);
        }
        final HashMap<String, l2.d_2.a_2> _columnsBackgroundImage = new HashMap<String, l2.d_2.a_2>(1);
        _columnsBackgroundImage.put("uid", new l2.d_2.a_2(1, "uid", "INTEGER", null, true, 1));
        final HashSet<l2.d_2.b_2> _foreignKeysBackgroundImage = new HashSet<l2.d_2.b_2>(0);
        final HashSet _indicesBackgroundImage = new HashSet<>(0);
        final l2.d_2 _infoBackgroundImage = new l2.d_2("BackgroundImage", _columnsBackgroundImage, _foreignKeysBackgroundImage, _indicesBackgroundImage);
        final l2.d_2 _existingBackgroundImage = l2.d_2.a(db, "BackgroundImage");
        if (!_infoBackgroundImage.equals(_existingBackgroundImage)) {
          return new w_2.b_2(false, "BackgroundImage(com.elsadex.weldevikUP.storage.db.entity.background.BackgroundImageEntity).\n"
                  + " Expected:\n" + _infoBackgroundImage + "\n"
                  + " Found:\n" + _existingBackgroundImage);
        }
        final HashMap<String, l2.d_2.a_2> _columnsAlbumAndAlbumImagesRelationEntity = new HashMap<String, l2.d_2.a_2>(2);
        _columnsAlbumAndAlbumImagesRelationEntity.put("albumId", new l2.d_2.a_2(1, "albumId", "INTEGER", null, true, 1));
        _columnsAlbumAndAlbumImagesRelationEntity.put("albumImageId", new l2.d_2.a_2(2, "albumImageId", "INTEGER", null, true, 1));
        // Two foreign keys, both with CASCADE for delete and update, matching both references in
        // the DDL for this table.
        final HashSet<l2.d_2.b_2> _foreignKeysAlbumAndAlbumImagesRelationEntity = new HashSet<l2.d_2.b_2>(2);
        _foreignKeysAlbumAndAlbumImagesRelationEntity.add(new l2.d_2.b_2("Album", "CASCADE", "CASCADE", Arrays.asList("albumId"), Arrays.asList("uid")));
        _foreignKeysAlbumAndAlbumImagesRelationEntity.add(new l2.d_2.b_2("AlbumImagesTable", "CASCADE", "CASCADE", Arrays.asList("albumImageId"), Arrays.asList("uid")));
        final HashSet _indicesAlbumAndAlbumImagesRelationEntity = new HashSet<>(0);
        final l2.d_2 _infoAlbumAndAlbumImagesRelationEntity = new l2.d_2("AlbumAndAlbumImagesRelationEntity", _columnsAlbumAndAlbumImagesRelationEntity, _foreignKeysAlbumAndAlbumImagesRelationEntity, _indicesAlbumAndAlbumImagesRelationEntity);
        final l2.d_2 _existingAlbumAndAlbumImagesRelationEntity = l2.d_2.a(db, "AlbumAndAlbumImagesRelationEntity");
        if (!_infoAlbumAndAlbumImagesRelationEntity.equals(_existingAlbumAndAlbumImagesRelationEntity)) {
          return new w_2.b_2(false, "AlbumAndAlbumImagesRelationEntity(com.elsadex.weldevikUP.storage.db.entity.album.AlbumAndAlbumImagesRelationEntity).\n"
                  + " Expected:\n" + _infoAlbumAndAlbumImagesRelationEntity + "\n"
                  + " Found:\n" + _existingAlbumAndAlbumImagesRelationEntity);
        }
        final HashMap<String, l2.d_2.a_2> _columnsAlbumImagesTable = new HashMap<String, l2.d_2.a_2>(12);
        _columnsAlbumImagesTable.put("uid", new l2.d_2.a_2(1, "uid", "INTEGER", null, true, 1));
        _columnsAlbumImagesTable.put("uuid", new l2.d_2.a_2(0, "uuid", "TEXT", null, true, 1));
        _columnsAlbumImagesTable.put("creation_date", new l2.d_2.a_2(0, "creation_date", "TEXT", null, true, 1));
        _columnsAlbumImagesTable.put("box_updated_date", new l2.d_2.a_2(0, "box_updated_date", "TEXT", null, true, 1));
        _columnsAlbumImagesTable.put("calendar_updated_date", new l2.d_2.a_2(0, "calendar_updated_date", "TEXT", null, false, 1));
        _columnsAlbumImagesTable.put("list_updated_date", new l2.d_2.a_2(0, "list_updated_date", "TEXT", null, true, 1));
        _columnsAlbumImagesTable.put("x_position", new l2.d_2.a_2(0, "x_position", "REAL", null, true, 1));
        _columnsAlbumImagesTable.put("y_position", new l2.d_2.a_2(0, "y_position", "REAL", null, true, 1));
        _columnsAlbumImagesTable.put("rotation_angle", new l2.d_2.a_2(0, "rotation_angle", "REAL", null, true, 1));
        _columnsAlbumImagesTable.put("isAnimationCompleted", new l2.d_2.a_2(0, "isAnimationCompleted", "INTEGER", null, true, 1));
        _columnsAlbumImagesTable.put("weldevik_image_fk_id", new l2.d_2.a_2(0, "weldevik_image_fk_id", "INTEGER", null, true, 1));
        _columnsAlbumImagesTable.put("album_id", new l2.d_2.a_2(0, "album_id", "INTEGER", null, false, 1));
        final HashSet<l2.d_2.b_2> _foreignKeysAlbumImagesTable = new HashSet<l2.d_2.b_2>(1);
        // NO ACTION for both delete and update mirrors ON UPDATE NO ACTION ON DELETE NO ACTION in
        // the DDL.
        _foreignKeysAlbumImagesTable.add(new l2.d_2.b_2("WeldevikImageTable", "NO ACTION", "NO ACTION", Arrays.asList("weldevik_image_fk_id"), Arrays.asList("uid")));
        final HashSet _indicesAlbumImagesTable = new HashSet<>(0);
        final l2.d_2 _infoAlbumImagesTable = new l2.d_2("AlbumImagesTable", _columnsAlbumImagesTable, _foreignKeysAlbumImagesTable, _indicesAlbumImagesTable);
        final l2.d_2 _existingAlbumImagesTable = l2.d_2.a(db, "AlbumImagesTable");
        if (!_infoAlbumImagesTable.equals(_existingAlbumImagesTable)) {
          return new w_2.b_2(false, "AlbumImagesTable(com.elsadex.weldevikUP.storage.db.entity.album_images.AlbumImagesEntity).\n"
                  + " Expected:\n" + _infoAlbumImagesTable + "\n"
                  + " Found:\n" + _existingAlbumImagesTable);
        }
        final HashMap<String, l2.d_2.a_2> _columnsCalendarEvent = new HashMap<String, l2.d_2.a_2>(3);
        _columnsCalendarEvent.put("uid", new l2.d_2.a_2(1, "uid", "INTEGER", null, true, 1));
        _columnsCalendarEvent.put("date", new l2.d_2.a_2(0, "date", "TEXT", null, true, 1));
        _columnsCalendarEvent.put("name", new l2.d_2.a_2(0, "name", "TEXT", null, false, 1));
        final HashSet<l2.d_2.b_2> _foreignKeysCalendarEvent = new HashSet<l2.d_2.b_2>(0);
        final HashSet _indicesCalendarEvent = new HashSet<>(0);
        final l2.d_2 _infoCalendarEvent = new l2.d_2("CalendarEvent", _columnsCalendarEvent, _foreignKeysCalendarEvent, _indicesCalendarEvent);
        final l2.d_2 _existingCalendarEvent = l2.d_2.a(db, "CalendarEvent");
        if (!_infoCalendarEvent.equals(_existingCalendarEvent)) {
          return new w_2.b_2(false, "CalendarEvent(com.elsadex.weldevikUP.storage.db.entity.event.EventEntity).\n"
                  + " Expected:\n" + _infoCalendarEvent + "\n"
                  + " Found:\n" + _existingCalendarEvent);
        }
        // Reached only when all fifteen tables match. The message is null because there is nothing
        // to report.
        return new w_2.b_2(true, null);
      }
    });
    final Context _context = configuration.b;
    // A configuration without a context cannot be opened, so this fails early with a clear
    // message.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    return new o2.b_2(_context, configuration.c, _openCallback, false);
  }

  @Override
  public final k_2 d() {
    // Empty maps mean the schema declares no shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The fifteen table names are the ones created in a(), leaving out room_master_table. A table
    // added to the schema also belongs in this list.
    return new k_2(this, _shadowTablesMap, _viewTables, "WeldevikImageTable","DateTag","LocationTag","ManualTag","WeldevikImageAndManualTagRelationEntity","WeldevikImageAndDateTagRelationEntity","NotificationData","Album","Background","BackgroundColor","BackgroundPreset","BackgroundImage","AlbumAndAlbumImagesRelationEntity","AlbumImagesTable","CalendarEvent");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> h() {
    // Each of the fifteen DAO interfaces maps to an empty list, so none of them needs a type
    // converter.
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
  public final Set<Class<? extends k2.a_2>> g() {
    // Empty, so no auto-migration spec classes are declared.
    final HashSet<Class<? extends k2.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends k2.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List f() {
    // The zero-length array gives an empty, fixed-size list, so no auto-migrations are declared
    // and none can be appended to this list.
    final List<k2.b_2> _autoMigrations = Arrays.asList(new k2.b_2[0]);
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
        // A second thread that was waiting for the lock finds the field already set and returns
        // the existing instance.
        if(_weldevikImageDao == null) {
          _weldevikImageDao = new WeldevikImageDao_Impl(this);
        }
        return _weldevikImageDao;
      }
    }
  }

  @Override
  public final LocationTagDao locationTagDao() {
    // Same double-checked pattern: at most one LocationTagDao_Impl per database instance.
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
    // At most one ManualTagDao_Impl per database instance. Once set, the field is never cleared
    // here.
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
    // Lazily built on first call and then shared by all callers of this database instance.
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
    // The field name differs from the interface name, but this getter is the only place in this
    // class that assigns it.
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
    // Locking on this shares one monitor with every other DAO getter. First calls to different
    // getters therefore wait on each other, but calls after the first do not lock.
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
    // Built at most once. Later calls return the cached instance without locking.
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
    // ColorEntityDao has no table of its own in the list above. Its instance is still created on
    // demand in the same way.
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
    // At most one BackgroundColorDao_Impl per database instance.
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
    // At most one BackgroundPresetDao_Impl per database instance.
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
    // At most one AlbumAndAlbumImagesDao_Impl per database instance.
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
    // At most one AlbumImagesDao_Impl per database instance.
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
    // At most one CalendarEventDao_Impl per database instance.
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
