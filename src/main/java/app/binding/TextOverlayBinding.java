/*
 * Exposes the ConstraintLayout root of a text overlay layout, which getRoot returns.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TextOverlayBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * The binding has no field for the overlay's text or image view, so callers reach them through
     * getRoot.
     */
    public TextOverlayBinding(ConstraintLayout rootView,
                       TextView textViewT2,
                       ImageView imageViewLeft) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
