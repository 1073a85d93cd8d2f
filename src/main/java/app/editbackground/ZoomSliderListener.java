/*
 * Receives rotation and scale reports from the preview image view and mirrors them onto the edit
 * panel's sliders. Rotation values are copied into the rotation slider, except for the special
 * handling of a reported value of 99. Once the image has loaded, scale values are converted into
 * zoom-slider offsets. Before that, scale is parked in an IntRef shared with ImageLoadCallback,
 * which makes the last parked value the activity's baseScale.
 */
package app.editbackground;

import com.elsadex.weldevikUP.ui.components.customviews.CustomImageView;
import com.elsadex.weldevikUP.ui.edit_background.EditImageBackgroundActivity;

import app.binding.EditBackgroundBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ZoomSliderListener implements CustomImageView.AngleScaleListener {
    public final Ref.IntRef settings;
    public final EditImageBackgroundActivity activity;

    public ZoomSliderListener(EditImageBackgroundActivity editImageBackgroundActivity, Ref.IntRef settings) {
        this.activity = editImageBackgroundActivity;
        this.settings = settings;
    }

    @Override // com.elsadex.weldevikUP.ui.components.customviews.CustomImageView.AngleScaleListener
    public final void onRotationChanged(int rotation) {
        EditImageBackgroundActivity editImageBackgroundActivity = this.activity;
        EditBackgroundBinding editBackgroundBinding = editImageBackgroundActivity.binding;
        if (editBackgroundBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // While the rotation slider is nonzero, any reported rotation other than 99 is copied to
        // it; a report of 99 falls through to the check below.
        if (editBackgroundBinding.editPanel.rotationSlider.getProgress() != 0 && rotation != 99) {
            EditBackgroundBinding editBackgroundBinding2 = editImageBackgroundActivity.binding;
            if (editBackgroundBinding2 != null) {
                editBackgroundBinding2.editPanel.rotationSlider.setProgress(rotation);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        EditBackgroundBinding editBackgroundBinding3 = editImageBackgroundActivity.binding;
        if (editBackgroundBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // With the slider at 0, a report of 99 moves it to 1 and any other report leaves it at 0.
        // With the slider nonzero, a report of 99 changes nothing.
        if (editBackgroundBinding3.editPanel.rotationSlider.getProgress() == 0 && rotation == 99) {
            EditBackgroundBinding editBackgroundBinding4 = editImageBackgroundActivity.binding;
            if (editBackgroundBinding4 != null) {
                editBackgroundBinding4.editPanel.rotationSlider.setProgress(1);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    @Override // com.elsadex.weldevikUP.ui.components.customviews.CustomImageView.AngleScaleListener
    public final void onScaleChanged(int scale) {
        EditImageBackgroundActivity editImageBackgroundActivity = this.activity;
        // After loading, the slider shows scale relative to baseScale, so scale 45 with baseScale
        // 30 sets progress 15.
        if (editImageBackgroundActivity.imageLoaded) {
            EditBackgroundBinding editBackgroundBinding = editImageBackgroundActivity.binding;
            if (editBackgroundBinding != null) {
                editBackgroundBinding.editPanel.zoomSlider.setProgress(scale - editImageBackgroundActivity.baseScale);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Before loading, only the latest scale is kept, for ImageLoadCallback to use as
        // baseScale; the zoom slider is left untouched.
        this.settings.element = scale;
    }
}
