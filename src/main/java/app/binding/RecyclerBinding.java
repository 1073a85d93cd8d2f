/*
 * Holds a ConstraintLayout root with a RecyclerView and an icon ImageView, all passed in by the
 * caller; getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final ImageView iconView;

    /**
     * Each argument goes straight into the field of the same name, without null checks.
     */
    public RecyclerBinding(ConstraintLayout rootView,
                    RecyclerView recyclerView,
                    ImageView iconView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.iconView = iconView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
