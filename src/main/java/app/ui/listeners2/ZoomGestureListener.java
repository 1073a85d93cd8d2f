/*
 * Turns gesture detector callbacks into zoom, pan, fling, swipe-to-dismiss, click and long-press
 * actions on one zoom image view. It reads and writes the view's matrix, display rectangle,
 * scroller and flags directly. onDown stops any fling or animation and takes a copy of the display
 * rectangle, which onFling and onScroll then use as the image bounds. onFling sets up and posts
 * the view's FlingRunnable, and onScroll decides whether the parent may intercept the rest of the
 * gesture.
 */
package app.ui.listeners2;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.OverScroller;

import com.elsadex.weldevikUP.ui.customviews.ZoomImageView;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/* R8 read ViewCompat's animator map (l1 = androidx.core.view) before each postOnAnimation; nothing here needs it
import l1.d0_2;
import l1.p0_2;
*/

/**
 * Handles tap, fling, scroll and long-press gestures for a zoom image view.
 */
public final class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ZoomImageView view;

    public ZoomGestureListener(ZoomImageView view) {
        this.view = view;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        Matrix matrix = this.view.transformMatrix;
        matrix.getValues(this.view.matrixValues);
        this.view.lastZoom = this.view.matrixValues[0];
        matrix.getValues(this.view.matrixValues);
        // Matrix value 0 is the X scale. A scale of exactly 1.0 zooms to 2.0 around the tap point,
        // and any other scale, such as 1.5 or 3.0, returns to 1.0. lastZoom keeps the scale from
        // before the change.
        ZoomImageView.zoomTo(this.view, this.view.matrixValues[0] == 1.0f ? 2.0f : 1.0f, e.getX(), e.getY(), 0L, 24);
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Removing the pending fling post and force-finishing the scroller together stop a fling
        // as soon as a new touch starts.
        this.view.removeCallbacks(this.view.flingRunnable);
        OverScroller overScroller = this.view.scroller;
        if (overScroller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scroller");
            throw null;
        }
        overScroller.forceFinished(true);
        // If no rectangle can be computed, the previous display rectangle is kept.
        RectF c = ZoomImageView.computeDisplayRect(this.view);
        if (c != null) {
            this.view.displayRect.set(c);
        }
        ValueAnimator valueAnimator = this.view.animator;
        if (valueAnimator != null) {
            // Update listeners are removed before cancel, so the cancelled animation no longer
            // moves the image. Its Animator listeners still receive the cancel and end calls.
            valueAnimator.removeAllUpdateListeners();
        }
        ValueAnimator valueAnimator2 = this.view.animator;
        if (valueAnimator2 != null) {
            valueAnimator2.cancel();
            return true;
        }
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Intrinsics.checkNotNullParameter(e2, "e2");
        // A fling acts only while zoomed in past 1.0. At 1.0 or below it returns false and posts
        // nothing.
        if (this.view.getCurrentZoom() <= 1.0f) {
            return false;
        }
        // The scroll range is how far the image overhangs the view. For example, a 2000-pixel-wide
        // display rectangle in a 1000-pixel-wide view gives an X range of 0 to 1000.
        int width = (int) (this.view.displayRect.width() - this.view.viewWidth);
        int height = (int) (this.view.displayRect.height() - this.view.viewHeight);
        FlingRunnable flingRunnable = this.view.flingRunnable;
        // Scroll offsets are the negated left and top of the image. FlingRunnable starts from the
        // same values so that its first delta is measured from here.
        flingRunnable.lastX = -this.view.displayRect.left;
        flingRunnable.lastY = -this.view.displayRect.top;
        OverScroller overScroller = this.view.scroller;
        if (overScroller != null) {
            // Velocities are negated because they describe finger movement, while the scroller
            // moves the offset the opposite way.
            overScroller.fling((int) flingRunnable.lastX, (int) flingRunnable.lastY, -((int) velocityX), -((int) velocityY), 0, width, 0, height);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("scroller");
            throw null;
        }
        this.view.postOnAnimation(this.view.flingRunnable);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        View.OnLongClickListener onLongClickListener = this.view.longClickListener;
        if (onLongClickListener != null) {
            // With no long-click listener set, a long press does nothing.
            onLongClickListener.onLongClick(this.view);
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Intrinsics.checkNotNullParameter(e2, "e2");
        ScaleGestureDetector scaleGestureDetector = this.view.scaleDetector;
        if (scaleGestureDetector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scaleDetector");
            throw null;
        }
        if (scaleGestureDetector.isInProgress()) {
            return false;
        }
        float abs = Math.abs(distanceX);
        float abs2 = Math.abs(distanceY);
        Matrix matrix = this.view.transformMatrix;
        matrix.getValues(this.view.matrixValues);
        float f = this.view.matrixValues[0];
        boolean sDisallowInterceptTouchEvent = true;
        // Zoomed past 1.0, a scroll pans the image. At 1.0 or below, with swipe-to-dismiss
        // enabled, a mostly vertical scroll moves the image vertically only and marks the view as
        // dismissing.
        if (f > 1.0f) {
            this.view.translateImage(distanceX, distanceY, false);
        } else if (this.view.getSwipeToDismissEnabled() && abs2 > abs) {
            this.view.isDismissing = true;
            this.view.translateImage(0.0f, distanceY, false);
            Function1<Float, Unit> dismissProgressListener = this.view.getDismissProgressListener();
            matrix.getValues(this.view.matrixValues);
            // Progress is the absolute Y translation (matrix value 5) divided by a third of the
            // view height. For example, 200 pixels in a 1200-pixel-high view gives 0.5, and the
            // value passes 1 beyond a third of the height.
            dismissProgressListener.invoke(Float.valueOf(Math.abs(this.view.matrixValues[5]) / (this.view.viewHeight / 3.0f)));
        }
        // While the disallow-paging setting is on, or once dismissing has started, the parent is
        // always told not to intercept.
        if (this.view.getDisallowPagingWhenZoomed() || this.view.isDismissing) {
            sDisallowInterceptTouchEvent = true;
        } else {
            RectF rectF = this.view.displayRect;
            // At the image edge in the main scroll direction the parent may take over the gesture.
            if (abs > abs2
                    ? (distanceX > 0.0f && rectF.right == this.view.viewWidth) || (distanceX < 0.0f && rectF.left == 0.0f)
                    : (distanceY > 0.0f && rectF.bottom == this.view.viewHeight) || (distanceY < 0.0f && rectF.top == 0.0f)) {
                // The edge tests compare floats exactly, so the rectangle must sit precisely on
                // the view edge before the parent is allowed to take over.
                sDisallowInterceptTouchEvent = false;
            }
        }
        ViewParent parent = this.view.getParent();
        if (parent != null) {
            // The parent's permission is set again on every scroll event, so it can change partway
            // through a gesture.
            parent.requestDisallowInterceptTouchEvent(sDisallowInterceptTouchEvent);
        }
        float f2 = this.view.touchSlop;
        // The event counts as consumed only when either distance is greater than the touch slop.
        // For example, slop 8 with distances 3 and 5 returns false.
        return abs > f2 || abs2 > f2;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        View.OnClickListener clickListener = this.view.clickListener;
        if (clickListener != null) {
            clickListener.onClick(this.view);
            // Returns true whether or not a click listener is set, so single taps are always
            // consumed.
            return true;
        }
        return true;
    }
}
