/*
 * Wraps a FrameLayout holding two text views, the stroke copy and the text on top, each found by
 * id beneath the root. HistoryImageEditBinding calls bind on its textRotate and textZoom views, so
 * the ids are searched only within each of those views and each label gets its own pair.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elsadex.instaxup.R;

/** A stroked label of the history background editor: the outline copy and the text on top. */
public final class HistoryStrokeTextBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView txtViewStroke;
    public final TextView txtView;

    /**
     * Both lookups must succeed; a missing one throws a NullPointerException naming its id.
     */
    private HistoryStrokeTextBinding(View view) {
        root = (FrameLayout) view;
        txtViewStroke = find(view, R.id.txtViewStroke);
        txtView = find(view, R.id.txtView);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static HistoryStrokeTextBinding bind(View view) {
        return new HistoryStrokeTextBinding(view);
    }

    private static <T extends View> T find(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
