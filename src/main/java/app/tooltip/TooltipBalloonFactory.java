/*
 * Turns a ToolTipSpec and an inflated view binding into a Balloon through one static method. The
 * method creates a Balloon.Builder for the activity and hands it the binding's root view. It then
 * copies the spec's values onto the builder, converting dp to pixels with the system display
 * metrics and skipping null optional values so the builder keeps its own. A Balloon is finally
 * built from the builder's context and the builder. Order matters, because field W can be written
 * twice and the later animation check wins.
 */
package app.tooltip;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.animation.AnimationType2;
import app.context.ContextUtils;
import app.dimens.DimensionUtils;
import app.overlay.OverlayShape;

import com.elsadex.weldevikUP.ui.scanner.BelleNorActivity;
import com.skydoves.balloon.Balloon;

import kotlin.jvm.internal.Intrinsics;

public final class TooltipBalloonFactory {
    /** Builds a balloon from the spec, using the binding's root view as its layout. */
    public static Balloon createBalloon(final BelleNorActivity activity, BelleNorActivity lifeOwner, ToolTipSpec toolTipSpec, ViewBinding binding) {
        Balloon.Builder builder = new Balloon.Builder(activity);
        builder.b = DimensionUtils.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) Integer.MIN_VALUE, Resources.getSystem().getDisplayMetrics()));
        builder.d = DimensionUtils.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) Integer.MIN_VALUE, Resources.getSystem().getDisplayMetrics()));
        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        builder.C = view;
        Context context = builder.a;
        Number backGroundResId = toolTipSpec.bgDrawableResId;
        if (backGroundResId != null) {
            int resId = backGroundResId.intValue();
            Intrinsics.checkNotNullParameter(context, "<this>");
            Drawable drawable = ContextUtils.getDrawable(context, resId);
            // mutate gives this balloon its own drawable state, so changes to it do not reach
            // other users of the same resource; a missing drawable leaves null.
            builder.q = drawable != null ? drawable.mutate() : null;
        }
        backGroundResId = toolTipSpec.arrowColor;
        if (backGroundResId != null) {
            builder.j = backGroundResId.intValue();
        }
        builder.K = toolTipSpec.dismissWhenOverlayClicked;
        builder.I = toolTipSpec.dismissWhenTouchOutSide;
        // W is set only when dismissWhenTouchOutSide is false; when it is true, W keeps the
        // builder's value.
        if (!toolTipSpec.dismissWhenTouchOutSide) {
            builder.W = toolTipSpec.dismissWhenTouchOutSide;
        }
        builder.L = toolTipSpec.dismissWhenLifecycleOnPause;
        builder.J = toolTipSpec.dismissWhenLifecycleOnPause;
        // Example: an arrowSize of 18 at density 2.0 gives 36.0f before rounding, while
        // Integer.MIN_VALUE is stored as is.
        builder.l = toolTipSpec.arrowSize != Integer.MIN_VALUE ? DimensionUtils.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) toolTipSpec.arrowSize, Resources.getSystem().getDisplayMetrics())) : Integer.MIN_VALUE;
        builder.D = true ^ toolTipSpec.hideOverlay;
        builder.i = true ^ toolTipSpec.hideArrow;
        builder.F = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toolTipSpec.overlayPadding, Resources.getSystem().getDisplayMetrics());
        Object overlayShape = toolTipSpec.overlayShape;
        // Anything that is not an OverlayShape, null included, leaves the builder's shape
        // untouched.
        if (!(overlayShape instanceof OverlayShape)) {
            overlayShape = null;
        }
        if (overlayShape != null) {
            builder.G = (OverlayShape) overlayShape;
        }
        backGroundResId = toolTipSpec.overlayColor;
        if (backGroundResId != null) {
            builder.E = backGroundResId.intValue();
        }
        builder.k = toolTipSpec.allowArrowColorMatchBG;
        builder.Z = 2;
        builder.m = toolTipSpec.arrowPosition;
        // The spec always carries 0 for the right, left and bottom margins, so only the top margin
        // yields a non-zero value, e.g. 8dp at density 3.0 gives 24.0f.
        builder.e = DimensionUtils.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) toolTipSpec.rightMargin, Resources.getSystem().getDisplayMetrics()));
        builder.f = DimensionUtils.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) toolTipSpec.leftMargin, Resources.getSystem().getDisplayMetrics()));
        builder.g = DimensionUtils.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) toolTipSpec.topMargin, Resources.getSystem().getDisplayMetrics()));
        builder.h = DimensionUtils.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) toolTipSpec.bottomMargin, Resources.getSystem().getDisplayMetrics()));
        Object animation = toolTipSpec.animation;
        if (!(animation instanceof AnimationType2)) {
            animation = null;
        }
        if (animation != null) {
            builder.R = (AnimationType2) animation;
            // This runs after the touch-outside step, so a CIRCULAR animation forces W to false
            // whatever that step chose.
            if (animation == AnimationType2.CIRCULAR) {
                builder.W = false;
            }
        }
        builder.O = lifeOwner;
        builder.p = toolTipSpec.bgColor;
        builder.B = DimensionUtils.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) toolTipSpec.elevation, Resources.getSystem().getDisplayMetrics()));
        builder.n = DimensionUtils.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) toolTipSpec.arrowTopPadding, Resources.getSystem().getDisplayMetrics()));
        builder.M = toolTipSpec.shouldPassTouchEventToAnchor;
        // The Balloon takes the context read back from the builder, which was the activity passed
        // to the builder's constructor.
        return new Balloon(context, builder);
    }
}
