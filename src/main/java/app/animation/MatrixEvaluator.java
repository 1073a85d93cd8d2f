/*
 * Animates an ImageView's drawable from one matrix to another. Each frame, evaluate blends the
 * start and end matrices value by value, and animatedTransformProperty.set applies the result and
 * redraws. An evaluator reuses its scratch arrays and result matrix, so each animator needs its
 * own instance.
 */
package app.animation;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.Property;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class MatrixEvaluator implements TypeEvaluator {
    // Applies an animated matrix to an ImageView's drawable.
    public static final Property animatedTransformProperty = new Property(Matrix.class, "animatedTransform") {
        @Override
        public Object get(Object object) {
            Intrinsics.checkNotNullParameter((ImageView) object, "object");
            return null;
        }

        @Override
        public void set(Object object, Object value) {
            ImageView imageView = (ImageView) object;
            Matrix matrix = (Matrix) value;
            Intrinsics.checkNotNullParameter(imageView, "imageView");
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                // A null matrix stretches the drawable to the view's size; otherwise bounds return
                // to the intrinsic size so the matrix alone scales and places it.
                if (matrix == null) {
                    drawable.setBounds(0, 0, imageView.getWidth(), imageView.getHeight());
                } else {
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    if (imageView.getImageMatrix() == null) {
                        imageView.setImageMatrix(new Matrix());
                    }
                    imageView.setImageMatrix(matrix);
                }
                imageView.invalidate();
            }
        }
    };
    public final float[] valuesStart = new float[9];
    public final float[] valuesEnd = new float[9];
    /**
     * Every evaluate call returns this same object, so copy it to keep a value past the current
     * frame.
     */
    public final Matrix resultMatrix = new Matrix();

    // Interpolates each of the nine matrix values between the start and end matrix.
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        Matrix startMatrix = (Matrix) startValue;
        Matrix endMatrix = (Matrix) endValue;
        Intrinsics.checkNotNullParameter(startMatrix, "startValue");
        Intrinsics.checkNotNullParameter(endMatrix, "endValue");
        float[] startValues = this.valuesStart;
        startMatrix.getValues(startValues);
        float[] endValues = this.valuesEnd;
        endMatrix.getValues(endValues);
        for (int i = 0; i < 9; i++) {
            float to = endValues[i];
            float from = startValues[i];
            // Writes the blend into valuesEnd: fraction 0.25 with from 2 and to 6 gives (6 - 2) *
            // 0.25 + 2 = 3.
            endValues[i] = (to - from) * fraction + from;
        }
        Matrix result = this.resultMatrix;
        result.setValues(endValues);
        return result;
    }
}
