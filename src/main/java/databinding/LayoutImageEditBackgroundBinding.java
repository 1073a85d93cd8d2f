/*
 * Binds the photo adjustment panel: inflate builds the layout with no parent, and bind looks up
 * forty-six child views, checks all of them in one condition and only then casts the root and
 * calls the private constructor. The views form a row of three tabs plus a reset icon, a rotate
 * and zoom section, four filter entries of four views each, a correction section of four label and
 * seek bar pairs, and a cancel and ok row. Compared with HistoryImageEditBinding, which uses the
 * same tab and filter ids, this binding adds a box per filter, uses plain TextViews for the rotate
 * and zoom labels, reads the correction seek bars under other ids and has no aliases.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSeekBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxup.R;

/** View binding of layout_image_edit_background.xml, written by hand in the style of the generated bindings. */
public final class LayoutImageEditBackgroundBinding implements ViewBinding {
    /**
     * The view passed to bind; it is cast to FrameLayout in bind only after every child lookup has
     * passed.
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
    /**
     * Required like every other field here, even though it sits outside the three tab groups.
     */
    public final ImageView resetIcon;
    public final LinearLayout editComponentsLayout;
    /**
     * A plain TextView here, where HistoryImageEditBinding binds the view with this same id as a
     * nested stroked label; a textRotate that is a FrameLayout would make this binding throw
     * ClassCastException. textZoom below has the same rule.
     */
    public final TextView textRotate;
    public final AppCompatSeekBar rotationSeekBarSaveToGallery;
    public final TextView textZoom;
    public final AppCompatSeekBar expansionSeekBarSaveToGallery;
    public final LinearLayout filterComponent;
    /**
     * Each of the four filter entries has four required views: a FrameLayout box, an image, a
     * focused image and a title, so the filter section alone accounts for sixteen lookups.
     */
    public final FrameLayout imageFilterNoneBox;
    public final ImageView imageFilterNone;
    public final ImageView imageFilterNoneFocused;
    public final TextView titleFilterNone;
    public final FrameLayout imageFilterMonoBox;
    public final ImageView imageFilterMono;
    public final ImageView imageFilterMonoFocused;
    public final TextView titleFilterMono;
    public final FrameLayout imageFilterSepiaBox;
    public final ImageView imageFilterSepia;
    public final ImageView imageFilterSepiaFocused;
    public final TextView titleFilterSepia;
    public final FrameLayout imageFilterAutoBox;
    public final ImageView imageFilterAuto;
    public final ImageView imageFilterAutoFocused;
    public final TextView titleFilterAuto;
    public final LinearLayout correctionComponent;
    public final TextView textBrightness;
    /**
     * The correction seek bars use ids ending in SaveToGallery, unlike brightnessSeekBar and the
     * others in HistoryImageEditBinding, so the two bindings need layouts with different
     * correction ids.
     */
    public final AppCompatSeekBar brightnessSeekBarSaveToGallery;
    public final TextView textContrast;
    public final AppCompatSeekBar contrastSeekBarSaveToGallery;
    public final TextView textSaturation;
    public final AppCompatSeekBar saturationSeekBarSaveToGallery;
    public final TextView textBlur;
    /**
     * Placed after the textBlur label in field order but looked up by its own id,
     * bokehSeekBarSaveToGallery; nothing in the binding links a label to its seek bar.
     */
    public final AppCompatSeekBar bokehSeekBarSaveToGallery;
    public final LinearLayout adjustmentButtons;
    public final TextView adjustmentCancel;
    /**
     * Last of the forty-six children; the constructor takes the root plus these, forty-seven
     * parameters in all.
     */
    public final TextView adjustmentOk;

