package com.elsadex.weldevikUP.ui.crop;

import static com.elsadex.weldevikUP.ui.preview.AfterScan.giveBack;
import static com.elsadex.weldevikUP.ui.preview.AfterScan.open;
import static com.elsadex.weldevikUP.ui.preview.AfterScan.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;

import app.film.FilmType;

import com.elsadex.weldevikUP.ui.preview.AfterScan;
import com.elsadex.weldevikUP.ui.scanner.CapturePreviewScreenActivity;
import com.elsadex.weldevikUP.util.wrapper.PhotoScanWrapper;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The four-corner crop as the capture preview's corner-edit button opens it (ClickHandler kind 10). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CapturePhotoCropActivityTest {

    @Test
    public void croppedCardGoesBackToThePreview() throws Exception {
        PhotoScanWrapper.Companion.getShared(); // OpenCV is loaded, as the scanner that came first did
        CapturePreviewScreenActivity preview = open(CapturePreviewScreenActivity.class, AfterScan.previewIntent());
        String scanned = preview.photoPath;
        preview.binding.cornerEditButton.performClick();
        Intent toCrop = started(preview, CapturePhotoCropActivity.class);
        CapturePhotoCropActivity crop = open(CapturePhotoCropActivity.class, toCrop);
        assertEquals(4, crop.binding.polygonView.getPoints().size());
        // the corners start on the card: the bottom ones as far in from its bottom as the top ones from its top
        float inset = crop.binding.polygonView.getPoints().get(0).y;
        assertEquals(crop.binding.cropView.getHeight() - inset, crop.binding.polygonView.getPoints().get(2).y, 2);
        crop.binding.btnOk.performClick();

        assertEquals(101, shadowOf(crop).getResultCode());
        Intent result = shadowOf(crop).getResultIntent();
        Bitmap cropped = BitmapFactory.decodeFile(Uri.parse(result.getStringExtra("croppedImageUri")).getPath());
        // deskewed to the card's shape
        assertEquals(FilmType.FilmTypes.aspectRatio(FilmType.MINI), cropped.getWidth() / (float) cropped.getHeight(), 0.01);

        giveBack(preview, toCrop, crop);
        assertNotNull(preview.getCornerCoordinates());
        // the auto filter runs on its own thread; the preview then shows the cropped card
        for (int i = 0; i < 100 && scanned.equals(preview.photoPath); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(new File(Uri.parse(preview.photoPath).getPath()).exists());
        assertTrue(!scanned.equals(preview.photoPath));
    }
}
