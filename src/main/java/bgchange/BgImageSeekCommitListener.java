/*
 * Forwards user drags of a seek bar to bgImageView.zoomToProgress, passing the progress and true.
 * Changes made from code are ignored, so setting the bar programmatically does not feed back into
 * the view.
 */
package bgchange;

import kotlin.jvm.internal.Intrinsics;

import android.widget.SeekBar;

import com.elsadex.weldevikUP.ui.components.customviews.CustomImageView;

public final class BgImageSeekCommitListener implements SeekBar.OnSeekBarChangeListener {
    public final BgChangeFragment fragment;

    public BgImageSeekCommitListener(BgChangeFragment bgChangeFragment) {
        this.fragment = bgChangeFragment;
    }

    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            BgChangeFragment bgChangeFragment = this.fragment;
            CustomImageView customImageView = bgChangeFragment.bgImageView;
            if (customImageView != null) {
                customImageView.zoomToProgress(progress, true);
            } else {
                // An unset bgImageView throws rather than skipping the update.
                Intrinsics.throwUninitializedPropertyAccessException("bgImageView");
                throw null;
            }
        }
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
