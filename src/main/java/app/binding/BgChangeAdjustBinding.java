/*
 * Binds the four colour-adjustment sliders found below a LinearLayout panel: brightness, contrast,
 * saturation and blur. bind runs the private constructor, which casts the panel and resolves each
 * slider through find. The caller therefore gets either a binding whose four sliders are all
 * non-null or an exception at bind time.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elsadex.instaxup.R;

/** The colour adjustment sliders of bg_change.xml (brightness, contrast, saturation 0-100 around 50; blur 0-25). */
public final class BgChangeAdjustBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatSeekBar brightnessSeekBar;
    public final AppCompatSeekBar contrastSeekBar;
    public final AppCompatSeekBar saturationSeekBar;
    public final AppCompatSeekBar blurSeekBar;

    /**
     * Throws ClassCastException if view is not a LinearLayout. Otherwise it throws the
     * NullPointerException from find for the first slider id, in field order, that is absent below
     * the panel.
     */
    private BgChangeAdjustBinding(View view) {
        root = (LinearLayout) view;
        brightnessSeekBar = find(view, R.id.bgBrightnessSeekBar);
        contrastSeekBar = find(view, R.id.bgContrastSeekBar);
        saturationSeekBar = find(view, R.id.bgSaturationSeekBar);
        blurSeekBar = find(view, R.id.bgBlurSeekBar);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static BgChangeAdjustBinding bind(View view) {
        return new BgChangeAdjustBinding(view);
    }

    /**
     * ViewBindings.findChildViewById searches the subtrees of view's children, never view itself,
     * and returns null if view is not a ViewGroup. That null becomes an exception naming the
     * missing id's resource. The unchecked cast to T fails at the caller's assignment if the found
     * view has another type.
     */
    private static <T extends View> T find(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
