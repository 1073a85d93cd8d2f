/*
 * Holds one menu row's views exactly as the constructor receives them, with no lookup or null
 * checks. Inflating the row and finding its views are left to whoever builds the binding. getRoot
 * returns rootView, which is stored separately from menuItemParent. The two are one view only if
 * the caller passes the same object twice.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A drop-down menu row (layout_gallery_menu_item): the selection mark, the icon and the title; the
 * root is also the clickable row.
 */
public final class GalleryMenuItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView itemSelectionView;
    public final ImageView menuImageView;
    public final ConstraintLayout menuItemParent;
    public final TextView menuItemTv;

    public GalleryMenuItemBinding(ConstraintLayout rootView, ImageView itemSelectionView, ImageView menuImageView,
                                  ConstraintLayout menuItemParent, TextView menuItemTv) {
        this.rootView = rootView;
        this.itemSelectionView = itemSelectionView;
        this.menuImageView = menuImageView;
        this.menuItemParent = menuItemParent;
        this.menuItemTv = menuItemTv;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
