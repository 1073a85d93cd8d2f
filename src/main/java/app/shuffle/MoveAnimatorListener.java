package app.shuffle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * The end of one photo's flight: the copy leaves the container, the photo it flew to shows in its
 * place, the last flight lowers the helper's animating flag, and the completion is told.
 */
public final class MoveAnimatorListener extends AnimatorListenerAdapter {
    public final View source;
    public final View destination;
    public final Function0<?> completion;
    public final boolean isLast;
    public final PhotoTransitionHelper helper;

    public MoveAnimatorListener(View source, View destination, Function0<?> completion, boolean isLast, PhotoTransitionHelper helper) {
        this.source = source;
        this.destination = destination;
        this.completion = completion;
        this.isLast = isLast;
        this.helper = helper;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        destination.setVisibility(View.VISIBLE);
        helper.container.removeView(source);
        if (isLast) {
            helper.animating.set(Boolean.FALSE);
        }
        completion.invoke();
    }
}
