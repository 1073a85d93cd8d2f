/*
 * Handles two clicks on the capture preview screen, chosen by mode. Mode 0 debounces through the
 * activity's lastClickTime and launches a download coroutine on the main dispatcher. Any other
 * mode switches the selected film type to MINI and marks the edit as unsaved, unless MINI is
 * already selected.
 */
package app.scanner.actions;

import android.os.SystemClock;
import android.view.View;

import app.film.FilmType;
import com.elsadex.weldevikUP.ui.scanner.CapturePreviewScreenActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class CapturePreviewDebounceClickListener implements View.OnClickListener {
    public final int mode;
    public final CapturePreviewScreenActivity activity;

    public CapturePreviewDebounceClickListener(CapturePreviewScreenActivity capturePreviewScreenActivity, int i) {
        this.mode = i;
        this.activity = capturePreviewScreenActivity;
    }

    @Override
    public final void onClick(View view) {
        boolean z = false;
        switch (this.mode) {
            case 0:
                CapturePreviewScreenActivity capturePreviewScreenActivity = this.activity;
                Intrinsics.checkNotNullParameter(capturePreviewScreenActivity, "this$0");
                // Ignores clicks that follow the last accepted one within three seconds.
                if (SystemClock.elapsedRealtime() - capturePreviewScreenActivity.lastClickTime < 3000) {
                    z = true;
                } else {
                    // Only accepted clicks move the timestamp, so rapid taps cannot stretch the
                    // quiet period. For example, with a click accepted at 10000 ms, a tap at 12500
                    // ms is ignored and a tap at 13000 ms is accepted.
                    capturePreviewScreenActivity.lastClickTime = SystemClock.elapsedRealtime();
                }
                if (!z) {
                    // A fresh main-dispatcher scope is created for each accepted click, and the
                    // coroutine starts immediately with the default start mode.
                    kotlinx.coroutines.BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DownloadImageCoroutine(capturePreviewScreenActivity, null));
                    break;
                }
                break;
            default:
                CapturePreviewScreenActivity capturePreviewScreenActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(capturePreviewScreenActivity2, "this$0");
                FilmType filmType = capturePreviewScreenActivity2.currentSelectedCardType;
                if (filmType == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentSelectedCardType");
                    throw null;
                }
                // Re-selecting MINI does nothing, so hasUnsavedEdits is set only when the type
                // actually changes. Here MINI is applied as id 0.
                if (filmType != FilmType.MINI) {
                    capturePreviewScreenActivity2.hasUnsavedEdits = true;
                    capturePreviewScreenActivity2.applyCardTypeSelection(0);
                    break;
                }
                break;
        }
    }
}
