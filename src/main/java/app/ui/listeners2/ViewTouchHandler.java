/*
 * Routes touch events from a view to one of two handlers, chosen by type. For type 0, every event
 * first goes to the box view's gesture detector. A down event then records the touch point, and
 * other events pan the layout, re-align it or are passed to the box view's own onTouchEvent. For
 * any other type, the view and event go to the stored Kotlin function, and its Boolean result
 * becomes the return value.
 */
package app.ui.listeners2;

import android.graphics.PointF;
import android.util.Range;
import android.view.MotionEvent;
import android.view.View;

import com.elsadex.weldevikUP.ui.customviews.WeldevikBoxView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * With type 0, target must be an WeldevikBoxView and drags pan its parentLayout. Any other type
 * treats target as a Function2 whose result is returned. A mismatched target throws
 * ClassCastException.
 */
public final class ViewTouchHandler implements View.OnTouchListener {
    public final int type;
    public final Object target;

    public ViewTouchHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0: {
                WeldevikBoxView boxView = (WeldevikBoxView) target;
                Range<Float> range = WeldevikBoxView.ZOOM_SCALE_RANGE;
                Intrinsics.checkNotNullParameter(boxView, "this$0");
                boxView.gestureDetector.onTouchEvent(motionEvent);
                // ANDing the raw action with its masked form keeps only the action code. For
                // example, a pointer-up for pointer index 1 has raw value 262 and masked value 6,
                // which gives 6.
                int action = motionEvent.getAction() & motionEvent.getActionMasked();
                PointF lastTouchPoint = boxView.lastTouchPoint;
                // This stays true only on the down path; every other path that reaches the end
                // replaces it with the result of the box view's onTouchEvent.
                boolean handled = true;
                // 0: down, 1: up, 2: move, 6: pointer up
                if (action != 0) {
                    if (action != 1) {
                        if (action == 2) {
                            View parentLayout = boxView.parentLayout;
                            if (parentLayout == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("parentLayout");
                                throw null;
                            }
                            float scaleX = parentLayout.getScaleX();
                            Float lower = WeldevikBoxView.ZOOM_SCALE_RANGE.getLower();
                            // At or below the lowest zoom scale, a move does not pan and returns
                            // false straight away, so neither adjustPosition nor onTouchEvent
                            // runs.
                            if (scaleX <= lower.floatValue()) {
                                return false;
                            }
                            // The offset is taken from lastTouchPoint, which this handler sets
                            // only on down events.
                            float dx = motionEvent.getX() - lastTouchPoint.x;
                            float dy = motionEvent.getY() - lastTouchPoint.y;
                            View layoutForX = boxView.parentLayout;
                            if (layoutForX == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("parentLayout");
                                throw null;
                            }
                            layoutForX.setX(layoutForX.getX() + dx);
                            View layoutForY = boxView.parentLayout;
                            if (layoutForY == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("parentLayout");
                                throw null;
                            }
                            layoutForY.setY(layoutForY.getY() + dy);
                            // The position is adjusted after each pan, on up and on pointer up.
                            // Each of these events then also reaches the box view's onTouchEvent.
                            boxView.adjustPosition();
                        } else if (action == 6) {
                            boxView.adjustPosition();
                        }
                    } else {
                        boxView.adjustPosition();
                    }
                    handled = boxView.onTouchEvent(motionEvent);
                } else {
                    // A down event only records where the touch started and reports the event as
                    // handled, without calling onTouchEvent.
                    lastTouchPoint.x = motionEvent.getX();
                    lastTouchPoint.y = motionEvent.getY();
                }
                return handled;
            }
            default: {
                Function2 handler = (Function2) target;
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                // The stored function must return a Boolean. A null result throws
                // NullPointerException when it is unboxed for the return.
                return (Boolean) handler.invoke(view, motionEvent);
            }
        }
    }
}
