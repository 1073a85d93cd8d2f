package com.elsadex.weldevikUP.ui.edit_background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.elsadex.instaxup.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

/** Edit background, as ImagePreviewActivity opens it for a scanned mini print. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditImageBackgroundActivityTest {

    static EditImageBackgroundActivity open() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // 100 MB free on the data partition: saving needs more than 3 MB.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 25600, 25600, 25600);
        Bitmap print = Bitmap.createBitmap(697, 1110, Bitmap.Config.ARGB_8888);
        print.eraseColor(Color.rgb(40, 90, 200));
        File file = new File(context.getCacheDir(), "print.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            print.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(context, EditImageBackgroundActivity.class)
                .putExtra("photoPath", file.getAbsolutePath()).putExtra("cardType", 0);
        ActivityController<EditImageBackgroundActivity> controller =
                Robolectric.buildActivity(EditImageBackgroundActivity.class, intent).setup();
        // The sliders are joined 100 ms after onCreate.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        return controller.get();
    }

    static void clickColor(EditImageBackgroundActivity activity, int position) {
        RecyclerView list = activity.binding.layoutColorEdit.colorListRecyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Runs the main looper until the condition holds, while the screen's worker threads finish. */
    static void await(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.call());
    }

    @Test
    public void aPresetImageIsBlurredThenSavedAndShared() throws Exception {
        EditImageBackgroundActivity activity = open();
        clickColor(activity, 11); // the "image" preset: the print's own picture
        await(() -> activity.getOriginalUri() != null && activity.getCurrentBitmap() != null);
        assertEquals("image", activity.getShareData().bgColor);
        activity.binding.layoutColorEdit.buttonImageAdjustment.performClick();
        activity.binding.layoutImageEdit.correctionLayout.performClick();
        android.widget.SeekBar blur = activity.binding.layoutImageEdit.bokehSeekBarSaveToGallery;
        blur.setProgress(60);
        shadowOf(blur).getOnSeekBarChangeListener().onProgressChanged(blur, 60, true);
        assertEquals(15f, activity.getBlurRadius(), 0.01f);
        assertEquals(60, activity.getShareData().bgImageCorrectionBlur);
        activity.binding.layoutImageEdit.adjustmentOk.performClick();
        assertEquals(3, activity.getEditMode());

        activity.binding.buttonSave.performClick();
        await(() -> app.backup2.ImageSaver.saved != null);
        activity.binding.buttonShare.performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void theGradientSlidersMakeTheColour() throws Exception {
        EditImageBackgroundActivity activity = open();
        clickColor(activity, 0);
        assertEquals(View.VISIBLE, activity.binding.layoutColorGradientEdit.gradientEditParentConstraint.getVisibility());
        android.widget.SeekBar hue = activity.binding.layoutColorGradientEdit.gradientHueSeekBarSaveToGallery;
        android.widget.SeekBar saturation = activity.binding.layoutColorGradientEdit.gradientSaturationSeekBarSaveToGallery;
        android.widget.SeekBar brightness = activity.binding.layoutColorGradientEdit.gradientBrightnessSeekBarSaveToGallery;
        hue.setProgress(120);
        saturation.setProgress(100);
        brightness.setProgress(100);
        shadowOf(hue).getOnSeekBarChangeListener().onProgressChanged(hue, 120, true);
        activity.binding.layoutColorGradientEdit.gradientOk.performClick();
        int green = Color.HSVToColor(new float[] {120f, 1f, 1f});
        assertEquals(Integer.valueOf(green), activity.getColorState().currentBgColorWithHSB);
        View background = activity.binding.sublayoutImagePreview.previewBackgroundColor;
        assertEquals(green, ((ColorDrawable) background.getBackground()).getColor());
    }

    @Test
    public void aColourBecomesTheBackground() throws Exception {
        EditImageBackgroundActivity activity = open();
        clickColor(activity, 5);
        View background = activity.binding.sublayoutImagePreview.previewBackgroundColor;
        assertEquals(ContextCompat.getColor(activity, R.color.bg_color_05), ((ColorDrawable) background.getBackground()).getColor());
        assertEquals("red", activity.getShareData().bgColor);
    }
}
