/*
 * Wraps the item_box_view layout, a ConstraintLayout root and one ImageView. inflate creates the
 * view tree with no parent, looks up imageView and builds the binding, or throws a
 * NullPointerException naming the id if that view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elsadex.instaxup.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemBoxViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView imageView;

    public ItemBoxViewBinding(ConstraintLayout rootView,
                               ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemBoxViewBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.item_box_view, null, false);
        // The cast runs before the null check, so a non-ImageView under this id throws
        // ClassCastException instead of the missing-view error.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView);
        if (imageView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.imageView)));
        }
        // The root cast requires item_box_view's top element to be a ConstraintLayout; otherwise
        // this line throws ClassCastException.
        return new ItemBoxViewBinding((ConstraintLayout) view, imageView);
    }
}
