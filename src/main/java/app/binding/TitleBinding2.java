/*
 * Holds a ConstraintLayout root and its title TextView, both given by the caller; getRoot returns
 * the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TitleBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView titleText;

    /**
     * Stores both arguments unchecked; a null titleText fails only when it is used.
     */
    public TitleBinding2(ConstraintLayout rootView,
                  TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
