/*
 * Box view listener for zoom gestures: a double tap is ignored while an animation runs and
 * otherwise calls postAfterLayout(false) with an empty callback, and each zoom-state change swaps
 * the filter view's icon, showing zoom-out while zoomed and zoom-in otherwise.
 */
package app.albumedit;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import app.binding.PreviewBinding;
import com.elsadex.weldevikUP.ui.customviews.WeldevikBoxView;
import com.elsadex.instaxup.R;

public final class ZoomButtonListener implements WeldevikBoxView.WeldevikBoxViewListener {
    public final BoxViewFragment fragment;
    public final PreviewBinding binding;

    public ZoomButtonListener(PreviewBinding binding, BoxViewFragment fragment) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onDoubleTapped() {
        BoxViewFragment fragment = this.fragment;
        if (fragment.animationInProgress) {
            return;
        }
        fragment.postAfterLayout(false, NoOpAction7.INSTANCE);
    }

    @Override
    public final void onZoomStateChanged(boolean zoomed) {
        PreviewBinding binding = this.binding;
        if (zoomed) {
            ((ImageFilterView) binding.filterView).setImageResource(R.drawable.ic_zoom_out);
        } else {
            ((ImageFilterView) binding.filterView).setImageResource(R.drawable.ic_zoom_in);
        }
    }
}
