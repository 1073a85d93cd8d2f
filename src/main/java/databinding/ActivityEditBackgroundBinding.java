/*
 * Binds the history background editor's layout. inflate and bind both pass the view to the private
 * constructor, which finds each child by id through find and wraps each sub-panel in its own
 * binding. The first missing id stops construction with a NullPointerException that names the
 * resource, so a half-filled binding never reaches a caller.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elsadex.instaxup.R;

/** View binding of activity_edit_image_history_background.xml (EditImageHistoryBackgroundActivity), written by hand in the style of the generated bindings. */
public final class ActivityEditBackgroundBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout editPreviewView;
    public final FrameLayout albumView;
    public final FrameLayout cropPreviewView;
    public final HistoryImagePreviewBinding sublayoutImagePreview;
    public final HistoryPreviewLayoutBinding previewLayout;
    public final HistoryColorEditBinding layoutColorEdit;
    public final HistoryColorGradientEditBinding layoutColorGradientEdit;
    public final HistoryGradientEditBinding layoutGradientEdit;
    public final HistoryImageEditBinding layoutImageEdit;
    public final ProgressBar loadingIndicator;

    private ActivityEditBackgroundBinding(View view) {
        // The cast is unchecked: a root that is not a FrameLayout throws ClassCastException before
        // any child is looked up.
        root = (FrameLayout) view;
        editPreviewView = find(view, R.id.editPreviewView);
        albumView = find(view, R.id.albumView);
        cropPreviewView = find(view, R.id.cropPreviewView);
        sublayoutImagePreview = HistoryImagePreviewBinding.bind(find(view, R.id.sublayoutImagePreview));
        previewLayout = HistoryPreviewLayoutBinding.bind(find(view, R.id.sublayoutImagePreview));
        layoutColorEdit = HistoryColorEditBinding.bind(find(view, R.id.layoutColorEdit));
        layoutColorGradientEdit = HistoryColorGradientEditBinding.bind(find(view, R.id.layoutColorGradientEdit));
        // Binds the same gradient panel view as layoutColorGradientEdit. Both bindings then hold
        // the same SeekBar objects, under different field names.
        layoutGradientEdit = HistoryGradientEditBinding.bind(find(view, R.id.layoutColorGradientEdit));
        layoutImageEdit = HistoryImageEditBinding.bind(find(view, R.id.layoutImageEdit));
        loadingIndicator = find(view, R.id.loadingIndicator);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ActivityEditBackgroundBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must add getRoot() to a window
        // or container itself.
        return bind(inflater.inflate(R.layout.activity_edit_image_history_background, null, false));
    }

    public static ActivityEditBackgroundBinding bind(View view) {
        return new ActivityEditBackgroundBinding(view);
    }

    /**
     * The generic return lets each field be assigned without a visible cast. The type comes from
     * the assignment target, so a view of the wrong class fails with ClassCastException at that
     * assignment.
     */
    private static <T extends View> T find(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            // getResourceName turns the numeric id into its full resource name, so the message
            // shows which view is absent.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
