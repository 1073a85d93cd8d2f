/*
 * Switches the box view between its zoom states, sets the zoom button icon, and then reports
 * completion. When the fragment says it is not zoomed, the box is prepared and animateZoom starts,
 * but only if the box is exactly at its lowest scale; otherwise the zoom is reset. In both
 * branches the icon changes, the button moves to the front, and onZoomingCompleted runs.
 */
package app.albumedit;

import android.graphics.PointF;
import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import app.binding.PreviewBinding;
import app.ui.listeners2.UnitSupplier;

import com.elsadex.weldevikUP.ui.customviews.WeldevikBoxView;
import com.elsadex.instaxup.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ZoomToggleRunnable implements Runnable {

    public final BoxViewFragment fragment;
    public final PreviewBinding binding;
    public final boolean animate;
    public final Function0 onZoomingCompleted;

    public ZoomToggleRunnable(BoxViewFragment fragment, PreviewBinding binding, boolean animate, Function0 onZoomingCompleted) {
        this.fragment = fragment;
        this.binding = binding;
        this.animate = animate;
        this.onZoomingCompleted = onZoomingCompleted;
    }

    @Override
    public void run() {

        int ignored = BoxViewFragment.ZERO_VALUE;
        BoxViewFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        PreviewBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(binding, "$this_with");
        Function0 onZoomingCompleted = this.onZoomingCompleted;
        Intrinsics.checkNotNullParameter(onZoomingCompleted, "$onZoomingCompleted");

        // The state comes from the fragment, not from the box view. If the fragment reports not
        // zoomed while the box sits above its minimum scale, only the icon changes.
        boolean isZoomed = fragment.isZoomed();
        View imageHolderView = binding.weldevikBox;
        View zoomButton = binding.filterView;
        if (!isZoomed) {
            WeldevikBoxView imageHolder = (WeldevikBoxView) imageHolderView;
            if (Intrinsics.areEqual(imageHolder.getCurrentScale(), WeldevikBoxView.zoomScaleRange.getLower())) {
                PointF origin = imageHolder.origin;
                View parentLayout = imageHolder.parentLayout;
                // Reading parentLayout before it has been set throws
                // UninitializedPropertyAccessException. This must therefore run after the box view
                // is set up, and each read repeats the check.
                if (parentLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("parentLayout");
                    throw null;
                }
                // The parent's position and the box's visible screen rectangle are recorded before
                // the pivot moves and the zoom starts.
                origin.x = parentLayout.getX();
                View parentLayout1 = imageHolder.parentLayout;
                if (parentLayout1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("parentLayout");
                    throw null;
                }
                origin.y = parentLayout1.getY();
                imageHolder.getGlobalVisibleRect(imageHolder.screenRect);
                View parentLayout2 = imageHolder.parentLayout;
                if (parentLayout2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("parentLayout");
                    throw null;
                }
                // The pivot goes to the centre of the measured size, e.g. 1080 by 600 gives 540,
                // 300, so scaling grows from the middle. A layout not yet measured gives a pivot
                // of 0, 0.
                parentLayout2.setPivotX((float) parentLayout2.getMeasuredWidth() / 2.0F);
                View parentLayout3 = imageHolder.parentLayout;
                if (parentLayout3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("parentLayout");
                    throw null;
                }
                parentLayout3.setPivotY((float) parentLayout3.getMeasuredHeight() / 2.0F);
                // UnitSupplier is the callback handed to animateZoom; the outer onZoomingCompleted
                // runs right after this call returns.
                imageHolder.animateZoom(false, animate, UnitSupplier.INSTANCE);
            }

            ImageFilterView zoomOutButton = (ImageFilterView) zoomButton;
            zoomOutButton.setImageResource(R.drawable.ic_zoom_out);
            // bringToFront moves the button to the end of its parent's child order, so it draws
            // above its siblings.
            zoomOutButton.bringToFront();
        } else {
            WeldevikBoxView imageHolder = (WeldevikBoxView) imageHolderView;
            Intrinsics.checkNotNullExpressionValue(imageHolder, "imageHolder");
            // The reset path ignores the animate flag.
            WeldevikBoxView.resetZoom(imageHolder);
            ImageFilterView zoomInButton = (ImageFilterView) zoomButton;
            zoomInButton.setImageResource(R.drawable.ic_zoom_in);
            zoomInButton.bringToFront();
        }

        onZoomingCompleted.invoke();

    }
}
