/*
 * Routes touch events by an integer kind to one of two handlers, casting the shared target object
 * for each. Kind 0 records where a press starts on a calendar view, and any other kind toggles an
 * alpha-animation target when the finger lifts, keeping a 300 ms recent-toggle flag on it. Both
 * handlers return false, so the view's own touch and click handling still runs after them.
 */
package app.listeners;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.elsadex.weldevikUP.weldevikCalendarView.CalendarView;

import input.AlphaAnimationTarget;

import kotlin.jvm.internal.Intrinsics;

/**
 * The kind and target stay fixed for the listener's life, and the target's runtime type must match
 * the branch chosen by kind.
 */
public final class TouchDispatcher implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Every path returns false and so never consumes the event; the view still gets it for its own
     * handling.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (kind) {
            case 0: {
                CalendarView calendarView = (CalendarView) target;
                Integer selectedDay = CalendarView.selectedDay;
                Intrinsics.checkNotNullParameter(calendarView, "this$0");
                // Only ACTION_DOWN (0) updates the point, so later move and up events leave the
                // recorded start in place.
                if (event.getAction() == 0) {
                    // remember where the touch started
                    PointF pointF = calendarView.touchPoint;
                    // The existing PointF is changed in place, so anything that holds the same
                    // touchPoint object sees the new coordinates.
                    pointF.x = event.getX();
                    pointF.y = event.getY();
                }
                return false;
            }
            default: {
                AlphaAnimationTarget animationTarget = (AlphaAnimationTarget) target;
                animationTarget.getClass();
                // Only ACTION_UP (1) toggles, so one tap toggles once whatever move events came
                // before it.
                if (event.getAction() == 1) {
                    long elapsed = System.currentTimeMillis() - animationTarget.lastToggleTime;
                    // A gap over 300 ms, or a negative one after a clock change, clears
                    // toggledRecently before toggle() runs; for example, 200 ms keeps it true and
                    // 500 ms clears it.
                    if (elapsed < 0 || elapsed > 300) {
                        animationTarget.toggledRecently = false;
                    }
                    animationTarget.toggle();
                    // After the toggle the flag is set and the time stamped, so the next lift
                    // within 300 ms sees toggledRecently still true.
                    animationTarget.toggledRecently = true;
                    animationTarget.lastToggleTime = System.currentTimeMillis();
                }
                return false;
            }
        }
    }
}
