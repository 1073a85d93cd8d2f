/*
 * Recomputes the correction screen's color filter when the user moves this slider. Its live
 * progress fills the fourth and last argument of buildColorMatrix. The first three arguments come
 * from the secondButton, firstRadio and guideline SeekBars, in that order. The activity is then
 * flagged as color-adjusted.
 */
package app.scanner.actions;

import android.widget.SeekBar;

import app.binding.SizeOptionsBinding;
import com.elsadex.weldevikUP.ui.scanner.CaptureScreenCorrectionActivity;

import kotlin.jvm.internal.Intrinsics;

/** Listener for the fourth correction slider. */
public final class CorrectionSliderFourthListener implements SeekBar.OnSeekBarChangeListener {

    public final CaptureScreenCorrectionActivity activity;
    public final SizeOptionsBinding binding;

    public CorrectionSliderFourthListener(
            CaptureScreenCorrectionActivity activity,
            SizeOptionsBinding binding
    ) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onProgressChanged(
            SeekBar seekBar,
            int progress,
            boolean fromUser
    ) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // Only drags by the user count; values set from code do not rebuild the matrix.
        if (fromUser) {
            ColorTemperatureMatrix colorFilterUtils = activity.colorFilterUtils;
            if (colorFilterUtils == null) {
                Intrinsics.throwUninitializedPropertyAccessException("colorFilterUtils");
                throw null;
            }
            activity.applyColorFilter(colorFilterUtils.buildColorMatrix(
                    ((SeekBar) binding.secondButton).getProgress(),
                    ((SeekBar) binding.firstRadio).getProgress(),
                    ((SeekBar) binding.guideline).getProgress(),
                    progress
            ));
            // The flag is raised only after the filter is applied, so a throw inside
            // buildColorMatrix leaves it unchanged.
            activity.isColorAdjusted = true;
        }
    }

    @Override public final void onStartTrackingTouch(SeekBar seekBar) { Intrinsics.checkNotNullParameter(seekBar, "seekBar"); }
    @Override public final void onStopTrackingTouch(SeekBar seekBar) { Intrinsics.checkNotNullParameter(seekBar, "seekBar"); }
}
