/*
 * Binds the two RecyclerViews that list plain colours and preset textures, both found below one
 * FrameLayout panel. bind runs the constructor, which casts the panel and resolves both lists. It
 * throws if either list is missing.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elsadex.instaxup.R;

/** The colour and texture lists of bg_change.xml. */
public final class BgChangeColorEditBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView colorListRecyclerView;
    public final RecyclerView presetImgRecyclerView;

    /**
     * Throws ClassCastException if view is not a FrameLayout. A missing bgColorList is reported
     * before a missing bgTextureList.
     */
    private BgChangeColorEditBinding(View view) {
        root = (FrameLayout) view;
        colorListRecyclerView = find(view, R.id.bgColorList);
        presetImgRecyclerView = find(view, R.id.bgTextureList);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static BgChangeColorEditBinding bind(View view) {
        return new BgChangeColorEditBinding(view);
    }

    /**
     * Searches only below view's children, so a panel carrying the list's own id would not match
     * itself.
     */
    private static <T extends View> T find(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
