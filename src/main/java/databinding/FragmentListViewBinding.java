/*
 * Binds the library's list view fragment layout. inflate creates the layout and can add it to a
 * parent. The constructor then finds the toolbar, background image and recycler view with
 * findViewById, wrapping the toolbar in its own binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.ToolbarBinding;

import com.elsadex.instaxup.R;

/** Binding of fragment_list_view.xml, the library's list view. */
public final class FragmentListViewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ToolbarBinding toolbarLayout;
    public final ImageView listViewBackground;
    public final RecyclerView recyclerView;

    private FragmentListViewBinding(ConstraintLayout root) {
        this.root = root;
        // findViewById returns null for an absent id, and nothing here checks the result.
        // listViewBackground and recyclerView are therefore left null if the layout lacks them.
        toolbarLayout = ToolbarBinding.bind(root.findViewById(R.id.toolbarLayout));
        listViewBackground = root.findViewById(R.id.listViewBackground);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    /**
     * Inflating with attach set to false still uses parent to build the root's layout params. When
     * attachToParent is true, parent must not be null, because addView is called on it.
     */
    public static FragmentListViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_list_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new FragmentListViewBinding((ConstraintLayout) view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
