/*
 * Binds the image background editor's layout. bind first looks up all nine required children, then
 * tests them in a single check. Only when every lookup succeeded does it build the four nested
 * panel bindings and call the private constructor. inflate creates the layout without a parent;
 * bind also accepts a view that is already inflated.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxup.R;

/** View binding of activity_edit_image_background.xml, written by hand in the style of the generated bindings. */
public final class ActivityEditImageBackgroundBinding implements ViewBinding {
    /**
     * The inflated view itself, not a looked-up child; getRoot returns it.
     */
    public final FrameLayout root;
    public final LinearLayout editBackgroundButtons;
    public final TextView buttonDiscard;
    public final TextView buttonShare;
    public final TextView buttonSave;
    public final ProgressBar loadingIndicator;
    public final SublayoutImagePreviewBinding sublayoutImagePreview;
    public final LayoutColorEditBinding layoutColorEdit;
    public final LayoutColorGradientEditBinding layoutColorGradientEdit;
    public final LayoutImageEditBackgroundBinding layoutImageEdit;

    /**
     * Stores the views exactly as bind found and checked them; it does no checks of its own.
     */
    private ActivityEditImageBackgroundBinding(FrameLayout root, LinearLayout editBackgroundButtons, TextView buttonDiscard, TextView buttonShare, TextView buttonSave, ProgressBar loadingIndicator, SublayoutImagePreviewBinding sublayoutImagePreview, LayoutColorEditBinding layoutColorEdit, LayoutColorGradientEditBinding layoutColorGradientEdit, LayoutImageEditBackgroundBinding layoutImageEdit) {
        this.root = root;
        this.editBackgroundButtons = editBackgroundButtons;
        this.buttonDiscard = buttonDiscard;
        this.buttonShare = buttonShare;
        this.buttonSave = buttonSave;
        this.loadingIndicator = loadingIndicator;
        this.sublayoutImagePreview = sublayoutImagePreview;
        this.layoutColorEdit = layoutColorEdit;
        this.layoutColorGradientEdit = layoutColorGradientEdit;
        this.layoutImageEdit = layoutImageEdit;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ActivityEditImageBackgroundBinding inflate(LayoutInflater inflater) {
        // The new view is not attached anywhere, so the caller must add getRoot() to a window or
        // container.
        return bind(inflater.inflate(R.layout.activity_edit_image_background, null, false));
    }

    public static ActivityEditImageBackgroundBinding bind(View view) {
        // ViewBindings.findChildViewById searches below the given view and returns null when the
        // id is absent. The results are collected first and tested together further down.
        LinearLayout editBackgroundButtons = ViewBindings.findChildViewById(view, R.id.editBackgroundButtons);
        TextView buttonDiscard = ViewBindings.findChildViewById(view, R.id.buttonDiscard);
        TextView buttonShare = ViewBindings.findChildViewById(view, R.id.buttonShare);
        TextView buttonSave = ViewBindings.findChildViewById(view, R.id.buttonSave);
        ProgressBar loadingIndicator = ViewBindings.findChildViewById(view, R.id.loadingIndicator);
        // The four panel roots are kept as plain Views here and are wrapped in their bindings only
        // after the null check has passed.
        View sublayoutImagePreviewView = ViewBindings.findChildViewById(view, R.id.sublayoutImagePreview);
        View layoutColorEditView = ViewBindings.findChildViewById(view, R.id.layoutColorEdit);
        View layoutColorGradientEditView = ViewBindings.findChildViewById(view, R.id.layoutColorGradientEdit);
        View layoutImageEditView = ViewBindings.findChildViewById(view, R.id.layoutImageEdit);
        // One combined test, so the message cannot say which of the nine views was missing, unlike
        // the find helper in the history bindings.
        if (editBackgroundButtons == null || buttonDiscard == null || buttonShare == null || buttonSave == null || loadingIndicator == null || sublayoutImagePreviewView == null || layoutColorEditView == null || layoutColorGradientEditView == null || layoutImageEditView == null) {
            throw new NullPointerException("Missing required view in activity_edit_image_background");
        }
        // The root cast is unchecked. A root of another type throws ClassCastException here, after
        // every lookup has succeeded.
        return new ActivityEditImageBackgroundBinding((FrameLayout) view, editBackgroundButtons, buttonDiscard, buttonShare, buttonSave, loadingIndicator, SublayoutImagePreviewBinding.bind(sublayoutImagePreviewView), LayoutColorEditBinding.bind(layoutColorEditView), LayoutColorGradientEditBinding.bind(layoutColorGradientEditView), LayoutImageEditBackgroundBinding.bind(layoutImageEditView));
    }
}
