/*
 * Progress callback for the slider panel's slider that keeps user-set values strictly inside the
 * open range from 0 to max. On a user change it flags settings as changed and pushes an
 * out-of-range value back to 1 or to max - 1. It then refreshes the preview with
 * updatePreview(false). Changes made from code are ignored entirely.
 */
package app.editbackground;

import android.widget.ProgressBar;

import com.elsadex.weldevikUP.ui.edit_background.EditImageBackgroundActivity;

import app.binding.EditBackgroundBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProgressClampListener extends Lambda implements Function2 {
    public final EditImageBackgroundActivity activity;

    public ProgressClampListener(EditImageBackgroundActivity editImageBackgroundActivity) {
        super(2);
        this.activity = editImageBackgroundActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        if (((Boolean) obj2).booleanValue()) {
            EditImageBackgroundActivity editImageBackgroundActivity = this.activity;
            editImageBackgroundActivity.settingsChanged = true;
            boolean z10 = false;
            // z10 ends true only when 1 <= value < max; with max 100, values 1 to 99 pass
            // unchanged.
            if (1 <= intValue) {
                EditBackgroundBinding editBackgroundBinding = editImageBackgroundActivity.binding;
                if (editBackgroundBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (intValue < editBackgroundBinding.sliderPanel.slider.getMax()) {
                    z10 = true;
                }
            }
            // Keep the value strictly between 0 and the maximum
            if (!z10) {
                // Value 0 becomes 1, and value 100 with max 100 becomes 99. Any re-entry caused by
                // setProgress arrives with fromUser false and returns early, so clamping cannot
                // loop.
                if (intValue < 1) {
                    EditBackgroundBinding editBackgroundBinding2 = editImageBackgroundActivity.binding;
                    if (editBackgroundBinding2 != null) {
                        editBackgroundBinding2.sliderPanel.slider.setProgress(1);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    EditBackgroundBinding editBackgroundBinding3 = editImageBackgroundActivity.binding;
                    if (editBackgroundBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ProgressBar progressBar = editBackgroundBinding3.sliderPanel.slider;
                    progressBar.setProgress(progressBar.getMax() - 1);
                }
            }
            // The preview refresh runs after any clamp has been applied to the slider, whether or
            // not a clamp happened.
            editImageBackgroundActivity.updatePreview(false);
        }
        return Unit.INSTANCE;
    }
}
