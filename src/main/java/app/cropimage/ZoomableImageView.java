/*
 * ImageView base class that draws its bitmap through a matrix built from two parts: mBaseMatrix
 * fits and centres the rotated bitmap in the view, and mSuppMatrix adds zoom and pan on top.
 * getImageViewMatrix combines them into the shared displayMatrix, and each change is pushed to the
 * view with setImageMatrix. A bitmap given before layout is held in pendingTask and applied from
 * onLayout, which also records the view size and refits the base matrix. centerImage centres a
 * smaller image and stops a larger one from leaving gaps at the edges.
 */
package app.cropimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.ImageView;

import androidx.activity.t_2;

import kotlin.jvm.internal.Intrinsics;

public abstract class ZoomableImageView extends ImageView {

    public static final int DEFAULT_VALUE;

    public BitmapApplyTask pendingTask;

    public float mMaxZoom;

    public Matrix mBaseMatrix = new Matrix();

    public Matrix mSuppMatrix = new Matrix();

    /**
     * Reused by getImageViewMatrix on each call, so the next call overwrites the returned matrix
     * rather than producing a fresh copy.
     */
    public final Matrix displayMatrix = new Matrix();

    /**
     * Scratch buffer for Matrix.getValues in getScale; index 0 holds the x scale factor.
     */
    public final float[] matrixValues = new float[9];

    public final RotatedBitmap bitmapDisplayed = new RotatedBitmap((Bitmap) null);

    public Handler mHandler = new Handler();

    /**
     * View size from the last onLayout, -1 until the first one; applyBitmap divides by these sizes
     * when it computes mMaxZoom.
     */
    public int mThisWidth = -1;

    public int mThisHeight = -1;

    static {
        DEFAULT_VALUE = 0;
    }

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type is required for setImageMatrix to take effect.
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    /**
     * Maps the bitmap bounds through the full current matrix to find where the bitmap lands in the
     * view, then pans mSuppMatrix by the correction.
     */
    public final void centerImage() {
        if (this.bitmapDisplayed.bitmap == null) {
            return;
        }
        Matrix imageViewMatrix = getImageViewMatrix();
        Bitmap bitmap = this.bitmapDisplayed.bitmap;
        Intrinsics.checkNotNull(bitmap);
        float width = bitmap.getWidth();
        Bitmap bitmap2 = this.bitmapDisplayed.bitmap;
        Intrinsics.checkNotNull(bitmap2);
        RectF rectF = new RectF(0.0f, 0.0f, width, bitmap2.getHeight());
        imageViewMatrix.mapRect(rectF);
        float height = rectF.height();
        float width2 = rectF.width();
        float height2 = getHeight();
        float f3 = 0.0f;
        // An image shorter than the view is centred; a taller one is moved up if its top is below
        // 0, or down if its bottom ends above the view bottom. For a view 1000 high and an image
        // 600 high with top 100, the shift is (1000-600)/2 - 100 = 100.
        if (height < height2) {
            f3 = ((height2 - height) / 2) - rectF.top;
        } else {
            float f4 = rectF.top;
            if (f4 > 0.0f) {
                f3 = -f4;
            } else if (rectF.bottom < height2) {
                f3 = getHeight() - rectF.bottom;
            }
        }
        float width3 = getWidth();
        float f5 = 0.0f;
        // Horizontal correction applies the same rules against the view width.
        if (width2 < width3) {
            f5 = ((width3 - width2) / 2) - rectF.left;
        } else {
            float f7 = rectF.left;
            if (f7 > 0.0f) {
                f5 = -f7;
            } else {
                float f8 = rectF.right;
                if (f8 < width3) {
                    f5 = width3 - f8;
                }
            }
        }
        panBy(f5, f3);
        setImageMatrix(getImageViewMatrix());
    }

