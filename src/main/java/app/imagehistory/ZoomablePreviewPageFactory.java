/*
 * Builds each page of the zoomable image pager. It inflates the slider layout and loads the image
 * file at the given position. It rotates the bitmap by the image's stored rotation and applies the
 * activity's initial scale. It also records the page on the activity and wires a swipe listener.
 * Only the page at the selected position, on its first selection, is left waiting for the enter
 * transition.
 */
package app.imagehistory;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.album2.AlbumImageModel;
import app.carousel.ImagePagerAdapter;
import app.film.FilmType;
import util.ImageRotationUtils;
import views.ViewFinder;
import com.elsadex.weldevikUP.ui.customviews.ZoomImageView;
import com.elsadex.weldevikUP.ui.imagehistory.ImagePreviewZoomableActivity;
import com.elsadex.instaxup.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ZoomablePreviewPageFactory implements ImagePagerAdapter.PageViewFactory {
    public final ImagePreviewZoomableActivity activity;
    public final ArrayList<AlbumImageModel> items;

    public ZoomablePreviewPageFactory(ImagePreviewZoomableActivity activity, ArrayList<AlbumImageModel> items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * position must be a valid index into items, or get throws IndexOutOfBoundsException.
     */
    @Override
    public final ConstraintLayout createPage(ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        int initialPage = ImagePreviewZoomableActivity.INITIAL_PAGE;
        ImagePreviewZoomableActivity imagePreviewZoomableActivity = activity;
        imagePreviewZoomableActivity.getClass();
        // Inflated without attaching, then added to the container once fully set up below.
        View inflate = LayoutInflater.from(imagePreviewZoomableActivity).inflate(R.layout.item_zoomable_preview_image_slider, container, false);

        // Tracks which required child is being checked, so the error below names the first one
        // that is absent.
        int missingId = R.id.imageLayout;
        if ((ConstraintLayout) ViewFinder.findChildViewById(R.id.imageLayout, inflate) != null) {
            // The inflated root itself is the page returned to the pager.
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            missingId = R.id.zoomableImageView;
            ZoomImageView zoomImageView = (ZoomImageView) ViewFinder.findChildViewById(R.id.zoomableImageView, inflate);
            if (zoomImageView != null) {
                ArrayList<AlbumImageModel> imageList = items;
                // The stored image path is parsed as a Uri, and its path part is decoded below.
                Uri uri = Uri.parse(imageList.get(position).weldevikImageEntityModel.weldevikImageEntity.imagePath);
                FilmType.FilmTypes.fromFilmNumber(imageList.get(position).weldevikImageEntityModel.weldevikImageEntity.cardType);
                // stored rotation index 0..3 to rotation code
                int rotation = 1;
                // Example: index 1 gives code 3, 2 gives 2, 3 gives 4, and 0 or any other value
                // keeps 1.
                int rotationIndex = (int) imageList.get(position).weldevikImageEntityModel.weldevikImageEntity.currentRotation;
                if (rotationIndex != 0) {
                    if (rotationIndex != 1) {
                        if (rotationIndex == 2) {
                            rotation = 2;
                        } else if (rotationIndex == 3) {
                            rotation = 4;
                        }
                    } else {
                        rotation = 3;
                    }
                }
                // Each page built overwrites this, so it refers to the most recently created page.
                imagePreviewZoomableActivity.currentZoomView = zoomImageView;
                // decodeFile returns null for a file it cannot decode. The page is then left
                // without an image.
                Bitmap bm = BitmapFactory.decodeFile(uri.getPath());
                if (bm != null) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(ImageRotationUtils.toDegrees(rotation));
                    // The rotated copy covers the whole bitmap, and filtering is on to smooth the
                    // result.
                    Bitmap rotatedBitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
                    Intrinsics.checkNotNullExpressionValue(rotatedBitmap, "createBitmap(this, 0, 0,\u2026his.height, matrix, true)");

                    zoomImageView.setImageBitmap(rotatedBitmap);
                }
                Number initialScale = imagePreviewZoomableActivity.initialScale;
                Intrinsics.checkNotNullExpressionValue(initialScale, "initialScale");
                // Both axes use the same scale, so the image keeps its aspect ratio.
                float floatValue = initialScale.floatValue();
                zoomImageView.setScaleX(floatValue);
                zoomImageView.setScaleY(floatValue);

                // Only the first time the selected page is built is it marked as not yet
                // transitioned; every other page is drawn as done.
                if (position == imagePreviewZoomableActivity.selectedPosition && imagePreviewZoomableActivity.isFirstSelection) {
                    zoomImageView.isTransitionDone = false;
                    // invalidate makes the view redraw with the new flag.
                    zoomImageView.invalidate();
                } else {
                    zoomImageView.isTransitionDone = true;
                    zoomImageView.invalidate();
                }

                // The position tag lets later code match this view to its page.
                zoomImageView.setTag(Integer.valueOf(position));
                // Each page gets its own listener, all bound to the same activity.
                zoomImageView.setActionListener(new ZoomSwipeListener(imagePreviewZoomableActivity));
                container.addView(constraintLayout);
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                return constraintLayout;
            }
        }
        // Reached when either required child is absent, naming the missing id's resource in the
        // exception.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
