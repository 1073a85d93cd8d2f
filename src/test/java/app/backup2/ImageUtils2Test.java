/*
 * Checks createShareIntent in one test. One photo must yield a chooser wrapping ACTION_SEND with a
 * content URI under the app's provider authority, the read-grant flag and matching ClipData. Two
 * photos must yield ACTION_SEND_MULTIPLE carrying a list of such URIs. The photos go in as file
 * URIs from the activity's cache directory, so the test also shows they come out as provider URIs.
 */
package app.backup2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sharing photos: createShareIntent wraps a send intent, carrying the FileProvider URIs, in a chooser. */
@RunWith(RobolectricTestRunner.class)
public class ImageUtils2Test {

    private static Uri photo(Activity activity, String name) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {1, 2, 3});
        }
        return Uri.fromFile(file);
    }

    @Test
    public void photosAreSentThroughTheFileProvider() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<Uri> files = new ArrayList<>();
        files.add(photo(activity, "one.jpg"));

        Intent chooser = ImageUtils2.createShareIntent(activity, files);

        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(send);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.elsadex.instaxup.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/one.jpg"));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The same URI must also be the first ClipData item, which is where the platform applies
        // the read-grant flag.
        assertEquals(stream, send.getClipData().getItemAt(0).getUri());

        // Several photos go as one SEND_MULTIPLE. (One test: FileProvider keeps its roots from
        // the first call for the whole run, and each test gets another data directory.)
        files.add(photo(activity, "two.jpg"));
        // Reuses the list, which now has two entries, so the second call sees both photos.
        send = ImageUtils2.createShareIntent(activity, files).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, streams.size());
        assertEquals("com.elsadex.instaxup.provider", streams.get(1).getAuthority());
    }
}