    // Fits the rotated bitmap into the view, scaling up at most 2x, and centres it.
    public final void computeBaseMatrix(RotatedBitmap rotatedBitmap, Matrix matrix) {
        float width = getWidth();
        float height = getHeight();
        float displayWidth = rotatedBitmap.getDisplayWidth();
        float displayHeight = rotatedBitmap.getDisplayHeight();
        matrix.reset();
        // The fit scale is the smaller of the two axis ratios, each capped at 2. A 2000x1000
        // display size in a 1000x600 view gives min(0.5, 0.6) = 0.5.
        float min = Math.min(width / displayWidth, 2.0f);
        float min2 = Math.min(height / displayHeight, 2.0f);
        min = Math.min(min, min2);
        this.mHandler.postDelayed(new t_2(7, this), 1000L);
        Matrix matrix2 = new Matrix();
        // For a rotated bitmap, this moves the bitmap centre to the origin, rotates, then shifts
        // by half the rotated size so the box starts at (0,0); the halves use integer division, so
        // an odd side loses half a pixel.
        if (rotatedBitmap.rotation != 0) {
            Bitmap bitmap = rotatedBitmap.bitmap;
            Integer num = null;
            Integer valueOf = bitmap != null ? Integer.valueOf(bitmap.getWidth() / 2) : null;
            Bitmap bitmap2 = rotatedBitmap.bitmap;
            if (bitmap2 != null) {
                num = Integer.valueOf(bitmap2.getHeight() / 2);
            }
            if (valueOf != null && num != null) {
                matrix2.preTranslate(-valueOf.intValue(), -num.intValue());
            }
            matrix2.postRotate(rotatedBitmap.rotation);
            matrix2.postTranslate(rotatedBitmap.getDisplayWidth() / 2, rotatedBitmap.getDisplayHeight() / 2);
        }
        matrix.postConcat(matrix2);
        matrix.postScale(min, min);
        // Centres the scaled box; in the 0.5 example, 2000x1000 becomes 1000x500 and is shifted by
        // (0, 50).
        matrix.postTranslate((width - (displayWidth * min)) / 2.0f, (height - (displayHeight * min)) / 2.0f);
    }

    /**
     * Moves only the supplementary matrix; callers must push the result with setImageMatrix, as
     * centerImage does.
     */
    public void panBy(float dx, float dy) {
        this.mSuppMatrix.postTranslate(dx, dy);
    }

    public final void applyBitmap(RotatedBitmap rotatedBitmap, boolean resetZoom) {
        // With no width yet, the bitmap cannot be fitted, so the call is stored and replayed from
        // onLayout; a second call before layout replaces the first.
        if (getWidth() <= 0) {
            this.pendingTask = new BitmapApplyTask(this, rotatedBitmap, resetZoom);
            return;
        }
        Bitmap bitmap = rotatedBitmap.bitmap;
        RotatedBitmap rotatedBitmap2 = this.bitmapDisplayed;
        if (bitmap != null) {
            // Computes the fit for the incoming bitmap, then shows it and records it, with its
            // rotation, in bitmapDisplayed.
            computeBaseMatrix(rotatedBitmap, this.mBaseMatrix);
            Bitmap bitmap2 = rotatedBitmap.bitmap;
            if (bitmap2 != null) {
                int rotation = rotatedBitmap.rotation;
                super.setImageBitmap(bitmap2);
                Drawable drawable = getDrawable();
                if (drawable != null) {
                    drawable.setDither(true);
                }
                Bitmap bitmap3 = rotatedBitmap2.bitmap;
                rotatedBitmap2.bitmap = bitmap2;
                rotatedBitmap2.rotation = rotation;
                if (bitmap3 != null) {
                    Intrinsics.areEqual(bitmap3, bitmap2);
                }
            }
        } else {
            // A null bitmap clears the display and resets the base matrix and the stored rotation.
            this.mBaseMatrix.reset();
            super.setImageBitmap((Bitmap) null);
            rotatedBitmap2.bitmap = null;
            rotatedBitmap2.rotation = 0;
        }
        // When resetZoom is true, any zoom and pan is dropped; when false, they stay on top of the
        // new fit.
        if (resetZoom) {
            this.mSuppMatrix.reset();
        }
        setImageMatrix(getImageViewMatrix());
        if (rotatedBitmap2.bitmap == null) {
            this.mMaxZoom = 1.0f;
        } else {
            // mMaxZoom is four times the larger ratio of display size to view size; a 2000x1000
            // display size in a 1000x600 view gives max(2, 1.67) * 4 = 8.
            this.mMaxZoom = Math.max((float) rotatedBitmap2.getDisplayWidth() / this.mThisWidth, (float) rotatedBitmap2.getDisplayHeight() / this.mThisHeight) * 4;
        }
    }

