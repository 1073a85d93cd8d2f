/*
 * Exercises the app database through WeldevikDatabaseClient and WeldevikDataBase. The tests save a
 * scanned image with its date, location and manual tags and read it back through an album, the
 * calendar and the gallery. They also check the default albums created at start, a migration from
 * the first schema, and the migration of an earlier version's box-view colour kept in preferences.
 * Four of the five tests first wait for the app's database initialisation with
 * TestSupport.awaitDatabaseInit and then use the shared client. The schema test instead builds its
 * own database file with buildDatabase and closes it in a finally block.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.album.DatabaseInitCoroutineKt;
import app.album.WeldevikDatabaseClient;
import app.album.model.AlbumEntity;
import app.album.model.AlbumImageEntitiesModel;
import app.album2.AlbumImageModel;
import app.album2.AlbumImagesEntity;
import app.database.DateTagEntity;
import app.database.entity.ManualTag2;
import app.entity.LocationTagEntity;
import app.entity.WeldevikImageEntitiesModel;
import app.entity.WeldevikImageEntity;
import app.preferences.AppPreferences;
import com.elsadex.weldevikUP.WeldevikUpApplication;
import com.elsadex.weldevikUP.storage.db.database.WeldevikDataBase;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The app's database, opened by WeldevikUpApplication and used through WeldevikDatabaseClient.
 */
@RunWith(RobolectricTestRunner.class)
public class WeldevikDataBaseTest {

