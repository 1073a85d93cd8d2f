/*
 * Holds the layers of the wallpaper preview, found beneath a FrameLayout root when bind is called.
 * Each lookup goes through find, so an absent id throws a NullPointerException naming it, and a
 * view of the wrong class throws ClassCastException at its assignment. previewBackgroundImage is
 * typed as the app's CustomImageView, so the view with that id must be of that class or a
 * subclass.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elsadex.instaxup.R;
import com.elsadex.weldevikUP.ui.components.customviews.CustomImageView;

/** The wallpaper preview of activity_edit_image_history_background.xml: colour, photo and preset layers under the printed image. */
public final class HistoryImagePreviewBinding implements ViewBinding {
    public final FrameLayout root;
    public final View previewBackgroundColor;
    public final CustomImageView previewBackgroundImage;
    public final ImageView previewBackgroundPresetImg;
    public final ImageView printedImagePreviewForList;
    public final ImageView printedImagePreviewForBox;

    /**
     * The root is cast before the lookups, so a root of the wrong class fails first.
     */
    private HistoryImagePreviewBinding(View view) {
        root = (FrameLayout) view;
        previewBackgroundColor = find(view, R.id.previewBackgroundColor);
        previewBackgroundImage = find(view, R.id.previewBackgroundImage);
        previewBackgroundPresetImg = find(view, R.id.previewBackgroundPresetImg);
        printedImagePreviewForList = find(view, R.id.printedImagePreviewForList);
        printedImagePreviewForBox = find(view, R.id.printedImagePreviewForBox);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Makes a new binding on each call; HistoryPreviewLayoutBinding looks up the same photo layer
     * id, so both bindings can be bound to one root and share that view.
     */
    public static HistoryImagePreviewBinding bind(View view) {
        return new HistoryImagePreviewBinding(view);
    }

    private static <T extends View> T find(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
