/*
 * Animator listener that hides a view when its animation ends and then runs a follow-up action.
 * The cancel, repeat and start callbacks only check their argument.
 */
package app.imagehistory;

import android.animation.Animator;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class HideOnAnimationEnd implements Animator.AnimatorListener {
    public final View view;
    public final Function0<Unit> endAction;

    public HideOnAnimationEnd(ConstraintLayout view, Function0 endAction) {
        this.view = view;
        this.endAction = endAction;
    }

    @Override
    public void onAnimationCancel(Animator p0) {
        // A cancelled Animator still calls onAnimationEnd after onAnimationCancel, so the view is
        // hidden and the action runs on cancel too.
        Intrinsics.checkNotNullParameter(p0, "p0");
    }

    @Override
    public void onAnimationEnd(Animator p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        View view = this.view;
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Invisible rather than gone, so the view keeps its layout space instead of collapsing.
        view.setVisibility(View.INVISIBLE);
        // Runs after the view is hidden, so the action already sees it invisible.
        this.endAction.invoke();
    }

    @Override
    public void onAnimationRepeat(Animator p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
    }

    @Override
    public void onAnimationStart(Animator p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
    }
}