    /**
     * setScale replaces any earlier zoom and pan in mSuppMatrix with a pure scale about (centerX,
     * centerY); centerImage then corrects the position.
     */
    public void zoomTo(float scale, float centerX, float centerY) {
        this.mSuppMatrix.setScale(scale, scale, centerX, centerY);
        setImageMatrix(getImageViewMatrix());
        centerImage();
    }

    /**
     * Concatenates the base matrix first, then the supplementary one, so zoom and pan apply after
     * fitting, in view pixels.
     */
    public final Matrix getImageViewMatrix() {
        Matrix matrix = this.displayMatrix;
        matrix.set(this.mBaseMatrix);
        matrix.postConcat(this.mSuppMatrix);
        return matrix;
    }

    public final Matrix getMBaseMatrix() {
        return this.mBaseMatrix;
    }

    public final Handler getMHandler() {
        return this.mHandler;
    }

    public final float getMMaxZoom() {
        return this.mMaxZoom;
    }

    public final Matrix getMSuppMatrix() {
        return this.mSuppMatrix;
    }

    public final int getMThisHeight() {
        return this.mThisHeight;
    }

    public final int getMThisWidth() {
        return this.mThisWidth;
    }

    /**
     * Reads the x scale of mSuppMatrix alone, so 1 means no zoom beyond the fit, whatever the base
     * scale is.
     */
    public final float getScale() {
        Matrix matrix = this.mSuppMatrix;
        Intrinsics.checkNotNullParameter(matrix, "matrix");
        float[] fArr = this.matrixValues;
        matrix.getValues(fArr);
        return fArr[0];
    }

    @Override // android.widget.ImageView, android.view.View
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Key code 4 is Back: when zoomed in, it zooms back to 1 about the view centre and
        // consumes the event; otherwise the key goes to ImageView.
        if (keyCode == 4 && getScale() > 1.0f) {
            zoomTo(1.0f, getWidth() / 2.0f, getHeight() / 2.0f);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override // android.view.View
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The size is recorded before the pending task runs, so the mMaxZoom computed in
        // applyBitmap uses the new dimensions.
        this.mThisWidth = right - left;
        this.mThisHeight = bottom - top;
        BitmapApplyTask bitmapApplyTask = this.pendingTask;
        if (bitmapApplyTask != null) {
            this.pendingTask = null;
            bitmapApplyTask.run();
        }
        // Refits on every layout so size changes keep the bitmap fitted; mSuppMatrix is left as it
        // is.
        if (this.bitmapDisplayed.bitmap != null) {
            computeBaseMatrix(this.bitmapDisplayed, this.mBaseMatrix);
            setImageMatrix(getImageViewMatrix());
        }
    }

    /**
     * Ignores null, records the bitmap with rotation 0, and, unlike applyBitmap, leaves both
     * matrices unchanged.
     */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            super.setImageBitmap(bitmap);
            Drawable drawable = getDrawable();
            if (drawable != null) {
                drawable.setDither(true);
            }
            RotatedBitmap rotatedBitmap = this.bitmapDisplayed;
            Bitmap bitmap2 = rotatedBitmap.bitmap;
            rotatedBitmap.bitmap = bitmap;
            rotatedBitmap.rotation = 0;
            if (bitmap2 != null) {
                Intrinsics.areEqual(bitmap2, bitmap);
            }
        }
    }

    public final void setMBaseMatrix(Matrix matrix) {
        this.mBaseMatrix = matrix;
    }

    public final void setMHandler(Handler handler) {
        this.mHandler = handler;
    }

    public final void setMMaxZoom(float maxZoom) {
        this.mMaxZoom = maxZoom;
    }

    public final void setMSuppMatrix(Matrix matrix) {
        this.mSuppMatrix = matrix;
    }

    public final void setMThisHeight(int height) {
        this.mThisHeight = height;
    }

    public final void setMThisWidth(int width) {
        this.mThisWidth = width;
    }
}
