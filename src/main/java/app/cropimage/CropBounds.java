/*
 * Holds a crop rectangle together with the matrix that maps it onto the view, and tests touch
 * points against its edges. mapCropRect maps cropRect into view pixels through matrix, and
 * getTouchEdges works on that mapped box. toIntRect truncates cropRect without mapping. cropRect,
 * and matrix for the mapped paths, must be set before these methods run, since they are asserted
 * non-null.
 */
package app.cropimage;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.elsadex.weldevikUP.ui.components.customviews.cropimage.CropImageView;

import kotlin.jvm.internal.Intrinsics;

public final class CropBounds {

    public Matrix matrix;

    public Rect drawRect;

    public RectF cropRect;

    public RectF imageRect;

    public Drawable handleDrawable;

    public Drawable cornerDrawable;

    public float lastX;

    public float lastY;

    public boolean selected;

    public boolean hidden;

    public final View view;

    public int mode;

    public final Paint linePaint;

    public final Paint gridPaint;

    public final Paint shadePaint;

    public CropBounds(CropImageView cropImageView) {
        this.view = cropImageView;
        this.mode = 1;
        this.linePaint = new Paint();
        this.gridPaint = new Paint();
        this.shadePaint = new Paint();
    }

    /**
     * Returns 2% of the width: the gap left on each side when the width shrinks to 96% and is
     * centred. For a width of 500, 480 remains and the inset is 10.
     */
    public static final float getEdgeInset(Rect rect) {
        float width = rect.width() * 0.96f;
        return (rect.width() - width) / 2;
    }

    /**
     * Copies cropRect first so mapping through matrix leaves the stored rect untouched, then
     * rounds each side to the nearest pixel: 10.4 becomes 10 and 10.6 becomes 11.
     */
    public final Rect mapCropRect() {
        RectF rectF = this.cropRect;
        Intrinsics.checkNotNull(rectF);
        float f3 = rectF.left;
        RectF rectF2 = this.cropRect;
        Intrinsics.checkNotNull(rectF2);
        float f4 = rectF2.top;
        RectF rectF3 = this.cropRect;
        Intrinsics.checkNotNull(rectF3);
        float f5 = rectF3.right;
        RectF rectF4 = this.cropRect;
        Intrinsics.checkNotNull(rectF4);
        RectF rectF5 = new RectF(f3, f4, f5, rectF4.bottom);
        Matrix matrix = this.matrix;
        Intrinsics.checkNotNull(matrix);
        matrix.mapRect(rectF5);
        return new Rect(Math.round(rectF5.left), Math.round(rectF5.top), Math.round(rectF5.right), Math.round(rectF5.bottom));
    }

    /**
     * Casts each side toward zero without mapping, so 10.9 becomes 10 and -0.5 becomes 0, unlike
     * the rounding in mapCropRect.
     */
    public final Rect toIntRect() {
        RectF rectF = this.cropRect;
        Intrinsics.checkNotNull(rectF);
        int i3 = (int) rectF.left;
        RectF rectF2 = this.cropRect;
        Intrinsics.checkNotNull(rectF2);
        int i4 = (int) rectF2.top;
        RectF rectF3 = this.cropRect;
        Intrinsics.checkNotNull(rectF3);
        int i5 = (int) rectF3.right;
        RectF rectF4 = this.cropRect;
        Intrinsics.checkNotNull(rectF4);
        return new Rect(i3, i4, i5, (int) rectF4.bottom);
    }

    // Bit flags for the edges near (x, y): 2 left, 4 right, 8 top, 16 bottom;
    // 32 when the point lies inside the rect away from every edge.
    public final int getTouchEdges(float x, float y) {
        Rect mapCropRect = mapCropRect();
        // Widens the span by the same 20-pixel tolerance, so an edge still counts when the touch
        // lands slightly past its ends.
        boolean withinY = y >= mapCropRect.top - 20.0f && y < mapCropRect.bottom + 20.0f;
        boolean withinX = x >= mapCropRect.left - 20.0f && x < mapCropRect.right + 20.0f;
        // Starts at 1, the no-edge value; the left case writes 3, which equals 1|2. A touch within
        // 20 pixels of both the left and top edges yields 1|2|8 = 11.
        int edges = 1;
        if (Math.abs(mapCropRect.left - x) < 20.0f && withinY) {
            edges = 3;
        }
        if (Math.abs(mapCropRect.right - x) < 20.0f && withinY) {
            edges |= 4;
        }
        if (Math.abs(mapCropRect.top - y) < 20.0f && withinX) {
            edges |= 8;
        }
        if (Math.abs(mapCropRect.bottom - y) < 20.0f && withinX) {
            edges |= 16;
        }
        // 32 replaces 1 only when no edge matched and the truncated point lies inside the box; a
        // point far outside stays 1.
        return edges == 1 && mapCropRect.contains((int) x, (int) y) ? 32 : edges;
    }
}
