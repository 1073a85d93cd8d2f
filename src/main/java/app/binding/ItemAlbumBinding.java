/*
 * Wraps the already-found views of one album item as final fields, and reports the outer
 * ConstraintLayout as the item's root through ViewBinding.getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of item_album_base.xml, one album of the albums screen; AlbumAdapter looks the views up. */
public final class ItemAlbumBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout addIconLayout;
    public final AppCompatImageView albumImage;
    public final AppCompatImageView albumImageBackground;
    public final TextView albumName;
    public final ConstraintLayout albumLayout;
    public final ConstraintLayout topLayout;

    /**
     * Only copies the seven references in argument order, with no lookup or check, so the caller's
     * argument order must stay in step with the parameter list.
     */
    public ItemAlbumBinding(ConstraintLayout root, ConstraintLayout addIconLayout, AppCompatImageView albumImage,
                            AppCompatImageView albumImageBackground, TextView albumName, ConstraintLayout albumLayout,
                            ConstraintLayout topLayout) {
        this.root = root;
        this.addIconLayout = addIconLayout;
        this.albumImage = albumImage;
        this.albumImageBackground = albumImageBackground;
        this.albumName = albumName;
        this.albumLayout = albumLayout;
        this.topLayout = topLayout;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
