/*
 * Holds the change-design screen's views exactly as passed to the constructor, with no lookup or
 * checks of its own. Whoever builds the binding must find the five views first. A null argument
 * stays null in its field, and getRoot returns the rootView given.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The change-design screen (activity_change_design): the two mode buttons and cancel/OK, all
 * stored as given.
 */
public final class ChangeDesignBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView btnCancel;
    public final ConstraintLayout btnClassicMode;
    public final ConstraintLayout btnFunMode;
    public final TextView btnOk;

    public ChangeDesignBinding(ConstraintLayout rootView, TextView btnCancel, ConstraintLayout btnClassicMode,
                               ConstraintLayout btnFunMode, TextView btnOk) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnClassicMode = btnClassicMode;
        this.btnFunMode = btnFunMode;
        this.btnOk = btnOk;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
