/*
 * Checks the top screen under Robolectric by setting up what it reads when it starts. Each test
 * writes a Remote Config JSON file with remoteValues and points FirebaseRemoteConfig.PROPERTY at
 * it, may grant the camera permission and register storage figures, and then starts the activity
 * with start(). It then reads either the Intent a click started or the latest dialog. The Before
 * and After hooks run around every test, so values fetched or a property set by one test do not
 * reach the next.
 */
package com.elsadex.weldevikUP.ui.topscreen;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.elsadex.instaxup.R;
import com.elsadex.weldevikUP.ui.calendar.CalendarActivity;
import com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity;
import com.elsadex.weldevikUP.ui.menu.MenuActivity;
import com.elsadex.weldevikUP.ui.scanner.BelleNorActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The top screen: each button opens its screen, and the Remote Config version check shows the
 * forced update dialog only when the minimum version is above the installed one (105), the
 * optional one when only the latest is.
 */
@RunWith(RobolectricTestRunner.class)
public class TopScreenActivityTest {

    /**
     * Remote Config is one object per process, here per JVM: each test starts with none of the
     * values an earlier test fetched, so the next fetch reads this test's file.
     */
    @org.junit.Before
    public void forgetFetchedValues() throws Exception {
        com.elsadex.weldevikUP.TestSupport.forgetRemoteConfigValues();
    }

    @After
    public void clearValues() {
        // Drops the path that remoteValues set, so a following test reads no file unless it writes
        // its own.
        System.clearProperty(FirebaseRemoteConfig.PROPERTY);
    }

    private TopScreenActivity start() {
        // setup() takes the activity through create, start and resume. Idling the main looper then
        // runs the work it posted meanwhile, so any dialog it shows already exists when start
        // returns.
        TopScreenActivity activity = Robolectric.buildActivity(TopScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Clicks after the 1200 ms click guard and returns the screen that the click started. */
    private static String clickAndGetStarted(TopScreenActivity activity, View button) {
        // Each call moves the clock 2 s, which is more than the guard. In eachButtonOpensItsScreen
        // the five clicks therefore land 2 s apart and none is swallowed.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the Intent it returns, so the next check sees only the
        // next click's screen.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen started", started);
        return started.getComponent().getClassName();
    }

    @Test
    public void eachButtonOpensItsScreen() throws Exception {
        remoteValues(105, 105);
        // With the camera permission granted and 50,000 of 100,000 blocks free in the data
        // directory, the scan button opens its screen. The next test keeps the permission but
        // frees only 10 blocks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 50_000, 50_000);
        TopScreenActivity activity = start();
        app.binding.TopScreenButtonsBinding buttons = activity.layoutBinding.layoutTopScreenButtons;

        assertEquals(BelleNorActivity.class.getName(), clickAndGetStarted(activity, buttons.mainLayoutBtn1));
        assertEquals(ImageHistoryActivity.class.getName(), clickAndGetStarted(activity, buttons.mainLayoutBtn2));
        assertEquals(com.elsadex.weldevikUP.ui.album.AlbumListActivity.class.getName(), clickAndGetStarted(activity, buttons.mainLayoutBtn3));
        assertEquals(CalendarActivity.class.getName(), clickAndGetStarted(activity, buttons.mainLayoutBtn4));
        assertEquals(MenuActivity.class.getName(), clickAndGetStarted(activity, activity.layoutBinding.imgMenu));
    }

    @Test
    public void newScanWithoutFreeStorageShowsTheStorageDialogInstead() throws Exception {
        remoteValues(105, 105);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Ten free and available blocks make the low-storage case, so the click shows the storage
        // dialog and starts nothing.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 10, 10);
        TopScreenActivity activity = start();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        activity.layoutBinding.layoutTopScreenButtons.mainLayoutBtn1.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(activity).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
    }

    private static void remoteValues(int minimum, int latest) throws Exception {
        // Writes the values the activity will fetch. For example, remoteValues(105, 106) gives
        // "android_app_minimum_version_code":"105" and "android_app_latest_version_code":"106",
        // both as strings, plus the carousel entry.
        File file = File.createTempFile("remoteconfig", ".json");
        file.deleteOnExit();
        // The carousel's data too: the top screen parses it as soon as it starts.
        String carousel = "{\"en_US\":[{\"url\":\"https://www.example.com/news\",\"image\":\"file:///android_asset/weldevik_square_old.png\"}]}";
        String json = "{\"android_app_minimum_version_code\":\"" + minimum + "\",\"android_app_latest_version_code\":\"" + latest
                + "\",\"top_screen_carousel_data\":" + carousel + "}";
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty(FirebaseRemoteConfig.PROPERTY, file.getPath());
    }

    @Test
    public void forcedUpdateDialogShowsWhenTheMinimumVersionIsAboveTheInstalledOne() throws Exception {
        // 106 is above the installed 105 for both values, so the forced dialog shows, and OK is
        // its only button checked.
        remoteValues(106, 106);
        start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no update dialog", dialog != null && dialog.isShowing());
        assertButtonsBelowTheMessage(dialog, R.id.btnOk);
    }

    private static void assertButtonsBelowTheMessage(Dialog dialog, int... buttons) {
        // Compares window coordinates. With the message at y 200 and 80 high, its bottom is 280,
        // so a button whose top is at 280 passes and one at 279 fails.
        View message = dialog.findViewById(R.id.txtDialogDesc);
        int[] at = new int[2];
        message.getLocationInWindow(at);
        int messageBottom = at[1] + message.getHeight();
        for (int button : buttons) {
            // The same two-element array is reused for each button; only at[1], the top edge, is
            // compared.
            dialog.findViewById(button).getLocationInWindow(at);
            assertTrue("a button above the message", at[1] >= messageBottom);
        }
    }

    /**
     * Native graphics give real layout and drawing, which the screenshot at the end needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void optionalUpdateDialogShowsItsMessageAboveItsButtons() throws Exception {
        // Minimum 105 equals the installed version and latest 106 is above it: this is the
        // optional case, with both Cancel and OK checked.
        remoteValues(105, 106);
        TopScreenActivity activity = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no update dialog", dialog != null && dialog.isShowing());
        TextView message = dialog.findViewById(R.id.txtDialogDesc);
        assertEquals(activity.getString(R.string.new_app_version_available), message.getText().toString());
        // The title may be hidden or gone; assertNotEquals accepts either.
        assertNotEquals(View.VISIBLE, dialog.findViewById(R.id.txtTitle).getVisibility());
        assertButtonsBelowTheMessage(dialog, R.id.btnCancel, R.id.btnOk);
        com.elsadex.weldevikUP.TestSupport.shot(dialog.getWindow().getDecorView(), "top-optional-update.png");
    }

    @Test
    public void noUpdateDialogWhenTheInstalledVersionIsCurrent() throws Exception {
        // Both values equal the installed 105, so neither update case applies, and the latest
        // dialog may be null or not showing.
        remoteValues(105, 105);
        start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("an update dialog showed", dialog == null || !dialog.isShowing());
    }
}
