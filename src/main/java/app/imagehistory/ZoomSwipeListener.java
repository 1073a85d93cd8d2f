/*
 * Connects the image's zoom state to paging in the zoomable preview. When the zoom view's listener
 * is told to enable or disable swiping, it turns swiping on the activity's view pager on or off.
 */
package app.imagehistory;

import app.binding.FrameBinding;
import com.elsadex.weldevikUP.ui.customviews.CustomViewPager;
import com.elsadex.weldevikUP.ui.customviews.ZoomImageView;
import com.elsadex.weldevikUP.ui.imagehistory.ImagePreviewZoomableActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ZoomSwipeListener implements ZoomImageView.ZoomStateListener {

    public final ImagePreviewZoomableActivity activity;

    public ZoomSwipeListener(ImagePreviewZoomableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void enableSwipe() {
        ImagePreviewZoomableActivity activity = this.activity;
        FrameBinding frameBinding = activity.binding;
        // Throws the uninitialized-property exception named layoutBinding if called before the
        // activity's binding is assigned.
        if (frameBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
            throw null;
        }
        ((CustomViewPager) frameBinding.contentView).setSwipeEnabled(true);
    }

    @Override
    public void disableSwipe() {
        ImagePreviewZoomableActivity activity = this.activity;
        FrameBinding frameBinding = activity.binding;
        // Same binding check as enableSwipe; both callbacks work only after the binding is set.
        if (frameBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
            throw null;
        }
        ((CustomViewPager) frameBinding.contentView).setSwipeEnabled(false);
    }
}
