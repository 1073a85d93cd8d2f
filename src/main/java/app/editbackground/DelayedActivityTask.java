/*
 * Runnable whose behaviour is chosen by mode. Mode 0 runs processBitmap on the activity's original
 * bitmap and hands the result back through runOnUiThread inside a SwitchRunnable with selector 9.
 * If there is no original bitmap, mode 0 writes a log line instead. Every other mode applies blur
 * from the blur slider's current progress with true as the second argument.
 * DelayedBitmapTaskScheduler posts this task with mode 1.
 */
package app.editbackground;

import android.graphics.Bitmap;

import com.elsadex.weldevikUP.ui.edit_background.EditImageBackgroundActivity;

import app.binding.EditBackgroundBinding;
import app.dispatch.SwitchRunnable;
import app.logging.Logger2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DelayedActivityTask implements Runnable {
    public final int mode;
    public final EditImageBackgroundActivity activity;

    public DelayedActivityTask(EditImageBackgroundActivity editImageBackgroundActivity, int i10) {
        this.mode = i10;
        this.activity = editImageBackgroundActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Unit unit = null;
        int i10 = this.mode;
        EditImageBackgroundActivity editImageBackgroundActivity = this.activity;
        switch (i10) {
            case 0:
                int i11 = EditImageBackgroundActivity.clinitMarker;
                Intrinsics.checkNotNullParameter(editImageBackgroundActivity, "this$0");
                Bitmap bitmap = editImageBackgroundActivity.originalBitmap;
                if (bitmap != null) {
                    // processBitmap runs on whatever thread runs this task; only the hand-off of
                    // the result is moved to the UI thread.
                    Bitmap processed = editImageBackgroundActivity.processBitmap(bitmap);
                    editImageBackgroundActivity.runOnUiThread(new SwitchRunnable(9, editImageBackgroundActivity, processed));
                    // unit doubles as a flag: it stays null only when the original bitmap was
                    // missing, which triggers the log below.
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    Logger2.log(16, "context: EditImageBackgroundActivity-original bitmap not available");
                    return;
                }
                return;
            default:
                // Reached for every mode other than 0, not just 1. A missing binding throws
                // through the Kotlin runtime.
                Intrinsics.checkNotNullParameter(editImageBackgroundActivity, "this$0");
                EditBackgroundBinding editBackgroundBinding = editImageBackgroundActivity.binding;
                if (editBackgroundBinding != null) {
                    editImageBackgroundActivity.applyBlur(editBackgroundBinding.editPanel.blurSlider.getProgress(), true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
