/*
 * Slider callback that drives rotation. Every change, user or not, is stored as bgImageRotation in
 * the share/save data. User changes also set the preview image view's rotation progress and flag
 * transformChanged.
 */
package app.editbackground;

import com.elsadex.weldevikUP.ui.components.customviews.CustomImageView;
import com.elsadex.weldevikUP.ui.edit_background.EditImageBackgroundActivity;

import app.binding.EditBackgroundBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ZoomChangeListener extends Lambda implements Function2 {
    public final EditImageBackgroundActivity activity;

    public ZoomChangeListener(EditImageBackgroundActivity editImageBackgroundActivity) {
        super(2);
        this.activity = editImageBackgroundActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        EditImageBackgroundActivity editImageBackgroundActivity = this.activity;
        // This is written before the fromUser check, so updates pushed from code, such as by
        // ZoomSliderListener.onRotationChanged, also reach the saved data.
        editImageBackgroundActivity.shareOrSaveImageData.bgImageRotation = intValue;
        if (booleanValue) {
            EditBackgroundBinding editBackgroundBinding = editImageBackgroundActivity.binding;
            if (editBackgroundBinding != null) {
                ((CustomImageView) editBackgroundBinding.imageContainer.imageView).setRotationProgress(intValue);
                // transformChanged is set only for user changes, so syncing the slider from the
                // view does not mark the transform as edited.
                editImageBackgroundActivity.transformChanged = true;
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
