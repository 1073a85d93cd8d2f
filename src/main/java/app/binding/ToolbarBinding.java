/*
 * Binds a toolbar layout: a ConstraintLayout root with back, share, save and menu buttons, a
 * filter label, a heart icon, a title and an inner toolbar layout. bind looks up each child in a
 * fixed order and also requires four guidelines to be present without storing them. It builds the
 * binding only when every lookup succeeds; otherwise it throws a NullPointerException naming the
 * first missing id. The share, save and menu buttons are each stored under two field names.
 * FrameBinding.inflate uses bind for the zoomable preview's toolbar.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.elsadex.instaxup.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Found under the btn1 id.
     */
    public final ImageView backButton;
    public final ImageView shareButton;
    public final ImageView saveButton;
    public final ImageView menuButton;
    /** shareButton, saveButton and menuButton under their view ids, as the preview screens read them. */
    public final ImageView btn6;
    public final ImageView btn7;
    public final ImageView btnMenu;
    /**
     * Found under the filter id.
     */
    public final TextView filterText;
    public final ImageView heartIcon;
    /**
     * Found under the title id.
     */
    public final TextView titleText;
    /**
     * An inner layout found by id below the root, distinct from rootView.
     */
    public final ConstraintLayout toolbarLayout;

    /**
     * Arguments are stored as given. shareButton, saveButton and menuButton each fill two fields,
     * so each pair always points at the same view.
     */
    public ToolbarBinding(ConstraintLayout rootView,
                   ImageView backButton,
                   ImageView shareButton,
                   ImageView saveButton,
                   ImageView menuButton,
                   TextView filterText,
                   ImageView heartIcon,
                   TextView titleText,
                   ConstraintLayout toolbarLayout) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.saveButton = saveButton;
        this.menuButton = menuButton;
        this.btn6 = shareButton;
        this.btn7 = saveButton;
        this.btnMenu = menuButton;
        this.filterText = filterText;
        this.heartIcon = heartIcon;
        this.titleText = titleText;
        this.toolbarLayout = toolbarLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Each step sets i to the id it is about to look up before the lookup, so when any check fails
     * i still holds that id and the final throw names it. Lookups run in the order btn1, btn6,
     * btn7, btnMenu, filter, the four guidelines, heartIcon, title, toolbarLayout.
     */
    public static ToolbarBinding bind(View view) {
        int i = R.id.btn1;
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, i);
        if (backButton != null) {
            i = R.id.btn6;
            ImageView shareButton = (ImageView) ViewBindings.findChildViewById(view, i);
            if (shareButton != null) {
                i = R.id.btn7;
                ImageView saveButton = (ImageView) ViewBindings.findChildViewById(view, i);
                if (saveButton != null) {
                    i = R.id.btnMenu;
                    ImageView menuButton = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (menuButton != null) {
                        i = R.id.filter;
                        TextView filterText = (TextView) ViewBindings.findChildViewById(view, i);
                        if (filterText != null) {
                            // The four guidelines are checked only for presence, so a missing one
                            // fails bind as a missing view even though the binding has no field
                            // for it.
                            i = R.id.guidelineBtn3Left;
                            // The Guideline cast runs before the null test, so a view of another
                            // type under this id throws ClassCastException instead of the
                            // missing-view error.
                            if (((Guideline) ViewBindings.findChildViewById(view, i)) != null) {
                                i = R.id.guidelineBtn4Left;
                                if (((Guideline) ViewBindings.findChildViewById(view, i)) != null) {
                                    i = R.id.guidelineBtnHeartLeft;
                                    if (((Guideline) ViewBindings.findChildViewById(view, i)) != null) {
                                        i = R.id.guidelineBtnL1eft;
                                        if (((Guideline) ViewBindings.findChildViewById(view, i)) != null) {
                                            i = R.id.heartIcon;
                                            ImageView heartIcon = (ImageView) ViewBindings.findChildViewById(view, i);
                                            if (heartIcon != null) {
                                                i = R.id.title;
                                                TextView titleText = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (titleText != null) {
                                                    // toolbarLayout is looked up below view like every
                                                    // other child, so it must be a descendant of the
                                                    // view passed in.
                                                    i = R.id.toolbarLayout;
                                                    ConstraintLayout toolbarLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                    if (toolbarLayout != null) {
                                                        // The root cast requires view to be a
                                                        // ConstraintLayout; any other type throws
                                                        // ClassCastException after every lookup has
                                                        // succeeded.
                                                        return new ToolbarBinding((ConstraintLayout) view,
                                                                backButton,
                                                                shareButton,
                                                                saveButton,
                                                                menuButton,
                                                                filterText,
                                                                heartIcon,
                                                                titleText,
                                                                toolbarLayout);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if btn6 is present but btn7 is absent, i was set to R.id.btn7 just before
        // its lookup, so the message gives btn7's resource name.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
