package app.lambdas;

import android.view.View;

import java.util.ArrayList;

import app.shuffle.PhotoTransitionHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/**
 * Starts a chain of photo flights (PhotoTransitionHelper.startAnimation, after its delay) from the
 * first pair. kind is the R8 lambda's case; the box view's arrival is case 2.
 */
public final class StartAnimationRunnable implements Runnable {
    public final int kind;
    public final PhotoTransitionHelper helper;
    public final ArrayList<kotlin.Pair<View, View>> pairs;
    public final Function0<Unit> completion;

    public StartAnimationRunnable(int kind, PhotoTransitionHelper helper, ArrayList<kotlin.Pair<View, View>> pairs, Function0<Unit> completion) {
        this.kind = kind;
        this.helper = helper;
        this.pairs = pairs;
        this.completion = completion;
    }

    @Override
    public void run() {
        PhotoTransitionHelper.animateChain(new Ref.IntRef(), pairs, helper, completion);
    }
}
