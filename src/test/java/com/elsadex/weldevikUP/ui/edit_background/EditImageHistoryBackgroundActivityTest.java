/*
 * Drives EditImageHistoryBackgroundActivity under Robolectric. open writes a 300 by 400 photo to
 * the cache and launches the editor with the extras of a first edit. Each test then picks a
 * background (a colour, a preset, or a photo through the picker) and taps btnDownload. Success is
 * read from the result the activity sets: its edit mode, its details object, an
 * EditBackgroundChangeData with an edit type, and a wallpaper file whose centre pixel is compared
 * with the chosen background. The await, shows and shot helpers come from
 * EditImageBackgroundActivityTest.
 */
package com.elsadex.weldevikUP.ui.edit_background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elsadex.instaxup.R;

import editing.EditBackgroundChangeData;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

/** The history background editor's save: the chosen colour goes back to the library with its picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditImageHistoryBackgroundActivityTest {

    /**
     * Unlike EditImageBackgroundActivityTest.open, the photoPath extra is a plain absolute path,
     * not a file uri, and there is no wait for a drawable before returning.
     */
    static EditImageHistoryBackgroundActivity open() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // 25600 blocks of 4096 bytes is 100 MB free, room for a wallpaper; the storage test lowers
        // it after opening.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 25600, 25600, 25600);
        Bitmap photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(40, 90, 200));
        File file = new File(context.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The extras IntentBuilder.createIntent writes for the library's list view (previousScreen 4,
        // stored as its ordinal 3) on a first edit: a photo, no earlier colour or preset.
        Intent intent = new Intent(context, EditImageHistoryBackgroundActivity.class)
                .putExtra("photoPath", file.getAbsolutePath())
                .putExtra("calendarWhiteBgPath", (String) null)
                .putExtra("calendarGrayBgPath", (String) null)
                .putExtra("presetImageDetails", (java.io.Serializable) null)
                .putExtra("bgEditMode", EditImageHistoryBackgroundActivity.EditMode.COLOR_EDIT_MODE)
                .putExtra("currentWallPaperPath", (String) null)
                .putExtra("colorModeDetails", (java.io.Serializable) null)
                .putExtra("previousScreen", 3);
        // setup runs create, start, postCreate, resume and visible, so the bindings are ready when
        // the test taps.
        EditImageHistoryBackgroundActivity activity = Robolectric.buildActivity(EditImageHistoryBackgroundActivity.class, intent).setup().get();
        // Runs main-thread work posted with delays of up to 200 ms before the test starts tapping.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        return activity;
    }

    @Test
    public void theChosenColourIsHandedBackWithItsPicture() throws Exception {
        EditImageHistoryBackgroundActivity activity = open();
        RecyclerView list = activity.binding.layoutColorEdit.colorListRecyclerView;
        // The colour list needs a measure and layout pass before it has view holders to tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        list.findViewHolderForAdapterPosition(5).itemView.performClick(); // red

        EditImageBackgroundActivityTest.shot(activity.getWindow().getDecorView(), "EditImageHistoryBackgroundActivity-red");
        // No idle follows: the result and finishing state are asserted right after the tap.
        activity.binding.layoutColorEdit.btnDownload.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The colour comes back as ColorModeGradientDetails under the same key the launch intent
        // used for it.
        EditBackgroundBase.ColorModeGradientDetails details =
                (EditBackgroundBase.ColorModeGradientDetails) result.getSerializableExtra("colorModeDetails");
        int red = androidx.core.content.ContextCompat.getColor(activity, R.color.bg_color_05);
        // The code is the colour's RGB in upper-case hex with alpha masked off: an int of
        // 0xFF123456 gives "#123456".
        assertEquals(String.format("#%06X", red & 0xFFFFFF), details.colorCode);
        assertEquals("red", details.colorName);
        EditBackgroundChangeData data = (EditBackgroundChangeData) result.getSerializableExtra("editBackgroundChangeData");
        // Edit type 1 for a colour; the preset test expects 3 and the photo test 4.
        assertEquals(1, data.getEditType());
        assertEquals("red", data.getColorName());
        // selectedWallpaperPath names the file the editor rendered; its centre must be exactly the
        // chosen colour.
        Bitmap wallpaper = BitmapFactory.decodeFile(result.getStringExtra("selectedWallpaperPath"));
        assertEquals(red, wallpaper.getPixel(wallpaper.getWidth() / 2, wallpaper.getHeight() / 2));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withThreeMegabytesFreeNothingIsHandedBack() throws Exception {
        EditImageHistoryBackgroundActivity activity = open();
        // 768 blocks of 4096 bytes: exactly 3 MB, which is not more than the 3 MB a wallpaper needs.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 768, 768, 768);
        // Only the storage check runs: the error dialog shows, and no result is set.
        activity.binding.layoutColorEdit.btnDownload.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(EditImageBackgroundActivityTest.shows(ShadowDialog.getLatestDialog(), activity.getString(R.string.storage_full_error)));
        // Activity's result code starts as RESULT_CANCELED, so this holds whenever setResult was
        // never called.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void theChosenPresetIsHandedBackWithItsPicture() throws Exception {
        EditImageHistoryBackgroundActivity activity = open();
        // Switches the panel to preset images; the list below is laid out so its items can be
        // tapped.
        activity.binding.layoutColorEdit.presetImgModeButton.performClick();
        RecyclerView list = activity.binding.layoutColorEdit.presetImgRecyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        ShadowLooper.idleMainLooper();
        android.widget.ImageView preview = activity.binding.sublayoutImagePreview.previewBackgroundPresetImg;
        // The first preset appears on entering the mode; its drawable is kept to tell when the
        // tapped one replaces it.
        EditImageBackgroundActivityTest.await(() -> preview.getDrawable() != null);
        android.graphics.drawable.Drawable first = preview.getDrawable();
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Waits for a different Drawable instance, since a non-null check alone would already pass
        // on the first preset.
        EditImageBackgroundActivityTest.await(() -> preview.getDrawable() != null && preview.getDrawable() != first);

        activity.binding.layoutColorEdit.btnDownload.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(EditImageHistoryBackgroundActivity.EditMode.PRESET_IMAGE_EDIT_MODE, result.getSerializableExtra("currentBgEditMode"));
        // The item at position 2 is the preset with id bg_002, which reaches both the details and
        // the change data.
        assertEquals("bg_002", ((EditBackgroundBase.PresetImageModeDetails) result.getSerializableExtra("presetImageDetails")).presetImageId);
        EditBackgroundChangeData data = (EditBackgroundChangeData) result.getSerializableExtra("editBackgroundChangeData");
        assertEquals(3, data.getEditType());
        assertEquals("bg_002", data.getPresetImageName());
        // The wallpaper's centre is compared with the centre of the item_bg_002 drawable within 8
        // per channel, not exactly.
        Bitmap art = BitmapFactory.decodeResource(activity.getResources(), R.drawable.item_bg_002);
        Bitmap wallpaper = BitmapFactory.decodeFile(result.getStringExtra("selectedWallpaperPath"));
        int expected = art.getPixel(art.getWidth() / 2, art.getHeight() / 2);
        int actual = wallpaper.getPixel(wallpaper.getWidth() / 2, wallpaper.getHeight() / 2);
        assertEquals(Color.red(expected), Color.red(actual), 8);
        assertEquals(Color.green(expected), Color.green(actual), 8);
        assertEquals(Color.blue(expected), Color.blue(actual), 8);
    }

    @Test
    public void anOwnPhotoIsHandedBackAsTheWallpaper() throws Exception {
        EditImageHistoryBackgroundActivity activity = open();
        // Starts the photo picker for a result; the chosen photo is served below through the
        // shadow content resolver.
        activity.binding.layoutColorEdit.imageModeButton.performClick();
        ShadowLooper.idleMainLooper();
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // The system photo picker answers with a content uri of the chosen photo.
        Bitmap photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(30, 160, 60));
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        android.net.Uri chosen = android.net.Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/8");
        shadowOf(activity.getContentResolver()).registerInputStream(chosen, new java.io.ByteArrayInputStream(png.toByteArray()));
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(chosen));
        // Waits for both the stored uri and the preview image, so the download has a loaded photo
        // to render.
        EditImageBackgroundActivityTest.await(() -> activity.getOriginalUri() != null
                && activity.binding.sublayoutImagePreview.previewBackgroundImage.getImageView().getDrawable() != null);

        activity.binding.layoutColorEdit.btnDownload.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // A picked photo comes back as ALBUM_IMAGE_EDIT_MODE with edit type 4.
        assertEquals(EditImageHistoryBackgroundActivity.EditMode.ALBUM_IMAGE_EDIT_MODE, result.getSerializableExtra("currentBgEditMode"));
        assertEquals(4, ((EditBackgroundChangeData) result.getSerializableExtra("editBackgroundChangeData")).getEditType());
        Bitmap wallpaper = BitmapFactory.decodeFile(result.getStringExtra("selectedWallpaperPath"));
        // The centre of the wallpaper must be close to the photo's green within 12 per channel.
        int middle = wallpaper.getPixel(wallpaper.getWidth() / 2, wallpaper.getHeight() / 2);
        assertEquals(30, Color.red(middle), 12);
        assertEquals(160, Color.green(middle), 12);
        assertEquals(60, Color.blue(middle), 12);
    }
}
