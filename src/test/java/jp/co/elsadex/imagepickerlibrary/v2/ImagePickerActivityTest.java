package jp.co.elsadex.imagepickerlibrary.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import app.imagelist.ImagePickerActivityConfiguration;
import app.media.MediaItem2;

import com.elsadex.weldevikUP.TestSupport;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A calling app's picker with a temp file: the picked photo is copied under the configured name. */
@RunWith(RobolectricTestRunner.class)
public class ImagePickerActivityTest {

    @Test
    public void aPickedPhotoIsCopiedUnderTheConfiguredName() throws Exception {
        ImagePickerActivityConfiguration configuration = new ImagePickerActivityConfiguration();
        configuration.setUseTempFile(true);
        configuration.setFileName("picked.jpg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePickerActivity.class)
                .putExtra("configuration", configuration);
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, intent).setup().get();

        // The photo the list hands on when it is tapped.
        File photo = TestSupport.writePhoto(new File(picker.getCacheDir(), "DCIM_0001.jpg"), Color.BLUE);
        MediaItem2 item = new MediaItem2(photo.getPath(), "image/jpeg");
        item.uri = Uri.fromFile(photo);
        picker.onPhotoClick(item);

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        File copy = new File(Uri.parse(shadowOf(picker).getResultIntent().getStringExtra(ImagePickerActivity.RESULT_KEY_PATH)).getPath());
        assertEquals(new File(picker.getExternalCacheDir(), "picked.jpg"), copy);
        assertEquals(photo.length(), copy.length());
        assertTrue(picker.isFinishing());
    }
}
