/*
 * Binds the gradient panel: three seek bars for hue, saturation and brightness, plus an apply
 * button. The constructor casts the panel to LinearLayout and resolves each control with find,
 * which throws on the first missing id. A returned binding therefore holds four non-null controls.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elsadex.instaxup.R;

/** The HSV gradient panel of bg_change.xml. */
public final class BgChangeGradientBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatSeekBar hueSeekBar;
    public final AppCompatSeekBar saturationSeekBar;
    public final AppCompatSeekBar brightnessSeekBar;
    public final TextView applyButton;

    /**
     * The saturation and brightness ids here carry a Gradient prefix. They are distinct from
     * bgSaturationSeekBar and bgBrightnessSeekBar of the adjust sliders, so each panel resolves
     * its own pair.
     */
    private BgChangeGradientBinding(View view) {
        root = (LinearLayout) view;
        hueSeekBar = find(view, R.id.bgHueSeekBar);
        saturationSeekBar = find(view, R.id.bgGradientSaturationSeekBar);
        brightnessSeekBar = find(view, R.id.bgGradientBrightnessSeekBar);
        applyButton = find(view, R.id.bgGradientApply);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static BgChangeGradientBinding bind(View view) {
        return new BgChangeGradientBinding(view);
    }

    /**
     * Searches below view's children only and throws with the id's resource name when nothing
     * matches.
     */
    private static <T extends View> T find(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
