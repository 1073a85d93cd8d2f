/*
 * Holds a ConstraintLayout root and three child views of one of several layouts, with a kind value
 * kept beside them; getRoot returns the root for any kind.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TripleViewBinding implements ViewBinding {
    public final int kind;
    public final ConstraintLayout rootView;
    public final View firstView;
    public final View secondView;
    public final View thirdView;

    /**
     * Arguments run root, then the three views in field order, then kind, and each is stored
     * without checks.
     */
    public TripleViewBinding(ConstraintLayout constraintLayout, View view, View view2, View view3, int i) {
        this.kind = i;
        this.rootView = constraintLayout;
        this.firstView = view;
        this.secondView = view2;
        this.thirdView = view3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        switch (this.kind) {
            default:
                return this.rootView;
        }
    }
}
