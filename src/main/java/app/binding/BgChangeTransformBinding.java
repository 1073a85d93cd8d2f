/*
 * Binds the rotation and scale sliders found below a LinearLayout panel. The constructor casts the
 * panel and resolves each slider with find, which throws on a missing id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elsadex.instaxup.R;

/** The rotation and zoom sliders of bg_change.xml. */
public final class BgChangeTransformBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatSeekBar rotationSeekBar;
    public final AppCompatSeekBar scaleSeekBar;
    public final AppCompatSeekBar zoomSeekBar;

    private BgChangeTransformBinding(View view) {
        root = (LinearLayout) view;
        rotationSeekBar = find(view, R.id.bgRotationSeekBar);
        scaleSeekBar = find(view, R.id.bgScaleSeekBar);
        // zoomSeekBar resolves the same id as scaleSeekBar, so both fields are one seek bar. A
        // change listener set through one of them replaces one set through the other.
        zoomSeekBar = find(view, R.id.bgScaleSeekBar);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static BgChangeTransformBinding bind(View view) {
        return new BgChangeTransformBinding(view);
    }

    /**
     * Searches only below view's children and throws with the resource name of a missing id.
     */
    private static <T extends View> T find(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
