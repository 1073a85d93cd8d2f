/*
 * Binds the background editor's whole view tree in one pass: the top buttons, the mode bar, the
 * colour, texture, gradient and photo panels with their buttons, and the touch area and loading
 * spinner. Several panels are also wrapped in nested bindings that search again from the panel
 * view, so one slider can be reached through more than one field. inflate builds the tree with no
 * parent and hands it to bind, which runs the constructor. Any missing or mistyped view aborts the
 * whole binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elsadex.instaxup.R;

/** View binding of bg_change.xml, the calendar's background editor (bgchange.BgChangeFragment), written by hand in the style of the generated bindings. */
public final class BgChangeBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView backButton;
    public final TextView okButton;
    public final TextView resetButton;
    public final BgChangeModeBarBinding modeBar;
    public final BgChangeColorEditBinding layoutColorEdit;
    public final FrameLayout texturePanel;
    public final FrameLayout colorPanel;
    public final LinearLayout gradientPanel;
    public final BgChangeGradientBinding layoutGradientEdit;
    public final LinearLayout imagePanel;
    public final TextView pickImageButton;
    public final TextView cropButton;
    public final TextView filterButton;
    public final TextView editButton;
    public final LinearLayout cropPanel;
    public final LinearLayout filterPanel;
    public final TextView filterNoneButton;
    public final TextView filterMonoButton;
    public final TextView filterSepiaButton;
    public final TextView filterAutoButton;
    public final LinearLayout adjustPanel;
    public final BgChangeEditToolsBinding editTools;
    public final BgChangeImageEditBinding layoutImageEdit;
    public final View touchArea;
    public final ProgressBar loadingIndicator;

    /**
     * Lookups run in field order, so the id reported in the exception is the first absent one in
     * that order.
     */
    private BgChangeBinding(View view) {
        root = (FrameLayout) view;
        backButton = find(view, R.id.bgBackButton);
        okButton = find(view, R.id.bgOkButton);
        resetButton = find(view, R.id.bgResetButton);
        modeBar = BgChangeModeBarBinding.bind(find(view, R.id.bgModeBar));
        // layoutColorEdit wraps bgListPanel, which must be a FrameLayout holding both the colour
        // list and the texture list.
        layoutColorEdit = BgChangeColorEditBinding.bind(find(view, R.id.bgListPanel));
        texturePanel = find(view, R.id.bgTexturePanel);
        colorPanel = find(view, R.id.bgColorPanel);
        gradientPanel = find(view, R.id.bgGradientPanel);
        // gradientPanel and layoutGradientEdit.root are the same view, so the hue, saturation,
        // brightness and apply controls must sit below bgGradientPanel.
        layoutGradientEdit = BgChangeGradientBinding.bind(find(view, R.id.bgGradientPanel));
        imagePanel = find(view, R.id.bgImagePanel);
        pickImageButton = find(view, R.id.bgPickImageButton);
        cropButton = find(view, R.id.bgCropButton);
        filterButton = find(view, R.id.bgFilterButton);
        editButton = find(view, R.id.bgEditButton);
        cropPanel = find(view, R.id.bgCropPanel);
        filterPanel = find(view, R.id.bgFilterPanel);
        filterNoneButton = find(view, R.id.bgFilterNone);
        filterMonoButton = find(view, R.id.bgFilterMono);
        filterSepiaButton = find(view, R.id.bgFilterSepia);
        filterAutoButton = find(view, R.id.bgFilterAuto);
        adjustPanel = find(view, R.id.bgAdjustPanel);
        // editTools and layoutImageEdit both wrap bgImagePanel and resolve the same crop and
        // adjust panels from it. bgCropPanel and bgAdjustPanel must therefore lie inside the photo
        // panel, because each nested binding searches only below the view it is given.
        editTools = BgChangeEditToolsBinding.bind(find(view, R.id.bgImagePanel));
        layoutImageEdit = BgChangeImageEditBinding.bind(find(view, R.id.bgImagePanel));
        touchArea = find(view, R.id.bgTouchArea);
        loadingIndicator = find(view, R.id.bgLoadingIndicator);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static BgChangeBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout attributes get no parent LayoutParams, and the
        // returned root is left unattached for the caller to place.
        return bind(inflater.inflate(R.layout.bg_change, null, false));
    }

    public static BgChangeBinding bind(View view) {
        return new BgChangeBinding(view);
    }

    /**
     * Returns the first match among the subtrees of view's children and turns a null result into
     * an exception carrying the id's resource name.
     */
    private static <T extends View> T find(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
