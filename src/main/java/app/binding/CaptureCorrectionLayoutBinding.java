/*
 * Binds the capture-correction screen: a CustomImageView preview exposed under three field names,
 * a loader, cancel and OK views, and a nested LayoutCorrectionBinding for the correction controls.
 * inflate builds the tree, optionally attaches it, and passes it to bind. bind resolves every view
 * with find before calling the public constructor. The constructor can also be called directly
 * with views found elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxup.R;
import com.elsadex.weldevikUP.ui.components.customviews.CustomImageView;

/**
 * Binding of capture_correction_layout.xml (CaptureScreenCorrectionActivity): the preview, its
 * loader, cancel and OK, and the correction controls. The preview is read as imgPreview,
 * imagePreview and customImageView.
 */
public final class CaptureCorrectionLayoutBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CustomImageView imgPreview;
    public final CustomImageView imagePreview;
    public final CustomImageView customImageView;
    public final View loader;
    public final View btnCancel;
    public final View btnOk;
    public final LayoutCorrectionBinding layoutCorrection;

    /**
     * All three preview fields receive the same object, so a change made through any of them shows
     * in the others.
     */
    public CaptureCorrectionLayoutBinding(ConstraintLayout root, CustomImageView imgPreview, View loader, View btnCancel,
                                          View btnOk, LayoutCorrectionBinding layoutCorrection) {
        this.root = root;
        this.imgPreview = imgPreview;
        this.imagePreview = imgPreview;
        this.customImageView = imgPreview;
        this.loader = loader;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.layoutCorrection = layoutCorrection;
    }

    /**
     * Inflating with parent but attachToParent false lets the parent supply LayoutParams for the
     * root, while addView attaches the root only on request. A null parent combined with
     * attachToParent true throws in addView.
     */
    public static CaptureCorrectionLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.capture_correction_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static CaptureCorrectionLayoutBinding bind(View view) {
        // Arguments are evaluated left to right, so the first missing id in the order preview,
        // loader, cancel, OK, correction panel is the one reported. The correction panel found
        // here is then searched again by its own binding.
        return new CaptureCorrectionLayoutBinding((ConstraintLayout) view, find(view, R.id.imgPreview), find(view, R.id.loader),
                find(view, R.id.btnCancel), find(view, R.id.btnOk),
                LayoutCorrectionBinding.bind(find(view, R.id.layoutCorrection)));
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, int id) {
        View found = ViewBindings.findChildViewById(root, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return (T) found;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
