/*
 * Handles user changes of one colour slider. The value is stored as the contrast correction in the
 * share/save data. It is then passed as the second argument of
 * ImageUtils2.createAdjustedColorMatrix, between the brightness and saturation sliders' current
 * progress. The resulting matrix is set on the preview image view.
 */
package app.editbackground;

import com.elsadex.weldevikUP.ui.components.customviews.CustomImageView;
import com.elsadex.weldevikUP.ui.edit_background.EditImageBackgroundActivity;

import app.binding.EditBackgroundBinding;
import weldevik.model.ShareOrSaveImageData;
import app.backup2.ImageUtils2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaturationChangeListener extends Lambda implements Function2 {
    public final EditImageBackgroundActivity activity;

    public SaturationChangeListener(EditImageBackgroundActivity editImageBackgroundActivity) {
        super(2);
        this.activity = editImageBackgroundActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        // Progress set from code (fromUser false) is ignored, leaving both the data and the
        // preview unchanged.
        if (((Boolean) obj2).booleanValue()) {
            EditImageBackgroundActivity editImageBackgroundActivity = this.activity;
            ShareOrSaveImageData shareOrSaveImageData = editImageBackgroundActivity.shareOrSaveImageData;
            shareOrSaveImageData.bgImageCorrectionCon = intValue;
            EditBackgroundBinding editBackgroundBinding = editImageBackgroundActivity.binding;
            // A missing binding throws through the Kotlin runtime instead of skipping the preview
            // update; the data field is already written by then.
            if (editBackgroundBinding != null) {
                CustomImageView customImageView = (CustomImageView) editBackgroundBinding.imageContainer.imageView;
                // The other components are read live, so brightness 40, this value 50 and
                // saturation 60 give createAdjustedColorMatrix(40, 50, 60).
                int progress = editBackgroundBinding.editPanel.brightnessSlider.getProgress();
                EditBackgroundBinding editBackgroundBinding2 = editImageBackgroundActivity.binding;
                if (editBackgroundBinding2 != null) {
                    customImageView.setColours(ImageUtils2.createAdjustedColorMatrix(progress, intValue, editBackgroundBinding2.editPanel.saturationSlider.getProgress()));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
