package com.elsadex.weldevikUP.ui.customviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.listeners2.FlingRunnable;
import app.ui.listeners2.NoOpFloatConsumer;
import app.ui.listeners2.ZoomAnimationUpdater;
import app.ui.listeners2.ZoomEndListener;
import app.ui.listeners2.ZoomGestureListener;
import app.ui.listeners2.ZoomResetListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Image view of the zoomable preview pager: pinch and double tap zoom, pan and fling while
 * zoomed, and a vertical drag at scale 1 that reports a dismiss progress and springs back.
 * The image is laid out by the ImageView (fit centre); transformMatrix is drawn over it once the
 * shared-element transition is done. Gestures run through app.ui.listeners2's listeners.
 */
public class ZoomImageView extends AppCompatImageView {

    /** Length of the zoom and spring-back animations, in ms. */
    public static final int DEFAULT_DURATION = 300;
    public static final float MAX_ZOOM = 4.0f;

    /** Told when pager swiping must stop (zoomed in) and may resume (back at scale 1). */
    public interface ZoomStateListener {
        void enableSwipe();

        void disableSwipe();
    }

    public final Matrix transformMatrix = new Matrix();
    public final float[] matrixValues = new float[9];
    public final RectF displayRect = new RectF();
    public final FlingRunnable flingRunnable = new FlingRunnable(this);
    public OverScroller scroller;
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;
    public ValueAnimator animator;
    public float lastZoom = 1.0f;
    public float viewWidth;
    public float viewHeight;
    public float touchSlop;
    public boolean isDismissing;
    /** false draws the image without transformMatrix (before a shared-element transition). */
    public boolean isZoomed;
    public boolean isTransitionDone = true;
    public OnClickListener clickListener;
    public OnLongClickListener longClickListener;
    public Function1<Float, Unit> dismissProgressListener = NoOpFloatConsumer.INSTANCE;
    private boolean swipeToDismissEnabled;
    private boolean disallowPagingWhenZoomed;
    private ZoomStateListener actionListener;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        gestureDetector = new GestureDetector(context, new ZoomGestureListener(this));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public final void setActionListener(ZoomStateListener listener) {
        this.actionListener = listener;
    }

    public final Function1<Float, Unit> getDismissProgressListener() {
        return dismissProgressListener;
    }

    public final void setDismissProgressListener(Function1<Float, Unit> listener) {
        this.dismissProgressListener = listener;
    }

    public final boolean getSwipeToDismissEnabled() {
        return swipeToDismissEnabled;
    }

    public final void setSwipeToDismissEnabled(boolean enabled) {
        this.swipeToDismissEnabled = enabled;
    }

    public final boolean getDisallowPagingWhenZoomed() {
        return disallowPagingWhenZoomed;
    }

    public final void setDisallowPagingWhenZoomed(boolean disallow) {
        this.disallowPagingWhenZoomed = disallow;
    }

    /** Kotlin callers read this as the transitionDone property. */
    public final boolean getTransitionDone() {
        return isTransitionDone;
    }

    public final void setTransitionDone(boolean done) {
        this.isTransitionDone = done;
    }

