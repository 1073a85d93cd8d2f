/*
 * Binding for a ConstraintLayout root holding a single ImageView, both supplied by the caller.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class PreviewBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView imageView;

    /**
     * Stores both references as given, with no lookup or null check.
     */
    public PreviewBinding2(ConstraintLayout rootView,
                    ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
