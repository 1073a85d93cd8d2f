/*
 * Robolectric tests cover how the profile screen gets its camera models. The first test starts a
 * local ProfileConfigServer at the app's profile_server_url, with a config that points to a
 * profile data file and one icon per device. It creates the splash to trigger the download, then
 * waits on a preference flag, the stored file and the repository scope's child jobs before
 * stopping the server. It then opens the profile screen from the menu and reads the model names in
 * order. The second test marks the config as loaded but deletes its file, and expects the bundled
 * models instead.
 */
package com.elsadex.weldevikUP.ui.menu.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import app.preferences.AppPreferences;
import camera.model.CameraImageList;
import camera.model.CameraModelSection;
import com.elsadex.instaxup.R;
import com.elsadex.weldevikUP.ui.menu.MenuActivity;
import com.elsadex.weldevikUP.ui.splash.SplashActivity;
import localserver.ProfileConfigServer;

/**
 * The profile config: the start downloads it from the profile server (the local one, on the
 * setting profile_server_url), and the profile screen opened from the menu lists its camera models.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileConfigTest {

    /**
     * One category with two devices. Each device_image_name matches an icon path registered below
     * as Profile/Icon/<name>.png, and the English device names, in this order, are what the first
     * test expects.
     */
    private static final String PROFILE_DATA = "[{\"category_name\":{\"en\":\"Instant cameras\"},\"devices\":["
            + "{\"device_image_name\":\"mini12\",\"device_name\":{\"en\":\"mini 12\"},\"log_index\":0,\"log_property_name\":\"owned_cameras\"},"
            + "{\"device_image_name\":\"wide300\",\"device_name\":{\"en\":\"Wide 300\"},\"log_index\":1,\"log_property_name\":\"owned_cameras\"}]}]";

    /**
     * An 8 by 8 PNG, served for both device icons.
     */
    private static byte[] icon() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void profileConfigFromTheServerFillsTheCameraModels() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The single profile entry in metaData points, through its url, to the path registered for
        // PROFILE_DATA below.
        String config = "{\"platform\":\"Android\",\"appVersion\":\"1\",\"metaData\":[{\"type\":\"profile\","
                + "\"lastModifiedDate\":\"2026-12-01\",\"data\":[{\"lang\":\"en\",\"url\":\"Profile/Data/profile_data.json\","
                + "\"lastModifiedDate\":\"2026-12-01\"}]}]}";
        // Each put maps a path under the server's base URL to the bytes served for it, and start
        // begins serving.
        ProfileConfigServer server = new ProfileConfigServer(context.getString(R.string.profile_server_url))
                .put("Config/Android/v1/config.json", config.getBytes(StandardCharsets.UTF_8))
                .put("Profile/Data/profile_data.json", PROFILE_DATA.getBytes(StandardCharsets.UTF_8))
                .put("Profile/Icon/mini12.png", icon())
                .put("Profile/Icon/wide300.png", icon())
                .start();
        // The finally block stops the server even when a wait or assertion fails.
        try {
            // The start downloads the profile config when it is online.
            Robolectric.buildActivity(SplashActivity.class).create();
            // Polls for up to 1000 × 10 ms, about 10 seconds, ending as soon as the flag is true.
            for (int i = 0; i < 1000 && !AppPreferences.getInstance().preferences.getBoolean("isProfileDeviceLoaded", false); i++) {
                Thread.sleep(10);
            }
            assertTrue("profile config not loaded",
                    AppPreferences.getInstance().preferences.getBoolean("isProfileDeviceLoaded", false));
            // The start's other downloads of the profile may still swap its folder: let them end.
            kotlinx.coroutines.Job downloads = (kotlinx.coroutines.Job) app.profile2.ProfileRepository.INSTANCE.getScope()
                    .getCoroutineContext().get(kotlinx.coroutines.Job.Key);
            java.io.File stored = app.profile.cache.FileStore.getProfileFile(context, "profile_data", "json");
            // Waits up to about 10 seconds until the stored file exists and no child job is still
            // active. There is no assertion after this loop, so the test moves on either way.
            for (int i = 0; i < 1000 && (!stored.exists() || kotlin.sequences.SequencesKt.any(downloads.getChildren(), kotlinx.coroutines.Job::isActive)); i++) {
                Thread.sleep(10);
            }
        } finally {
            server.stop();
        }

        // The flag is committed synchronously, before the menu activity is built.
        AppPreferences.getInstance().preferences.edit().putBoolean("isPrivacyPolicyAgreed", true).commit();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        menu.binding.txtProfile.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The profile screen is built from the intent the menu actually started, so it gets the
        // same extras a real tap would pass.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> names = new ArrayList<>();
        // Sections and their image lists are walked in order, so the name list keeps the order in
        // which the screen holds the models.
        for (CameraModelSection section : profile.cameraModels) {
            for (Object model : section.imageList) {
                names.add(((CameraImageList) model).deviceName);
            }
        }
        assertEquals(List.of("mini 12", "Wide 300"), names);
        // Two adapter items for the two devices of the one category.
        assertEquals(2, profile.binding.cameraModelsRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aLoadedConfigWhoseFileIsGoneFallsBackToTheBundledCameraModels() {
        Context context = RuntimeEnvironment.getApplication();
        // The flag says a config was loaded, while the delete below removes its file, so the
        // screen sees a loaded state with no data to read.
        AppPreferences.getInstance().preferences.edit().putBoolean("isProfileDeviceLoaded", true)
                .putBoolean("isPrivacyPolicyAgreed", true).commit();
        app.profile.cache.FileStore.getProfileFile(context, "profile_data", "json").delete();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        menu.binding.txtProfile.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The first model of the first section comes from the bundled data, not from PROFILE_DATA.
        assertEquals("Instant camera A", profile.cameraModels.get(0).imageList.get(0).deviceName);
    }
}
