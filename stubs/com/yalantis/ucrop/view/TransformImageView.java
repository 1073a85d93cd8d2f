// Stand-in for uCrop's com.yalantis.ucrop.view.TransformImageView (uCrop is not served): an
// ImageView that loads a bitmap from a Uri and shows it through a matrix that can be scaled,
// rotated and moved, telling a TransformImageListener of each change.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

public class TransformImageView extends ImageView {
    private static final int MAX_SIDE = 4096;
    protected final Matrix currentImageMatrix = new Matrix();
    protected TransformImageListener transformImageListener;
    protected Bitmap bitmap;
    protected Uri imageInputUri, imageOutputUri;
    private final float[] values = new float[9];

    public TransformImageView(Context context) {
        this(context, null);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransformImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(TransformImageListener listener) {
        this.transformImageListener = listener;
    }

    /** Reads the image at inputUri (sampled down to at most 4096 px a side); the crop goes to outputUri. */
    public void setImageUri(Uri inputUri, Uri outputUri) {
        // Decodes on the calling thread and applies no EXIF orientation. uCrop's
        // TransformImageView decodes in the background, turns the bitmap upright from its EXIF
        // data, and works out the size cap from the screen rather than using a fixed side.
        imageInputUri = inputUri;
        imageOutputUri = outputUri;
        Bitmap b = null;
        Exception error = null;
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            try (InputStream in = getContext().getContentResolver().openInputStream(inputUri)) {
                BitmapFactory.decodeStream(in, null, o);
            }
            o.inSampleSize = 1;
            while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > MAX_SIDE) o.inSampleSize *= 2;
            o.inJustDecodeBounds = false;
            try (InputStream in = getContext().getContentResolver().openInputStream(inputUri)) {
                b = BitmapFactory.decodeStream(in, null, o);
            }
        } catch (Exception e) {
            error = e;
        }
        if (b == null) {
            if (transformImageListener != null) {
                transformImageListener.onLoadFailure(error != null ? error : new IllegalArgumentException("Bitmap could not be decoded from the Uri: [" + inputUri + "]"));
            }
            return;
        }
        bitmap = b;
        setImageBitmap(b);
        currentImageMatrix.reset();
        setImageMatrix(currentImageMatrix);
        onImageLaidOut();
    }

    /** Called once a bitmap is set; subclasses place it when the view has its size. */
    protected void onImageLaidOut() {
        if (transformImageListener != null) transformImageListener.onLoadComplete();
    }

    public Bitmap getViewBitmap() {
        return bitmap;
    }

    public Uri getImageInputUri() {
        return imageInputUri;
    }

    public Uri getImageOutputUri() {
        return imageOutputUri;
    }

    public float getCurrentScale() {
        currentImageMatrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    public float getCurrentAngle() {
        currentImageMatrix.getValues(values);
        return (float) -Math.toDegrees(Math.atan2(values[Matrix.MSKEW_X], values[Matrix.MSCALE_X]));
    }

    public void postScale(float deltaScale, float px, float py) {
        if (deltaScale != 0) {
            currentImageMatrix.postScale(deltaScale, deltaScale, px, py);
            setImageMatrix(currentImageMatrix);
            if (transformImageListener != null) transformImageListener.onScale(getCurrentScale());
        }
    }

    public void postRotate(float deltaAngle, float px, float py) {
        if (deltaAngle != 0) {
            currentImageMatrix.postRotate(deltaAngle, px, py);
            setImageMatrix(currentImageMatrix);
            if (transformImageListener != null) transformImageListener.onRotate(getCurrentAngle());
        }
    }

    public void postTranslate(float deltaX, float deltaY) {
        if (deltaX != 0 || deltaY != 0) {
            currentImageMatrix.postTranslate(deltaX, deltaY);
            setImageMatrix(currentImageMatrix);
        }
    }

    @Override
    public void setImageMatrix(Matrix matrix) {
        super.setImageMatrix(matrix);
        if (matrix != currentImageMatrix) currentImageMatrix.set(matrix);
    }

    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(Exception e);

        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }
}
