/*
 * Holds typed references to the controls of the photo edit panel, looked up once from an already
 * inflated FrameLayout root. bind is the only way in: it runs the private constructor, which casts
 * the root and then resolves each id through find, so one absent id stops the whole binding with a
 * NullPointerException naming that id. The rotate and zoom labels are stroked labels, so their
 * views are handed on to HistoryStrokeTextBinding.bind and must hold that binding's two text
 * views. Several fields are second names for a view that another field already holds.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elsadex.instaxup.R;

/** The photo edit panel (edit, filter, correction tabs) of activity_edit_image_history_background.xml. */
public final class HistoryImageEditBinding implements ViewBinding {
    /**
     * The view given to bind; getRoot returns this same instance.
     */
    public final FrameLayout root;
    public final LinearLayout imageEditParentConstraint;
    public final LinearLayout editIconsLinearLayout;
    public final LinearLayout editLayout;
    public final ImageView edit;
    public final TextView textViewEdit;
    public final LinearLayout filterLayout;
    public final ImageView filter;
    public final TextView textViewFilter;
    public final LinearLayout correctionLayout;
    public final ImageView correction;
    public final TextView textViewCorrection;
    public final ImageView resetIcon;
    public final LinearLayout editComponentsLayout;
    /**
     * Nested binding over the view with id textRotate, so its txtViewStroke and txtView are
     * searched for only inside that view, and the zoom label gets its own separate pair.
     */
    public final HistoryStrokeTextBinding textRotate;
    public final AppCompatSeekBar rotationSeekBarSaveToGallery;
    /**
     * Looked up by the rotation seek bar's id, so this field and rotationSeekBarSaveToGallery are
     * two references to one view, and a seek bar listener set through either replaces one set
     * through the other.
     */
    public final AppCompatSeekBar seekBarRotate;
    public final HistoryStrokeTextBinding textZoom;
    public final AppCompatSeekBar expansionSeekBarSaveToGallery;
    /**
     * Same view as expansionSeekBarSaveToGallery, found by the same id.
     */
    public final AppCompatSeekBar seekBarZoom;
    public final LinearLayout filterComponent;
    /**
     * Each of the four filters has three required views here: an image, a focused image and a
     * title.
     */
    public final ImageView imageFilterNone;
    public final ImageView imageFilterNoneFocused;
    public final TextView titleFilterNone;
    public final ImageView imageFilterMono;
    public final ImageView imageFilterMonoFocused;
    public final TextView titleFilterMono;
    public final ImageView imageFilterSepia;
    public final ImageView imageFilterSepiaFocused;
    public final TextView titleFilterSepia;
    public final ImageView imageFilterAuto;
    public final ImageView imageFilterAutoFocused;
    public final TextView titleFilterAuto;
    public final LinearLayout correctionComponent;
    public final TextView textBrightness;
    public final AppCompatSeekBar brightnessSeekBar;
    /**
     * Same view as brightnessSeekBar; the saturation and blur pairs below are aliased the same
     * way.
     */
    public final AppCompatSeekBar seekBarBrightness;
    public final TextView textContrast;
    public final AppCompatSeekBar contrastSeekBar;
    public final AppCompatSeekBar seekBarVignette;
    public final TextView textSaturation;
    public final AppCompatSeekBar saturationSeekBar;
    public final AppCompatSeekBar seekBarSaturation;
    public final TextView textBlur;
    public final AppCompatSeekBar blurSeekBar;
    public final AppCompatSeekBar seekBarBlur;
    /**
     * Sharpness and fade each have a single field, looked up by their own ids.
     */
    public final AppCompatSeekBar sharpnessSeekBar;
    public final AppCompatSeekBar fadeSeekBar;
    public final TextView btnCancelBackgroundImageEdit;
    public final TextView btnOk;

