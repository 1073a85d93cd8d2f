/*
 * Draws a closed four-sided outline whose corners the caller supplies, in this view's coordinates.
 * The constructor builds one anti-aliased, stroke-only Paint from the polygon_line colour and a
 * stroke-width dimension. setPoints rebuilds the shared Path and invalidates the view, so the next
 * onDraw strokes the new shape.
 */
package com.elsadex.weldevikUP.ui.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.elsadex.weldevikUP.util.wrapper.Points;
import com.elsadex.instaxup.R;

public final class DrawableCanvasView extends View {
    public Paint paint;
    /**
     * Reused for every outline: setPoints resets it rather than allocating a new Path.
     */
    public Path path;

    public DrawableCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Paint paint = new Paint();
        int color = androidx.core.content.ContextCompat.getColor(context, R.color.polygon_line);
        paint.setColor(color);
        paint.setStrokeWidth(context.getResources().getDimension(R.dimen.stroke_width_card_detector_view));
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        this.paint = paint;
        this.path = new Path();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int viewWidth = this.getWidth();
        int viewHeight = this.getHeight();
        // Skips drawing until layout has given the view a nonzero width and height.
        if (viewWidth != 0 && viewHeight != 0) {
            canvas.drawPath(this.path, this.paint);
        }
    }

    /**
     * Corners are joined top-left, top-right, bottom-right, bottom-left and back to top-left, then
     * the path is closed. Each call replaces the previous outline instead of adding to it.
     */
    public final void setPoints(Points points) {
        Path currentPath = this.path;
        if (currentPath != null) {
            currentPath.reset();
        }

        currentPath = this.path;
        if (currentPath != null) {
            currentPath.moveTo(points.getTopLeft().x, points.getTopLeft().y);
        }

        currentPath = this.path;
        if (currentPath != null) {
            currentPath.lineTo(points.getTopRight().x, points.getTopRight().y);
        }

        currentPath = this.path;
        if (currentPath != null) {
            currentPath.lineTo(points.getBottomRight().x, points.getBottomRight().y);
        }

        currentPath = this.path;
        if (currentPath != null) {
            currentPath.lineTo(points.getBottomLeft().x, points.getBottomLeft().y);
        }

        currentPath = this.path;
        if (currentPath != null) {
            currentPath.lineTo(points.getTopLeft().x, points.getTopLeft().y);
        }

        currentPath = this.path;
        if (currentPath != null) {
            currentPath.close();
        }

        // Requests a redraw so onDraw strokes the rebuilt path.
        this.invalidate();
    }
}
