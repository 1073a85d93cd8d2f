/*
 * Gives one typed reference, backgroundImageView, to the view with id previewBackgroundImage under
 * a FrameLayout root, the same id HistoryImagePreviewBinding stores as previewBackgroundImage.
 * bind wraps the root, and find throws a NullPointerException naming the id when it is absent.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elsadex.instaxup.R;
import com.elsadex.weldevikUP.ui.components.customviews.CustomImageView;

/** The same wallpaper preview, under the name the photo tabs read: its photo layer. */
public final class HistoryPreviewLayoutBinding implements ViewBinding {
    public final FrameLayout root;
    /**
     * The field name differs from its id, previewBackgroundImage, which is the id find looks up.
     */
    public final CustomImageView backgroundImageView;

    private HistoryPreviewLayoutBinding(View view) {
        root = (FrameLayout) view;
        backgroundImageView = find(view, R.id.previewBackgroundImage);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static HistoryPreviewLayoutBinding bind(View view) {
        return new HistoryPreviewLayoutBinding(view);
    }

    private static <T extends View> T find(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
