package com.elsadex.weldevikUP.storage.db.database;

import androidx.room.RoomDatabase;

import app.db.dao.AlbumDao;
import app.db.dao.BackgroundColorDao;
import app.db.dao.BackgroundPresetDao;
import app.db.dao.CalendarEventDao;
import app.db.dao.ColorEntityDao;
import app.db.dao.DateTagDao;
import app.db.dao.FilterDao;
import app.db.dao.WeldevikImageDao;
import app.db.dao.ManualTagDao;
import app.db.dao.NotificationDao;
import app.db.dao.PhotoDao;
import app.db.dao.PrintDao;
import app.db.dao.SettingsDao;
import app.db.dao.WidgetDao;

/**
 * Database entry point with one abstract accessor per DAO. Each call hands back the DAO for one
 * table group, from images and albums to filters and colours.
 */
public abstract class WeldevikDataBase extends RoomDatabase {
    public abstract WeldevikImageDao weldevikImageDao();

    public abstract AlbumDao albumDao();

    public abstract DateTagDao dateTagDao();

    public abstract ManualTagDao manualTagDao();

    public abstract PrintDao printDao();

    public abstract PhotoDao photoDao();

    public abstract BackgroundPresetDao backgroundPresetDao();

    public abstract SettingsDao settingsDao();

    public abstract CalendarEventDao calendarEventDao();

    public abstract WidgetDao widgetDao();

    public abstract NotificationDao notificationDao();

    public abstract FilterDao filterDao();

    public abstract BackgroundColorDao backgroundColorDao();

    public abstract ColorEntityDao colorEntityDao();
}
