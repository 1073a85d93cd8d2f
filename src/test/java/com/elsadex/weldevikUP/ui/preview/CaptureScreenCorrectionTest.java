/*
 * Drives the correction screen under Robolectric with native graphics, reaching it as a user does:
 * the preview opens with a scan's intent, its share-image button is clicked, and the intent that
 * click started opens the correction screen. Each test moves the brightness slider, presses OK,
 * and reads back the result the screen set: the edit values in a serializable extra and the saved
 * bitmap at the edited-image URI, whose centre pixel shows whether the scan's grey was brightened.
 */
package com.elsadex.weldevikUP.ui.preview;

import static com.elsadex.weldevikUP.ui.preview.AfterScan.open;
import static com.elsadex.weldevikUP.ui.preview.AfterScan.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import com.elsadex.weldevikUP.ui.scanner.CapturePreviewScreenActivity;
import com.elsadex.weldevikUP.ui.scanner.CaptureScreenCorrectionActivity;
import com.elsadex.weldevikUP.ui.scanner.ImageEditProperties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The correction screen as the capture preview opens it: sliders and rotation, then save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureScreenCorrectionTest {

    /**
     * Each call builds a new preview, so no slider or rotation state carries from one test into
     * the next.
     */
    private static CaptureScreenCorrectionActivity openFromPreview() throws Exception {
        CapturePreviewScreenActivity preview = open(CapturePreviewScreenActivity.class, AfterScan.previewIntent());
        preview.binding.shareImage.performClick();
        return open(CaptureScreenCorrectionActivity.class, started(preview, CaptureScreenCorrectionActivity.class));
    }

    @Test
    public void correctedAndTurnedImageIsHandedBack() throws Exception {
        CaptureScreenCorrectionActivity correction = openFromPreview();
        correction.binding.layoutCorrection.seekBarBrightness.setProgress(80);
        correction.binding.layoutCorrection.imgRotate.performClick();
        correction.binding.btnOk.performClick();
        assertEquals(104, shadowOf(correction).getResultCode());
        Intent result = shadowOf(correction).getResultIntent();
        ImageEditProperties properties = (ImageEditProperties) result.getSerializableExtra("imageEditPropertyValues");
        assertEquals(80, properties.getBrightness());
        // Contrast was never touched, so 50 is the value its slider starts with, and one rotate
        // click is expected to give -90 degrees.
        assertEquals(50, properties.getContrast());
        assertEquals(-90f, properties.getImageRotation(), 0f);
        Bitmap saved = BitmapFactory.decodeFile(Uri.parse(result.getStringExtra("editedImageUri")).getPath());
        // the scan's grey (100) is drawn brighter
        assertTrue(Color.red(saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2)) > 130);
    }

    @Test
    public void undoPutsTheImageBack() throws Exception {
        CaptureScreenCorrectionActivity correction = openFromPreview();
        correction.binding.layoutCorrection.seekBarBrightness.setProgress(80);
        correction.binding.layoutCorrection.imgUndo.performClick();
        correction.binding.btnOk.performClick();
        Intent result = shadowOf(correction).getResultIntent();
        Bitmap saved = BitmapFactory.decodeFile(Uri.parse(result.getStringExtra("editedImageUri")).getPath());
        // Undo after moving brightness to 80 should leave the saved centre at the scan's grey of
        // 100, allowing 2 either way.
        assertEquals(100, Color.red(saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2)), 2);
    }
}
