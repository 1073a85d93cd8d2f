/*
 * Turns touch gestures on a CalendarView into cell selection. A press selects the cell under the
 * finger. A single tap selects it again, performs the view's click and then clears the selection.
 */
package app.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.elsadex.weldevikUP.weldevikCalendarView.CalendarView;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final CalendarView calendarView;

    public CalendarGestureListener(CalendarView calendarView) {
        this.calendarView = calendarView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "event");

        float x = e.getX();
        float y = e.getY();

        calendarView.selectCellAt(x, y);
        // Returning true from onDown lets GestureDetector go on to report the tap and later
        // gestures for this touch.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "event");

        float x = e.getX();
        float y = e.getY();
        calendarView.selectCellAt(x, y);

        // dispatches the view's click handling and accessibility click event
        calendarView.performClick();
        CalendarView.clearSelectionFromView(calendarView);

        return true;
    }
}
