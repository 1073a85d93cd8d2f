/*
 * Binds the HSV gradient panel. ActivityEditBackgroundBinding passes the panel's view to bind. The
 * private constructor then finds each label, its seek bar and the cancel and OK buttons with find,
 * throwing a NullPointerException that names the first missing id.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elsadex.instaxup.R;

/** The HSV gradient panel of activity_edit_image_history_background.xml. */
public final class HistoryColorGradientEditBinding implements ViewBinding {
    public final FrameLayout root;
    public final LinearLayout gradientEditParentConstraint;
    public final TextView textHue;
    /**
     * When both bindings are built over the one panel view, HistoryGradientEditBinding holds this
     * same SeekBar as seekBarBrightness. A listener set through either name therefore acts on one
     * widget.
     */
    public final AppCompatSeekBar hueSeekBar;
    public final TextView textSaturation;
    public final AppCompatSeekBar saturationSeekBar;
    public final TextView textBrightness;
    public final AppCompatSeekBar brightnessSeekBar;
    public final TextView btnCancelGradientColorEdit;
    public final TextView btnOkGradientColorEdit;

    private HistoryColorGradientEditBinding(View view) {
        // The cast is unchecked, so the panel root must be a FrameLayout.
        root = (FrameLayout) view;
        gradientEditParentConstraint = find(view, R.id.gradientEditParentConstraint);
        textHue = find(view, R.id.textHue);
        hueSeekBar = find(view, R.id.hueSeekBar);
        textSaturation = find(view, R.id.textSaturation);
        saturationSeekBar = find(view, R.id.saturationSeekBar);
        textBrightness = find(view, R.id.textBrightness);
        brightnessSeekBar = find(view, R.id.brightnessSeekBar);
        btnCancelGradientColorEdit = find(view, R.id.btnCancelGradientColorEdit);
        btnOkGradientColorEdit = find(view, R.id.btnOkGradientColorEdit);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static HistoryColorGradientEditBinding bind(View view) {
        return new HistoryColorGradientEditBinding(view);
    }

    /**
     * Same lookup rule as the other history bindings: a null result becomes a NullPointerException
     * with the full resource name.
     */
    private static <T extends View> T find(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
