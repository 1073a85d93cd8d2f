/*
 * Drives one fling frame by frame. Each run advances the view's OverScroller and moves the image
 * by the difference between the new position and the one before it. lastX and lastY must be set to
 * the starting scroll position before the first run; the gesture listener does this before
 * posting. The runnable reposts itself on the next animation frame until the scroller is finished
 * or has no offset left to compute.
 */
package app.ui.listeners2;

import android.view.View;
import android.widget.OverScroller;

import com.elsadex.weldevikUP.ui.customviews.ZoomImageView;

import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

/* R8 read ViewCompat's animator map (l1 = androidx.core.view) before each postOnAnimation; nothing here needs it
import l1.d0_2;
import l1.p0_2;
*/

/**
 * A simple runnable that applies the scroll offset from the over-scroller to the view while a
 * fling is running.
 */
public final class FlingRunnable implements Runnable {
    /**
     * The previous scroller position. translateImage receives the change from this value rather
     * than the absolute position, so a wrong starting value shifts the image by that error on the
     * first frame.
     */
    public float lastX;
    public float lastY;
    public final ZoomImageView view;

    public FlingRunnable(ZoomImageView zoomImageView) {
        this.view = zoomImageView;
    }

    @Override
    public final void run() {
        OverScroller overScroller = this.view.scroller;
        if (overScroller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scroller");
            throw null;
        }
        if (overScroller.isFinished()) {
            return;
        }
        OverScroller overScroller2 = this.view.scroller;
        if (overScroller2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scroller");
            throw null;
        }
        // computeScrollOffset moves the scroller to the current time. For example, if lastX is 100
        // and currX is now 130, the image moves 30 on that axis.
        if (overScroller2.computeScrollOffset()) {
            OverScroller overScroller3 = this.view.scroller;
            if (overScroller3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("scroller");
                throw null;
            }
            float currX = overScroller3.getCurrX();
            OverScroller overScroller4 = this.view.scroller;
            if (overScroller4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("scroller");
                throw null;
            }
            float currY = overScroller4.getCurrY();
            this.view.translateImage(currX - this.lastX, currY - this.lastY, false);
            this.lastX = currX;
            this.lastY = currY;
            // The runnable reposts only after computing an offset, so the loop ends by itself;
            // onDown in the gesture listener also removes a pending post.
            this.view.postOnAnimation(this);
        }
    }
}
