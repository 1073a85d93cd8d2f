/*
 * Binds the colour edit panel: inflate builds the layout with no parent and passes its root to
 * bind, which looks up twelve child views and hands them, with the root, to the private
 * constructor. Unlike find in the History bindings, bind first collects every lookup and then
 * tests all of them in one condition. A missing view therefore gives one NullPointerException
 * whose message names the layout but not the absent id. The root is cast only after that test, so
 * a missing child is reported before a root of the wrong class.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxup.R;

/** View binding of layout_color_edit.xml, written by hand in the style of the generated bindings. */
public final class LayoutColorEditBinding implements ViewBinding {
    /**
     * The view passed to bind, returned unchanged by getRoot.
     */
    public final FrameLayout root;
    public final LinearLayout colorEditOptionsConstraint;
    public final LinearLayout colorModeButton;
    public final ImageView imageViewColorMode;
    public final TextView textViewColorMode;
    public final LinearLayout imageModeButton;
    public final ImageView imageViewAlbumMode;
    public final TextView textViewAlbumMode;
    /**
     * The list container and the RecyclerView inside it are both required; a layout without the
     * RecyclerView fails bind even if the container exists.
     */
    public final FrameLayout colorListContainer;
    public final RecyclerView colorListRecyclerView;
    public final LinearLayout btnLayoutImageReplaceAndAdjustment;
    public final TextView buttonReplaceImage;
    public final TextView buttonImageAdjustment;

    /**
     * Private, so bind is the only source of an instance; it stores each argument as given and
     * checks none, leaving every non-null guarantee to bind.
     */
    private LayoutColorEditBinding(FrameLayout root, LinearLayout colorEditOptionsConstraint, LinearLayout colorModeButton, ImageView imageViewColorMode, TextView textViewColorMode, LinearLayout imageModeButton, ImageView imageViewAlbumMode, TextView textViewAlbumMode, FrameLayout colorListContainer, RecyclerView colorListRecyclerView, LinearLayout btnLayoutImageReplaceAndAdjustment, TextView buttonReplaceImage, TextView buttonImageAdjustment) {
        this.root = root;
        this.colorEditOptionsConstraint = colorEditOptionsConstraint;
        this.colorModeButton = colorModeButton;
        this.imageViewColorMode = imageViewColorMode;
        this.textViewColorMode = textViewColorMode;
        this.imageModeButton = imageModeButton;
        this.imageViewAlbumMode = imageViewAlbumMode;
        this.textViewAlbumMode = textViewAlbumMode;
        this.colorListContainer = colorListContainer;
        this.colorListRecyclerView = colorListRecyclerView;
        this.btnLayoutImageReplaceAndAdjustment = btnLayoutImageReplaceAndAdjustment;
        this.buttonReplaceImage = buttonReplaceImage;
        this.buttonImageAdjustment = buttonImageAdjustment;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * A null parent with attachToRoot false leaves the root detached, and the root's layout_
     * attributes in the XML are not applied. The caller must add getRoot() to a container, which
     * then gives it layout params.
     */
    public static LayoutColorEditBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.layout_color_edit, null, false));
    }

    /**
     * Also works on a view inflated elsewhere, as long as it is a FrameLayout with all twelve ids
     * beneath it.
     */
    public static LayoutColorEditBinding bind(View view) {
        // The lookup's type comes from the local variable, so a view with this id but another
        // class throws ClassCastException on this line, before the null check is reached.
        LinearLayout colorEditOptionsConstraint = ViewBindings.findChildViewById(view, R.id.colorEditOptionsConstraint);
        LinearLayout colorModeButton = ViewBindings.findChildViewById(view, R.id.colorModeButton);
        ImageView imageViewColorMode = ViewBindings.findChildViewById(view, R.id.imageViewColorMode);
        TextView textViewColorMode = ViewBindings.findChildViewById(view, R.id.textViewColorMode);
        LinearLayout imageModeButton = ViewBindings.findChildViewById(view, R.id.imageModeButton);
        ImageView imageViewAlbumMode = ViewBindings.findChildViewById(view, R.id.imageViewAlbumMode);
        TextView textViewAlbumMode = ViewBindings.findChildViewById(view, R.id.textViewAlbumMode);
        FrameLayout colorListContainer = ViewBindings.findChildViewById(view, R.id.colorListContainer);
        RecyclerView colorListRecyclerView = ViewBindings.findChildViewById(view, R.id.colorListRecyclerView);
        LinearLayout btnLayoutImageReplaceAndAdjustment = ViewBindings.findChildViewById(view, R.id.btnLayoutImageReplaceAndAdjustment);
        TextView buttonReplaceImage = ViewBindings.findChildViewById(view, R.id.buttonReplaceImage);
        TextView buttonImageAdjustment = ViewBindings.findChildViewById(view, R.id.buttonImageAdjustment);
        // One condition covers all twelve locals. Any single null fails the bind, and no object is
        // made, since the constructor is reached only past this test.
        if (colorEditOptionsConstraint == null || colorModeButton == null || imageViewColorMode == null || textViewColorMode == null || imageModeButton == null || imageViewAlbumMode == null || textViewAlbumMode == null || colorListContainer == null || colorListRecyclerView == null || btnLayoutImageReplaceAndAdjustment == null || buttonReplaceImage == null || buttonImageAdjustment == null) {
            throw new NullPointerException("Missing required view in layout_color_edit");
        }
        // Locals go to the constructor in its parameter order; several share a type, such as the
        // LinearLayouts and TextViews, so swapping two of them here would still compile and give
        // wrong fields.
        return new LayoutColorEditBinding((FrameLayout) view, colorEditOptionsConstraint, colorModeButton, imageViewColorMode, textViewColorMode, imageModeButton, imageViewAlbumMode, textViewAlbumMode, colorListContainer, colorListRecyclerView, btnLayoutImageReplaceAndAdjustment, buttonReplaceImage, buttonImageAdjustment);
    }
}
