/*
 * Zero-argument callback that zooms the preview image to the zoom slider's progress plus the
 * activity's baseScale, passing true to zoomToProgress. The slider holds an offset from baseScale,
 * so baseScale 30 and slider 10 zoom the view to 40. An uninitialised binding throws through the
 * Kotlin runtime.
 */
package app.editbackground;

import com.elsadex.weldevikUP.ui.components.customviews.CustomImageView;
import com.elsadex.weldevikUP.ui.edit_background.EditImageBackgroundActivity;

import app.binding.EditBackgroundBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProgressResetAction extends Lambda implements Function0 {
    public final EditImageBackgroundActivity activity;

    public ProgressResetAction(EditImageBackgroundActivity editImageBackgroundActivity) {
        super(0);
        this.activity = editImageBackgroundActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        EditImageBackgroundActivity editImageBackgroundActivity = this.activity;
        EditBackgroundBinding editBackgroundBinding = editImageBackgroundActivity.binding;
        if (editBackgroundBinding != null) {
            ((CustomImageView) editBackgroundBinding.imageContainer.imageView).zoomToProgress(editBackgroundBinding.editPanel.zoomSlider.getProgress() + editImageBackgroundActivity.baseScale, true);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