    /**
     * Private, and stores each argument as given without any check, so every non-null guarantee on
     * these fields comes from bind.
     */
    private LayoutImageEditBackgroundBinding(FrameLayout root, LinearLayout imageEditParentConstraint, LinearLayout editIconsLinearLayout, LinearLayout editLayout, ImageView edit, TextView textViewEdit, LinearLayout filterLayout, ImageView filter, TextView textViewFilter, LinearLayout correctionLayout, ImageView correction, TextView textViewCorrection, ImageView resetIcon, LinearLayout editComponentsLayout, TextView textRotate, AppCompatSeekBar rotationSeekBarSaveToGallery, TextView textZoom, AppCompatSeekBar expansionSeekBarSaveToGallery, LinearLayout filterComponent, FrameLayout imageFilterNoneBox, ImageView imageFilterNone, ImageView imageFilterNoneFocused, TextView titleFilterNone, FrameLayout imageFilterMonoBox, ImageView imageFilterMono, ImageView imageFilterMonoFocused, TextView titleFilterMono, FrameLayout imageFilterSepiaBox, ImageView imageFilterSepia, ImageView imageFilterSepiaFocused, TextView titleFilterSepia, FrameLayout imageFilterAutoBox, ImageView imageFilterAuto, ImageView imageFilterAutoFocused, TextView titleFilterAuto, LinearLayout correctionComponent, TextView textBrightness, AppCompatSeekBar brightnessSeekBarSaveToGallery, TextView textContrast, AppCompatSeekBar contrastSeekBarSaveToGallery, TextView textSaturation, AppCompatSeekBar saturationSeekBarSaveToGallery, TextView textBlur, AppCompatSeekBar bokehSeekBarSaveToGallery, LinearLayout adjustmentButtons, TextView adjustmentCancel, TextView adjustmentOk) {
        this.root = root;
        this.imageEditParentConstraint = imageEditParentConstraint;
        this.editIconsLinearLayout = editIconsLinearLayout;
        this.editLayout = editLayout;
        this.edit = edit;
        this.textViewEdit = textViewEdit;
        this.filterLayout = filterLayout;
        this.filter = filter;
        this.textViewFilter = textViewFilter;
        this.correctionLayout = correctionLayout;
        this.correction = correction;
        this.textViewCorrection = textViewCorrection;
        this.resetIcon = resetIcon;
        this.editComponentsLayout = editComponentsLayout;
        this.textRotate = textRotate;
        this.rotationSeekBarSaveToGallery = rotationSeekBarSaveToGallery;
        this.textZoom = textZoom;
        this.expansionSeekBarSaveToGallery = expansionSeekBarSaveToGallery;
        this.filterComponent = filterComponent;
        this.imageFilterNoneBox = imageFilterNoneBox;
        this.imageFilterNone = imageFilterNone;
        this.imageFilterNoneFocused = imageFilterNoneFocused;
        this.titleFilterNone = titleFilterNone;
        this.imageFilterMonoBox = imageFilterMonoBox;
        this.imageFilterMono = imageFilterMono;
        this.imageFilterMonoFocused = imageFilterMonoFocused;
        this.titleFilterMono = titleFilterMono;
        this.imageFilterSepiaBox = imageFilterSepiaBox;
        this.imageFilterSepia = imageFilterSepia;
        this.imageFilterSepiaFocused = imageFilterSepiaFocused;
        this.titleFilterSepia = titleFilterSepia;
        this.imageFilterAutoBox = imageFilterAutoBox;
        this.imageFilterAuto = imageFilterAuto;
        this.imageFilterAutoFocused = imageFilterAutoFocused;
        this.titleFilterAuto = titleFilterAuto;
        this.correctionComponent = correctionComponent;
        this.textBrightness = textBrightness;
        this.brightnessSeekBarSaveToGallery = brightnessSeekBarSaveToGallery;
        this.textContrast = textContrast;
        this.contrastSeekBarSaveToGallery = contrastSeekBarSaveToGallery;
        this.textSaturation = textSaturation;
        this.saturationSeekBarSaveToGallery = saturationSeekBarSaveToGallery;
        this.textBlur = textBlur;
        this.bokehSeekBarSaveToGallery = bokehSeekBarSaveToGallery;
        this.adjustmentButtons = adjustmentButtons;
        this.adjustmentCancel = adjustmentCancel;
        this.adjustmentOk = adjustmentOk;
    }

