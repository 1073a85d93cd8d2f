/*
 * On every frame of a value animation, updates a zoom image view's translation. It can also send
 * the remaining fraction to the view's dismiss progress listener.
 */
package app.ui.listeners2;

import android.animation.ValueAnimator;

import com.elsadex.weldevikUP.ui.customviews.ZoomImageView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Moves the image by values interpolated from the start to the end position and reports the
 * dismiss progress once it falls below the threshold.
 */
public final class ZoomAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final float startX;
    public final float endX;
    public final float startY;
    public final float endY;
    public final ZoomImageView view;
    public final Float closeThreshold;

    /**
     * Only the Y start can be chosen; the X start, X end and Y end are all 0. So translateImage
     * always gets X 0 and Y equal to startY times (1 - fraction). For example, startY 300 at
     * fraction 0.25 gives 225.
     */
    public ZoomAnimationUpdater(float startY, ZoomImageView view, Float closeThreshold) {
        this.startX = 0.0f;
        this.endX = 0.0f;
        this.startY = startY;
        this.endY = 0.0f;
        this.view = view;
        this.closeThreshold = closeThreshold;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ZoomImageView zoomImageView = this.view;
        int i = ZoomImageView.DEFAULT_DURATION;
        Intrinsics.checkNotNullParameter(zoomImageView, "this$0");
        Intrinsics.checkNotNullParameter(valueAnimator, "it");
        zoomImageView.translateImage(this.startX - (valueAnimator.getAnimatedFraction()
                * (this.startX - this.endX)), this.startY - (valueAnimator.getAnimatedFraction() * (this.startY - this.endY)), true);
        Float f = this.closeThreshold;
        if (f != null) {
            float fraction = 1.0f - valueAnimator.getAnimatedFraction();
            // Progress is reported only after 1 - fraction drops below closeThreshold. With
            // threshold 0.5, fraction 0.6 reports 0.4, while fraction 0.3 reports nothing; a null
            // threshold never reports.
            if (fraction < f.floatValue()) {
                zoomImageView.dismissProgressListener.invoke(1.0f - valueAnimator.getAnimatedFraction());
            }
        }
    }
}
