/*
 * Robolectric tests with native graphics open the capture preview from AfterScan's intent and
 * press its buttons one at a time. They check the rotation passed on to details, Retake and Back
 * behind the crop-correction hint, the discard question after an edit, the home button and a
 * double OK tap. The hint dialog, read as ShadowDialog's latest dialog, is closed before Retake or
 * Back is pressed, since those buttons wait until it is closed. Results are read from the activity
 * each click started, from whether the preview is finishing, from the scan file on disk and from
 * the database row count.
 */
package com.elsadex.weldevikUP.ui.preview;

import static com.elsadex.weldevikUP.ui.preview.AfterScan.open;
import static com.elsadex.weldevikUP.ui.preview.AfterScan.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import app.album.WeldevikDatabaseClient;

import com.elsadex.instaxup.R;

import com.elsadex.weldevikUP.ui.scanner.BelleNorActivity;
import com.elsadex.weldevikUP.ui.scanner.CaptureDetailsScreenActivity;
import com.elsadex.weldevikUP.ui.scanner.CapturePreviewScreenActivity;
import com.elsadex.weldevikUP.ui.topscreen.TopScreenActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The capture preview's own buttons: rotate, retake (which deletes the scan's image) and back once
 * the crop-correction hint is closed, home, and OK tapped twice.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CapturePreviewScreenTest {

    @Test
    public void rotatedCardGoesToTheDetailsTurned() throws Exception {
        CapturePreviewScreenActivity preview = open(CapturePreviewScreenActivity.class, AfterScan.previewIntent());
        preview.binding.rotateImage.performClick();
        // One rotate tap turns the preview image a quarter turn to the left.
        assertEquals(-90f, preview.binding.imgPreview.getRotation(), 0f);
        preview.binding.registerDateTimePlaceButton.performClick();
        Intent toDetails = started(preview, CaptureDetailsScreenActivity.class);
        // -90 degrees is rotation type 3
        assertEquals(3, toDetails.getIntExtra("imageRotation", 0));
    }

    /** The crop-correction hint a first scan shows; Retake and Back wait until it is closed. */
    private static Dialog hint() {
        // The latest dialog is the one the preview showed on opening; a missing or hidden dialog
        // fails the test.
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue("no crop-correction hint", hint != null && hint.isShowing());
        return hint;
    }

    @Test
    public void retakeOpensTheScannerOnceTheHintIsClosed() throws Exception {
        Intent intent = AfterScan.previewIntent();
        CapturePreviewScreenActivity preview = open(CapturePreviewScreenActivity.class, intent);
        Dialog hint = hint();
        hint.findViewById(R.id.btnClose).performClick();
        assertFalse(hint.isShowing());
        // backText is the Retake button, which started must confirm opens BelleNorActivity.
        preview.binding.backText.performClick();
        // a normal scanner: its scan button and card types show, no glare correction
        Intent retake = started(preview, BelleNorActivity.class);
        // The extra is false, or absent, so the scanner opens in its normal mode, not for glare
        // correction.
        assertFalse(retake.getBooleanExtra("FROM_GLARECORRECTION", false));
        BelleNorActivity scanner = open(BelleNorActivity.class, retake);
        // isShown needs the view and all of its ancestors to be visible, so both scanning controls
        // are really on screen.
        assertTrue(scanner.layoutBinding.startScanBtn.isShown() && scanner.layoutBinding.cardTypeContainer.isShown());
        assertTrue(preview.isFinishing());
        // the scan's image (photoPath, a file:// URI) is deleted, not left behind
        assertFalse(new File(Uri.parse(intent.getStringExtra("photoPath")).getPath()).exists());
    }

    @Test
    public void backAfterAnEditAsksAndNoKeepsTheScanOnScreen() throws Exception {
        Intent intent = AfterScan.previewIntent();
        CapturePreviewScreenActivity preview = open(CapturePreviewScreenActivity.class, intent);
        hint().findViewById(R.id.btnClose).performClick();
        // The rotation counts as an edit, so Back asks before leaving.
        preview.binding.rotateImage.performClick();
        preview.binding.backText.performClick();
        Dialog discard = ShadowDialog.getLatestDialog();
        // The dialog's view tree is searched for the edits_will_not_be_saved text.
        assertTrue(com.elsadex.weldevikUP.TestSupport.hasText(discard.getWindow().getDecorView(), preview.getString(R.string.edits_will_not_be_saved)));
        // btnCancel is the No answer: the preview stays open and the scan file is kept.
        discard.findViewById(R.id.btnCancel).performClick();
        assertFalse(preview.isFinishing());
        // the scan's image stays for the screen that is still open
        assertTrue(new File(Uri.parse(intent.getStringExtra("photoPath")).getPath()).exists());
    }

    @Test
    public void hintTickedNotToShowAgainStaysAwayAndBackLeaves() throws Exception {
        CapturePreviewScreenActivity preview = open(CapturePreviewScreenActivity.class, AfterScan.previewIntent());
        Dialog hint = hint();
        // The box is ticked before Close, so the choice not to show the hint again is made along
        // with closing it.
        hint.findViewById(R.id.checkBox).performClick();
        hint.findViewById(R.id.btnClose).performClick();
        // Back pressed directly goes straight to the scanner because the hint is already closed.
        preview.onBackPressed();
        started(preview, BelleNorActivity.class);
        assertTrue(preview.isFinishing());
        // a later scan's preview shows no hint, and Back leaves at once
        CapturePreviewScreenActivity later = open(CapturePreviewScreenActivity.class, AfterScan.previewIntent());
        // The latest dialog is still the first preview's hint, so the later preview created no new
        // one.
        assertSame(hint, ShadowDialog.getLatestDialog());
        later.onBackPressed();
        started(later, BelleNorActivity.class);
    }

    @Test
    public void homeOpensTheTopScreen() throws Exception {
        CapturePreviewScreenActivity preview = open(CapturePreviewScreenActivity.class, AfterScan.previewIntent());
        // cancelButton is the home button: it opens the top screen and finishes the preview.
        preview.binding.cancelButton.performClick();
        started(preview, TopScreenActivity.class);
        assertTrue(preview.isFinishing());
    }

    @Test
    public void secondTapOnOkStoresNothingMore() throws Exception {
        CapturePreviewScreenActivity preview = open(CapturePreviewScreenActivity.class, AfterScan.previewIntent());
        preview.binding.okButton.performClick();
        // Both taps come before any idle, so the second one happens while the first tap's store
        // may still be pending.
        preview.binding.okButton.performClick();
        AfterScan.idle();
        // One row shows that the second tap stored nothing.
        assertEquals(1, WeldevikDatabaseClient.getInstance().weldevikDataBase.weldevikImageDao().getAll().size());
    }
}
