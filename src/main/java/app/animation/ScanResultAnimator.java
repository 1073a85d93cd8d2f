/*
 * Builds the animations for showing a scan result. createMatrixAnimator moves one ImageView's
 * image towards another's placement through MatrixEvaluator, and FadeAnimations fades a view in or
 * out, then calls back. The constructor stores a required scan result and three image views.
 */
package app.animation;

import android.animation.ObjectAnimator;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;


import com.elsadex.weldevikUP.util.wrapper.WeldevikScanResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ScanResultAnimator {
    public final WeldevikScanResult weldevikScanResult;
    public final ImageView originalView;
    public final ImageView resultView;
    public final ImageView fadeView;

    public ScanResultAnimator(WeldevikScanResult weldevikScanResult, ImageView originalView, ImageView resultView, ImageView fadeView) {
        Intrinsics.checkNotNullParameter(weldevikScanResult, "weldevikScanResult");
        this.weldevikScanResult = weldevikScanResult;
        this.originalView = originalView;
        this.resultView = resultView;
        this.fadeView = fadeView;
    }

    // Animates the source view's image matrix towards the target view's matrix.
    public static ObjectAnimator createMatrixAnimator(ImageView source, ImageView target) {
        Matrix startMatrix = MatrixUtils.getDisplayMatrix(source);
        Matrix endMatrix = MatrixUtils.getDisplayMatrix(target);
        // MATRIX scale type is required for ImageView to draw with the image matrix the animator
        // sets each frame.
        source.setScaleType(ImageView.ScaleType.MATRIX);
        // A new evaluator per animator keeps its scratch state private; the animator is returned
        // unstarted.
        ObjectAnimator animator = ObjectAnimator.ofObject(source, MatrixEvaluator.animatedTransformProperty, new MatrixEvaluator(), new Matrix[]{startMatrix, endMatrix});
        Intrinsics.checkNotNullExpressionValue(animator, "ofObject(\n            so\u2026trix, endMatrix\n        )");
        return animator;
    }

    public static final class FadeAnimations {

        public static void fadeIn(View view, long durationMs, Function0<Unit> onAnimationCompleted) {
            Intrinsics.checkNotNullParameter(onAnimationCompleted, "onAnimationCompleted");
            // Alpha is reset to 0 first so the fade always begins from invisible, whatever the
            // current alpha.
            view.setAlpha(0.0f);
            ViewPropertyAnimator animator = view.animate();
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.alpha(1.0f);
            // The end action runs only when the animation finishes normally, not when it is
            // cancelled.
            animator.withEndAction(onAnimationCompleted::invoke).setDuration(durationMs);
            animator.start();
        }

        public static void fadeOut(ConstraintLayout view, long durationMs, Function0<Unit> onAnimationCompleted) {
            Intrinsics.checkNotNullParameter(onAnimationCompleted, "onAnimationCompleted");
            view.setAlpha(1.0f);
            // GONE is set before the callback runs, so the callback already sees the view out of
            // layout; alpha starts at 1 so the fade always runs in full.
            view.animate().alpha(0.0f).withEndAction(() -> { view.setVisibility(View.GONE); onAnimationCompleted.invoke(); }).setDuration(durationMs);
        }
    }
}
