/*
 * Applies each animated value as a uniform scale to one view, with the type fixed at construction
 * choosing which view. On the box-view path, a parentLayout that was never set throws
 * UninitializedPropertyAccessException. On the activity path, a null animatedView is skipped
 * silently. That path also scales from the view's top-left corner.
 */
package app.ui.listeners2;

import android.animation.ValueAnimator;
import android.util.Range;
import android.view.KeyEvent;
import android.view.View;

import com.elsadex.weldevikUP.ui.customviews.WeldevikBoxView;
import com.elsadex.weldevikUP.ui.scanner.BelleNorActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Type 0 scales an WeldevikBoxView's parentLayout. Any other type scales a BelleNorActivity's
 * animatedView.
 */
public final class ScaleAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * The type is read on every update to decide how target is cast. A target of the wrong kind
     * throws ClassCastException in onAnimationUpdate, not in the constructor.
     */
    public final int type;
    public final KeyEvent.Callback target;

    public ScaleAnimationListener(KeyEvent.Callback obj, int type) {
        this.type = type;
        target = obj;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (type) {
            case 0:{
                WeldevikBoxView view = (WeldevikBoxView) target;
                Range<Float> range = WeldevikBoxView.ZOOM_SCALE_RANGE;
                Intrinsics.checkNotNullParameter(view, "this$0");
                Intrinsics.checkNotNullParameter(valueAnimator, "animator");
                // The animated value is turned into text and parsed back, so its toString must be
                // a float. For example, 1.5f becomes "1.5" and then 1.5; a value that is not
                // numeric throws NumberFormatException.
                float scaleValue = Float.parseFloat(valueAnimator.getAnimatedValue().toString());
                View view2 = view.parentLayout;
                // The check happens before the X scale is set, so a missing layout leaves both
                // axes unchanged. Using the same value on both axes keeps the aspect ratio.
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("parentLayout");
                    throw null;
                }
                view2.setScaleX(scaleValue);
                View view3 = view.parentLayout;
                if (view3 != null) {
                    view3.setScaleY(scaleValue);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("parentLayout");
                    throw null;
                }
            }
            default:{
                BelleNorActivity scannerActivity = (BelleNorActivity) target;
                float f = BelleNorActivity.initialScale;
                Intrinsics.checkNotNullParameter(scannerActivity, "this$0");
                Intrinsics.checkNotNullParameter(valueAnimator, "it");
                // Parsed the same way as in the type 0 branch, with the same requirement on the
                // animator's values.
                float scale = Float.parseFloat(valueAnimator.getAnimatedValue().toString());
                View view2 = scannerActivity.animatedView;
                // The animatedView field is read again before each step and null-checked each
                // time. The pivot is set to 0,0 on every frame, so the view grows and shrinks
                // toward its top-left corner.
                if (view2 != null) {
                    view2.setPivotX(0f);
                }
                View pivotY = scannerActivity.animatedView;
                if (pivotY != null) {
                    pivotY.setPivotY(0f);
                }
                View pivotx = scannerActivity.animatedView;
                if (pivotx != null) {
                    pivotx.setScaleX(scale);
                }
                View scaleX = scannerActivity.animatedView;
                if (scaleX != null) {
                    scaleX.setScaleY(scale);
                }
            }
        }
    }
}
