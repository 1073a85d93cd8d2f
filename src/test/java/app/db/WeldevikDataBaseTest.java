package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.Room;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.album.model.AlbumAndAlbumImagesRelationEntity;
import app.album.model.AlbumEntity;
import app.album.model.AlbumImageEntitiesModel;
import app.album2.AlbumImageModel;
import app.album2.AlbumImagesEntity;
import app.database.DateTagEntity;
import app.database.WeldevikImageDateTagRelation;
import app.database.entity.ImageTagRelation;
import app.database.entity.ManualTag2;
import app.entity.LocationTagEntity;
import app.entity.WeldevikImageEntitiesModel;
import app.entity.WeldevikImageEntity;
import app.preferences.AppPreferences;
import com.elsadex.weldevikUP.storage.db.database.WeldevikDataBase;

/**
 * The Room database of the app: an image saved with its date, location and two manual tags and
 * put into an album is read back whole through the album's query.
 */
@RunWith(RobolectricTestRunner.class)
public class WeldevikDataBaseTest {
    private WeldevikDataBase db;

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        db = Room.databaseBuilder(context, WeldevikDataBase.class, "weldevik_test.db").allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void imageWithDateLocationAndTagsIsReadBackThroughItsAlbum() {
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.MARCH, 9, 10, 30, 0);
        Date date = day.getTime();

        WeldevikImageEntity image = new WeldevikImageEntity();
        image.imagePath = "/data/scan1.jpg";
        long imageId = db.weldevikImageDao().insert(image);

        long dateTagId = db.dateTagDao().insert(new DateTagEntity(date, null, 4));
        db.weldevikImageAndDateTagRelationDao().insert(new WeldevikImageDateTagRelation(imageId, dateTagId));
        db.locationTagDao().insert(new LocationTagEntity("Oslo", 59.91, 10.75, imageId));
        List<ImageTagRelation> tags = new ArrayList<>();
        for (String name : new String[]{"beach", "family"}) {
            tags.add(new ImageTagRelation(imageId, db.manualTagDao().insert(new ManualTag2(name))));
        }
        db.weldevikImageAndManualTagRelationDao().insertAll(tags);
        assertEquals(db.manualTagDao().findUidByName("family"), tags.get(1).manualTagId);

        long albumId = db.albumDao().insertAlbum(new AlbumEntity(null, "Trip", 1, null, null, 0, null, null, null, 2 | 0x20));
        long albumImageId = db.albumImagesDao().insertAlbumImage(
                new AlbumImagesEntity(image.uuid, null, null, null, null, imageId, albumId, 4 | 8 | 32));
        List<AlbumAndAlbumImagesRelationEntity> links = new ArrayList<>();
        links.add(new AlbumAndAlbumImagesRelationEntity(albumId, albumImageId));
        db.albumAndAlbumImagesDao().insertAll(links);

        AlbumImageEntitiesModel album = db.albumDao().getAlbumDetailByUid(albumId);
        assertEquals("Trip", album.albumEntity.title);
        assertEquals(1, album.albumImageList.size());
        AlbumImageModel albumImage = album.albumImageList.get(0);
        assertEquals(imageId, albumImage.albumImageEntity.weldevikImageFkId);
        WeldevikImageEntitiesModel model = albumImage.weldevikImageEntityModel;
        assertEquals("/data/scan1.jpg", model.weldevikImageEntity.imagePath);
        assertEquals(date, model.dateTagEntity.date);
        assertEquals("Oslo", model.locationTagEntity.name);
        assertEquals(59.91, model.locationTagEntity.latitude, 1e-9);
        List<String> names = new ArrayList<>();
        for (ManualTag2 tag : model.manualTagEntityList) {
            names.add(tag.name);
        }
        assertTrue(names.contains("beach") && names.contains("family") && names.size() == 2);
    }

    @Test
    public void applicationGivesPreferencesTheirStore() {
        assertNotNull(RuntimeEnvironment.getApplication());
        AppPreferences.getInstance().setMigrationCompleted();
        assertTrue(AppPreferences.getInstance().preferences.getBoolean("isMigrationCompleted", false));
    }
}
