/*
 * Robolectric tests with native graphics open the capture preview from AfterScan's intent, tap
 * through to the details screen and check what the details screen does. They check the stored row,
 * the card's rotation, the main looper's queue after teardown and the discard dialog. AfterScan's
 * open builds and idles a screen, started asserts which screen a click launched, and giveBack
 * passes a finished screen's result to its caller. The preview always comes first, because the
 * details screen is opened with the intent the preview started.
 */
package com.elsadex.weldevikUP.ui.preview;

import static com.elsadex.weldevikUP.ui.preview.AfterScan.giveBack;
import static com.elsadex.weldevikUP.ui.preview.AfterScan.idle;
import static com.elsadex.weldevikUP.ui.preview.AfterScan.open;
import static com.elsadex.weldevikUP.ui.preview.AfterScan.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import app.album.WeldevikDatabaseClient;
import app.entity.WeldevikImageEntitiesModel;

import com.elsadex.instaxup.R;
import com.elsadex.weldevikUP.TestSupport;
import com.elsadex.weldevikUP.ui.scanner.CaptureDetailsScreenActivity;
import com.elsadex.weldevikUP.ui.scanner.CapturePreviewScreenActivity;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The details screen as the capture preview opens it: the card turned as in the preview, a removed
 * date, and leaving with an edit.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureDetailsScreenTest {

    @Test
    public void removedDateIsStoredAsNone() throws Exception {
        // The preview intent points at three grey card files in the cache folder.
        CapturePreviewScreenActivity preview = open(CapturePreviewScreenActivity.class, AfterScan.previewIntent());
        preview.binding.registerDateTimePlaceButton.performClick();
        Intent toDetails = started(preview, CaptureDetailsScreenActivity.class);
        CaptureDetailsScreenActivity details = open(CaptureDetailsScreenActivity.class, toDetails);
        details.binding.btnRemoveDateAndTime.performClick();
        // OK sets the details screen's result; giveBack then hands that result code and intent to
        // the preview, as a returning activity would.
        details.binding.btnOk.performClick();
        giveBack(preview, toDetails, details);
        preview.binding.okButton.performClick();
        // Idles so the store the OK tap posted has run before the database is read.
        idle();

        ArrayList<WeldevikImageEntitiesModel> stored = WeldevikDatabaseClient.getInstance().weldevikDataBase.weldevikImageDao().getAllWithRelationsDesc();
        // One row means the single OK tap stored exactly this scan.
        assertEquals(1, stored.size());
        assertNull(stored.get(0).dateTagEntity);
    }

    @Test
    public void cardIsDrawnTurnedAsInThePreview() throws Exception {
        Intent scan = AfterScan.previewIntent();
        // a card whose top is marked red, so a PNG shows which way it stands
        Bitmap card = Bitmap.createBitmap(300, 470, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(card);
        canvas.drawColor(Color.GRAY);
        // The clip limits the next drawColor to the top 80 pixels, giving the card a red band
        // along its top edge.
        canvas.clipRect(0, 0, 300, 80);
        canvas.drawColor(Color.RED);
        // Uri.parse(...).getPath() turns the file URI into a path, so the grey card in photoPath
        // is overwritten before the preview reads it.
        try (FileOutputStream out = new FileOutputStream(Uri.parse(scan.getStringExtra("photoPath")).getPath())) {
            card.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CapturePreviewScreenActivity preview = open(CapturePreviewScreenActivity.class, scan);
        // Two rounds: round 0 opens the details upright, and the rotate tap at the end of that
        // round makes round 1 expect -90 × 1 = -90 degrees.
        for (int turns = 0; turns < 2; turns++) {
            preview.binding.registerDateTimePlaceButton.performClick();
            CaptureDetailsScreenActivity details = open(CaptureDetailsScreenActivity.class, started(preview, CaptureDetailsScreenActivity.class));
            // upright, then a quarter turn to the left, as the preview showed it
            assertEquals(-90f * turns, details.binding.imgMiniPreview.getRotation(), 0f);
            // Glide draws the card on its own threads
            for (int i = 0; i < 300 && details.binding.imgMiniPreview.imageView.getDrawable() == null; i++) {
                Thread.sleep(20);
                idle();
            }
            // The file name carries the round number, so each screenshot shows one turn.
            TestSupport.shot(details.getWindow().getDecorView(), "details-card-turned-" + turns + ".png");
            preview.binding.rotateImage.performClick();
        }
    }

    @Test
    public void theWaitForTheMapEndsWithTheScreen() throws Exception {
        CapturePreviewScreenActivity preview = open(CapturePreviewScreenActivity.class, AfterScan.previewIntent());
        preview.binding.registerDateTimePlaceButton.performClick();
        ActivityController<CaptureDetailsScreenActivity> details =
                Robolectric.buildActivity(CaptureDetailsScreenActivity.class, started(preview, CaptureDetailsScreenActivity.class)).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // updateLocationText is called directly so that any map retry it posts is queued before
        // the screen closes.
        details.get().updateLocationText();
        details.get().binding.btnCancel.performClick();
        details.pause().stop().destroy();
        // One more second of main-looper time runs whatever teardown posted, so any task still
        // queued afterwards would be a later retry.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // no retry of the map marker is left waiting on the main thread
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void cancelAfterAnEditAsksFirst() throws Exception {
        CapturePreviewScreenActivity preview = open(CapturePreviewScreenActivity.class, AfterScan.previewIntent());
        preview.binding.registerDateTimePlaceButton.performClick();
        CaptureDetailsScreenActivity details = open(CaptureDetailsScreenActivity.class, started(preview, CaptureDetailsScreenActivity.class));
        details.binding.btnRemoveDateAndTime.performClick();
        details.binding.btnCancel.performClick();
        // The screen stays open because the removed date counts as an edit, so Cancel shows a
        // dialog instead of finishing.
        assertFalse(details.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's description view must hold the edits_will_not_be_saved string.
        TextView message = dialog.findViewById(R.id.txtDialogDesc);
        assertEquals(details.getString(R.string.edits_will_not_be_saved), message.getText().toString());
    }
}