    /**
     * Returns the root stored at construction, typed as FrameLayout so callers need no cast.
     */
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * With a null parent and attachToRoot false, the root stays detached and its layout_
     * attributes are not applied, so the caller must add getRoot() to a container; if the resource
     * lacks any of the forty-six ids, bind throws before anything is returned.
     */
    public static LayoutImageEditBackgroundBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.layout_image_edit_background, null, false));
    }

    /**
     * Works on any FrameLayout holding all forty-six ids beneath it. A new object is made per
     * call, and every lookup searches the root's descendants, not the root itself.
     */
    public static LayoutImageEditBackgroundBinding bind(View view) {
        // Each local's type fixes the class expected for its id, so a view of another class throws
        // ClassCastException on its own line, before the combined null check.
        LinearLayout imageEditParentConstraint = ViewBindings.findChildViewById(view, R.id.imageEditParentConstraint);
        LinearLayout editIconsLinearLayout = ViewBindings.findChildViewById(view, R.id.editIconsLinearLayout);
        LinearLayout editLayout = ViewBindings.findChildViewById(view, R.id.editLayout);
        ImageView edit = ViewBindings.findChildViewById(view, R.id.edit);
        TextView textViewEdit = ViewBindings.findChildViewById(view, R.id.textViewEdit);
        LinearLayout filterLayout = ViewBindings.findChildViewById(view, R.id.filterLayout);
        ImageView filter = ViewBindings.findChildViewById(view, R.id.filter);
        TextView textViewFilter = ViewBindings.findChildViewById(view, R.id.textViewFilter);
        LinearLayout correctionLayout = ViewBindings.findChildViewById(view, R.id.correctionLayout);
        ImageView correction = ViewBindings.findChildViewById(view, R.id.correction);
        TextView textViewCorrection = ViewBindings.findChildViewById(view, R.id.textViewCorrection);
        ImageView resetIcon = ViewBindings.findChildViewById(view, R.id.resetIcon);
        LinearLayout editComponentsLayout = ViewBindings.findChildViewById(view, R.id.editComponentsLayout);
        TextView textRotate = ViewBindings.findChildViewById(view, R.id.textRotate);
        AppCompatSeekBar rotationSeekBarSaveToGallery = ViewBindings.findChildViewById(view, R.id.rotationSeekBarSaveToGallery);
        TextView textZoom = ViewBindings.findChildViewById(view, R.id.textZoom);
        AppCompatSeekBar expansionSeekBarSaveToGallery = ViewBindings.findChildViewById(view, R.id.expansionSeekBarSaveToGallery);
        LinearLayout filterComponent = ViewBindings.findChildViewById(view, R.id.filterComponent);
        // The four box lookups have no match in HistoryImageEditBinding, so a layout made for that
        // binding fails here with the combined NullPointerException.
        FrameLayout imageFilterNoneBox = ViewBindings.findChildViewById(view, R.id.imageFilterNoneBox);
        ImageView imageFilterNone = ViewBindings.findChildViewById(view, R.id.imageFilterNone);
        ImageView imageFilterNoneFocused = ViewBindings.findChildViewById(view, R.id.imageFilterNoneFocused);
        TextView titleFilterNone = ViewBindings.findChildViewById(view, R.id.titleFilterNone);
        FrameLayout imageFilterMonoBox = ViewBindings.findChildViewById(view, R.id.imageFilterMonoBox);
        ImageView imageFilterMono = ViewBindings.findChildViewById(view, R.id.imageFilterMono);
        ImageView imageFilterMonoFocused = ViewBindings.findChildViewById(view, R.id.imageFilterMonoFocused);
        TextView titleFilterMono = ViewBindings.findChildViewById(view, R.id.titleFilterMono);
        FrameLayout imageFilterSepiaBox = ViewBindings.findChildViewById(view, R.id.imageFilterSepiaBox);
        ImageView imageFilterSepia = ViewBindings.findChildViewById(view, R.id.imageFilterSepia);
        ImageView imageFilterSepiaFocused = ViewBindings.findChildViewById(view, R.id.imageFilterSepiaFocused);
        TextView titleFilterSepia = ViewBindings.findChildViewById(view, R.id.titleFilterSepia);
        FrameLayout imageFilterAutoBox = ViewBindings.findChildViewById(view, R.id.imageFilterAutoBox);
        ImageView imageFilterAuto = ViewBindings.findChildViewById(view, R.id.imageFilterAuto);
        ImageView imageFilterAutoFocused = ViewBindings.findChildViewById(view, R.id.imageFilterAutoFocused);
        TextView titleFilterAuto = ViewBindings.findChildViewById(view, R.id.titleFilterAuto);
        LinearLayout correctionComponent = ViewBindings.findChildViewById(view, R.id.correctionComponent);
        TextView textBrightness = ViewBindings.findChildViewById(view, R.id.textBrightness);
        AppCompatSeekBar brightnessSeekBarSaveToGallery = ViewBindings.findChildViewById(view, R.id.brightnessSeekBarSaveToGallery);
        TextView textContrast = ViewBindings.findChildViewById(view, R.id.textContrast);
        AppCompatSeekBar contrastSeekBarSaveToGallery = ViewBindings.findChildViewById(view, R.id.contrastSeekBarSaveToGallery);
        TextView textSaturation = ViewBindings.findChildViewById(view, R.id.textSaturation);
        AppCompatSeekBar saturationSeekBarSaveToGallery = ViewBindings.findChildViewById(view, R.id.saturationSeekBarSaveToGallery);
        TextView textBlur = ViewBindings.findChildViewById(view, R.id.textBlur);
        // The blur section's seek bar is found under the bokeh id, so a layout with only a
        // blurSeekBar id leaves this null and fails the check below.
        AppCompatSeekBar bokehSeekBarSaveToGallery = ViewBindings.findChildViewById(view, R.id.bokehSeekBarSaveToGallery);
        LinearLayout adjustmentButtons = ViewBindings.findChildViewById(view, R.id.adjustmentButtons);
        TextView adjustmentCancel = ViewBindings.findChildViewById(view, R.id.adjustmentCancel);
        TextView adjustmentOk = ViewBindings.findChildViewById(view, R.id.adjustmentOk);
        // One condition covers all forty-six locals, so the message names only the layout. For
        // example, if only adjustmentOk is absent, the first forty-five lookups succeed, the chain
        // of || reaches its last term, and the exception still says nothing of which id was
        // missing.
        if (imageEditParentConstraint == null || editIconsLinearLayout == null || editLayout == null || edit == null || textViewEdit == null || filterLayout == null || filter == null || textViewFilter == null || correctionLayout == null || correction == null || textViewCorrection == null || resetIcon == null || editComponentsLayout == null || textRotate == null || rotationSeekBarSaveToGallery == null || textZoom == null || expansionSeekBarSaveToGallery == null || filterComponent == null || imageFilterNoneBox == null || imageFilterNone == null || imageFilterNoneFocused == null || titleFilterNone == null || imageFilterMonoBox == null || imageFilterMono == null || imageFilterMonoFocused == null || titleFilterMono == null || imageFilterSepiaBox == null || imageFilterSepia == null || imageFilterSepiaFocused == null || titleFilterSepia == null || imageFilterAutoBox == null || imageFilterAuto == null || imageFilterAutoFocused == null || titleFilterAuto == null || correctionComponent == null || textBrightness == null || brightnessSeekBarSaveToGallery == null || textContrast == null || contrastSeekBarSaveToGallery == null || textSaturation == null || saturationSeekBarSaveToGallery == null || textBlur == null || bokehSeekBarSaveToGallery == null || adjustmentButtons == null || adjustmentCancel == null || adjustmentOk == null) {
            throw new NullPointerException("Missing required view in layout_image_edit_background");
        }
        // The root cast happens here, after the null check. Arguments must follow the
        // constructor's parameter order; with fifteen TextViews, twelve ImageViews, nine
        // LinearLayouts, six seek bars and four FrameLayouts sharing types, a swap between two of
        // the same type would compile and bind the wrong field.
        return new LayoutImageEditBackgroundBinding((FrameLayout) view, imageEditParentConstraint, editIconsLinearLayout, editLayout, edit, textViewEdit, filterLayout, filter, textViewFilter, correctionLayout, correction, textViewCorrection, resetIcon, editComponentsLayout, textRotate, rotationSeekBarSaveToGallery, textZoom, expansionSeekBarSaveToGallery, filterComponent, imageFilterNoneBox, imageFilterNone, imageFilterNoneFocused, titleFilterNone, imageFilterMonoBox, imageFilterMono, imageFilterMonoFocused, titleFilterMono, imageFilterSepiaBox, imageFilterSepia, imageFilterSepiaFocused, titleFilterSepia, imageFilterAutoBox, imageFilterAuto, imageFilterAutoFocused, titleFilterAuto, correctionComponent, textBrightness, brightnessSeekBarSaveToGallery, textContrast, contrastSeekBarSaveToGallery, textSaturation, saturationSeekBarSaveToGallery, textBlur, bokehSeekBarSaveToGallery, adjustmentButtons, adjustmentCancel, adjustmentOk);
    }
}
