package com.elsadex.weldevikUP.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import app.album.WeldevikDatabaseClient;
import app.album2.AlbumImageModel;
import app.entity.WeldevikImageEntity;

import com.elsadex.weldevikUP.PlaceHolderActivity;
import com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity;
import com.elsadex.weldevikUP.ui.topscreen.TopScreenActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;

/**
 * An image that a companion app shares with the linkage action becomes a framed card in the
 * library, and the top screen shows it as the last scanned photo.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashLinkageTest {

    @Test
    public void aSharedImageIsImportedAndShownOnTheTopScreen() throws Exception {
        Intent intent = sharedImageIntent();
        // Room for the import (more than 3 MiB free).
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 50_000, 50_000);
        SplashActivity splash = SplashOnboardingTest.launch(intent);
        // The placeholder and the library over it (started from the import's thread).
        IntentForResult first = waitForStart(splash);
        IntentForResult second = waitForStart(splash);
        if (!first.intent.getComponent().getClassName().equals(PlaceHolderActivity.class.getName())) {
            IntentForResult library = first;
            first = second;
            second = library;
        }
        assertEquals(PlaceHolderActivity.class.getName(), first.intent.getComponent().getClassName());
        assertEquals(ImageHistoryActivity.class.getName(), second.intent.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The card is in the library (the all-photos album), its files written, tagged with the
        // sharing app's name.
        AlbumImageModel imported = WeldevikDatabaseClient.getInstance().getAlbumImageById(WeldevikDatabaseClient.getAllPhotosAlbumId());
        assertNotNull(imported);
        WeldevikImageEntity entity = imported.weldevikImageEntityModel.weldevikImageEntity;
        assertEquals(0, entity.cardType);
        assertEquals(1, entity.imageType);
        assertTrue(new File(Uri.parse(entity.imagePath).getPath()).length() > 0);
        assertTrue(new File(entity.originalImagePath).length() > 0);
        assertEquals("Companion", imported.weldevikImageEntityModel.manualTagEntityList.get(0).name);
        // The import's image analysis runs to its end: its result is logged as "image_imported".
        waitForLog("event image_imported");

        // Back from the library, the placeholder opens the top screen, which shows the card. The
        // top screen reads Remote Config's values (the stand-in is one object per JVM: it forgets
        // what an earlier test fetched).
        com.elsadex.weldevikUP.TestSupport.forgetRemoteConfigValues();
        System.setProperty(FirebaseRemoteConfig.PROPERTY, new File("src/test/resources/remoteconfig-start.json").getPath());
        ActivityController<PlaceHolderActivity> placeHolder = Robolectric.buildActivity(PlaceHolderActivity.class, first.intent).setup();
        placeHolder.pause().stop().restart().start().resume();
        Intent top = shadowOf(placeHolder.get()).getNextStartedActivity();
        assertEquals(TopScreenActivity.class.getName(), top.getComponent().getClassName());
        TopScreenActivity topScreen = Robolectric.buildActivity(TopScreenActivity.class, top).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, topScreen.layoutBinding.lastScannedImageLayout.getVisibility());
        assertEquals(View.VISIBLE, topScreen.layoutBinding.imgMini.getVisibility());
        assertNotNull(topScreen.layoutBinding.imgMini.getDrawable());
        com.elsadex.weldevikUP.TestSupport.shot(topScreen.getWindow().getDecorView(), "top-screen-last-photo.png");
    }

    /** A companion app's linkage intent with one PNG, after the onboarding was done on an earlier run. */
    private static Intent sharedImageIntent() throws Exception {
        SplashOnboardingTest.onboardingDone(1);
        SplashOnboardingTest.prefs().edit().putBoolean("isanalyticsenabled", true).apply();
        File shared = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shared.png");
        Bitmap photo = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 40, 40));
        try (FileOutputStream out = new FileOutputStream(shared)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<Uri> stream = new ArrayList<>();
        stream.add(Uri.fromFile(shared));
        return new Intent("com.elsadex.instaxup.linkage").setType("image/png")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, stream)
                .putExtra("card_type", 0).putExtra("app_id", "companion.app").putExtra("app_name", "Companion");
    }

    @Test
    public void withoutFreeStorageTheImageIsNotImportedAndTheTopScreenOpens() throws Exception {
        Intent intent = sharedImageIntent();
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 10, 10);
        SplashActivity splash = SplashOnboardingTest.launch(intent);
        Dialog full = SplashOnboardingTest.nextDialog(null);
        SplashOnboardingTest.click(full, "btnOk");

        IntentForResult next = waitForStart(splash);
        assertEquals(TopScreenActivity.class.getName(), next.intent.getComponent().getClassName());
        assertNull(WeldevikDatabaseClient.getInstance().getAlbumImageById(WeldevikDatabaseClient.getAllPhotosAlbumId()));
    }

    @Test
    public void aSharedFileThatIsNoImageLeavesTheSplashForTheTopScreen() throws Exception {
        Intent intent = sharedImageIntent();
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "shared.png"))) {
            out.write("no image".getBytes());
        }
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 50_000, 50_000);
        SplashActivity splash = SplashOnboardingTest.launch(intent);

        IntentForResult next = waitForStart(splash);
        assertEquals(TopScreenActivity.class.getName(), next.intent.getComponent().getClassName());
        assertNull(WeldevikDatabaseClient.getInstance().getAlbumImageById(WeldevikDatabaseClient.getAllPhotosAlbumId()));
    }

    @After
    public void clearValues() {
        System.clearProperty(FirebaseRemoteConfig.PROPERTY);
    }

    /** Waits (up to 30 s) for an analytics log line that holds text. */
    private static void waitForLog(String text) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FA")) if (item.msg.contains(text)) return;
            Thread.sleep(100);
        }
        throw new AssertionError("no log line with " + text);
    }

    /** The next screen the splash starts, while its background work runs (up to 30 s). */
    private static IntentForResult waitForStart(Activity splash) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            IntentForResult started = shadowOf(splash).getNextStartedActivityForResult();
            if (started != null) return started;
            Thread.sleep(100);
        }
        throw new AssertionError("the splash started no screen");
    }
}
