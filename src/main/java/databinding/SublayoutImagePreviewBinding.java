/*
 * Wraps the inflated sublayout_image_preview tree, holding its root FrameLayout and five child
 * views that are looked up once by id. inflate builds the view without a parent and passes it to
 * bind. bind resolves each child and fails as a whole if any is absent, so a binding never holds a
 * null field. The root is the given view itself, cast to FrameLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import com.elsadex.weldevikUP.ui.components.customviews.CustomImageView;
import com.elsadex.weldevikUP.ui.customviews.ShadowImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxup.R;

/** View binding of sublayout_image_preview.xml, written by hand in the style of the generated bindings. */
public final class SublayoutImagePreviewBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout previewContainer;
    public final View previewBackgroundColor;
    public final CustomImageView previewBackgroundImage;
    public final FrameLayout imagePreviewLayout;
    public final ShadowImageView printedImagePreview;

    private SublayoutImagePreviewBinding(FrameLayout root, FrameLayout previewContainer, View previewBackgroundColor, CustomImageView previewBackgroundImage, FrameLayout imagePreviewLayout, ShadowImageView printedImagePreview) {
        this.root = root;
        this.previewContainer = previewContainer;
        this.previewBackgroundColor = previewBackgroundColor;
        this.previewBackgroundImage = previewBackgroundImage;
        this.imagePreviewLayout = imagePreviewLayout;
        this.printedImagePreview = printedImagePreview;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static SublayoutImagePreviewBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's root unattached, and the
        // caller adds it to a container.
        return bind(inflater.inflate(R.layout.sublayout_image_preview, null, false));
    }

    public static SublayoutImagePreviewBinding bind(View view) {
        FrameLayout previewContainer = ViewBindings.findChildViewById(view, R.id.previewContainer);
        View previewBackgroundColor = ViewBindings.findChildViewById(view, R.id.previewBackgroundColor);
        CustomImageView previewBackgroundImage = ViewBindings.findChildViewById(view, R.id.previewBackgroundImage);
        FrameLayout imagePreviewLayout = ViewBindings.findChildViewById(view, R.id.imagePreviewLayout);
        ShadowImageView printedImagePreview = ViewBindings.findChildViewById(view, R.id.printedImagePreview);
        // One combined check throws before construction, so a layout missing any required id fails
        // here rather than later at a field access.
        if (previewContainer == null || previewBackgroundColor == null || previewBackgroundImage == null || imagePreviewLayout == null || printedImagePreview == null) {
            throw new NullPointerException("Missing required view in sublayout_image_preview");
        }
        // The cast assumes the layout's root is a FrameLayout; any other root type throws
        // ClassCastException.
        return new SublayoutImagePreviewBinding((FrameLayout) view, previewContainer, previewBackgroundColor, previewBackgroundImage, imagePreviewLayout, printedImagePreview);
    }
}
