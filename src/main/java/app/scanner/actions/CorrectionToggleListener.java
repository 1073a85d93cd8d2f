/*
 * Handles switch changes for two screens, chosen by action, and casts activityRef to the screen
 * that action expects, so the wrong pairing throws ClassCastException. Action 0 is the auto
 * correction switch: it resets the four seek bars to 50, clears every colour matrix and crop view
 * filter, locks or unlocks the sliders, then applies the AUTO or NONE filter with a matching
 * callback and records the pending auto state. Any other action is the glare check switch: the
 * value goes to the activity, to the shared PhotoScanManager and to the app preferences under
 * "isGlareCorrectionEnabled".
 */
package app.scanner.actions;

import android.content.SharedPreferences;
import android.graphics.ColorMatrix;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import app.backup2.ImageUtils2;
import app.binding.CaptureCorrectionLayoutBinding;
import app.binding.SizeOptionsBinding;
import app.film.ColorFilter;
import app.bellenor.BelleNorActivity2;
import app.preferences.AppPreferences;
import com.elsadex.weldevikUP.ui.components.customviews.CustomImageView;
import com.elsadex.weldevikUP.ui.scanner.CaptureScreenCorrectionActivity;
import com.elsadex.weldevikUP.ui.scanner.BelleNorActivity;
import com.elsadex.weldevikUP.util.wrapper.PhotoScanManager;
import com.yalantis.ucrop.view.UCropView;

import kotlin.jvm.internal.Intrinsics;

public final class CorrectionToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;

    public final BelleNorActivity2 activityRef;

    public CorrectionToggleListener(BelleNorActivity2 activityRef, int action) {
        this.action = action;
        this.activityRef = activityRef;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        BelleNorActivity2 activityRef = this.activityRef;
        switch (this.action) {
            case 0: {
                CaptureScreenCorrectionActivity activity = (CaptureScreenCorrectionActivity) activityRef;
                int requestCode = CaptureScreenCorrectionActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CaptureCorrectionLayoutBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // Reset all sliders to neutral and drop any applied filter
                SizeOptionsBinding sizeOptions = binding.sizeOptions;
                ((SeekBar) sizeOptions.firstRadio).setProgress(50);
                ((SeekBar) sizeOptions.secondButton).setProgress(50);
                ((SeekBar) sizeOptions.guideline).setProgress(50);
                ((SeekBar) sizeOptions.thirdButton).setProgress(50);
                // Each matrix and the crop view may be absent, so each is checked for null before
                // being reset or cleared. The image is left with no colour filter before the new
                // one is applied.
                CustomImageView imageView = binding.customImageView;
                ColorMatrix filterMatrix = imageView.filterMatrix;
                if (filterMatrix != null) {
                    filterMatrix.reset();
                }

                ColorMatrix colourMatrix = imageView.colourMatrix;
                if (colourMatrix != null) {
                    colourMatrix.reset();
                }

                UCropView cropView = imageView.cropView;
                if (cropView != null) {
                    ImageView cropImageView = cropView.getCropImageView();
                    if (cropImageView != null) {
                        cropImageView.clearColorFilter();
                    }
                }

                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                sizeOptions = binding.sizeOptions;
                // While auto correction is on, the sliders are disabled and drawn at 0.3 alpha;
                // turning it off enables them again at full opacity.
                if (isChecked) {
                    SeekBar contrastBar = (SeekBar) sizeOptions.firstRadio;
                    Intrinsics.checkNotNullExpressionValue(contrastBar, "seekBarContrast");
                    contrastBar.setEnabled(false);
                    SeekBar brightnessBar = (SeekBar) sizeOptions.secondButton;
                    Intrinsics.checkNotNullExpressionValue(brightnessBar, "seekBarBrightness");
                    brightnessBar.setEnabled(false);
                    SeekBar saturationBar = (SeekBar) sizeOptions.guideline;
                    Intrinsics.checkNotNullExpressionValue(saturationBar, "seekBarSaturation");
                    saturationBar.setEnabled(false);
                    SeekBar colorTemperatureBar = (SeekBar) sizeOptions.thirdButton;
                    Intrinsics.checkNotNullExpressionValue(colorTemperatureBar, "seekBarColorTemperature");
                    colorTemperatureBar.setEnabled(false);
                    ((SeekBar) sizeOptions.firstRadio).setAlpha(0.3F);
                    brightnessBar.setAlpha(0.3F);
                    saturationBar.setAlpha(0.3F);
                    colorTemperatureBar.setAlpha(0.3F);
                } else {
                    SeekBar contrastBar = (SeekBar) sizeOptions.firstRadio;
                    Intrinsics.checkNotNullExpressionValue(contrastBar, "seekBarContrast");
                    contrastBar.setEnabled(true);
                    SeekBar brightnessBar = (SeekBar) sizeOptions.secondButton;
                    Intrinsics.checkNotNullExpressionValue(brightnessBar, "seekBarBrightness");
                    brightnessBar.setEnabled(true);
                    SeekBar saturationBar = (SeekBar) sizeOptions.guideline;
                    Intrinsics.checkNotNullExpressionValue(saturationBar, "seekBarSaturation");
                    saturationBar.setEnabled(true);
                    SeekBar colorTemperatureBar = (SeekBar) sizeOptions.thirdButton;
                    Intrinsics.checkNotNullExpressionValue(colorTemperatureBar, "seekBarColorTemperature");
                    colorTemperatureBar.setEnabled(true);
                    ((SeekBar) sizeOptions.firstRadio).setAlpha(1.0F);
                    brightnessBar.setAlpha(1.0F);
                    saturationBar.setAlpha(1.0F);
                    colorTemperatureBar.setAlpha(1.0F);
                }

                new ScheduleDelayedAction(activity);
                // Processing is set to false before the filter is applied; the filter's end state
                // is left to the callback passed with it.
                activity.setProcessing(false);
                // The matrix comes from ImageUtils2 for the chosen ColorFilter, and each state has
                // its own completion action.
                if (isChecked) {
                    ColorFilter filter = ColorFilter.AUTO;
                    activity.applyColorFilter(ImageUtils2.createFilterColorMatrix(filter), filter, new EnableCorrectionAction(activity));
                } else {
                    ColorFilter filter = ColorFilter.NONE;
                    activity.applyColorFilter(ImageUtils2.createFilterColorMatrix(filter), filter, new DisableCorrectionAction(activity));
                }

                // When auto correction was on initially, the pending state is the inverse of the switch
                if (activity.autoCorrectionEnabled) {
                    isChecked = !isChecked;
                }

                // pendingAutoState ends up true only when the switch differs from the state found
                // at setup. Started on and now unchecked: false is inverted to true. Started off
                // and now checked: true. Started on and checked again: false.
                activity.pendingAutoState = isChecked;
                break;
            }
            default: {
                BelleNorActivity activity = (BelleNorActivity) activityRef;
                float defaultZoom = BelleNorActivity.DEFAULT_ZOOM;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The same value is kept in two places, the activity field and the shared scan
                // manager.
                activity.checkGlare = isChecked;
                PhotoScanManager.Companion.getShared().setCheckGlare(isChecked);
                // The shared preferences must already be initialised on the AppPreferences
                // instance, or this throws before anything is written.
                SharedPreferences preferences = AppPreferences.AppPreferencesCompanion.getInstance().preferences;
                if (preferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }

                // The preferences, the key "isGlareCorrectionEnabled" and the new switch value are
                // passed together.
                androidx.recyclerview.widget.k_2.e(preferences, "isGlareCorrectionEnabled", isChecked);
            }
        }

    }
}
