/*
 * Slider callback that drives zoom. On user changes it zooms the preview image to baseScale plus
 * the slider value and flags transformChanged. On every change, user or not, it stores the value
 * as bgImageZoom in the share/save data.
 */
package app.editbackground;

import com.elsadex.weldevikUP.ui.components.customviews.CustomImageView;
import com.elsadex.weldevikUP.ui.edit_background.EditImageBackgroundActivity;

import app.binding.EditBackgroundBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RotationChangeListener extends Lambda implements Function2 {
    public final EditImageBackgroundActivity activity;

    public RotationChangeListener(EditImageBackgroundActivity editImageBackgroundActivity) {
        super(2);
        this.activity = editImageBackgroundActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        EditImageBackgroundActivity editImageBackgroundActivity = this.activity;
        if (booleanValue) {
            EditBackgroundBinding editBackgroundBinding = editImageBackgroundActivity.binding;
            if (editBackgroundBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((CustomImageView) editBackgroundBinding.imageContainer.imageView).zoomToProgress(editImageBackgroundActivity.baseScale + intValue, false);
            editImageBackgroundActivity.transformChanged = true;
        }
        // This is stored outside the fromUser check, so slider updates made from code, such as
        // ZoomSliderListener.onScaleChanged, also reach the saved data.
        editImageBackgroundActivity.shareOrSaveImageData.bgImageZoom = intValue;
        return Unit.INSTANCE;
    }
}
