/*
 * Checks that permission logging writes events to the pending log file. Two calls, starting from a
 * deleted file, leave two app_permissions entries. Their keys keep the order location, camera,
 * notification, a null notification status is left out, and statuses are written as lowercase
 * words.
 */
package analytics;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import logfile.LogFileStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import weldevik.model.SaveEventJsonModel;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsLoggerTest {
    @Test
    public void appPermissionsWaitInThePendingLogAndLeaveOutAnUnaskedNotification() {
        File file = LogFileStore.defaultFile();
        // Deleting first means the count of two covers only the events written here.
        file.delete();

        // Location is granted, camera denied and notification null, so this entry has no
        // notification key.
        AnalyticsLogger.logAppPermissions(PermissionStatus.PERMISSION_GRANTED, PermissionStatus.PERMISSION_DENIED, null);
        AnalyticsLogger.logAppPermissions(PermissionStatus.PERMISSION_DENIED, PermissionStatus.PERMISSION_GRANTED,
                PermissionStatus.PERMISSION_NOT_DETERMINED);

        List<SaveEventJsonModel> logs = LogFileStore.readLogs(file);
        assertEquals(2, logs.size());
        assertEquals("app_permissions", logs.get(0).eventName);
        assertEquals(Arrays.asList("location", "camera"), new ArrayList<>(logs.get(0).params.keySet()));
        assertEquals("denied", logs.get(0).params.get("camera"));
        assertEquals(Arrays.asList("location", "camera", "notification"), new ArrayList<>(logs.get(1).params.keySet()));
        assertEquals("not_determined", logs.get(1).params.get("notification"));
    }
}
