/*
 * Holds a bound layout's root ConstraintLayout, a content view and an untyped tag object, plus an
 * integer recording which layout variant was bound; getRoot returns the root for every variant.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final  class ContainerBinding implements ViewBinding {
    @NonNull
    public final View contentView;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Object tag;
    public final int viewType;

    /**
     * tag is kept as Object, so callers cast it back to the type they passed in; viewType is
     * stored as given, with no range check.
     */
    public ContainerBinding(@NonNull ConstraintLayout rootView, @NonNull View fragmentContainer, @NonNull Object homeTabContainer, int viewType) {
        this.viewType = viewType;
        this.root = rootView;
        this.contentView = fragmentContainer;
        this.tag = homeTabContainer;
    }

    // Root view of the bound layout, whichever layout variant was bound.
    @NonNull
    @Override
    public View getRoot() {
        switch (this.viewType) {
            case 0:
            case 1:
            default:
                return this.root;
        }
    }
}
