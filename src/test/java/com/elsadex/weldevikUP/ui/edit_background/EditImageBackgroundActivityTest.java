/*
 * Drives EditImageBackgroundActivity under Robolectric with native graphics. Each test writes a
 * solid-coloured print to the cache, opens the screen with the extras built in open, and picks a
 * colour or preset through clickColor. It then checks the preview, the share data, and what
 * saveToGallery reads back from FakeMediaStore. FakeMediaStore is installed for the MediaStore
 * authority before each test, and its static rows and files lists are what the helpers inspect.
 * Background work is awaited by polling with await, and ShadowStatFs controls whether there is
 * room to save. The static helpers await, shot and shows are also used by
 * EditImageHistoryBackgroundActivityTest in the same package.
 */
package com.elsadex.weldevikUP.ui.edit_background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import app.entity.WeldevikImageEntity;

import com.elsadex.instaxup.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

/** Edit background, as ImagePreviewActivity opens it for a scanned mini print: a colour, a preset, the blur; save and share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditImageBackgroundActivityTest {

    /** The device's MediaStore: keeps each inserted row and the file written to it. */
    public static class FakeMediaStore extends android.content.ContentProvider {
        /**
         * Each inserted row is copied with the ContentValues copy constructor, so later changes to
         * the caller's object do not reach what the tests read; index n here matches index n in
         * files.
         */
        static final java.util.List<android.content.ContentValues> rows = new java.util.ArrayList<>();
        /**
         * Backing file for each inserted row, in the app's cache directory, named media1, media2
         * and so on in insert order; nothing is on disk until openFile is called with a mode that
         * creates it.
         */
        static final java.util.List<File> files = new java.util.ArrayList<>();

        @Override public boolean onCreate() { return true; }

        /**
         * No rows are served: any query gets null instead of a cursor.
         */
        @Override public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) { return null; }

        @Override public String getType(Uri uri) { return null; }

        /**
         * Records the row and reserves its file before building the uri, so rows.size() is already
         * the new 1-based number.
         */
        @Override public Uri insert(Uri uri, android.content.ContentValues values) {
            rows.add(new android.content.ContentValues(values));
            files.add(new File(getContext().getCacheDir(), "media" + rows.size()));
            // For a collection uri u, the first insert returns u/1 and the second u/2; openFile
            // turns that last segment back into index 0, 1 and so on.
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }

        /**
         * Updates change nothing but report one row changed, so a caller that checks the count
         * after updating sees success.
         */
        @Override public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) { return 1; }

        @Override public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // A uri whose last segment is not a number, or whose number is outside 1 to
            // rows.size(), throws here instead of returning a descriptor.
            File file = files.get(Integer.parseInt(uri.getLastPathSegment()) - 1);
            // parseMode turns the caller's mode string, such as "w" or "r", into
            // ParcelFileDescriptor flags, so a writer gets the file created and a later reader
            // sees the bytes written.
            return android.os.ParcelFileDescriptor.open(file, android.os.ParcelFileDescriptor.parseMode(mode));
        }
    }

    /**
     * The provider's lists are static and outlive a test, so they are emptied before each one to
     * make index 0 that test's own first save.
     */
    @Before
    public void gallery() throws Exception {
        com.elsadex.weldevikUP.TestSupport.forgetFileProviderRoots();
        FakeMediaStore.rows.clear();
        FakeMediaStore.files.clear();
        // Registers FakeMediaStore under MediaStore.AUTHORITY, so inserts and file opens the
        // screen makes against MediaStore land in rows and files.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    /**
     * Opens the screen on a 697 by 1110 print filled with rgb(40, 90, 200); the tests look for
     * that colour in the centre of saved pictures and, blurred, in their corners.
     */
    static EditImageBackgroundActivity open() throws Exception {
        Bitmap print = Bitmap.createBitmap(697, 1110, Bitmap.Config.ARGB_8888);
        print.eraseColor(Color.rgb(40, 90, 200));
        return open(print);
    }

    /**
     * Writes print as a lossless PNG, builds the launch intent around it, creates and resumes the
     * activity, and returns it only once the printed preview has a drawable, so callers can pick a
     * background straight away.
     */
    static EditImageBackgroundActivity open(Bitmap print) throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // 100 MB free on the data partition: saving needs more than 3 MB.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 25600, 25600, 25600);
        // The name is fixed, so each call overwrites the previous print; a test that opens the
        // screen twice points both screens at the same file.
        File file = new File(context.getCacheDir(), "print.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            print.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        WeldevikImageEntity entity = new WeldevikImageEntity();
        entity.imagePath = file.getAbsolutePath();
        // The extras ActionClickListener's case 2 (the preview's Edit background) sends through Launcher.launch.
        Intent intent = new Intent(context, EditImageBackgroundActivity.class)
                .putExtra("photoPath", Uri.fromFile(file).toString()).putExtra("cardType", entity.imageType)
                .putExtra("imageEntity", entity).putExtra("previousActivity", 0);
        // Robolectric's setup runs create, start, postCreate, resume and visible in that order, so
        // the window exists and is attached when the activity is returned.
        EditImageBackgroundActivity activity = Robolectric.buildActivity(EditImageBackgroundActivity.class, intent).setup().get();
        // The sliders are joined 100 ms after onCreate.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Glide loads the print on its own threads.
        await(() -> activity.binding.sublayoutImagePreview.printedImagePreview.imageView.getDrawable() != null);
        return activity;
    }

    /**
     * Taps the colour list item at position and runs queued main-thread work. In these tests 5 is
     * red, 0 opens the gradient editor and 11 is the image preset.
     */
    static void clickColor(EditImageBackgroundActivity activity, int position) {
        RecyclerView list = activity.binding.layoutColorEdit.colorListRecyclerView;
        // A RecyclerView creates view holders only once it is measured and laid out; without this
        // pass findViewHolderForAdapterPosition returns null. At 1080 by 600 px the tests can
        // reach position 11.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        // A position outside the laid-out area has no view holder and fails with a
        // NullPointerException rather than tapping another item.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the condition holds, while the screen's worker threads finish. */
    static void await(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        // The condition is checked before each 20 ms sleep, so a condition that is already true
        // costs nothing; after at most 300 rounds, about 6 s of sleep, the final assert decides.
        for (int i = 0; i < 300 && !condition.call(); i++) {
            Thread.sleep(20);
            // Idling the main looper runs callbacks that worker threads have posted, such as
            // finished image loads, on the test thread.
            ShadowLooper.idleMainLooper();
        }
        // The condition is evaluated once more, so one that became true in the last round passes
        // and a timeout shows up as an assertion failure.
        assertTrue(condition.call());
    }

    /** Saves, then checks the gallery got one PNG under Pictures/WELDEVIK UP/ and the screen said so; returns the picture. */
    static Bitmap saveToGallery(EditImageBackgroundActivity activity) throws Exception {
        activity.binding.buttonSave.performClick();
        // The dialog appears at the end of a save; the row and file checks below run only once it
        // is showing.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // txtDialogDesc holds the dialog's message; matching save_image_message shows that the
        // save succeeded, not just that some dialog opened.
        assertEquals(activity.getString(R.string.save_image_message), ((TextView) dialog.findViewById(R.id.txtDialogDesc)).getText().toString());
        // Exactly one insert per save; a second row would mean the picture went to the gallery
        // twice.
        assertEquals(1, FakeMediaStore.rows.size());
        // relative_path and mime_type are MediaStore column names, read here as plain keys of the
        // recorded ContentValues.
        assertEquals("Pictures/WELDEVIK UP/", FakeMediaStore.rows.get(0).getAsString("relative_path"));
        assertEquals("image/png", FakeMediaStore.rows.get(0).getAsString("mime_type"));
        // Decodes the bytes the screen wrote through openFile; a null bitmap means nothing
        // decodable was written.
        Bitmap saved = BitmapFactory.decodeFile(FakeMediaStore.files.get(0).getPath());
        assertNotNull(saved);
        return saved;
    }

    /**
     * Taps Share and returns the send intent wrapped in the system chooser.
     */
    static Intent share(EditImageBackgroundActivity activity) throws Exception {
        activity.binding.buttonShare.performClick();
        // The wait peeks, so the started intent stays queued for getNextStartedActivity below.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Intent.createChooser carries the real intent under EXTRA_INTENT; the chooser's own
        // action is ACTION_CHOOSER.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(send);
        return send;
    }

    /**
     * Position 5 is red: the test checks the preview background, the share data's colour name, a
     * corner of the saved picture and the print in its centre.
     */
    @Test
    public void aColourBecomesTheBackgroundThenIsSavedAndShared() throws Exception {
        EditImageBackgroundActivity activity = open();
        clickColor(activity, 5);
        int red = ContextCompat.getColor(activity, R.color.bg_color_05);
        View background = activity.binding.sublayoutImagePreview.previewBackgroundColor;
        assertEquals(red, ((ColorDrawable) background.getBackground()).getColor());
        assertEquals("red", activity.getShareData().bgColor);
        shot(activity.getWindow().getDecorView(), "EditImageBackgroundActivity-red");

        Bitmap saved = saveToGallery(activity);
        // The saved picture is 1080 px wide. (2, 2) lies in the coloured border and (540, 540)
        // inside the print, whose solid colour must come through the save unchanged.
        assertEquals(1080, saved.getWidth());
        assertEquals(red, saved.getPixel(2, 2));
        assertEquals(Color.rgb(40, 90, 200), saved.getPixel(540, 540));
        share(activity);
    }

    @Test
    public void aPresetImageIsBlurredThenSavedAndShared() throws Exception {
        EditImageBackgroundActivity activity = open();
        clickColor(activity, 11); // the "image" preset: the print's own picture
        // The preset loads off the main thread; both the uri and the bitmap must be set before the
        // adjustment panel is used.
        await(() -> activity.getOriginalUri() != null && activity.getCurrentBitmap() != null);
        assertEquals("image", activity.getShareData().bgColor);
        // Opens the image adjustment panel, then its correction section, where the blur seek bar
        // is.
        activity.binding.layoutColorEdit.buttonImageAdjustment.performClick();
        activity.binding.layoutImageEdit.correctionLayout.performClick();
        android.widget.SeekBar blur = activity.binding.layoutImageEdit.bokehSeekBarSaveToGallery;
        // The progress is set and then the listener is called directly with fromUser true, as a
        // drag by the user would report it.
        blur.setProgress(60);
        shadowOf(blur).getOnSeekBarChangeListener().onProgressChanged(blur, 60, true);
        // A progress of 60 is expected to give a blur radius of 15, while the share data keeps the
        // raw 60.
        assertEquals(15f, activity.getBlurRadius(), 0.01f);
        assertEquals(60, activity.getShareData().bgImageCorrectionBlur);
        activity.binding.layoutImageEdit.adjustmentOk.performClick();
        // After OK the screen is expected to be in edit mode 3.
        assertEquals(3, activity.getEditMode());
        shot(activity.getWindow().getDecorView(), "EditImageBackgroundActivity-image-blur");

        // The background is the print's own (blurred) picture: its colour fills the corners.
        Bitmap saved = saveToGallery(activity);
        // A tolerance of 12 per channel lets the blurred corner differ slightly from the print's
        // exact colour.
        int corner = saved.getPixel(2, 2);
        assertEquals(40, Color.red(corner), 12);
        assertEquals(90, Color.green(corner), 12);
        assertEquals(200, Color.blue(corner), 12);
        share(activity);
    }

    @Test
    public void anOwnPhotoFromThePickerBecomesTheSavedBackground() throws Exception {
        EditImageBackgroundActivity activity = open();
        // The image mode button is expected to start the photo picker for a result.
        activity.binding.layoutColorEdit.imageModeButton.performClick();
        ShadowLooper.idleMainLooper();
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(picker);
        // The system photo picker answers with a content uri of the chosen photo.
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(30, 160, 60));
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The uri only has to match the one registered below; the shadow content resolver serves
        // those PNG bytes when the screen opens it.
        Uri chosen = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/7");
        shadowOf(activity.getContentResolver()).registerInputStream(chosen, new java.io.ByteArrayInputStream(png.toByteArray()));
        // Hands the picker's answer to the activity as if the user had chosen the photo.
        shadowOf(activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK, new Intent().setData(chosen));
        await(() -> activity.getOriginalUri() != null && activity.getCurrentBitmap() != null);
        // The share data records background type 2 for a picked photo.
        assertEquals(2, activity.getShareData().bgType);

        Bitmap saved = saveToGallery(activity);
        // The landscape photo spans the picture's width beside the print.
        int beside = saved.getPixel(20, 540);
        assertEquals(30, Color.red(beside), 12);
        assertEquals(160, Color.green(beside), 12);
        assertEquals(60, Color.blue(beside), 12);
    }

    @Test
    public void theAutoFilterStretchesAFlatPicture() throws Exception {
        // A flat print: its left half a little darker grey than its right half.
        Bitmap print = Bitmap.createBitmap(697, 1110, Bitmap.Config.ARGB_8888);
        // The right half stays rgb(150, 150, 150); the left 348 columns become rgb(100, 100, 100).
        // The double-brace Paint is an anonymous subclass whose initializer sets its colour.
        print.eraseColor(Color.rgb(150, 150, 150));
        new android.graphics.Canvas(print).drawRect(0, 0, 348, 1110, new android.graphics.Paint() {{ setColor(Color.rgb(100, 100, 100)); }});
        EditImageBackgroundActivity activity = open(print);
        clickColor(activity, 11);
        await(() -> activity.getOriginalUri() != null && activity.getCurrentBitmap() != null);
        activity.binding.layoutColorEdit.buttonImageAdjustment.performClick();
        // Opens the filter section of the adjustment panel, then taps the auto filter.
        activity.binding.layoutImageEdit.filterLayout.performClick();
        activity.binding.layoutImageEdit.imageFilterAuto.performClick();
        // The auto filter writes its result to a file; getFilteredUri is set when that is done,
        // and its path is decoded directly.
        await(() -> activity.getFilteredUri() != null);
        assertEquals(3, activity.getShareData().bgImageFilter);
        Bitmap filtered = BitmapFactory.decodeFile(activity.getFilteredUri().getPath());
        // One sample a quarter in from the top left and one a quarter in from the bottom right;
        // min and max keep the check independent of which sample is the darker one.
        int a = Color.red(filtered.getPixel(filtered.getWidth() / 4, filtered.getHeight() / 4));
        int b = Color.red(filtered.getPixel(filtered.getWidth() * 3 / 4, filtered.getHeight() * 3 / 4));
        // Stretched means the 100 and 150 greys end near the ends of the 0 to 255 range: one below
        // 40 and the other above 215.
        assertTrue("darker half " + Math.min(a, b), Math.min(a, b) < 40);
        assertTrue("lighter half " + Math.max(a, b), Math.max(a, b) > 215);
    }

    @Test
    public void theGradientSlidersMakeTheColour() throws Exception {
        EditImageBackgroundActivity activity = open();
        // Position 0 opens the gradient editor rather than setting a fixed colour.
        clickColor(activity, 0);
        assertEquals(View.VISIBLE, activity.binding.layoutColorGradientEdit.gradientEditParentConstraint.getVisibility());
        android.widget.SeekBar hue = activity.binding.layoutColorGradientEdit.gradientHueSeekBarSaveToGallery;
        android.widget.SeekBar saturation = activity.binding.layoutColorGradientEdit.gradientSaturationSeekBarSaveToGallery;
        android.widget.SeekBar brightness = activity.binding.layoutColorGradientEdit.gradientBrightnessSeekBarSaveToGallery;
        // Hue 120 degrees with saturation and brightness at 100; the hue listener is then called
        // as a user drag would call it.
        hue.setProgress(120);
        saturation.setProgress(100);
        brightness.setProgress(100);
        shadowOf(hue).getOnSeekBarChangeListener().onProgressChanged(hue, 120, true);
        activity.binding.layoutColorGradientEdit.gradientOk.performClick();
        // HSV (120, 1, 1) is pure green, 0xFF00FF00.
        int green = Color.HSVToColor(new float[] {120f, 1f, 1f});
        // getColorState keeps the colour as an Integer, so the expected int is boxed for equals.
        assertEquals(Integer.valueOf(green), activity.getColorState().currentBgColorWithHSB);
        View background = activity.binding.sublayoutImagePreview.previewBackgroundColor;
        assertEquals(green, ((ColorDrawable) background.getBackground()).getColor());
    }

    /** Writes a PNG of the screen to target/screens/ (the screens as the start command writes them). */
    static void shot(View view, String name) throws Exception {
        // Adds the .png extension; callers in both edit-background test classes pass names without
        // it.
        com.elsadex.weldevikUP.TestSupport.shot(view, name + ".png");
    }

    /** True when the dialog shows a text view reading text. */
    static boolean shows(Dialog dialog, String text) {
        // Breadth-first walk from the window's decor view; contentEquals compares with any
        // CharSequence, including styled text.
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
        views.add(dialog.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View view = views.poll();
            // The first text view whose text equals text ends the search.
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                return true;
            }
            // Only a ViewGroup has children to queue; plain views end their branch.
            if (view instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                    views.add(((android.view.ViewGroup) view).getChildAt(i));
                }
            }
        }
        // No view in the whole tree showed the text. The dialog itself must not be null, since its
        // window is read first.
        return false;
    }

    @Test
    public void withThreeMegabytesFreeNothingIsSaved() throws Exception {
        EditImageBackgroundActivity activity = open();
        // A colour is chosen first so that Save has an edited picture to write.
        clickColor(activity, 5);
        // 768 blocks of 4096 bytes: exactly 3 MB, which is not more than the 3 MB a save needs.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 768, 768, 768);
        activity.binding.buttonSave.performClick();
        // Unlike saveToGallery, there is no await: the error dialog is expected after a single
        // idle of the main looper.
        ShadowLooper.idleMainLooper();
        assertTrue(shows(ShadowDialog.getLatestDialog(), activity.getString(R.string.storage_full_error)));
        // No row means the storage check stopped the save before anything was inserted.
        assertEquals(0, FakeMediaStore.rows.size());
    }

    @Test
    public void discardAsksFirstOnlyAfterAnEdit() throws Exception {
        EditImageBackgroundActivity untouched = open();
        // With no edit, Discard finishes the screen at once, without a dialog.
        untouched.binding.buttonDiscard.performClick();
        assertTrue(untouched.isFinishing());

        EditImageBackgroundActivity edited = open();
        // After a colour is chosen, Discard asks first with edits_will_not_be_saved, and the
        // screen stays open.
        clickColor(edited, 5);
        edited.binding.buttonDiscard.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shows(ShadowDialog.getLatestDialog(), edited.getString(R.string.edits_will_not_be_saved)));
        assertTrue(!edited.isFinishing());
    }
}
