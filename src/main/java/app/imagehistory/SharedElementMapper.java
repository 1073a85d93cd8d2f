/*
 * Shared-element callback for the zoomable preview's transition. It finds the image view on the
 * page of the selected position, clears its zoom flag and redraws it. It then maps the first
 * transition name to that view, so the transition animates the image currently shown.
 */
package app.imagehistory;

import androidx.core.app.SharedElementCallback;
import android.view.View;
import android.widget.ImageView;

import app.binding.FrameBinding;
import com.elsadex.weldevikUP.ui.customviews.CustomViewPager;
import com.elsadex.weldevikUP.ui.customviews.ZoomImageView;
import com.elsadex.weldevikUP.ui.imagehistory.ImagePreviewZoomableActivity;
import com.elsadex.instaxup.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class SharedElementMapper extends SharedElementCallback {

    public final ImagePreviewZoomableActivity activity;

    public SharedElementMapper(ImagePreviewZoomableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
        Intrinsics.checkNotNullParameter(names, "names");
        Intrinsics.checkNotNullParameter(sharedElements, "sharedElements");
        ImagePreviewZoomableActivity activity = this.activity;
        FrameBinding frameBinding = activity.binding;
        // binding must be assigned before a transition maps elements; otherwise the
        // uninitialized-property exception for layoutBinding is thrown.
        if (frameBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
            throw null;
        }
        // Pages are found by a tag equal to the selected position, so each page must carry its
        // position as tag; with no match, findViewWithTag returns null and findViewById throws
        // NullPointerException.
        ImageView imageView = (ImageView) ((CustomViewPager) frameBinding.contentView).findViewWithTag(ImagePreviewZoomableActivity.selectedPosition)
                .findViewById(R.id.zoomableImageView);
        // Only a ZoomImageView has its zoom flag cleared; a plain ImageView is mapped as it is.
        if (imageView != null && (imageView instanceof ZoomImageView)) {
            ZoomImageView zoomImageView = (ZoomImageView) imageView;
            zoomImageView.isZoomed = false;
            zoomImageView.invalidate();
        }
        // Only the first name is mapped; names must be non-empty or get throws.
        String name = names.get(0);
        // A null image view fails here rather than being put into the map.
        Intrinsics.checkNotNullExpressionValue(imageView, "view1");
        sharedElements.put(name, imageView);
    }
}
