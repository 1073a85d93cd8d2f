// Stand-in for uCrop's com.yalantis.ucrop.view.CropImageView (uCrop is not served): a
// TransformImageView with a crop rectangle of the target aspect ratio, centred in the view. The
// image is kept covering that rectangle, and cropAndSaveImage writes what lies inside it.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class CropImageView extends TransformImageView {
    public static final float SOURCE_IMAGE_ASPECT_RATIO = 0f;
    private static final float MAX_SCALE_MULTIPLIER = 10f;
    protected final RectF cropRect = new RectF();
    private float targetAspectRatio = SOURCE_IMAGE_ASPECT_RATIO;
    private float minScale = 1f, maxScale = MAX_SCALE_MULTIPLIER;
    private boolean placed;
    Runnable cropRectListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RectF getCropRect() {
        return cropRect;
    }

    public float getTargetAspectRatio() {
        return targetAspectRatio;
    }

    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
        if (bitmap != null && getWidth() > 0) {
            placed = false;
            onImageLaidOut();
        }
    }

    public float getMinScale() {
        return minScale;
    }

    public float getMaxScale() {
        return maxScale;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed || !placed) onImageLaidOut();
    }

    /** Places the image, once the view has a size: scaled to cover the crop rectangle, centred on it. */
    @Override
    protected void onImageLaidOut() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) return;
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float ratio = targetAspectRatio == SOURCE_IMAGE_ASPECT_RATIO ? w / h : targetAspectRatio;
        float vw = getWidth() - getPaddingLeft() - getPaddingRight(), vh = getHeight() - getPaddingTop() - getPaddingBottom();
        float cw = vw, ch = vw / ratio;
        if (ch > vh) {
            ch = vh;
            cw = vh * ratio;
        }
        float l = getPaddingLeft() + (vw - cw) / 2f, t = getPaddingTop() + (vh - ch) / 2f;
        cropRect.set(l, t, l + cw, t + ch);
        minScale = Math.max(cw / w, ch / h);
        maxScale = minScale * MAX_SCALE_MULTIPLIER;
        Matrix m = new Matrix();
        m.postScale(minScale, minScale);
        m.postTranslate(cropRect.centerX() - w * minScale / 2f, cropRect.centerY() - h * minScale / 2f);
        setImageMatrix(m);
        placed = true;
        if (cropRectListener != null) cropRectListener.run();
        super.onImageLaidOut();
    }

    /** Zooms to scale (at most maxScale) about the crop rectangle's centre. */
    public void zoomInImage(float scale) {
        if (scale <= maxScale) postScale(scale / getCurrentScale(), cropRect.centerX(), cropRect.centerY());
    }

    /** Zooms to scale (at most maxScale) about the point (centerX, centerY). */
    public void zoomInImage(float scale, float centerX, float centerY) {
        if (scale <= maxScale) postScale(scale / getCurrentScale(), centerX, centerY);
    }

    /** Rotates by deltaAngle degrees about the crop rectangle's centre. */
    public void postRotate(float deltaAngle) {
        postRotate(deltaAngle, cropRect.centerX(), cropRect.centerY());
    }

    /** The crop rectangle's corners in the bitmap's own coordinates. */
    private float[] cropCornersInImage() {
        Matrix inverse = new Matrix();
        currentImageMatrix.invert(inverse);
        float[] p = {cropRect.left, cropRect.top, cropRect.right, cropRect.top, cropRect.right, cropRect.bottom, cropRect.left, cropRect.bottom};
        inverse.mapPoints(p);
        return p;
    }

    private static RectF bounds(float[] p) {
        RectF r = new RectF(p[0], p[1], p[0], p[1]);
        for (int i = 2; i < p.length; i += 2) r.union(p[i], p[i + 1]);
        return r;
    }

    public boolean isImageWrapCropBounds() {
        if (bitmap == null) return true;
        RectF r = bounds(cropCornersInImage());
        float e = 0.5f;
        return r.left >= -e && r.top >= -e && r.right <= bitmap.getWidth() + e && r.bottom <= bitmap.getHeight() + e;
    }

    /** Scales up and moves the image, if needed, until it covers the whole crop rectangle again. */
    public void setImageToWrapCropBounds(boolean animate) {
        if (bitmap == null || cropRect.isEmpty() || isImageWrapCropBounds()) return;
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        RectF r = bounds(cropCornersInImage());
        float grow = Math.max(r.width() / w, r.height() / h);
        if (grow > 1f) {
            postScale(grow, cropRect.centerX(), cropRect.centerY());
            r = bounds(cropCornersInImage());
        }
        float dx = r.left < 0 ? -r.left : (r.right > w ? w - r.right : 0);
        float dy = r.top < 0 ? -r.top : (r.bottom > h ? h - r.bottom : 0);
        // Moving the crop by (dx, dy) in the image is moving the image by the opposite on screen.
        float[] v = {-dx, -dy};
        Matrix m = new Matrix(currentImageMatrix);
        m.mapVectors(v);
        postTranslate(v[0], v[1]);
    }

    /**
     * Draws what lies inside the crop rectangle, at the bitmap's own resolution, into the output
     * Uri's file, off the main thread; the callback hears of it on the main thread.
     */
    public void cropAndSaveImage(final Bitmap.CompressFormat format, final int quality, final BitmapCropCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        final Bitmap source = bitmap;
        final Uri output = imageOutputUri;
        final Matrix matrix = new Matrix(currentImageMatrix);
        final RectF crop = new RectF(cropRect);
        final float scale = getCurrentScale();
        final RectF inImage = bounds(cropCornersInImage());
        new Thread(() -> {
            try {
                if (source == null || output == null || crop.isEmpty()) throw new IllegalStateException("No image or output to crop");
                int outW = Math.max(1, Math.round(crop.width() / scale)), outH = Math.max(1, Math.round(crop.height() / scale));
                Bitmap out = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888);
                Matrix m = new Matrix(matrix);
                m.postTranslate(-crop.left, -crop.top);
                m.postScale(1f / scale, 1f / scale);
                new Canvas(out).drawBitmap(source, m, new Paint(Paint.FILTER_BITMAP_FLAG));
                File file = new File(output.getPath());
                try (OutputStream os = new FileOutputStream(file)) {
                    out.compress(format, quality, os);
                }
                final int x = Math.round(Math.max(0, inImage.left)), y = Math.round(Math.max(0, inImage.top));
                main.post(() -> callback.onBitmapCropped(output, x, y, outW, outH));
            } catch (final Throwable t) {
                main.post(() -> callback.onCropFailure(t));
            }
        }, "uCrop crop").start();
    }
}
