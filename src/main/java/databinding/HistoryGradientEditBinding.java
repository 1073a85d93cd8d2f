/*
 * Binds the same three seek bars as HistoryColorGradientEditBinding, using the same ids, and
 * exposes them under other field names. Nothing else in the panel is looked up.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elsadex.instaxup.R;

/** The gradient panel's three sliders under the names setAdjustmentProgress writes (hue, saturation, value in that order). */
public final class HistoryGradientEditBinding implements ViewBinding {
    public final FrameLayout root;
    public final AppCompatSeekBar seekBarBrightness;
    public final AppCompatSeekBar seekBarContrast;
    public final AppCompatSeekBar seekBarBlur;

    private HistoryGradientEditBinding(View view) {
        root = (FrameLayout) view;
        // The field names differ from the ids: hueSeekBar, saturationSeekBar and brightnessSeekBar
        // are read into these three fields in that order. Match by id, not by name, when changing
        // either side.
        seekBarBrightness = find(view, R.id.hueSeekBar);
        seekBarContrast = find(view, R.id.saturationSeekBar);
        seekBarBlur = find(view, R.id.brightnessSeekBar);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * ActivityEditBackgroundBinding calls this with the view it found under
     * layoutColorGradientEdit.
     */
    public static HistoryGradientEditBinding bind(View view) {
        return new HistoryGradientEditBinding(view);
    }

    /**
     * Throws a NullPointerException naming the resource when an id is absent, so a panel without
     * all three sliders cannot be bound.
     */
    private static <T extends View> T find(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
