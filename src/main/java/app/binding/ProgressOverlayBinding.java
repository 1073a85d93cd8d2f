/*
 * Holds the ConstraintLayout root and the ProgressBar of a progress overlay layout; getRoot
 * returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ProgressOverlayBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ProgressBar progressBar;

    /**
     * progressBar is the sixth of seven arguments, between the overlay count text and the primary
     * text; the three TextViews before it share a type, so misplacing them still compiles.
     */
    public ProgressOverlayBinding(ConstraintLayout rootView,
                           ImageView imageView,
                           TextView textView,
                           TextView textView3,
                           TextView textViewOverlayCount,
                           ProgressBar progressBar,
                           TextView textViewPrimary) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
