/*
 * Keeps the rotation and scale seek bars in step with bgImageView. When the view reports a new
 * rotation or scale value, the matching bar in layoutTransform receives it through setProgress.
 * These updates come from code, so listeners that act only when fromUser is true ignore them.
 */
package bgchange;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.elsadex.weldevikUP.ui.components.customviews.CustomImageView;

import app.binding.BgChangeBinding;

public final class BgSliderSyncListener implements CustomImageView.AngleScaleListener {
    public final BgChangeFragment fragment;

    public BgSliderSyncListener(BgChangeFragment bgChangeFragment) {
        this.fragment = bgChangeFragment;
    }

    /**
     * The value is passed through unchanged; ProgressBar.setProgress clamps anything outside the
     * bar's min and max.
     */
    public final void onRotationChanged(int i) {
        BgChangeBinding bgChangeBinding = this.fragment.binding;
        if (bgChangeBinding != null) {
            ((AppCompatSeekBar) bgChangeBinding.layoutImageEdit.layoutTransform.rotationSeekBar).setProgress(i);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public final void onScaleChanged(int i) {
        BgChangeBinding bgChangeBinding = this.fragment.binding;
        if (bgChangeBinding != null) {
            ((AppCompatSeekBar) bgChangeBinding.layoutImageEdit.layoutTransform.scaleSeekBar).setProgress(i);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
