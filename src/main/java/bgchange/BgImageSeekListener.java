/*
 * Applies user-driven seek bar progress as bgImageView's rotation and ignores progress set from
 * code. A NullPointerException raised during the update is logged instead of propagating.
 */
package bgchange;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;
import android.widget.SeekBar;

import com.elsadex.weldevikUP.ui.components.customviews.CustomImageView;

public final class BgImageSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final BgChangeFragment fragment;

    public BgImageSeekListener(BgChangeFragment bgChangeFragment) {
        this.fragment = bgChangeFragment;
    }

    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            try {
                CustomImageView customImageView = this.fragment.bgImageView;
                if (customImageView != null) {
                    customImageView.setRotationProgress(progress);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bgImageView");
                    throw null;
                }
            } catch (NullPointerException unused) {
                Log.e(BgImageSeekListener.class.getSimpleName(), "Attempted to invoke before view settled");
            }
        }
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
