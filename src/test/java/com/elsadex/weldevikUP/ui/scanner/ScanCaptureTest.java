/*
 * Checks how a captured photo travels through PhotoScanManager's asynchronous
 * processCapturedImage. The capture helper blocks on a latch until the Kotlin callback has stored
 * its result code and scan result. The card test then checks the deskewed image's aspect ratio
 * against the MINI film type and checks its colour at the centre. The empty test checks that a
 * plain photo ends in a rectangle-detection failure.
 */
package com.elsadex.weldevikUP.ui.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import app.film.FilmType;

import com.elsadex.weldevikUP.util.wrapper.PhotoScanManager;
import com.elsadex.weldevikUP.util.wrapper.PhotoScanWrapper;
import com.elsadex.weldevikUP.util.wrapper.WeldevikScanResult;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A capture as the scanner hands it to PhotoScanManager: the card is found and deskewed, or none is found. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanCaptureTest {

    private static Object[] capture(Bitmap photo) throws InterruptedException {
        PhotoScanWrapper.Companion.getShared(); // loads OpenCV, as the app's start does
        CountDownLatch done = new CountDownLatch(1);
        // A two-slot array holds the code and the result because the lambda can only capture
        // effectively final locals. The callback writes the array on its own thread, and the
        // latch's countDown/await pair makes those writes visible here.
        Object[] out = new Object[2];
        PhotoScanManager.Companion.getShared().processCapturedImage(photo, FilmType.MINI, (code, result) -> {
            out[0] = code;
            out[1] = result;
            done.countDown();
            // The callback is a Kotlin function type, so a Java lambda must return Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        });
        // If the callback never runs within 20 seconds, the assertion fails the test instead of
        // returning empty slots.
        assertTrue(done.await(20, TimeUnit.SECONDS));
        return out;
    }

    @Test
    public void captureOfACardGivesItDeskewed() throws Exception {
        // The input is CardScanTest's card photo, built with an all-zero array of eight floats.
        Object[] out = capture(CardScanTest.cardPhoto(new float[8]));
        assertEquals(PhotoScanManager.ResultCode.OK, out[0]);
        Bitmap deskewed = ((WeldevikScanResult) out[1]).getResultImage();
        // The float cast keeps the fraction; for example, an 600×800 result gives 0.75, which must
        // lie within 0.01 of the film type's ratio.
        assertEquals(FilmType.FilmTypes.aspectRatio(FilmType.MINI), deskewed.getWidth() / (float) deskewed.getHeight(), 0.01);
        int middle = deskewed.getPixel(deskewed.getWidth() / 2, deskewed.getHeight() / 2);
        // The centre pixel must be strongly blue with little red, so rgb(30, 60, 200) passes and a
        // grey pixel fails.
        assertTrue(Color.blue(middle) > 150 && Color.red(middle) < 100);
    }

    @Test
    public void captureWithoutCardFindsNone() throws Exception {
        // A uniform dark fill over 800×1000 pixels has no edges, and the test expects the
        // detection-failure code for it.
        Bitmap empty = Bitmap.createBitmap(800, 1000, Bitmap.Config.ARGB_8888);
        new Canvas(empty).drawColor(Color.rgb(50, 45, 40));
        Object[] out = capture(empty);
        assertEquals(PhotoScanManager.ResultCode.PHOTOSCAN_RECT_DETECTION_FAILED, out[0]);
    }
}
