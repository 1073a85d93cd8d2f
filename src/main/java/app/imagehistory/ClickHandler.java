/*
 * One click listener shared by several screens, with kind choosing the branch. Kind 0 forwards a
 * tap to the preview's location icon when clicks are allowed. Kind 1 clears the capture screen's
 * date and time text. Kind 2 reports true to a dismiss callback and then closes its dialog. owner
 * and payload are untyped and cast per kind, so each kind must be built with the matching objects
 * or the cast throws ClassCastException; any other kind does nothing.
 */
package app.imagehistory;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.activity.q;
import app.binding.ActivityLayoutBinding;
import app.binding.ImagePreviewLayoutBinding;
import app.database.DateTagEntity;
import com.elsadex.weldevikUP.ui.imagehistory.ImagePreviewActivity;
import com.elsadex.weldevikUP.ui.scanner.CaptureDetailsScreenActivity;
import com.skydoves.balloon.Balloon;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.bellenor.BelleNorActivity2;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Picks the branch in onClick and so fixes what owner and payload must hold.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ClickHandler(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                ImagePreviewActivity previewActivity = (ImagePreviewActivity) owner;
                ImagePreviewLayoutBinding previewBinding = (ImagePreviewLayoutBinding) payload;
                float scaleFactor = ImagePreviewActivity.SCALE_FACTOR;
                // The strings only label the error; a null owner or payload throws before any UI
                // work.
                Intrinsics.checkNotNullParameter(previewActivity, "this$0");
                Intrinsics.checkNotNullParameter(previewBinding, "$this_with");
                // When isClickAllowed returns false the tap is dropped.
                if (BelleNorActivity2.isClickAllowed(previewActivity)) {
                    // Reuses the location icon's own click handling instead of duplicating it.
                    previewBinding.iconLocation.performClick();
                    break;
                }
                break;
            case 1:
                CaptureDetailsScreenActivity captureActivity = (CaptureDetailsScreenActivity) owner;
                ActivityLayoutBinding captureBinding = (ActivityLayoutBinding) payload;
                int unsetValue = CaptureDetailsScreenActivity.UNSET_VALUE;
                Intrinsics.checkNotNullParameter(captureActivity, "this$0");
                Intrinsics.checkNotNullParameter(captureBinding, "$this_with");
                captureActivity.dimDateAndTimeButtons();
                TextView txtDateAndTime = captureBinding.txtDateAndTime;
                CharSequence text = txtDateAndTime.getText();
                Intrinsics.checkNotNullExpressionValue(text, "txtDateAndTime.text");
                // Overwrites rather than sets: clearing an already empty field makes
                // hasPendingChanges false even if it was true before.
                captureActivity.hasPendingChanges = text.length() > 0;
                txtDateAndTime.setText("");
                DateTagEntity dateTimeInfo = captureActivity.dateTimeInfo;
                // dateTimeInfo may be unset, in which case only the text is cleared.
                if (dateTimeInfo != null) {
                    dateTimeInfo.selected = true;
                    break;
                }
                break;
            case 2:
                Function1 onDismiss = (Function1) owner;
                Dialog dialog = (Dialog) payload;
                Intrinsics.checkNotNullParameter(onDismiss, "$onDismiss");
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                // The callback runs before dismiss, so it sees the dialog still showing.
                onDismiss.invoke(Boolean.TRUE);
                dialog.dismiss();
                break;
            /* library branch that R8 merged into this dispatcher (Balloon's internal overlay click, which reads
               Balloon's private binding); no app file builds this kind, so it stays out of the build
            default:
                q.f(owner);
                Balloon balloon = (Balloon) payload;
                Intrinsics.checkNotNullParameter(balloon, "this$0");
                balloon.r.getClass();
                break;
            */
        }
    }
}
