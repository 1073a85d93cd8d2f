/*
 * Binds the library screen's header controls, the pop-up menu overlay and the multi-selection bar.
 * inflate creates the layout without a parent and passes the root to the private constructor. The
 * constructor finds each header view with findViewById and wraps the bar's root in BottomOptions,
 * whose constructor looks up the four bar buttons below it. Only inflate creates instances, so
 * every binding comes from a freshly inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elsadex.instaxup.R;

/** Binding of image_history_layout.xml, the library screen. */
public final class ImageHistoryLayoutBinding implements ViewBinding {
    /** The multi-selection bar: share, save, delete and add to album. */
    public static final class BottomOptions {
        public final ConstraintLayout root;
        public final View btnShare;
        public final View btnSave;
        public final View btnDelete;
        public final View btnAddToAlbum;

        /**
         * root must be non-null: a layout without bottomMultiSelectionOption passes null, and the
         * first findViewById here then throws NullPointerException. A missing button just leaves
         * its field null.
         */
        BottomOptions(ConstraintLayout root) {
            this.root = root;
            btnShare = root.findViewById(R.id.btnShare);
            btnSave = root.findViewById(R.id.btnSave);
            btnDelete = root.findViewById(R.id.btnDelete);
            btnAddToAlbum = root.findViewById(R.id.btnAddToAlbum);
        }
    }

    public final ConstraintLayout rootView;
    public final View headerView;
    /** The header's close: done picking in the add and sort modes, back in the others. */
    public final View btnClose;
    public final ImageView btnListView;
    public final ImageView btnBoxView;
    public final View btnShuffle;
    public final View btnRepeat;
    public final View popUpMenuOverlay;
    public final BottomOptions bottomMultiSelectionOption;

    /**
     * A missing id leaves its field null. btnListView and btnBoxView throw ClassCastException if
     * their views are not ImageViews.
     */
    private ImageHistoryLayoutBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        headerView = rootView.findViewById(R.id.headerView);
        btnClose = rootView.findViewById(R.id.btnClose);
        btnListView = rootView.findViewById(R.id.btnListView);
        btnBoxView = rootView.findViewById(R.id.btnBoxView);
        btnShuffle = rootView.findViewById(R.id.btnShuffle);
        btnRepeat = rootView.findViewById(R.id.btnRepeat);
        popUpMenuOverlay = rootView.findViewById(R.id.popUpMenuOverlay);
        // The bar's type is inferred as ConstraintLayout from the BottomOptions parameter, so a
        // bar of another type fails at this cast.
        bottomMultiSelectionOption = new BottomOptions(rootView.findViewById(R.id.bottomMultiSelectionOption));
    }

    public static ImageHistoryLayoutBinding inflate(LayoutInflater inflater) {
        // The cast fails if the layout's root is not a ConstraintLayout.
        return new ImageHistoryLayoutBinding((ConstraintLayout) inflater.inflate(R.layout.image_history_layout, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