    /**
     * Fixes the time at 10:30:00.000 local time, so two calls for the same day give equal Dates.
     * Without this, Calendar.getInstance would keep the current seconds and milliseconds. month is
     * Calendar's zero-based month: Calendar.MARCH is 2.
     */
    private static Date day(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth, 10, 30, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /** A scanned image as the capture screen hands it to saveWeldevikImage. */
    private static AlbumImageModel scannedImage(String path, Date date, LocationTagEntity location, String... tags) {
        WeldevikImageEntity image = new WeldevikImageEntity();
        image.imagePath = path;
        ArrayList<ManualTag2> manualTags = new ArrayList<>();
        for (String tag : tags) {
            manualTags.add(new ManualTag2(tag));
        }
        // A null date gives a null DateTagEntity; the calendar test builds its undated image this
        // way.
        WeldevikImageEntitiesModel model = new WeldevikImageEntitiesModel(
                image, date == null ? null : new DateTagEntity(date, null, 4), location, manualTags);
        // Places the image in the All Photos album, whose id is read from the client at call time.
        AlbumImagesEntity albumImage = new AlbumImagesEntity(
                null, null, null, null, null, 0L, WeldevikDatabaseClient.getAllPhotosAlbumId(), 2 | 4 | 8 | 32);
        return new AlbumImageModel(albumImage, model);
    }

    @Test
    public void savedImageIsReadBackWithItsDateLocationAndTagsFromAnAlbum() throws InterruptedException {
        // Blocks until the app's start-up database work has finished, so the client and the
        // default album ids are ready.
        com.elsadex.weldevikUP.TestSupport.awaitDatabaseInit();
        WeldevikDatabaseClient client = WeldevikDatabaseClient.getInstance();
        Date date = day(2024, Calendar.MARCH, 9);
        // A one-element array lets the save callback's lambda record the new id for the uid check
        // below.
        long[] savedId = new long[1];
        client.saveWeldevikImage(scannedImage("/data/scan1.jpg", date,
                new LocationTagEntity("Oslo", 59.91, 10.75, 0L), "beach", "family"), false, id -> {
            savedId[0] = id;
            return Unit.INSTANCE;
        });

        // The add-to-album screen lists the All Photos images and adds the chosen ones.
        List<AlbumImageModel> allPhotos = WeldevikDatabaseClient.getAlbumDetails(WeldevikDatabaseClient.getAllPhotosAlbumId()).albumImageList;
        assertEquals(1, allPhotos.size());
        // Creates the Trip album and returns its id; the All Photos entries are then attached to
        // it.
        Long tripId = WeldevikDatabaseClient.insertAlbumIfAbsent(
                new AlbumEntity(null, "Trip", 1, null, null, 0, null, null, null, 2 | 0x20));
        WeldevikDatabaseClient.addImagesToAlbum(tripId, new ArrayList<>(allPhotos), false, null);

        AlbumImageEntitiesModel trip = WeldevikDatabaseClient.getAlbumDetails(tripId);
        assertEquals("Trip", trip.albumEntity.title);
        assertEquals(1, trip.albumImageList.size());
        WeldevikImageEntitiesModel image = trip.albumImageList.get(0).weldevikImageEntityModel;
        // The image read through Trip is the same row that was saved, because its uid equals the
        // id the save callback reported.
        assertEquals(savedId[0], image.weldevikImageEntity.uid);
        assertEquals("/data/scan1.jpg", image.weldevikImageEntity.imagePath);
        // Equality holds to the millisecond because day() zeroes the milliseconds.
        assertEquals(date, image.dateTagEntity.date);
        assertEquals("Oslo", image.locationTagEntity.name);
        // Longitude is a floating value, so it is compared within 1e-9.
        assertEquals(10.75, image.locationTagEntity.longitude, 1e-9);
        List<String> tags = new ArrayList<>();
        for (ManualTag2 tag : image.manualTagEntityList) {
            tags.add(tag.name);
        }
        assertEquals(2, tags.size());
        assertTrue(tags.contains("beach") && tags.contains("family"));
    }

    @Test
    public void calendarShowsAnImageOnTheDayOfItsDateTagOnly() throws InterruptedException {
        com.elsadex.weldevikUP.TestSupport.awaitDatabaseInit();
        WeldevikDatabaseClient client = WeldevikDatabaseClient.getInstance();
        client.saveWeldevikImage(scannedImage("/data/dated.jpg", day(2024, Calendar.MAY, 1), null), false, id -> Unit.INSTANCE);
        client.saveWeldevikImage(scannedImage("/data/undated.jpg", null, null), false, id -> Unit.INSTANCE);

        // Queries at 11:30 on 1 May, an hour after the tag's 10:30. The dated image is still
        // found, which shows the calendar query matches the day and not the exact time.
        List<AlbumImageModel> mayFirst = WeldevikDatabaseClient.getAlbumImagesForDisplay(
                null, "calendar", day(2024, Calendar.MAY, 1).getTime() + 3_600_000L);
        assertEquals(1, mayFirst.size());
        assertEquals("/data/dated.jpg", mayFirst.get(0).weldevikImageEntityModel.weldevikImageEntity.imagePath);
        // At 10:30 on 2 May nothing is found, so the image appears only on its tag's day.
        assertTrue(WeldevikDatabaseClient.getAlbumImagesForDisplay(
                null, "calendar", day(2024, Calendar.MAY, 2).getTime()).isEmpty());
        // The undated image is in All Photos but not on the calendar.
        assertEquals(2, WeldevikDatabaseClient.getAlbumImagesForDisplay(null, "gallery", null).size());
        // Neither image was given a location, so the first gallery entry has a null location tag.
        assertNull(WeldevikDatabaseClient.getAlbumImagesForDisplay(null, "gallery", null).get(0).weldevikImageEntityModel.locationTagEntity);
    }

    @Test
    public void databaseOfTheFirstSchemaIsMigratedToTheCurrentOne() {
        Context context = RuntimeEnvironment.getApplication();
        // Version 1 of the schema, as the first release created it.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("weldevik_v1.db"), null);
        // Builds the version-1 tables directly with SQLiteDatabase, so buildDatabase meets an old
        // file and has to upgrade it.
        old.execSQL("CREATE TABLE `WeldevikImageTable` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `creation_date` TEXT NOT NULL, `image_saved_path` TEXT, `card_type` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `box_updated_date` TEXT NOT NULL, `list_updated_date` TEXT NOT NULL, `x_position` REAL NOT NULL, `y_position` REAL NOT NULL, `rotation_angle` REAL NOT NULL, `isAnimationCompleted` INTEGER NOT NULL)");
        old.execSQL("CREATE TABLE `DateTag` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `last_modified_date` TEXT NOT NULL)");
        old.execSQL("CREATE TABLE `LocationTag` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `last_modified_date` TEXT NOT NULL, `weldevik_image_fk_id` INTEGER NOT NULL, FOREIGN KEY(`weldevik_image_fk_id`) REFERENCES `WeldevikImageTable`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        old.execSQL("CREATE TABLE `ManualTag` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `last_modified_date` TEXT NOT NULL)");
        old.execSQL("CREATE TABLE `WeldevikImageAndManualTagRelationEntity` (`weldevikImageId` INTEGER NOT NULL, `manualTagId` INTEGER NOT NULL, PRIMARY KEY(`weldevikImageId`, `manualTagId`))");
        old.execSQL("CREATE TABLE `WeldevikImageAndDateTagRelationEntity` (`weldevikImageId` INTEGER NOT NULL, `dateTagId` INTEGER NOT NULL, PRIMARY KEY(`weldevikImageId`, `dateTagId`))");
        // Image 1 has card type 2, position 10,20 and rotation 15. The checks below look for that
        // rotation on the album image row with uid 1.
        old.execSQL("INSERT INTO WeldevikImageTable VALUES (1, '2023-06-01T12:00:00.000', '/data/old.jpg', 2, 800, 600, '2023-06-01T12:00:00.000', '2023-06-01T12:00:00.000', 10.0, 20.0, 15.0, 1)");
        // A second image, so the uuids of two migrated rows can be compared.
        old.execSQL("INSERT INTO WeldevikImageTable VALUES (2, '2023-06-02T12:00:00.000', '/data/old2.jpg', 0, 800, 600, '2023-06-02T12:00:00.000', '2023-06-02T12:00:00.000', 0.0, 0.0, 0.0, 1)");
        old.execSQL("INSERT INTO ManualTag VALUES (1, 'summer', '2023-06-01T12:00:00.000')");
        // Links image 1 to the tag 'summer' through the relation table, which the migrated
        // relation query must still follow.
        old.execSQL("INSERT INTO WeldevikImageAndManualTagRelationEntity VALUES (1, 1)");
        // The SQLite user version is what marks this file as schema 1 for the opener.
        old.setVersion(1);
        // Closed before buildDatabase opens the same file.
        old.close();

        // The test owns this instance and closes it in finally, apart from the app's shared
        // database.
        WeldevikDataBase db = WeldevikUpApplication.buildDatabase(context, "weldevik_v1.db");
        try {
            WeldevikImageEntitiesModel image = db.weldevikImageDao().getWithRelationsByUid(1L);
            assertEquals("/data/old.jpg", image.weldevikImageEntity.imagePath);
            assertEquals(2, image.weldevikImageEntity.cardType);
            // brightness is not a version-1 column, so 50 is the value the upgrade filled in.
            assertEquals(50, image.weldevikImageEntity.brightness);
            assertEquals("summer", image.manualTagEntityList.get(0).name);
            // 2 -> 3 gave each image its own uuid, which backup and restore go by.
            assertNotEquals(image.weldevikImageEntity.uuid, db.weldevikImageDao().getWithRelationsByUid(2L).weldevikImageEntity.uuid);
            // 9 -> 10 moved the placement into an album image row of the same uid.
            AlbumImageModel albumImage = db.albumImagesDao().findByUid(1L);
            assertEquals(15.0f, albumImage.albumImageEntity.boxViewRotationAngle, 0f);
            assertEquals(1L, albumImage.albumImageEntity.weldevikImageFkId);
            assertNull(albumImage.albumImageEntity.calendarUpdatedDate);
            // The notification table exists after the upgrade and starts empty.
            assertEquals(0, db.notificationDao().getCount());
        } finally {
            db.close();
        }
    }

    @Test
    public void appStartCreatesTheDefaultAlbumsWithTheirBackgrounds() throws InterruptedException {
        com.elsadex.weldevikUP.TestSupport.awaitDatabaseInit();
        // Start-up initialisation records that it has run by setting this preference.
        assertTrue(AppPreferences.getInstance().preferences.getBoolean("isMigrationCompleted", false));
        assertEquals("Favorite", WeldevikDatabaseClient.getAlbumByType(2).get(0).albumEntity.title);
        AlbumImageEntitiesModel allPhotos = WeldevikDatabaseClient.getAlbumByType(1).get(0);
        assertEquals("blue", allPhotos.listViewBackground.color.colorName);
        assertEquals("bg_07", allPhotos.boxViewBackground.preset.imageId);
        AlbumImageEntitiesModel calendar = WeldevikDatabaseClient.getAlbumDetails(WeldevikDatabaseClient.getCalendarAlbumId());
        assertEquals("#FFFFFF", calendar.calendarViewBackground.color.colorCode);
        // Only one album of type 1 exists after initialisation.
        assertEquals(1, WeldevikDatabaseClient.getAlbumByType(1).size());
    }

    @Test
    public void anEarlierVersionsBoxViewColourIsMigratedAsItsOwn() throws Exception {
        com.elsadex.weldevikUP.TestSupport.awaitDatabaseInit();
        Context context = RuntimeEnvironment.getApplication();
        // An earlier version's box view: its own wallpaper file, coloured pink (3); the list view keeps blue.
        File wallpaper = new File(context.getCacheDir(), "box_wallpaper.png");
        // An empty file is created so the path stored below points at a real file.
        new FileOutputStream(wallpaper).close();
        // Clears the completion flag and stores the earlier version's box-view settings. commit
        // writes them at once, before the migration launched next reads them.
        AppPreferences.getInstance().preferences.edit().putBoolean("isMigrationCompleted", false)
                .putString("imageHistoryBoxViewWallpaperPath", Uri.fromFile(wallpaper).toString())
                .putInt("boxViewBgEditMode", 1).putInt("boxViewSelectedBgColorPosition", 3).commit();
        // Runs initWith again, now with the completion flag cleared, so it takes the migration
        // path with these preferences.
        Job migration = BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> DatabaseInitCoroutineKt.initWith(WeldevikDatabaseClient.getInstance(), context, () -> Unit.INSTANCE, continuation));
        // The job is launched on MainScope and only advances when the main looper runs. This loop
        // turns the looper in 5 ms steps, up to 1000 times.
        for (int i = 0; i < 1000 && !migration.isCompleted(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        AlbumImageEntitiesModel allPhotos = WeldevikDatabaseClient.getAlbumByType(1).get(0);
        // The box view now has its own colour, while the default list view colour stays blue.
        assertEquals("pink", allPhotos.boxViewBackground.color.colorName);
        assertEquals("#F4A6C0", allPhotos.boxViewBackground.color.colorCode);
    }
}
