/*
 * Turns the three gradient sliders into a solid colour. On any user change it reads hue,
 * saturation and brightness from layoutGradientEdit, converts them with Color.HSVToColor and
 * passes the packed colour int to setSolidColor. Progress set from code is ignored, so
 * ColorListSetup restoring the sliders does not trigger it.
 */
package bgchange;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Color;
import android.widget.SeekBar;

import app.binding.BgChangeBinding;

public final class HsvSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final BgChangeFragment fragment;

    public HsvSeekBarListener(BgChangeFragment bgChangeFragment) {
        this.fragment = bgChangeFragment;
    }

    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            BgChangeFragment bgChangeFragment = this.fragment;
            BgChangeBinding bgChangeBinding = bgChangeFragment.binding;
            if (bgChangeBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // All three bars are read instead of the progress argument, so the colour reflects
            // each slider. Hue is used directly, and saturation and brightness are divided by 100;
            // for example 120, 75 and 40 give {120, 0.75, 0.4}.
            float hue = (float) bgChangeBinding.layoutGradientEdit.hueSeekBar.getProgress();
            BgChangeBinding bgChangeBinding2 = bgChangeFragment.binding;
            if (bgChangeBinding2 != null) {
                float saturation = ((float) bgChangeBinding2.layoutGradientEdit.saturationSeekBar.getProgress()) / 100.0f;
                BgChangeBinding bgChangeBinding3 = bgChangeFragment.binding;
                if (bgChangeBinding3 != null) {
                    bgChangeFragment.setSolidColor(Color.HSVToColor(new float[]{hue, saturation, ((float) bgChangeBinding3.layoutGradientEdit.brightnessSeekBar.getProgress()) / 100.0f}));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
