/*
 * Holds the crop screen's views: cancel and OK, the magnifier card and its image, the container of
 * on-screen elements, the captured image and the corner polygon. bind looks each view up with
 * findViewById and passes them to the constructor. The constructor stores them and also copies the
 * image and the polygon into two alias fields each. Every alias is final and set once, so all
 * names for the image, and all names for the polygon, stay the same object for the binding's life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elsadex.instaxup.R;
import com.elsadex.weldevikUP.ui.crop.PolygonView;

/**
 * View binding of activity_capture_photo_crop.xml (CapturePhotoCropActivity, which looks its views
 * up itself and hands them to the constructor). cropView is the layout's imgCaptured, the image
 * the four corners are set on.
 */
public final class CropScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnOk;
    @NonNull
    public final CardView cardViewMagnifier;
    @NonNull
    public final ConstraintLayout elementsView;
    @NonNull
    public final ImageView cropView;
    @NonNull
    public final ImageView imgMagnifier;
    @NonNull
    public final PolygonView polygonView;
    /**
     * The captured image (cropView, id imgCaptured) and the corner polygon over it, under the
     * names the crop screen's posted tasks read.
     */
    @NonNull
    public final ImageView imgCaptured, imageView;
    @NonNull
    public final PolygonView cropOverlay, pointsView;

    public CropScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnOk,
                             @NonNull CardView cardViewMagnifier, @NonNull ConstraintLayout elementsView,
                             @NonNull ImageView cropView, @NonNull ImageView imgMagnifier, @NonNull PolygonView polygonView) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.cardViewMagnifier = cardViewMagnifier;
        this.elementsView = elementsView;
        this.cropView = cropView;
        this.imgMagnifier = imgMagnifier;
        this.polygonView = polygonView;
        // imageView gets cropView and that result is stored in imgCaptured, so cropView,
        // imgCaptured and imageView are one view. The next line does the same for polygonView,
        // cropOverlay and pointsView.
        this.imgCaptured = this.imageView = cropView;
        this.cropOverlay = this.pointsView = polygonView;
    }

    @NonNull
    public static CropScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent LayoutParams and is returned unattached.
        return bind(inflater.inflate(R.layout.activity_capture_photo_crop, null, false));
    }

    @NonNull
    public static CropScreenBinding bind(@NonNull View view) {
        // findViewById also matches the root itself and returns null for an id not in the tree.
        // The constructor stores whatever it receives, so a missing view appears only when its
        // field is used. A root that is not a ConstraintLayout throws ClassCastException here.
        return new CropScreenBinding((ConstraintLayout) view, view.findViewById(R.id.btnCancel), view.findViewById(R.id.btnOk),
                view.findViewById(R.id.cardViewMagnifier), view.findViewById(R.id.elementsView),
                view.findViewById(R.id.imgCaptured), view.findViewById(R.id.imgMagnifier), view.findViewById(R.id.polygonView));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
