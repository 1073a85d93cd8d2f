/*
 * Swipe callback that dismisses a view once the behavior's s method accepts it. It shifts the view
 * one full width sideways, makes it fully transparent, and returns true. When s rejects the view,
 * the callback leaves the view unchanged and returns false.
 */
package app.swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

import l1.d0_2;
import l1.p0_2;

import m1.g_2;

public final class SwipeDismissCallback implements g_2 {
    public final SwipeDismissBehavior behavior;

    public SwipeDismissCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
    }

    @Override
    public final boolean a(View view) {
        boolean isRtl = false;
        if (!this.behavior.s(view)) {
            return false;
        }
        WeakHashMap<View, p0_2> weakHashMap = d0_2.a;
        // A layout direction of 1 is View.LAYOUT_DIRECTION_RTL.
        if (view.getLayoutDirection() == 1) {
            isRtl = true;
        }
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        int swipeDirection = swipeDismissBehavior.c;
        // Move the view out to the left or right depending on swipe direction and layout direction.
        boolean offsetLeft = (swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl);
        int width = view.getWidth();
        view.offsetLeftAndRight(offsetLeft ? -width : width);
        view.setAlpha(0.0f);
        return true;
    }
}
