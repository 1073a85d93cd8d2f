/*
 * Transform callbacks for a box image view: both moves and rotations report the view's new
 * position to the fragment's arranger when one exists, and a rotation also stops the box's parent
 * layout from intercepting touch events.
 */
package app.albumedit;

import android.view.View;
import android.view.ViewGroup;

import app.binding.PreviewBinding;
import app.imagehistory.ImageHistoryArranger;
import app.touch.TouchHandler;
import com.elsadex.weldevikUP.ui.customviews.WeldevikBoxView;
import kotlin.jvm.internal.Intrinsics;

public final class ParentLockTouchListener implements TouchHandler.TransformListener {
    public final BoxViewFragment fragment;

    public ParentLockTouchListener(BoxViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMove(View view) {
        // Without an arranger the move is not recorded anywhere.
        ImageHistoryArranger arranger = fragment.imageAnimator;
        if (arranger != null) {
            arranger.updateImagePosition(view);
        }
    }

    @Override
    public final void onRotate(View view) {
        BoxViewFragment fragment = this.fragment;
        PreviewBinding binding = fragment.binding;
        // Requires a live binding: checkNotNull throws once the fragment's view binding is gone,
        // and an unset parentLayout throws UninitializedPropertyAccessException.
        Intrinsics.checkNotNull(binding);
        ViewGroup parentLayout = ((WeldevikBoxView) binding.weldevikBox).parentLayout;
        if (parentLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("parentLayout");
            throw null;
        }
        // Only rotation locks parent interception here. WeldevikBoxTouchListener.onRelease releases
        // it again.
        parentLayout.requestDisallowInterceptTouchEvent(true);
        ImageHistoryArranger arranger = fragment.imageAnimator;
        if (arranger != null) {
            arranger.updateImagePosition(view);
        }
    }
}
