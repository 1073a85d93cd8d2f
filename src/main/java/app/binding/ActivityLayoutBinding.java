/*
 * Holds the views of the capture details screen in final fields, each set once in the constructor,
 * and returns the root for ViewBinding. It neither inflates the layout nor finds any view, so the
 * caller must pass in every view it has already looked up. The @NonNull marks are lint hints and
 * do not check anything at run time.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elsadex.weldevikUP.ui.customviews.ShadowImageView;

/**
 * View binding of activity_capture_screen_details.xml; CaptureDetailsScreenActivity looks the
 * views up itself and hands them in.
 */
public final class ActivityLayoutBinding implements ViewBinding {
    /**
     * The layout's outer view, which getRoot returns.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FrameLayout baiduMapContainer;
    @NonNull
    public final ImageView btnAddCategoryTag;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final ImageView btnEditDateAndTime;
    @NonNull
    public final ImageView btnEditLocation;
    @NonNull
    public final Button btnOk;
    @NonNull
    public final ImageView btnRemoveDateAndTime;
    @NonNull
    public final ImageView btnRemoveLocation;
    /**
     * googleMapView and baiduMapContainer are separate map hosts of different view types, and both
     * are held; this class does not choose between them.
     */
    @NonNull
    public final ConstraintLayout googleMapView;
    @NonNull
    public final ShadowImageView imgMiniPreview;
    @NonNull
    public final ShadowImageView imgMiniSqPreview;
    @NonNull
    public final ShadowImageView imgWidePreview;
    @NonNull
    public final RecyclerView recyclerViewTags;
    @NonNull
    public final TextView txtDateAndTime;
    @NonNull
    public final TextView txtLocation;

    /**
     * The argument order must match the field order, because all sixteen views are positional.
     * Several arguments share a type, such as the four ImageView buttons and the two TextViews, so
     * swapping two of them still compiles but stores each view in the other's field.
     */
    public ActivityLayoutBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout baiduMapContainer,
                                 @NonNull ImageView btnAddCategoryTag, @NonNull Button btnCancel,
                                 @NonNull ImageView btnEditDateAndTime, @NonNull ImageView btnEditLocation,
                                 @NonNull Button btnOk, @NonNull ImageView btnRemoveDateAndTime,
                                 @NonNull ImageView btnRemoveLocation, @NonNull ConstraintLayout googleMapView,
                                 @NonNull ShadowImageView imgMiniPreview, @NonNull ShadowImageView imgMiniSqPreview,
                                 @NonNull ShadowImageView imgWidePreview, @NonNull RecyclerView recyclerViewTags,
                                 @NonNull TextView txtDateAndTime, @NonNull TextView txtLocation) {
        this.root = root;
        this.baiduMapContainer = baiduMapContainer;
        this.btnAddCategoryTag = btnAddCategoryTag;
        this.btnCancel = btnCancel;
        this.btnEditDateAndTime = btnEditDateAndTime;
        this.btnEditLocation = btnEditLocation;
        this.btnOk = btnOk;
        this.btnRemoveDateAndTime = btnRemoveDateAndTime;
        this.btnRemoveLocation = btnRemoveLocation;
        this.googleMapView = googleMapView;
        this.imgMiniPreview = imgMiniPreview;
        this.imgMiniSqPreview = imgMiniSqPreview;
        this.imgWidePreview = imgWidePreview;
        this.recyclerViewTags = recyclerViewTags;
        this.txtDateAndTime = txtDateAndTime;
        this.txtLocation = txtLocation;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the first constructor argument.
        return root;
    }
}
