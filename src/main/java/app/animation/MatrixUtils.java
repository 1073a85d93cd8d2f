package app.animation;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * The matrix an ImageView draws its image with, so an image can be moved from one view's placement
 * to another's with the MATRIX scale type.
 */
public final class MatrixUtils {
    private MatrixUtils() {
    }

    /**
     * A copy of the view's image matrix; for FIT_XY, whose stretch the view keeps in the drawable's
     * bounds instead, the scale from the image's size to the view's inner size.
     */
    public static Matrix getDisplayMatrix(ImageView view) {
        Matrix matrix = new Matrix(view.getImageMatrix());
        Drawable drawable = view.getDrawable();
        if (drawable != null && view.getScaleType() == ImageView.ScaleType.FIT_XY
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            float width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
            float height = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
            matrix.setScale(width / drawable.getIntrinsicWidth(), height / drawable.getIntrinsicHeight());
        }
        return matrix;
    }
}
