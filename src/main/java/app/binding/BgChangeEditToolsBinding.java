/*
 * Groups the crop sliders and the colour-adjustment sliders of the photo panel by wrapping two
 * sub-panels in their own bindings. The constructor finds each sub-panel below the given view and
 * passes it to the nested bind. That nested binding then searches only inside its sub-panel.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elsadex.instaxup.R;

/** The photo tools of bg_change.xml: the crop sliders and the colour adjustment sliders. */
public final class BgChangeEditToolsBinding implements ViewBinding {
    public final LinearLayout root;
    public final BgChangeTransformBinding cropControls;
    public final BgChangeAdjustBinding adjustControls;

    /**
     * The given view must be a LinearLayout containing both bgCropPanel and bgAdjustPanel.
     * Failures come either from this class's find or from the lookups inside the nested bindings.
     */
    private BgChangeEditToolsBinding(View view) {
        root = (LinearLayout) view;
        cropControls = BgChangeTransformBinding.bind(find(view, R.id.bgCropPanel));
        adjustControls = BgChangeAdjustBinding.bind(find(view, R.id.bgAdjustPanel));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static BgChangeEditToolsBinding bind(View view) {
        return new BgChangeEditToolsBinding(view);
    }

    /**
     * Returns null-free results only: a missing id throws with the resource name, and a type
     * mismatch fails at the assignment.
     */
    private static <T extends View> T find(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
