/*
 * Exercises the card detection, deskew and mask steps of the shared PhotoScanWrapper directly on
 * bitmaps the test draws, with no activity involved. cardPhoto draws a light card with a blue
 * picture turned 8 degrees and records where its four corners land. detect turns a bitmap into an
 * OpenCV Mat and asks for a MINI rectangle. The tests compare the found corners, the deskewed
 * image and the masked image with what was drawn. BelleNorScanTest reuses cardPhoto, at a smaller
 * scale, to build its camera frame.
 */
package com.elsadex.weldevikUP.ui.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import app.film.FilmType;

import com.elsadex.weldevikUP.util.wrapper.DetectRectResponse;
import com.elsadex.weldevikUP.util.wrapper.PhotoScanWrapper;
import com.elsadex.weldevikUP.util.wrapper.Points;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The card detection and deskew a scan runs on each frame, on photos the test draws. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardScanTest {

    /** A mini card (light frame, blue picture) turned 8 degrees on a dark table, 800x1000. */
    static Bitmap cardPhoto(float[] cornersOut) {
        // Scale 1 keeps the card at its drawn size of 384 by 600 pixels, a width-to-height ratio
        // of 0.64.
        return cardPhoto(1f, cornersOut);
    }

    /** The same photo with the card at [scale] of its size, about the photo's centre. */
    static Bitmap cardPhoto(float scale, float[] cornersOut) {
        Bitmap bitmap = Bitmap.createBitmap(800, 1000, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(50, 45, 40));
        // Rotate, then scale, both about the centre (400, 500). The matrix below repeats the two
        // steps in the same order, so the reported corners match the drawn ones.
        canvas.rotate(8, 400, 500);
        canvas.scale(scale, scale, 400, 500);
        Paint paint = new Paint();
        paint.setColor(Color.rgb(240, 238, 230));
        // Before the transform the card spans x 208 to 592 and y 200 to 800. The blue picture sits
        // inside it with a 40-pixel top margin and a 110-pixel bottom margin.
        canvas.drawRect(208, 200, 592, 800, paint);
        paint.setColor(Color.rgb(40, 90, 200));
        canvas.drawRect(230, 240, 570, 690, paint);
        Matrix m = new Matrix();
        m.setRotate(8, 400, 500);
        m.preScale(scale, scale, 400, 500);
        // Corners are listed top-left, top-right, bottom-right, bottom-left, the order the test
        // reads the found corners in.
        float[] corners = {208, 200, 592, 200, 592, 800, 208, 800};
        m.mapPoints(corners);
        // The caller's array must hold at least 8 floats; mapPoints has already moved the corners
        // in place.
        System.arraycopy(corners, 0, cornersOut, 0, 8);
        return bitmap;
    }

    private static DetectRectResponse detect(Bitmap bitmap) {
        PhotoScanWrapper wrapper = PhotoScanWrapper.Companion.getShared(); // loads OpenCV, as the scanner does
        Mat mat = new Mat();
        Utils.bitmapToMat(bitmap, mat);
        return wrapper.detectRectInImage(mat, new Rect(0, 0, 0, 0), false, false,
                FilmType.MINI, false, false, 1, 3);
    }

    @Test
    public void scanFindsTheCardAndDeskewsIt() throws Exception {
        float[] expected = new float[8];
        Bitmap photo = cardPhoto(expected);
        DetectRectResponse result = detect(photo);
        Points points = new Points();
        points.loadData(result.getPointsIntArray());
        // With no card, as frameWithoutCardFindsNone shows, the points come back zero, so this
        // guards the corner comparison below.
        assertFalse(points.arePointsZero());
        int[][] found = {{points.getTopLeft().x, points.getTopLeft().y}, {points.getTopRight().x, points.getTopRight().y},
                {points.getBottomRight().x, points.getBottomRight().y}, {points.getBottomLeft().x, points.getBottomLeft().y}};
        for (int i = 0; i < 4; i++) {
            // Each found corner must lie within 8 pixels of where the rotated card's corner was
            // drawn.
            assertEquals("x of corner " + i, expected[i * 2], found[i][0], 8);
            assertEquals("y of corner " + i, expected[i * 2 + 1], found[i][1], 8);
        }
        assertTrue(new File(result.getOutputImagePath()).exists());

        Mat mat = new Mat();
        Utils.bitmapToMat(photo, mat);
        // Deskewing uses the corners just found, not the expected ones, so its result depends on
        // detection having succeeded.
        File out = PhotoScanWrapper.Companion.getShared().deskewImage(mat, FilmType.MINI, true, points);
        byte[] png = java.nio.file.Files.readAllBytes(out.toPath());
        Bitmap deskewed = BitmapFactory.decodeByteArray(png, 0, png.length);
        // The MINI aspect ratio is held within 0.01 here, tighter than the 0.02 the full scan flow
        // allows.
        assertEquals(FilmType.FilmTypes.aspectRatio(FilmType.MINI), deskewed.getWidth() / (float) deskewed.getHeight(), 0.01);
        // upright: the picture's blue sits in the middle, the frame's light colour at the top edge's middle
        int middle = deskewed.getPixel(deskewed.getWidth() / 2, deskewed.getHeight() / 2);
        assertTrue(Color.blue(middle) > 150 && Color.red(middle) < 100);
        // At mid-width, 8 pixels below the top lies in the light border. Red and green above 200
        // show the crop reaches the card's frame and not the dark table at 50, 45, 40.
        int edge = deskewed.getPixel(deskewed.getWidth() / 2, 8);
        assertTrue(Color.red(edge) > 200 && Color.green(edge) > 200);
    }

    @Test
    public void maskGivesTheCardItsShape() throws Exception {
        // The card is filled with one blue, so any change in colour or alpha comes from the mask
        // alone.
        Bitmap card = Bitmap.createBitmap(300, 470, Bitmap.Config.ARGB_8888);
        new Canvas(card).drawColor(Color.rgb(40, 90, 200));
        PhotoScanWrapper wrapper = PhotoScanWrapper.Companion.getShared();
        Mat mat = new Mat();
        Utils.bitmapToMat(card, mat);
        File out = wrapper.maskImage(mat, FilmType.MINI);
        byte[] png = java.nio.file.Files.readAllBytes(out.toPath());
        Bitmap masked = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(300, masked.getWidth());
        // The corner turns fully transparent while the centre keeps full alpha and its blue of
        // 200, and the width stays 300. The mask therefore shapes the card without resizing or
        // recolouring it.
        assertEquals(0, Color.alpha(masked.getPixel(0, 0)));
        int middle = masked.getPixel(150, 235);
        assertEquals(255, Color.alpha(middle));
        assertEquals(200, Color.blue(middle));
    }

    @Test
    public void frameWithoutCardFindsNone() {
        Bitmap bitmap = Bitmap.createBitmap(800, 1000, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(50, 45, 40));
        Paint paint = new Paint();
        // The circle is only slightly lighter than the table and has no corners, so detection
        // should report zero points and no output image path.
        paint.setColor(Color.rgb(70, 60, 55));
        canvas.drawCircle(300, 400, 120, paint);
        DetectRectResponse result = detect(bitmap);
        Points points = new Points();
        points.loadData(result.getPointsIntArray());
        assertTrue(points.arePointsZero());
        assertEquals(null, result.getOutputImagePath());
    }
}
