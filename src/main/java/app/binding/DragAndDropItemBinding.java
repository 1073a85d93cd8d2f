package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elsadex.weldevikUP.ui.customviews.ShadowImageView;

/**
 * A cell of the reorderable image list (item_list_drag_and_drop): the image with its shadow, the
 * selection background and mark, the long-press highlight and the order counter.
 */
public final class DragAndDropItemBinding implements ViewBinding {
    public final ConstraintLayout clRoot;
    public final ImageView imgBackground;
    public final ImageView imgSelectionMarker;
    public final ShadowImageView imgView;
    public final ImageView longPressImgBackground;
    public final TextView tvCounter;

    public DragAndDropItemBinding(ConstraintLayout clRoot, ImageView imgBackground, ImageView imgSelectionMarker,
                                  ShadowImageView imgView, ImageView longPressImgBackground, TextView tvCounter) {
        this.clRoot = clRoot;
        this.imgBackground = imgBackground;
        this.imgSelectionMarker = imgSelectionMarker;
        this.imgView = imgView;
        this.longPressImgBackground = longPressImgBackground;
        this.tvCounter = tvCounter;
    }

    @Override
    public View getRoot() {
        return clRoot;
    }
}
