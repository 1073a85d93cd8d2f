/*
 * Inflates the image history menu layout and keeps its root with the recycler that holds the menu
 * entries. inflate stops with a NullPointerException naming the recyclerMenu id if that view is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elsadex.instaxup.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class HistoryMenuBinding implements ViewBinding {
    public final int kind;
    public final ConstraintLayout rootView;
    public final View recyclerMenu;

    public HistoryMenuBinding(ConstraintLayout rootView,
                       View recyclerMenu,
                       int i) {
        this.kind = i;
        this.rootView = rootView;
        this.recyclerMenu = recyclerMenu;
    }

    public static HistoryMenuBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.layout_image_history_menu, null, false);
        // The cast runs before the null check, so a view of another type under this id throws
        // ClassCastException rather than the missing-view error.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerMenu);
        if (recyclerView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recyclerMenu)));
        }
        // kind is fixed at 2 here, and getRoot returns rootView for that value and every other.
        return new HistoryMenuBinding((ConstraintLayout) view, recyclerView, 2);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        switch (this.kind) {
            default:
                return this.rootView;
        }
    }
}
