/*
 * Wires the capture correction screen's controls to the activity's saved edit properties when
 * action is 0; any other action only hides the loader view. For action 0 it sets the auto
 * correction switch from the stored ColorFilter, attaches a listener to each of the four seek
 * bars, restores their progress, re-applies a colour matrix if any value is off neutral, and, with
 * auto correction off, calls setProcessing(true) and hides the loader. Every branch needs
 * activity.binding to be initialised, or Intrinsics throws an uninitialized-property exception.
 */
package app.scanner.actions;

import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.SwitchCompat;

import app.binding.CaptureCorrectionLayoutBinding;
import app.binding.SizeOptionsBinding;
import app.film.ColorFilter;
import com.elsadex.weldevikUP.ui.scanner.CaptureScreenCorrectionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CorrectionScreenRunnable implements Runnable {
    public final int action;

    public final CaptureScreenCorrectionActivity activity;

    public CorrectionScreenRunnable(CaptureScreenCorrectionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        CaptureScreenCorrectionActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                int requestCode = CaptureScreenCorrectionActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The flag is kept on the activity because CorrectionToggleListener later reads it
                // to decide whether the pending auto state must be inverted.
                boolean autoCorrection = activity.imageEditProperties.getAutoCorrectionStatus() == ColorFilter.AUTO;
                activity.autoCorrectionEnabled = autoCorrection;
                CaptureCorrectionLayoutBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((SwitchCompat) binding.sizeOptions.divider).setChecked(autoCorrection);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // Listeners are attached before setProgress is called, so restoring the saved
                // values below reaches them through onProgressChanged with fromUser set to false.
                SizeOptionsBinding sizeOptions = binding.sizeOptions;
                ((SeekBar) sizeOptions.firstRadio).setOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener) (new CorrectionSliderSecondListener(activity, sizeOptions)));
                SeekBar brightnessBar = (SeekBar) sizeOptions.secondButton;
                brightnessBar.setOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener) (new CorrectionSliderFirstListener(activity, sizeOptions)));
                SeekBar saturationBar = (SeekBar) sizeOptions.guideline;
                saturationBar.setOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener) (new CorrectionSliderThirdListener(activity, sizeOptions)));
                SeekBar colorTemperatureBar = (SeekBar) sizeOptions.thirdButton;
                colorTemperatureBar.setOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener) (new CorrectionSliderFourthListener(activity, sizeOptions)));
                ((SeekBar) sizeOptions.firstRadio).setProgress(activity.imageEditProperties.getContrast());
                brightnessBar.setProgress(activity.imageEditProperties.getBrightness());
                saturationBar.setProgress(activity.imageEditProperties.getSaturation());
                colorTemperatureBar.setProgress(activity.imageEditProperties.getColorTemperature());
                // 50 is the neutral value; only re-apply a filter when something was changed
                if (activity.imageEditProperties.getColorTemperature() != 50 || activity.imageEditProperties.getBrightness() != 50 || activity.imageEditProperties.getSaturation() != 50 || activity.imageEditProperties.getContrast() != 50) {
                    ColorTemperatureMatrix colorFilterUtils = activity.colorFilterUtils;
                    if (colorFilterUtils == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("colorFilterUtils");
                        throw null;
                    }

                    // The values are read in one order and passed to buildColorMatrix in another:
                    // brightness, contrast, saturation, then colour temperature. For example, with
                    // only colour temperature saved as 70, the call is buildColorMatrix(50, 50,
                    // 50, 70).
                    int colorTemperature = activity.imageEditProperties.getColorTemperature();
                    int brightness = activity.imageEditProperties.getBrightness();
                    int saturation = activity.imageEditProperties.getSaturation();
                    activity.applyColorMatrix(colorFilterUtils.buildColorMatrix(brightness, activity.imageEditProperties.getContrast(), saturation, colorTemperature));
                }

                // The loader is hidden here only when auto correction is off; with it on, the
                // loader keeps whatever visibility it already had.
                if (!activity.autoCorrectionEnabled) {
                    activity.setProcessing(true);
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    View loader = binding.loader;
                    Intrinsics.checkNotNullExpressionValue(loader, "binding.loader");
                    loader.setVisibility(View.INVISIBLE);
                }
                break;
            }
            // Every action other than 0 lands here and hides the loader; INVISIBLE keeps its
            // layout space.
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CaptureCorrectionLayoutBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                View loader = binding.loader;
                Intrinsics.checkNotNullExpressionValue(loader, "binding.loader");
                loader.setVisibility(View.INVISIBLE);
            }
        }

    }
}