    /**
     * The cast comes first, so a root that is not a FrameLayout throws ClassCastException before
     * any child is searched. Field types act as checks too: find's result is cast to each field's
     * type on assignment, so a view of another class under a correct id also throws
     * ClassCastException.
     */
    private HistoryImageEditBinding(View view) {
        root = (FrameLayout) view;
        imageEditParentConstraint = find(view, R.id.imageEditParentConstraint);
        editIconsLinearLayout = find(view, R.id.editIconsLinearLayout);
        editLayout = find(view, R.id.editLayout);
        edit = find(view, R.id.edit);
        textViewEdit = find(view, R.id.textViewEdit);
        filterLayout = find(view, R.id.filterLayout);
        filter = find(view, R.id.filter);
        textViewFilter = find(view, R.id.textViewFilter);
        correctionLayout = find(view, R.id.correctionLayout);
        correction = find(view, R.id.correction);
        textViewCorrection = find(view, R.id.textViewCorrection);
        resetIcon = find(view, R.id.resetIcon);
        editComponentsLayout = find(view, R.id.editComponentsLayout);
        // The view with id textRotate must itself be a FrameLayout holding txtViewStroke and
        // txtView; otherwise the failure comes from HistoryStrokeTextBinding, and its message
        // names the inner id, not textRotate.
        textRotate = HistoryStrokeTextBinding.bind(find(view, R.id.textRotate));
        rotationSeekBarSaveToGallery = find(view, R.id.rotationSeekBarSaveToGallery);
        seekBarRotate = find(view, R.id.rotationSeekBarSaveToGallery);
        textZoom = HistoryStrokeTextBinding.bind(find(view, R.id.textZoom));
        expansionSeekBarSaveToGallery = find(view, R.id.expansionSeekBarSaveToGallery);
        seekBarZoom = find(view, R.id.expansionSeekBarSaveToGallery);
        filterComponent = find(view, R.id.filterComponent);
        imageFilterNone = find(view, R.id.imageFilterNone);
        imageFilterNoneFocused = find(view, R.id.imageFilterNoneFocused);
        titleFilterNone = find(view, R.id.titleFilterNone);
        imageFilterMono = find(view, R.id.imageFilterMono);
        imageFilterMonoFocused = find(view, R.id.imageFilterMonoFocused);
        titleFilterMono = find(view, R.id.titleFilterMono);
        imageFilterSepia = find(view, R.id.imageFilterSepia);
        imageFilterSepiaFocused = find(view, R.id.imageFilterSepiaFocused);
        titleFilterSepia = find(view, R.id.titleFilterSepia);
        imageFilterAuto = find(view, R.id.imageFilterAuto);
        imageFilterAutoFocused = find(view, R.id.imageFilterAutoFocused);
        titleFilterAuto = find(view, R.id.titleFilterAuto);
        correctionComponent = find(view, R.id.correctionComponent);
        textBrightness = find(view, R.id.textBrightness);
        brightnessSeekBar = find(view, R.id.brightnessSeekBar);
        seekBarBrightness = find(view, R.id.brightnessSeekBar);
        textContrast = find(view, R.id.textContrast);
        contrastSeekBar = find(view, R.id.contrastSeekBar);
        seekBarVignette = find(view, R.id.contrastSeekBar);
        textSaturation = find(view, R.id.textSaturation);
        saturationSeekBar = find(view, R.id.saturationSeekBar);
        seekBarSaturation = find(view, R.id.saturationSeekBar);
        textBlur = find(view, R.id.textBlur);
        blurSeekBar = find(view, R.id.blurSeekBar);
        seekBarBlur = find(view, R.id.blurSeekBar);
        sharpnessSeekBar = find(view, R.id.sharpnessSeekBar);
        fadeSeekBar = find(view, R.id.fadeSeekBar);
        btnCancelBackgroundImageEdit = find(view, R.id.btnCancelBackgroundImageEdit);
        btnOk = find(view, R.id.btnOk);
    }

    /**
     * Returns the view given to bind, typed as FrameLayout so callers need no cast.
     */
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Needs a view already inflated from the panel layout, since nothing is inflated here; each
     * call makes a new object, so two calls give two bindings over the same views.
     */
    public static HistoryImageEditBinding bind(View view) {
        return new HistoryImageEditBinding(view);
    }

    /**
     * findChildViewById searches the children of the given view and their descendants, not the
     * view itself, returns the first match in child order when an id repeats, and returns null
     * when nothing matches. Turning that null into an exception whose text ends in the resource
     * name, such as ":id/btnOk", makes a missing view fail at bind time rather than at a later use
     * of the field. T is taken from the assignment target.
     */
    private static <T extends View> T find(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
