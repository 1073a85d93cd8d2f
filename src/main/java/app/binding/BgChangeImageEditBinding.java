/*
 * Exposes the photo panel's crop and colour-adjustment sub-panels as nested bindings. The
 * constructor finds each sub-panel below the given view and hands it to that sub-panel's own bind,
 * which searches only inside it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elsadex.instaxup.R;

/** The photo tools of bg_change.xml, under the names the slider listeners read. */
public final class BgChangeImageEditBinding implements ViewBinding {
    public final LinearLayout root;
    public final BgChangeTransformBinding layoutTransform;
    public final BgChangeAdjustBinding layoutColorAdjust;

    /**
     * Resolves the same two sub-panels as BgChangeEditToolsBinding. When both bindings wrap the
     * same view, their slider fields are the same seek bars, so a change listener set through
     * either one replaces a listener set through the other.
     */
    private BgChangeImageEditBinding(View view) {
        root = (LinearLayout) view;
        layoutTransform = BgChangeTransformBinding.bind(find(view, R.id.bgCropPanel));
        layoutColorAdjust = BgChangeAdjustBinding.bind(find(view, R.id.bgAdjustPanel));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static BgChangeImageEditBinding bind(View view) {
        return new BgChangeImageEditBinding(view);
    }

    /**
     * Throws with the resource name of a missing id, so the failing sub-panel is named at bind
     * time.
     */
    private static <T extends View> T find(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
