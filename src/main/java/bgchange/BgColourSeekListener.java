/*
 * Rebuilds the background image's colour matrix whenever one of the brightness, contrast or
 * saturation bars changes. It passes the three values to ImageUtils2.createAdjustedColorMatrix and
 * hands the result to bgImageView. Unlike the other seek listeners it does not check fromUser, so
 * setProgress calls made from code also trigger an update.
 */
package bgchange;

import kotlin.jvm.internal.Intrinsics;

import android.widget.SeekBar;

import com.elsadex.weldevikUP.ui.components.customviews.CustomImageView;

import app.binding.BgChangeBinding;

import app.backup2.ImageUtils2;

public final class BgColourSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final BgChangeFragment fragment;

    public BgColourSeekListener(BgChangeFragment bgChangeFragment) {
        this.fragment = bgChangeFragment;
    }

    /**
     * The progress argument is ignored. An unset binding or bgImageView throws
     * UninitializedPropertyAccessException, so this must not fire before the view is bound.
     */
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        BgChangeFragment bgChangeFragment = this.fragment;
        BgChangeBinding bgChangeBinding = bgChangeFragment.binding;
        if (bgChangeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // All three bars are read instead of using progress, so the matrix always reflects every
        // slider's current value.
        int brightness = bgChangeBinding.layoutImageEdit.layoutColorAdjust.brightnessSeekBar.getProgress();
        BgChangeBinding bgChangeBinding2 = bgChangeFragment.binding;
        if (bgChangeBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int contrast = bgChangeBinding2.layoutImageEdit.layoutColorAdjust.contrastSeekBar.getProgress();
        BgChangeBinding bgChangeBinding3 = bgChangeFragment.binding;
        if (bgChangeBinding3 != null) {
            int saturation = bgChangeBinding3.layoutImageEdit.layoutColorAdjust.saturationSeekBar.getProgress();
            // bgImageView is read only after all three values are collected, so a missing view
            // fails after the bar reads rather than before.
            CustomImageView customImageView = bgChangeFragment.bgImageView;
            if (customImageView != null) {
                customImageView.setColours(ImageUtils2.createAdjustedColorMatrix(brightness, contrast, saturation));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bgImageView");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Touch start and stop need no action, because each progress change already applies the
     * matrix.
     */
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
