/*
 * A ViewPager whose swiping can be switched off. While swipeEnabled is false, both touch hooks
 * return false, so the pager neither intercepts nor consumes touches and pages change only from
 * code. The number of pages kept on each side comes from activeChildrenLimit, not from the value
 * callers pass to setOffscreenPageLimit.
 */
package com.elsadex.weldevikUP.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Custom View pager disable paging but maintain previous and next screens.
 *
 * @param context set context.
 * @param attrs   set Attributes.
 */
public final class CustomViewPager extends ViewPager {

    public boolean swipeEnabled = true;
    public int activeChildrenLimit = 1;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public final void setSwipeEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
    }


    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        boolean interceptEvent;
        try {
            if (this.swipeEnabled) {
                interceptEvent = super.onInterceptTouchEvent(event);
            } else {
                interceptEvent = false;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            interceptEvent = false;
        }
        return interceptEvent;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        boolean touchEvent;
        if (this.swipeEnabled) {
            touchEvent = super.onTouchEvent(event);
        } else {
            touchEvent = false;
        }
        return touchEvent;
    }

    /**
     * The value is stored and a layout is requested, but it only reaches the superclass on the
     * next setOffscreenPageLimit call.
     */
    public final void setActiveChildrenLimit(int value) {
        this.activeChildrenLimit = value;
        requestLayout();
    }

    @Override
    public void setOffscreenPageLimit(int value) {
        // The argument is ignored, and the stored limit (default 1) is passed on instead.
        super.setOffscreenPageLimit(this.activeChildrenLimit);
    }
}
