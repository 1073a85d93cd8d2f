package app.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import app.album.WeldevikDatabaseClient;
import app.db.dao.WeldevikImageDao;
import app.album2.AlbumImageModel;
import app.album.model.AlbumEntity;
import app.album.model.AlbumImageEntitiesModel;
import app.database.DateTagEntity;
import app.database.entity.ManualTag2;
import app.entity.LocationTagEntity;
import app.entity.WeldevikImageEntitiesModel;
import app.entity.WeldevikImageEntity;
import com.elsadex.instaxup.R;
import com.elsadex.weldevikUP.WeldevikUpApplication;
import com.elsadex.weldevikUP.ui.menu.MenuActivity;
import com.elsadex.weldevikUP.ui.preview.AfterScan;
import com.elsadex.weldevikUP.ui.scanner.CapturePreviewScreenActivity;
import localserver.BackupServer;

/**
 * Backup and restore as the menu offers them: three scans, stored by the preview's OK, go to the
 * backup server (the local one, on the setting backup_server_url) and come back into an emptied
 * database with the restore password the backup issued; a backup without an e-mail address is
 * refused.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackupRestoreTest {

    private BackupServer server;

    @Before
    public void startServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        server = new BackupServer(context.getString(R.string.backup_server_url)).start();
        // The click guard is one static for the process: each test starts without an earlier test's click.
        app.util.ClickDebounce.lastClickTime = 0;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            // Steps are posted with a delay too: the main looper's clock moves on while waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    private static WeldevikImageDao images() {
        return WeldevikDatabaseClient.get().weldevikDataBase.weldevikImageDao();
    }

    /** Stores a scan as the app saves it: the preview's OK after a scan (its file, as a file:// URI, and its row). */
    private static void storeImage() throws Exception {
        CapturePreviewScreenActivity preview = AfterScan.open(CapturePreviewScreenActivity.class, AfterScan.previewIntent());
        preview.binding.okButton.performClick();
        idle();
    }

    /** The menu, as the top screen's menu icon starts it. */
    private static MenuActivity openMenu() throws InterruptedException {
        Job.awaitDatabase();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // The top screen that opens the menu has loaded OpenCV, which the restore uses.
        menu.initOpenCv();
        idle();
        return menu;
    }

    /** Opens the backup/restore choice from the menu and picks one of its options. */
    private static void choose(MenuActivity menu, int option) {
        menu.binding.txtBackupRestore.performClick();
        idle();
        Dialog choice = ShadowDialog.getLatestDialog();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        choice.findViewById(option).performClick();
        idle();
    }

    private static void type(Dialog dialog, int field, String text) {
        ((EditText) dialog.findViewById(field)).setText(text);
    }

    @Test
    public void backupOfThreeImagesComesBackIntoAnEmptiedDatabase() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MenuActivity menu = openMenu();
        Set<String> uuids = new HashSet<>();
        for (int i = 0; i < 3; i++) storeImage();
        for (WeldevikImageEntity image : images().getAll()) uuids.add(image.uuid);
        assertEquals(3, uuids.size());
        // The latest is tagged as the tag screens save tags: a date, a place and a word.
        AlbumImageModel tagged = WeldevikDatabaseClient.getInstance().getAlbumImageById(WeldevikDatabaseClient.getAllPhotosAlbumId());
        tagged.weldevikImageEntityModel.dateTagEntity = new DateTagEntity(new Date(1_500_000_000_000L), null, 4);
        tagged.weldevikImageEntityModel.locationTagEntity = new LocationTagEntity("Harbour", 35.5, 139.5, 0);
        tagged.weldevikImageEntityModel.manualTagEntityList.add(new ManualTag2("Beach"));
        WeldevikDatabaseClient.getInstance().saveWeldevikImage(tagged, false, id -> kotlin.Unit.INSTANCE);
        // and put in an album of the user's, as the album dialog makes one.
        AlbumEntity trip = new AlbumEntity(null, "Trip", 2, null, null, 0, null, null, null, 931);
        long tripId = WeldevikDatabaseClient.get().weldevikDataBase.albumDao().insertAlbum(trip);
        WeldevikDatabaseClient.addImagesToAlbum(tripId, new ArrayList<>(java.util.List.of(tagged)), false, null);

        choose(menu, R.id.btnBackup);
        Dialog email = ShadowDialog.getLatestDialog();
        type(email, R.id.backupEditTextEmail, "user@example.com");
        type(email, R.id.backupEditTextConfirmEmail, "user@example.com");
        assertTrue(email.findViewById(R.id.backupBtnStartOff).isEnabled());
        email.findViewById(R.id.backupBtnStartOff).performClick();
        await("no restore password shown", () -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest.isShowing() && latest.findViewById(R.id.txtRestorePassword) != null;
        });
        String password = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtRestorePassword)).getText().toString();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        idle();

        // The database is emptied, and the image files are gone too.
        for (WeldevikImageEntity image : images().getAll()) {
            new File(Uri.parse(image.imagePath).getPath()).delete();
            WeldevikDatabaseClient.get().weldevikDataBase.albumImagesDao().deleteByImageId(image.uid);
            images().deleteByUid(image.uid);
        }
        assertEquals(0, images().getAll().size());
        WeldevikDatabaseClient.get().weldevikDataBase.albumDao().delete(WeldevikDatabaseClient.getAlbumWithImages(tripId).albumEntity);

        // The restore needs more than 3 MiB free.
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getDataDirectory(), 100_000, 50_000, 50_000);
        choose(menu, R.id.btnRestore);
        Dialog restore = ShadowDialog.getLatestDialog();
        type(restore, R.id.restoreEditTextEmail, "user@example.com");
        type(restore, R.id.restoreEditTextConfirmEmail, password);
        restore.findViewById(R.id.restoreBtnStartOff).performClick();
        await("the restore did not complete", () -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest.isShowing() && latest.findViewById(R.id.imgRestoreComplete) != null;
        });
        // The completion dialog shows its title and picture.
        Dialog completed = ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.restore_completed), ((TextView) completed.findViewById(R.id.txtDataBackupTitle)).getText().toString());
        assertTrue("no picture", ((android.widget.ImageView) completed.findViewById(R.id.imgRestoreComplete)).getDrawable() != null);
        com.elsadex.weldevikUP.TestSupport.shot(completed.getWindow().getDecorView(), "restore-completed.png");
        assertEquals(3, images().getAll().size());

        ArrayList<WeldevikImageEntity> restored = images().getAll();
        Set<String> restoredUuids = new HashSet<>();
        for (WeldevikImageEntity image : restored) {
            restoredUuids.add(image.uuid);
            assertTrue(image.imagePath, new File(Uri.parse(image.imagePath).getPath()).exists());
        }
        assertEquals(uuids, restoredUuids);
        // The tagged one has its tags back.
        WeldevikImageEntitiesModel tags = images().getByUuid(tagged.weldevikImageEntityModel.weldevikImageEntity.uuid);
        assertEquals(tagged.weldevikImageEntityModel.dateTagEntity.date.getTime() / 1000, tags.dateTagEntity.date.getTime() / 1000);
        assertEquals("Harbour", tags.locationTagEntity.name);
        assertEquals("Beach", tags.manualTagEntityList.get(0).name);
        // The album is back with it.
        AlbumImageEntitiesModel restoredTrip = WeldevikDatabaseClient.getAlbumDetails(WeldevikDatabaseClient.get().weldevikDataBase.albumDao().getAlbumByUuid(trip.uuid).albumEntity.uid);
        assertEquals("Trip", restoredTrip.albumEntity.title);
        assertEquals(1, restoredTrip.albumImageList.size());
        assertEquals(tags.weldevikImageEntity.uid, restoredTrip.albumImageList.get(0).weldevikImageEntityModel.weldevikImageEntity.uid);
        // They are back in the library.
        assertEquals(3, WeldevikDatabaseClient.getAlbumDetails(WeldevikDatabaseClient.getAllPhotosAlbumId()).albumImageList.size());
    }

    @Test
    public void backupWithoutAnEmailAddressIsRefused() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MenuActivity menu = openMenu();
        storeImage();

        choose(menu, R.id.btnBackup);
        Dialog email = ShadowDialog.getLatestDialog();
        type(email, R.id.backupEditTextEmail, "");
        type(email, R.id.backupEditTextConfirmEmail, "");
        TextView start = email.findViewById(R.id.backupBtnStartOff);
        assertFalse(start.isEnabled());
        start.performClick();
        idle();

        // The refusal, and no backup progress: nothing went to the server.
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertTrue(refusal != email && refusal.isShowing());
        assertEquals(context.getString(R.string.email_and_confirm_are_different),
                ((TextView) refusal.findViewById(R.id.txtDialogDesc)).getText().toString());
    }

    @Test
    public void withoutImagesThereIsNothingToBackUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MenuActivity menu = openMenu();

        choose(menu, R.id.btnBackup);

        Dialog latest = ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.no_images_to_backup),
                ((TextView) latest.findViewById(R.id.txtDialogDesc)).getText().toString());
        assertTrue(latest.findViewById(R.id.backupEditTextEmail) == null);
    }

    @Test
    public void restoreWithAWrongPasswordShowsTheFailure() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MenuActivity menu = openMenu();
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getDataDirectory(), 100_000, 50_000, 50_000);
        int before = images().getAll().size();

        choose(menu, R.id.btnRestore);
        Dialog restore = ShadowDialog.getLatestDialog();
        type(restore, R.id.restoreEditTextEmail, "user@example.com");
        type(restore, R.id.restoreEditTextConfirmEmail, "00000000");
        restore.findViewById(R.id.restoreBtnStartOff).performClick();
        await("no failure shown", () -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            TextView title = latest.findViewById(R.id.txtDataBackupTitle);
            return latest.isShowing() && title != null
                    && title.getText().toString().equals(context.getString(R.string.failure_restored));
        });
        assertEquals(before, images().getAll().size());
    }

    /** Waits for the app's database to be opened, as the app's start does. */
    static final class Job {
        static void awaitDatabase() throws InterruptedException {
            kotlinx.coroutines.Job init = WeldevikUpApplication.databaseInit;
            for (int i = 0; i < 1000 && !init.isCompleted(); i++) {
                idle();
                Thread.sleep(5);
            }
            assertTrue(init.isCompleted());
        }
    }
}
