/*
 * Gives typed access to the views of three different header-style layouts through one set of
 * generic fields. Each constructor records its layout in viewType (0, 1 or 2) and packs that
 * layout's views into the shared fields, so the class behind a field depends on viewType. bind
 * builds only variant 1: it looks up each required child by ID and throws if any is absent.
 * getRoot ignores the variant and returns root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.elsadex.weldevikUP.ui.customviews.StrokedTextView;
import com.elsadex.instaxup.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final  class HeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Typed as View because each variant stores different widgets here. For example, iconImage is
     * an AppCompatImageView in variant 1, an AppCompatSeekBar in variant 2 and a ConstraintLayout
     * in variant 0, so cast according to viewType.
     */
    @NonNull
    public final View iconImage, marginEnd, topTitleView, marginLeft, marginRight;
    /**
     * Object rather than View because variant 0 stores a ToolbarBinding here; variants 1 and 2
     * store a TextView and a StrokedTextView.
     */
    @NonNull
    public final Object titleText;


    @NonNull
    public final ConstraintLayout root;

    public final int viewType;

    /**
     * Variant 1, the one bind produces: the four spacer views fill marginLeft, marginRight,
     * marginEnd and topTitleView in argument order.
     */
    public HeaderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView, @NonNull ConstraintLayout mainLayout, @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull TextView textView) {
        viewType = 1;
        this.root = rootView;
        this.iconImage = imageView;
        this.contentLayout = mainLayout;
        this.marginLeft = view1;
        this.marginRight = view2;
        this.marginEnd = view3;
        this.topTitleView = view4;
        this.titleText = textView;
    }

    /**
     * Variant 2: the horizontal seek bar goes to iconImage and the vertical one to marginLeft,
     * while the two guidelines fill marginRight and marginEnd.
     */
    public HeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout mainLayout, @NonNull AppCompatSeekBar seekBar, @NonNull Guideline leftGuideline, @NonNull Guideline rightGuideline, @NonNull AppCompatSeekBar seekBarVertical, @NonNull StrokedTextView topText, @NonNull StrokedTextView bottomText) {
        viewType = 2;
        this.root = rootView;
        this.contentLayout = mainLayout;
        this.iconImage = seekBar;
        this.marginRight = leftGuideline;
        this.marginEnd = rightGuideline;
        this.marginLeft = seekBarVertical;
        this.topTitleView = topText;
        this.titleText = bottomText;
    }

    /**
     * Variant 0: parameter names do not match the fields they fill. layoutMarginLeft goes to
     * marginRight, the RecyclerView to topTitleView and the trailing marginEnd argument to
     * marginLeft.
     */
    public HeaderBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout layoutMarginLeft, @NonNull ImageView layoutMarginRight, @NonNull ConstraintLayout layoutMarginTopBottom, @NonNull ConstraintLayout layoutMarginBottomRecycleView, @NonNull RecyclerView edit2DotButtonTopOperationsImageView, @NonNull ToolbarBinding picture1EditMirrorHorizontalVerticalImageView, @NonNull View marginEnd) {
        viewType = 0;
        this.root = rootView;
        this.marginRight = layoutMarginLeft;
        this.marginEnd = layoutMarginRight;
        this.contentLayout = layoutMarginTopBottom;
        this.iconImage = layoutMarginBottomRecycleView;
        this.topTitleView = edit2DotButtonTopOperationsImageView;
        this.titleText = picture1EditMirrorHorizontalVerticalImageView;
        this.marginLeft = marginEnd;
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View view) {
        // id is updated before each lookup, so after a failed check it still names the missing
        // view. If imgIcon is found but layoutContent is not, the error names layoutContent.
        int id = R.id.imgIcon;
        AppCompatImageView imgIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgIcon);
        if (imgIcon != null) {
            id = R.id.layoutContent;
            ConstraintLayout layoutContent = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutContent);
            if (layoutContent != null) {
                id = R.id.layoutMarginBottom;
                // layoutMarginBottom, and later layoutMarginTop, are checked for presence only; no
                // field receives them, but a missing one still fails the bind.
                if (ViewBindings.findChildViewById(view, R.id.layoutMarginBottom) != null) {
                    id = R.id.layoutMarginLeft;
                    View layoutMarginLeft = ViewBindings.findChildViewById(view, R.id.layoutMarginLeft);
                    if (layoutMarginLeft != null) {
                        id = R.id.layoutMarginRight;
                        View layoutMarginRight = ViewBindings.findChildViewById(view, R.id.layoutMarginRight);
                        if (layoutMarginRight != null) {
                            id = R.id.layoutMarginTop;
                            if (ViewBindings.findChildViewById(view, R.id.layoutMarginTop) != null) {
                                id = R.id.margineEnd;
                                View margineEnd = ViewBindings.findChildViewById(view, R.id.margineEnd);
                                if (margineEnd != null) {
                                    id = R.id.topTitle;
                                    View topTitle = ViewBindings.findChildViewById(view, R.id.topTitle);
                                    if (topTitle != null) {
                                        id = R.id.txtTitle;
                                        TextView txtTitle = (TextView) ViewBindings.findChildViewById(view, R.id.txtTitle);
                                        if (txtTitle != null) {
                                            // The root is cast to ConstraintLayout here, so a
                                            // layout whose root is another type fails with
                                            // ClassCastException instead of the missing-view
                                            // error.
                                            return new HeaderBinding((ConstraintLayout) view, imgIcon, layoutContent, layoutMarginLeft, layoutMarginRight, margineEnd, topTitle, txtTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the saved ID into its
        // full package:type/entry name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Root view of the bound layout, whichever layout variant was bound.
    @NonNull
    @Override
    public View getRoot() {
        switch (this.viewType) {
            case 0:
            case 1:
            case 2:
            default:
                return this.root;
        }
    }
}
