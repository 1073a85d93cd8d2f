package com.elsadex.weldevikUP.ui.preview;

import static com.elsadex.weldevikUP.ui.preview.AfterScan.open;
import static com.elsadex.weldevikUP.ui.preview.AfterScan.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.album.WeldevikDatabaseClient;
import app.preferences.AppPreferences;

import com.elsadex.weldevikUP.ui.scanner.BelleNorActivity;
import com.elsadex.weldevikUP.ui.scanner.CaptureDetailsScreenActivity;
import com.elsadex.weldevikUP.ui.scanner.CapturePreviewScreenActivity;
import com.elsadex.weldevikUP.ui.topscreen.TopScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The capture preview's own buttons: rotate, retake, home, and OK tapped twice. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CapturePreviewScreenTest {

    @Test
    public void rotatedCardGoesToTheDetailsTurned() throws Exception {
        CapturePreviewScreenActivity preview = open(CapturePreviewScreenActivity.class, AfterScan.previewIntent());
        preview.binding.rotateImage.performClick();
        assertEquals(-90f, preview.binding.imgPreview.getRotation(), 0f);
        preview.binding.registerDateTimePlaceButton.performClick();
        Intent toDetails = started(preview, CaptureDetailsScreenActivity.class);
        // -90 degrees is rotation type 3
        assertEquals(3, toDetails.getIntExtra("imageRotation", 0));
    }

    @Test
    public void retakeOpensTheScanner() throws Exception {
        // the crop-correction hint was dismissed for good earlier (its "don't show again" box)
        AppPreferences.getInstance().preferences.edit().putBoolean("dontShowCropCorrection", true).commit();
        Intent intent = AfterScan.previewIntent();
        CapturePreviewScreenActivity preview = open(CapturePreviewScreenActivity.class, intent);
        preview.binding.backText.performClick();
        started(preview, BelleNorActivity.class);
        assertTrue(preview.isFinishing());
    }

    @Test
    public void homeOpensTheTopScreen() throws Exception {
        CapturePreviewScreenActivity preview = open(CapturePreviewScreenActivity.class, AfterScan.previewIntent());
        preview.binding.cancelButton.performClick();
        started(preview, TopScreenActivity.class);
        assertTrue(preview.isFinishing());
    }

    @Test
    public void secondTapOnOkStoresNothingMore() throws Exception {
        CapturePreviewScreenActivity preview = open(CapturePreviewScreenActivity.class, AfterScan.previewIntent());
        preview.binding.okButton.performClick();
        preview.binding.okButton.performClick();
        AfterScan.idle();
        assertEquals(1, WeldevikDatabaseClient.getInstance().weldevikDataBase.weldevikImageDao().getAll().size());
    }
}
