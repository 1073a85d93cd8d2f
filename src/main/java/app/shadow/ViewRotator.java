package app.shadow;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Drop shadows for the photo frames: the view's background becomes a blurred rounded rectangle in
 * the given colour, moved by the offsets, behind the image that the caller keeps in front of it.
 */
public final class ViewRotator {
    private ViewRotator() {
    }

    /** The same shadow with the colour's own alpha. */
    public static void applyShadow(View view, float cornerRadius, int colorRes, float blurRadius,
                                   float spread, float offsetX, float offsetY) {
        applyShadow(view, cornerRadius, colorRes, blurRadius, spread, offsetX, offsetY, -1);
    }

    /**
     * @param cornerRadius the rounding of the shadow's corners, in pixels
     * @param colorRes     the shadow's colour resource
     * @param blurRadius   how far the shadow's edge fades, in pixels
     * @param spread       how far the shadow reaches past the view's edges, in pixels
     * @param offsetX      horizontal shift of the shadow
     * @param offsetY      vertical shift of the shadow
     * @param alpha        the shadow's alpha, 0 to 255; below 0 the colour's own alpha is kept
     */
    public static void applyShadow(View view, float cornerRadius, int colorRes, float blurRadius,
                                   float spread, float offsetX, float offsetY, int alpha) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(view.getContext(), colorRes));
        if (alpha >= 0) {
            paint.setAlpha(Math.min(255, alpha));
        }
        if (blurRadius > 0f) {
            paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
        }
        // The blur mask needs a software layer.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(new ShadowDrawable(paint, cornerRadius, spread, offsetX, offsetY));
    }

    static final class ShadowDrawable extends Drawable {
        private final Paint paint;
        private final float cornerRadius;
        private final float spread;
        private final float offsetX;
        private final float offsetY;
        private final RectF rect = new RectF();

        ShadowDrawable(Paint paint, float cornerRadius, float spread, float offsetX, float offsetY) {
            this.paint = paint;
            this.cornerRadius = cornerRadius;
            this.spread = spread;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
        }

        @Override
        public void draw(Canvas canvas) {
            rect.set(getBounds());
            rect.inset(-spread, -spread);
            rect.offset(offsetX, offsetY);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