    /** The scale of transformMatrix (1 = fitted). */
    public final float getCurrentZoom() {
        transformMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    /** The same scale, under the name the pager listener reads. */
    public final float getCurrentZoom1() {
        return getCurrentZoom();
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {
        this.longClickListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isZoomed && isTransitionDone) {
            canvas.save();
            canvas.concat(transformMatrix);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && isDismissing) {
            springBack();
        }
        return true;
    }

    /**
     * Moves the image: by (-dx, -dy) as a scroll distance, or to (dx, dy) when absolute. Scrolls
     * stay inside the image edges unless the image is being dragged to dismiss.
     */
    public final void translateImage(float dx, float dy, boolean absolute) {
        transformMatrix.getValues(matrixValues);
        if (absolute) {
            transformMatrix.postTranslate(dx - matrixValues[Matrix.MTRANS_X], dy - matrixValues[Matrix.MTRANS_Y]);
        } else {
            transformMatrix.postTranslate(-dx, -dy);
            if (!isDismissing) {
                keepInBounds();
            }
        }
        applyTransform();
    }

    /** Eases back to scale 1 around the centre. */
    public final void resetZoom(long duration) {
        zoomTo(this, 1.0f, viewWidth / 2.0f, viewHeight / 2.0f, duration, 0);
    }

    /**
     * Scales to zoom (kept within 1..MAX_ZOOM) around (focusX, focusY). Bit 8 of defaults asks for
     * DEFAULT_DURATION instead of duration.
     */
    public static void zoomTo(ZoomImageView view, float zoom, float focusX, float focusY, long duration, int defaults) {
        long length = (defaults & 8) != 0 ? DEFAULT_DURATION : duration;
        float target = Math.max(1.0f, Math.min(MAX_ZOOM, zoom));
        if (view.animator != null) {
            view.animator.removeAllUpdateListeners();
            view.animator.cancel();
        }
        ValueAnimator zoomAnimator = ValueAnimator.ofFloat(view.getCurrentZoom(), target);
        zoomAnimator.setDuration(length);
        zoomAnimator.addUpdateListener(animation -> {
            float scale = (Float) animation.getAnimatedValue();
            float factor = scale / view.getCurrentZoom();
            view.transformMatrix.postScale(factor, factor, focusX, focusY);
            view.keepInBounds();
            view.applyTransform();
        });
        // Started after the touch event that asked for it: a double tap's own onDown, which comes
        // after onDoubleTap, stops the running animation.
        view.post(() -> {
            view.animator = zoomAnimator;
            zoomAnimator.start();
        });
    }

    /** The drawable's rectangle on screen with transformMatrix applied, or null without one. */
    public static RectF computeDisplayRect(ZoomImageView view) {
        Drawable drawable = view.getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF rect = new RectF(0.0f, 0.0f, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        view.getImageMatrix().mapRect(rect);
        rect.offset(view.getPaddingLeft(), view.getPaddingTop());
        view.transformMatrix.mapRect(rect);
        return rect;
    }

    /** Centres an image smaller than the view, else keeps its edges outside the view's. */
    final void keepInBounds() {
        RectF rect = computeDisplayRect(this);
        if (rect == null) {
            return;
        }
        float dx = 0.0f;
        float dy = 0.0f;
        if (rect.width() <= viewWidth) {
            dx = (viewWidth - rect.width()) / 2.0f - rect.left;
        } else if (rect.left > 0.0f) {
            dx = -rect.left;
        } else if (rect.right < viewWidth) {
            dx = viewWidth - rect.right;
        }
        if (rect.height() <= viewHeight) {
            dy = (viewHeight - rect.height()) / 2.0f - rect.top;
        } else if (rect.top > 0.0f) {
            dy = -rect.top;
        } else if (rect.bottom < viewHeight) {
            dy = viewHeight - rect.bottom;
        }
        transformMatrix.postTranslate(dx, dy);
    }

    /** Redraws with the new matrix and tells the pager whether it may page. */
    final void applyTransform() {
        RectF rect = computeDisplayRect(this);
        if (rect != null) {
            displayRect.set(rect);
        }
        isZoomed = !transformMatrix.isIdentity();
        if (actionListener != null) {
            if (getCurrentZoom() > 1.0f) {
                actionListener.disableSwipe();
            } else {
                actionListener.enableSwipe();
            }
        }
        invalidate();
    }

    /** After a dismiss drag, the image moves back to its place. */
    private void springBack() {
        transformMatrix.getValues(matrixValues);
        float startY = matrixValues[Matrix.MTRANS_Y];
        float progress = viewHeight > 0.0f ? Math.abs(startY) / (viewHeight / 3.0f) : 0.0f;
        ValueAnimator back = ValueAnimator.ofFloat(0.0f, 1.0f);
        back.setDuration(DEFAULT_DURATION);
        back.addUpdateListener(new ZoomAnimationUpdater(startY, this, Float.valueOf(Math.min(1.0f, progress))));
        back.addListener(new ZoomEndListener(this));
        back.addListener(new ZoomResetListener(this));
        animator = back;
        back.start();
    }

    /** Pinch zoom around the fingers' focus. */
    private final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float current = getCurrentZoom();
            float target = Math.max(1.0f, Math.min(MAX_ZOOM, current * detector.getScaleFactor()));
            float factor = target / current;
            transformMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
            keepInBounds();
            applyTransform();
            return true;
        }
    }
}
