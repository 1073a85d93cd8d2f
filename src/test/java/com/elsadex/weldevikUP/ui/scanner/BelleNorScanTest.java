package com.elsadex.weldevikUP.ui.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;

import androidx.camera.core.FrameSource;

import com.elsadex.weldevikUP.util.wrapper.PhotoScanManager;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The scan as the user runs it on BelleNorActivity (waits in build-tools/pending-tests until the
 * scanner compiles; move it beside CardScanTest then): the camera stand-in's frame comes from
 * -Dcamera.frame, a capture is scanned, and a card opens CapturePreviewScreenActivity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BelleNorScanTest {

    @After
    public void clearFrame() {
        System.clearProperty(FrameSource.PROPERTY);
    }

    private static void useFrame(Bitmap frame) throws Exception {
        File file = File.createTempFile("frame", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty(FrameSource.PROPERTY, file.getAbsolutePath());
    }

    /** Starts the scanner, waits for its camera, captures, and waits for the scan to end. */
    private static BelleNorActivity scan() throws Exception {
        ActivityController<BelleNorActivity> controller = Robolectric.buildActivity(BelleNorActivity.class).setup();
        BelleNorActivity activity = controller.get();
        for (int i = 0; i < 100 && activity.imageCapture == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(activity.imageCapture);
        activity.startScanning();
        activity.capture();
        for (int i = 0; i < 500 && PhotoScanManager.Companion.getShared().isCapturing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return activity;
    }

    @Test
    public void frameWithoutCardFindsNone() throws Exception {
        Bitmap empty = Bitmap.createBitmap(800, 1000, Bitmap.Config.ARGB_8888);
        new Canvas(empty).drawColor(Color.rgb(50, 45, 40));
        useFrame(empty);
        BelleNorActivity activity = scan();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(PhotoScanManager.Companion.getShared().isScanning());
    }
}
