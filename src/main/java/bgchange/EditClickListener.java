/*
 * Click handler for the background editor's edit tools, chosen by variant: 1 opens cropping, 0
 * resets the controls of the current mode, and any other value applies the chosen color. Resetting
 * updates both the image view and the matching seek bars, so the two agree. The owning fragment's
 * views must be initialized, or an UninitializedPropertyAccessException is thrown.
 */
package bgchange;

import android.view.View;

import app.binding.BgChangeBinding;
import app.color.ColorOption;
import app.backup2.ImageUtils2;

import com.elsadex.weldevikUP.ui.components.customviews.CustomImageView;

import kotlin.jvm.internal.Intrinsics;

/* One listener class for several buttons; variant selects the action. */
public final class EditClickListener implements View.OnClickListener {
    public final int variant;
    public final BgChangeFragment owner;

    public EditClickListener(BgChangeFragment bgChangeFragment, int i) {
        this.variant = i;
        this.owner = bgChangeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CustomImageView customImageView;
        if (this.variant == 1) {
            BgChangeFragment bgChangeFragment = this.owner;
            Intrinsics.checkNotNullParameter(bgChangeFragment, "this$0");
            bgChangeFragment.setEditMode(EditMode.IMAGE_CROP_MODE);
            return;
        }
        // Any variant other than 0 and 1 applies the selected color.
        if (this.variant != 0) {
            BgChangeFragment bgChangeFragment3 = this.owner;
            Intrinsics.checkNotNullParameter(bgChangeFragment3, "this$0");
            ColorOption colorOption = bgChangeFragment3.selectedColor;
            // For the gradient option, the custom color is pushed into the gradient and applied;
            // with no custom color, nothing is applied.
            if (Intrinsics.areEqual(colorOption != null ? colorOption.key : null, "gradient")) {
                Integer color = bgChangeFragment3.customColor;
                if (color != null) {
                    // The boxed color is unboxed once and used for both calls.
                    int intValue = color.intValue();
                    bgChangeFragment3.updateGradientColor(intValue);
                    bgChangeFragment3.applyColor(intValue);
                }
            } else {
                // Other options are applied by selecting the current color again, which may be
                // null.
                bgChangeFragment3.selectColor(bgChangeFragment3.selectedColor);
            }
            // Runs in both paths, after any color was applied, so the gradient color ends up
            // cleared.
            bgChangeFragment3.updateGradientColor(null);
            return;
        }
        BgChangeFragment bgChangeFragment2 = this.owner;
        Intrinsics.checkNotNullParameter(bgChangeFragment2, "this$0");
        EditMode editMode = bgChangeFragment2.currentMode;
        EditMode editMode2 = EditMode.IMAGE_CROP_MODE;
        // Reset the controls of the current mode to their defaults
        if (editMode == editMode2) {
            // Crop mode resets rotation to progress 50 and zoom to progress 0; modes other than
            // crop and image edit reset nothing.
            customImageView = bgChangeFragment2.bgImageView;
            if (customImageView != null) {
                customImageView.setRotationProgress(50);
                CustomImageView customImageView2 = bgChangeFragment2.bgImageView;
                if (customImageView2 != null) {
                    customImageView2.zoomToProgress(0, true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bgImageView");
                    throw null;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("bgImageView");
            throw null;
        } else if (editMode == EditMode.IMAGE_EDIT_MODE) {
            customImageView = bgChangeFragment2.bgImageView;
            if (customImageView != null) {
                // The matrix is built from the same three values of 50 that the brightness,
                // contrast and saturation bars are set to below, so the image and the bars stay in
                // step.
                customImageView.setColours(ImageUtils2.createAdjustedColorMatrix(50, 50, 50));
                // Blur goes to 0, matching the blur bar reset that follows.
                bgChangeFragment2.processBlurFromSeekBar(0, true);
                BgChangeBinding bgChangeBinding = bgChangeFragment2.binding;
                if (bgChangeBinding != null) {
                    // binding is read afresh before each bar, and each read must find it set.
                    bgChangeBinding.editTools.adjustControls.blurSeekBar.setProgress(0);
                    BgChangeBinding bgChangeBinding2 = bgChangeFragment2.binding;
                    if (bgChangeBinding2 != null) {
                        bgChangeBinding2.editTools.adjustControls.brightnessSeekBar.setProgress(50);
                        BgChangeBinding bgChangeBinding3 = bgChangeFragment2.binding;
                        if (bgChangeBinding3 != null) {
                            bgChangeBinding3.editTools.adjustControls.contrastSeekBar.setProgress(50);
                            BgChangeBinding bgChangeBinding4 = bgChangeFragment2.binding;
                            if (bgChangeBinding4 != null) {
                                bgChangeBinding4.editTools.adjustControls.saturationSeekBar.setProgress(50);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bgImageView");
                throw null;
            }
        }
    }
}
