/*
 * Handles two clicks on the capture preview screen, chosen by mode. Mode 0 opens the top screen
 * and finishes the preview. Any other mode switches the film type to WIDE, applied as id 2, and
 * marks edits unsaved, unless WIDE is already selected.
 */
package app.scanner.actions;

import android.content.Intent;
import android.view.View;

import app.film.FilmType;
import com.elsadex.weldevikUP.ui.scanner.CapturePreviewScreenActivity;
import com.elsadex.weldevikUP.ui.topscreen.TopScreenActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CapturePreviewHomeClickListener implements View.OnClickListener {
    public final int mode;
    public final CapturePreviewScreenActivity activity;

    public CapturePreviewHomeClickListener(CapturePreviewScreenActivity capturePreviewScreenActivity, int i) {
        this.mode = i;
        this.activity = capturePreviewScreenActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CapturePreviewScreenActivity capturePreviewScreenActivity = this.activity;
                Intrinsics.checkNotNullParameter(capturePreviewScreenActivity, "this$0");
                Intent intent = new Intent(capturePreviewScreenActivity, TopScreenActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The top screen is started before finish, so the preview is closed only after the
                // launch has been requested.
                capturePreviewScreenActivity.startActivity(intent);
                capturePreviewScreenActivity.finish();
                break;
            default:
                CapturePreviewScreenActivity capturePreviewScreenActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(capturePreviewScreenActivity2, "this$0");
                // An unassigned film type throws before any selection is attempted.
                FilmType filmType = capturePreviewScreenActivity2.currentSelectedCardType;
                if (filmType == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentSelectedCardType");
                    throw null;
                }
                // Choosing WIDE while WIDE is already selected leaves hasUnsavedEdits and the
                // selection untouched.
                if (filmType != FilmType.WIDE) {
                    capturePreviewScreenActivity2.hasUnsavedEdits = true;
                    capturePreviewScreenActivity2.applyCardTypeSelection(2);
                }
                break;
        }
    }
}
