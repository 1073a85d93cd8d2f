/*
 * Holds the ConstraintLayout root and check box of a footer layout; getRoot returns that root as
 * given.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class CheckBoxFooterBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CheckBox checkBox;

    /**
     * Arguments are stored without lookup or null check, so the caller must build the views first.
     */
    public CheckBoxFooterBinding(ConstraintLayout rootView,
                          Button button,
                          CheckBox checkBox) {
        this.rootView = rootView;
        this.checkBox = checkBox;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
