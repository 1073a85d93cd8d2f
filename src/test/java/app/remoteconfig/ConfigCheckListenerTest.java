/*
 * Each test writes both version codes as JSON strings to a temporary file and points
 * FirebaseRemoteConfig.PROPERTY at that file. It then fetches through the shared RemoteConfig
 * instance and attaches a ConfigCheckListener. The listener's callback records each offered URL
 * with its forced flag in offers. Idling the main looper lets the fetch completion reach the
 * listener before the assertions run. The property is cleared after each test.
 */
package app.remoteconfig;

import android.os.Looper;

import com.elsadex.weldevikUP.remote_config.RemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The version check behind the top screen's update dialog, run on fetched Remote Config values as
 * RemoteConfigFetchTask runs it: a newer latest version with a met minimum offers the optional
 * update, and values that are no numbers offer nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigCheckListenerTest {

    /**
     * Starts empty for every test, since JUnit creates a new instance per test method.
     */
    private final List<String> offers = new ArrayList<>();

    @After
    public void clearValues() {
        System.clearProperty(FirebaseRemoteConfig.PROPERTY);
    }

    private void checkWith(String minimum, String latest) throws Exception {
        File file = File.createTempFile("remoteconfig", ".json");
        file.deleteOnExit();
        // Both values go in as JSON strings, for example "100" and "110". A value such as "soon"
        // therefore reaches the check as text that can't be read as a number.
        String json = "{\"android_app_minimum_version_code\":\"" + minimum + "\",\"android_app_latest_version_code\":\"" + latest + "\"}";
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty(FirebaseRemoteConfig.PROPERTY, file.getPath());

        // The shared instance is used, so its fetch reads whichever file the property names at
        // this point.
        RemoteConfig remoteConfig = RemoteConfig.Companion.getInstance();
        remoteConfig.getFirebaseRemoteConfig().fetch(0L).addOnCompleteListener(new ConfigCheckListener(
                "android_app_latest_version_code", "android_app_minimum_version_code",
                (url, forced) -> {
                    offers.add(url + " forced=" + forced);
                    return Unit.INSTANCE;
                }, "market://details?id=test", remoteConfig));
        // Runs the completion callbacks queued on the main looper, so offers is filled before
        // checkWith returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newerLatestVersionOffersTheOptionalUpdate() throws Exception {
        checkWith("100", "110");
        // 110 is above 100 and the minimum is met, so exactly one offer is recorded, with
        // forced=false.
        assertEquals(List.of("market://details?id=test forced=false"), offers);
    }

    @Test
    public void valuesThatAreNoNumbersOfferNothing() throws Exception {
        checkWith("soon", "110");
        assertTrue(offers.isEmpty());
    }
}
