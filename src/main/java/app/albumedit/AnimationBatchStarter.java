/*
 * Starts one animation pass over a list of view pairs and arranges the end-of-batch work: a
 * pending counter is seeded with the list size, and one shared AnimationCompletionAction is handed
 * to the animator as the completion.
 */
package app.albumedit;

import app.shuffle.PhotoTransitionHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;

import java.util.ArrayList;

public final class AnimationBatchStarter extends Lambda implements Function1 {
    public final PhotoTransitionHelper batchAnimator;
    public final BoxViewFragment fragment;
    public final boolean animateIn;

    public AnimationBatchStarter(PhotoTransitionHelper batchAnimator, BoxViewFragment fragment) {
        super(1);
        this.batchAnimator = batchAnimator;
        this.fragment = fragment;
        this.animateIn = true;
    }

    @Override
    public final Object invoke(Object value) {
        ArrayList animationViews = (ArrayList) value;
        Intrinsics.checkNotNullParameter(animationViews, "animationViews");
        // Ref.IntRef gives the completion a mutable counter it keeps across calls; for example 3
        // views seed it with 3.
        Ref.IntRef pendingCount = new Ref.IntRef();
        pendingCount.element = animationViews.size();
        // animateIn is set to true in the only constructor, so the completion is built with
        // suppressDialog false and the guide popup may appear at the end.
        AnimationCompletionAction completion = new AnimationCompletionAction(pendingCount, fragment, animationViews, !animateIn);
        batchAnimator.startAnimation(animationViews, completion);
        return Unit.INSTANCE;
    }
}
