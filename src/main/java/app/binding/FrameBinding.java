/*
 * Wraps a root container whose type, ConstraintLayout or FrameLayout, is chosen by kind, together
 * with a content view and an untyped payload. inflate builds the zoomable image preview layout,
 * requires its pager and toolbar, and attaches a ToolbarBinding and the pager as extra fields.
 * getRoot casts the container according to kind.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;

import com.elsadex.instaxup.R;
import com.elsadex.weldevikUP.ui.customviews.CustomViewPager;

public final class FrameBinding implements ViewBinding {
    public final ViewGroup container;
    public final View contentView;
    public final Object payload;
    // 0 wraps a ConstraintLayout root, anything else a FrameLayout root
    public final int kind;
    /** Set by inflate, for the zoomable preview: its toolbar and its pager (also contentView). */
    public ToolbarBinding toolbarLayout;
    public CustomViewPager viewPager;

    /**
     * The contentView field receives the fourth argument, fileHolder; the second argument is not
     * assigned to any field.
     */
    public FrameBinding(ViewGroup container,
                 ViewGroup contentView,
                 Object payload,
                 View fileHolder,
                 int i) {
        this.kind = i;
        this.container = container;
        this.payload = payload;
        this.contentView = fileHolder;
    }

    /** The zoomable preview's layout: a ConstraintLayout root holding the toolbar and the pager. */
    public static FrameBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_image_preview_zoomable, null, false);
        CustomViewPager pager = ViewBindings.findChildViewById(root, R.id.viewPager);
        View toolbar = ViewBindings.findChildViewById(root, R.id.toolbarLayout);
        // Both lookups run before this check, so when both views are missing the message names
        // viewPager.
        if (pager == null || toolbar == null) {
            int missingId = pager == null ? R.id.viewPager : R.id.toolbarLayout;
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        // Passes the pager as both the second and fourth argument, so contentView is the pager.
        // Kind 0 makes getRoot cast to ConstraintLayout, which matches the root cast here.
        FrameBinding binding = new FrameBinding((ConstraintLayout) root, pager, null, pager, 0);
        // ToolbarBinding.bind throws its own NullPointerException if any of the toolbar's required
        // children is missing.
        binding.toolbarLayout = ToolbarBinding.bind(toolbar);
        binding.viewPager = pager;
        return binding;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        switch (this.kind) {
            case 0:
                // A kind that does not match the container's real type throws ClassCastException
                // in this switch.
                return (ConstraintLayout) this.container;
            default:
                return (FrameLayout) this.container;
        }
    }
}
