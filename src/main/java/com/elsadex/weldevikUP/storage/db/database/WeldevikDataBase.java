/*
 * Exposes the app's Room DAOs from a single database object. Room generates the concrete subclass
 * and implements every abstract accessor. Callers therefore get DAOs from an instance built
 * through Room's database builder, not by subclassing this class themselves.
 */
package com.elsadex.weldevikUP.storage.db.database;

import androidx.room.RoomDatabase;

import app.db.dao.AlbumAndAlbumImagesDao;
import app.db.dao.AlbumDao;
import app.db.dao.AlbumImagesDao;
import app.db.dao.BackgroundColorDao;
import app.db.dao.BackgroundPresetDao;
import app.db.dao.CalendarEventDao;
import app.db.dao.ColorEntityDao;
import app.db.dao.DateTagDao;
import app.db.dao.LocationTagDao;
import app.db.dao.WeldevikImageAndDateTagRelationDao;
import app.db.dao.WeldevikImageAndManualTagRelationDao;
import app.db.dao.WeldevikImageDao;
import app.db.dao.ManualTagDao;
import app.db.dao.NotificationDao;

/**
 * Database entry point with one abstract accessor per DAO. Each call hands back the DAO for one
 * table group, from images and their tags to albums, backgrounds and calendar events.
 */
public abstract class WeldevikDataBase extends RoomDatabase {
    /**
     * Adding a DAO only takes another abstract, parameterless accessor here. Room's compiler
     * writes its body and rejects a return type that is not a Dao-annotated type.
     */
    public abstract WeldevikImageDao weldevikImageDao();

    public abstract AlbumDao albumDao();

    public abstract DateTagDao dateTagDao();

    public abstract ManualTagDao manualTagDao();

    public abstract BackgroundPresetDao backgroundPresetDao();

    public abstract CalendarEventDao calendarEventDao();

    public abstract NotificationDao notificationDao();

    public abstract BackgroundColorDao backgroundColorDao();

    public abstract ColorEntityDao colorEntityDao();

    public abstract LocationTagDao locationTagDao();

    public abstract WeldevikImageAndDateTagRelationDao weldevikImageAndDateTagRelationDao();

    public abstract WeldevikImageAndManualTagRelationDao weldevikImageAndManualTagRelationDao();

    public abstract AlbumAndAlbumImagesDao albumAndAlbumImagesDao();

    public abstract AlbumImagesDao albumImagesDao();
}
