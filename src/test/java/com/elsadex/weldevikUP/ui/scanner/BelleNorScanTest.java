package com.elsadex.weldevikUP.ui.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.camera.core.FrameSource;

import app.film.FilmType;
import app.preferences.AppPreferences;
import app.util.ClickDebounce;

import com.elsadex.instaxup.R;
import com.elsadex.weldevikUP.ui.topscreen.TopScreenActivity;

import com.elsadex.weldevikUP.util.wrapper.PhotoScanManager;
import com.elsadex.weldevikUP.util.wrapper.WeldevikScanCornerFrame;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The scan as the user runs it on BelleNorActivity: the camera stand-in's frame comes from
 * -Dcamera.frame, the preview frames are searched for the card, a found card is captured and
 * scanned, and its result opens CapturePreviewScreenActivity.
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

    /**
     * Starts the scanner with the intent the top screen's New scan sends (StoragePermissionHandler),
     * waits for its camera, and starts the scan as its button does.
     */
    private static BelleNorActivity scan() throws Exception {
        return scan(activity -> { });
    }

    /** The scanner that scan() opened last. */
    private static ActivityController<BelleNorActivity> controller;

    /** scan(), with [beforeStart] done on the opened scanner before its scan button is pressed. */
    private static BelleNorActivity scan(Consumer<BelleNorActivity> beforeStart) throws Exception {
        Intent intent = BelleNorActivity.ZoomHelper.createIntent(RuntimeEnvironment.getApplication(), 0, false, false, 254);
        controller = Robolectric.buildActivity(BelleNorActivity.class, intent).setup();
        BelleNorActivity activity = controller.get();
        for (int i = 0; i < 100 && activity.imageCapture == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(activity.imageCapture);
        beforeStart.accept(activity);
        activity.layoutBinding.startScanBtn.performClick();
        // preview frames are searched for the card, a found one is captured and scanned, and its
        // result is shown through animations of about 3 s before the preview opens
        for (int i = 0; i < 600 && shadowOf(activity).peekNextStartedActivity() == null
                && !PhotoScanManager.Companion.getShared().isGlareCorrectionMode(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return activity;
    }

    @Test
    public void scanOfACardOpensItsPreview() throws Exception {
        // the card as one holds it in the scanner's guide (the camera opens at 2x zoom)
        useFrame(CardScanTest.cardPhoto(0.55f, new float[8]));
        BelleNorActivity activity = scan();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(CapturePreviewScreenActivity.class.getName(), next.getComponent().getClassName());
        // the preview gets the card deskewed: the mini's shape, its blue picture in the middle
        Bitmap card = BitmapFactory.decodeFile(Uri.parse(next.getStringExtra("photoPath")).getPath());
        assertEquals(FilmType.FilmTypes.aspectRatio(FilmType.MINI), card.getWidth() / (float) card.getHeight(), 0.02);
        int middle = card.getPixel(card.getWidth() / 2, card.getHeight() / 2);
        assertTrue(Color.blue(middle) > 150 && Color.red(middle) < 100);
        // and shows it (a PNG of the screen in target/screens)
        CapturePreviewScreenActivity preview = Robolectric.buildActivity(CapturePreviewScreenActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNotNull(preview.binding.imgPreview.getDrawable());
        View screen = preview.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "scan-capture-preview.png"))) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * An 800x1175 frame (the scanner's 2x zoom shows its middle 400x588, scaled to the preview's
     * 320x470): a mini card with its top-left corner at (x, y) of the preview, a white glare blob
     * at (gx, gy) on it.
     */
    private static Bitmap glareCard(int x, int y, int gx, int gy) {
        Bitmap photo = Bitmap.createBitmap(800, 1175, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.scale(1.25f, 1.25f);
        canvas.drawColor(Color.rgb(50, 45, 40));
        canvas.translate(160 + x, 235 + y);
        Paint paint = new Paint();
        paint.setColor(Color.rgb(240, 238, 230));
        canvas.drawRect(0, 0, 180, 287, paint);
        paint.setColor(Color.rgb(40, 90, 200));
        canvas.drawRect(11, 13, 169, 229, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(gx, gy, 22, paint);
        return photo;
    }

    /** The glare-white pixels of a card's picture (its border left out). */
    private static int glare(Bitmap card) {
        int n = 0;
        for (int y = card.getHeight() / 10; y < card.getHeight() * 3 / 4; y++) {
            for (int x = card.getWidth() / 10; x < card.getWidth() * 9 / 10; x++) {
                int c = card.getPixel(x, y);
                n += Color.red(c) > 245 && Color.green(c) > 245 && Color.blue(c) > 245 ? 1 : 0;
            }
        }
        return n;
    }

    private static void idleUntil(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    @Test
    public void glareCorrectionTakesTheFourCornersAndRemovesTheGlare() throws Exception {
        // a card with a glare, scanned and shown in the preview, whose Glare correction button
        // asks first and on OK opens the scanner in glare mode
        useFrame(glareCard(70, 91, 55, 65));
        Intent next = shadowOf(scan()).getNextStartedActivity();
        Bitmap scanned = BitmapFactory.decodeFile(Uri.parse(next.getStringExtra("photoPath")).getPath());
        CapturePreviewScreenActivity preview = Robolectric.buildActivity(CapturePreviewScreenActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        preview.binding.glareRemovalButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(preview.getString(R.string.scan_discard_message),
                ((TextView) dialog.findViewById(R.id.txtDialogDesc)).getText().toString());
        ClickDebounce.lastClickTime = 0;
        dialog.findViewById(R.id.btnOk).performClick();
        BelleNorActivity scanner = Robolectric.buildActivity(BelleNorActivity.class,
                shadowOf(preview).getNextStartedActivity()).setup().get();
        idleUntil(() -> scanner.imageCapture != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // it shows the glare guidance, its switch on (not kept as the user's choice), and the
        // corners it asks for
        assertFalse(AppPreferences.getInstance().isGlareCorrectionEnabled());
        assertTrue(glare(scanned) > 500);
        takeCornersAndRemoveGlare(scanner, scanned, "glare-corrected-preview.png");
    }

    @Test
    public void glareSwitchTakesTheFourCornersAndItsScannerLeftScansNormallyNext() throws Exception {
        // the glare switch on, a card with a glare scanned: the glare guidance shows; its Back
        // leaves for the top screen, whose New scan opens a normal scanner
        useFrame(glareCard(60, 100, 55, 65));
        BelleNorActivity left = scan(scanner -> scanner.layoutBinding.modeSwitch.setChecked(true));
        idleUntil(() -> left.layoutBinding.removeGlareTitle.isShown());
        assertTrue(left.layoutBinding.topRightCornerIndicator.isShown());
        left.layoutBinding.backBtn.performClick();
        ClickDebounce.lastClickTime = 0;
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertEquals(TopScreenActivity.class.getName(), shadowOf(left).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
        BelleNorActivity scanner = scan(s -> assertTrue(s.layoutBinding.startScanBtn.isShown()
                && s.layoutBinding.cardTypeContainer.isShown() && !s.layoutBinding.removeGlareTitle.isShown()));
        // its switch still on, its scan of the card turns to glare correction there
        idleUntil(() -> scanner.layoutBinding.removeGlareTitle.isShown());
        assertFalse(scanner.layoutBinding.startScanBtn.isShown());
        takeCornersAndRemoveGlare(scanner, glareCard(60, 100, 55, 65), "glare-switch-corrected-preview.png");
    }

    /**
     * Each corner asked for (top right, bottom left, top left, bottom right) is held in its
     * indicator, 2 to 5 px out from its centre, the glare elsewhere on the card: each shot is
     * taken, and the fourth brings the preview of the card with its glare gone.
     */
    private static void takeCornersAndRemoveGlare(BelleNorActivity scanner, Bitmap scanned, String screen) throws Exception {
        com.elsadex.weldevikUP.TestSupport.shot(scanner.getWindow().getDecorView(), screen.replace("preview", "scanner"));
        assertTrue(scanner.layoutBinding.modeSwitch.isChecked() && scanner.layoutBinding.removeGlareTitle.isShown());
        assertTrue(scanner.layoutBinding.topRightCornerIndicator.isShown());
        RectF[] corners = {WeldevikScanCornerFrame.TOP_RIGHT, WeldevikScanCornerFrame.BOTTOM_LEFT,
                WeldevikScanCornerFrame.TOP_LEFT, WeldevikScanCornerFrame.BOTTOM_RIGHT};
        int[][] glares = {{125, 65}, {55, 175}, {125, 175}, {90, 120}};
        for (int i = 0; i < 4; i++) {
            int corner = i;
            int right = i % 3 == 0 ? 1 : 0, bottom = i % 2;
            useFrame(glareCard(Math.round(corners[i].centerX()) - 180 * right + (2 * right - 1) * (i + 2),
                    Math.round(corners[i].centerY()) - 287 * bottom + (2 * bottom - 1) * (i + 2), glares[i][0], glares[i][1]));
            idleUntil(() -> PhotoScanManager.Companion.getShared().getCornerImages().size() > corner
                    || shadowOf(scanner).peekNextStartedActivity() != null);
            assertTrue("corner " + i + " not taken", PhotoScanManager.Companion.getShared().getCornerImages().size() > corner
                    || shadowOf(scanner).peekNextStartedActivity() != null);
        }
        idleUntil(() -> shadowOf(scanner).peekNextStartedActivity() != null);
        Intent next = shadowOf(scanner).getNextStartedActivity();
        assertEquals(CapturePreviewScreenActivity.class.getName(), next.getComponent().getClassName());
        Bitmap card = BitmapFactory.decodeFile(Uri.parse(next.getStringExtra("photoPath")).getPath());
        assertTrue(glare(card) < glare(scanned) / 10);
        int middle = card.getPixel(card.getWidth() / 2, card.getHeight() / 2);
        assertTrue(Color.blue(middle) > 150 && Color.red(middle) < 100);
        CapturePreviewScreenActivity preview = Robolectric.buildActivity(CapturePreviewScreenActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        com.elsadex.weldevikUP.TestSupport.shot(preview.getWindow().getDecorView(), screen);
    }

    @Test
    public void wideChosenScansAWideCard() throws Exception {
        // Wide chosen on the scanner, then a wide card (lying wider than tall, as FilmType's sizes
        // have it), light with a blue picture, slightly rotated, held inside the wide guide
        Bitmap photo = Bitmap.createBitmap(800, 1000, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.rgb(50, 45, 40));
        canvas.rotate(8, 400, 500);
        canvas.scale(0.33f, 0.33f, 400, 500);
        Paint paint = new Paint();
        paint.setColor(Color.rgb(240, 238, 230));
        canvas.drawRect(100, 260, 700, 740, paint);
        paint.setColor(Color.rgb(40, 90, 200));
        canvas.drawRect(130, 290, 670, 690, paint);
        useFrame(photo);
        BelleNorActivity activity = scan(scanner -> {
            scanner.layoutBinding.wideContainer.performClick();
            assertTrue(scanner.layoutBinding.wideContainer.isSelected());
            assertFalse(scanner.layoutBinding.miniContainer.isSelected());
            try {
                com.elsadex.weldevikUP.TestSupport.shot(scanner.getWindow().getDecorView(), "scanner-wide-chosen.png");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(FilmType.WIDE, AppPreferences.getInstance().getSelectedCardType());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(CapturePreviewScreenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(FilmType.WIDE.id, next.getIntExtra("RecognizedCardType", -1));
        Bitmap card = BitmapFactory.decodeFile(Uri.parse(next.getStringExtra("photoPath")).getPath());
        // deskewed to the wide card's shape, wider than tall
        assertEquals(1 / FilmType.FilmTypes.aspectRatio(FilmType.WIDE), card.getWidth() / (float) card.getHeight(), 0.02);
        // the scanner opened again starts on the stored choice
        BelleNorActivity again = Robolectric.buildActivity(BelleNorActivity.class, activity.getIntent()).setup().get();
        assertTrue(again.layoutBinding.wideContainer.isSelected());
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

    @Test
    public void backAsksBeforeLeavingForTheTopScreen() {
        Intent intent = BelleNorActivity.ZoomHelper.createIntent(RuntimeEnvironment.getApplication(), 0, false, false, 254);
        BelleNorActivity activity = Robolectric.buildActivity(BelleNorActivity.class, intent).setup().get();
        activity.layoutBinding.backBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(activity.getString(R.string.scan_discard_message),
                ((TextView) dialog.findViewById(R.id.txtDialogDesc)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // OK takes one click in 1200 ms (ClickDebounce, one time for the whole app): the clock of
        // this test starts again, so an earlier test's click is forgotten, and the user reads first
        ClickDebounce.lastClickTime = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        dialog.findViewById(R.id.btnOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(TopScreenActivity.class.getName(), next.getComponent().getClassName());
    }
}
