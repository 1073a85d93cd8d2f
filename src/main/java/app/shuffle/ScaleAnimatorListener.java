package app.shuffle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The end of a flying copy's resize: the copy keeps exactly the size of the photo it flies to
 * (the end scales), whatever the last animation frame left.
 */
public final class ScaleAnimatorListener extends AnimatorListenerAdapter {
    public final PhotoTransitionHelper helper;
    public final long duration;
    public final long sizeChangeDuration;
    public final View source;
    public final float scaleX;
    public final float scaleY;

    public ScaleAnimatorListener(PhotoTransitionHelper helper, long duration, long sizeChangeDuration, View source, float scaleX, float scaleY) {
        this.helper = helper;
        this.duration = duration;
        this.sizeChangeDuration = sizeChangeDuration;
        this.source = source;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        source.setScaleX(scaleX);
        source.setScaleY(scaleY);
    }
}
