/*
 * Holds the root ConstraintLayout and a divider view of an action bar layout, with an int kind
 * stored beside them; getRoot returns the root whatever kind holds.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ActionBarBinding implements ViewBinding {
    public final int kind;
    public final ConstraintLayout rootView;
    public final View divider;

    /**
     * Arguments run root, divider, kind, and each is stored as given.
     */
    public ActionBarBinding(ConstraintLayout rootView,
                     View divider,
                     int i) {
        this.kind = i;
        this.rootView = rootView;
        this.divider = divider;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Every kind value falls to default, so the root is returned for all of them.
        switch (this.kind) {
            default:
                return this.rootView;
        }
    }
}
