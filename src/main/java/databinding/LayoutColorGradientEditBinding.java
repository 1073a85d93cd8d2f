/*
 * Binds the gradient edit panel: three pairs of a text view and a seek bar, then a container with
 * three more text views. The flow matches LayoutColorEditBinding: inflate builds the layout with
 * no parent, bind looks up eleven children, checks them in one condition, then casts the root and
 * builds. The ids textSaturation and textBrightness are also used by HistoryImageEditBinding and
 * LayoutImageEditBackgroundBinding, but each binding searches only beneath the root it is given.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSeekBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxup.R;

/** View binding of layout_color_gradient_edit.xml, written by hand in the style of the generated bindings. */
public final class LayoutColorGradientEditBinding implements ViewBinding {
    /**
     * The view passed to bind, returned unchanged by getRoot.
     */
    public final FrameLayout root;
    public final LinearLayout gradientEditParentConstraint;
    public final TextView textHue;
    public final AppCompatSeekBar gradientHueSeekBarSaveToGallery;
    public final TextView textSaturation;
    public final AppCompatSeekBar gradientSaturationSeekBarSaveToGallery;
    public final TextView textBrightness;
    public final AppCompatSeekBar gradientBrightnessSeekBarSaveToGallery;
    public final LinearLayout gradientButtons;
    public final TextView gradientCancel;
    public final TextView gradientReset;
    public final TextView gradientOk;

    /**
     * Private, so bind is the only source of an instance; arguments are stored as given,
     * unchecked.
     */
    private LayoutColorGradientEditBinding(FrameLayout root, LinearLayout gradientEditParentConstraint, TextView textHue, AppCompatSeekBar gradientHueSeekBarSaveToGallery, TextView textSaturation, AppCompatSeekBar gradientSaturationSeekBarSaveToGallery, TextView textBrightness, AppCompatSeekBar gradientBrightnessSeekBarSaveToGallery, LinearLayout gradientButtons, TextView gradientCancel, TextView gradientReset, TextView gradientOk) {
        this.root = root;
        this.gradientEditParentConstraint = gradientEditParentConstraint;
        this.textHue = textHue;
        this.gradientHueSeekBarSaveToGallery = gradientHueSeekBarSaveToGallery;
        this.textSaturation = textSaturation;
        this.gradientSaturationSeekBarSaveToGallery = gradientSaturationSeekBarSaveToGallery;
        this.textBrightness = textBrightness;
        this.gradientBrightnessSeekBarSaveToGallery = gradientBrightnessSeekBarSaveToGallery;
        this.gradientButtons = gradientButtons;
        this.gradientCancel = gradientCancel;
        this.gradientReset = gradientReset;
        this.gradientOk = gradientOk;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * With a null parent and attachToRoot false, the root is not attached and its layout_
     * attributes are not applied, so the caller must add getRoot() to a container.
     */
    public static LayoutColorGradientEditBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.layout_color_gradient_edit, null, false));
    }

    /**
     * Accepts any FrameLayout that has all eleven ids beneath it, whether or not inflate produced
     * it.
     */
    public static LayoutColorGradientEditBinding bind(View view) {
        LinearLayout gradientEditParentConstraint = ViewBindings.findChildViewById(view, R.id.gradientEditParentConstraint);
        TextView textHue = ViewBindings.findChildViewById(view, R.id.textHue);
        // The view under this id must be an AppCompatSeekBar or a subclass; any other class throws
        // ClassCastException on this assignment. The same holds for the other two seek bars.
        AppCompatSeekBar gradientHueSeekBarSaveToGallery = ViewBindings.findChildViewById(view, R.id.gradientHueSeekBarSaveToGallery);
        TextView textSaturation = ViewBindings.findChildViewById(view, R.id.textSaturation);
        AppCompatSeekBar gradientSaturationSeekBarSaveToGallery = ViewBindings.findChildViewById(view, R.id.gradientSaturationSeekBarSaveToGallery);
        TextView textBrightness = ViewBindings.findChildViewById(view, R.id.textBrightness);
        AppCompatSeekBar gradientBrightnessSeekBarSaveToGallery = ViewBindings.findChildViewById(view, R.id.gradientBrightnessSeekBarSaveToGallery);
        LinearLayout gradientButtons = ViewBindings.findChildViewById(view, R.id.gradientButtons);
        TextView gradientCancel = ViewBindings.findChildViewById(view, R.id.gradientCancel);
        TextView gradientReset = ViewBindings.findChildViewById(view, R.id.gradientReset);
        TextView gradientOk = ViewBindings.findChildViewById(view, R.id.gradientOk);
        // All eleven lookups are tested together, so the message names the layout and not the
        // missing id; a single absent view, such as gradientOk, is enough to throw.
        if (gradientEditParentConstraint == null || textHue == null || gradientHueSeekBarSaveToGallery == null || textSaturation == null || gradientSaturationSeekBarSaveToGallery == null || textBrightness == null || gradientBrightnessSeekBarSaveToGallery == null || gradientButtons == null || gradientCancel == null || gradientReset == null || gradientOk == null) {
            throw new NullPointerException("Missing required view in layout_color_gradient_edit");
        }
        // The root is cast only here, after every child was found; the eight TextViews share one
        // type, so their order against the constructor's parameters is not checked by the
        // compiler.
        return new LayoutColorGradientEditBinding((FrameLayout) view, gradientEditParentConstraint, textHue, gradientHueSeekBarSaveToGallery, textSaturation, gradientSaturationSeekBarSaveToGallery, textBrightness, gradientBrightnessSeekBarSaveToGallery, gradientButtons, gradientCancel, gradientReset, gradientOk);
    }
}
