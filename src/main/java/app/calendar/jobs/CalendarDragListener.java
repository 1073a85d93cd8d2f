/*
 * Reacts to drag-and-drop events over the calendar's views by changing the CalendarActivity's
 * overlayVisible flag and calendarMode, then asking the activity to autoScroll. A drag start
 * raises the overlay. It is the only event that returns true, which tells the system this view
 * wants the rest of that drag's events. Exit, drop and end each reset the mode to 3, and end also
 * clears the overlay flag.
 */
package app.calendar.jobs;

import android.view.DragEvent;
import android.view.View;

import com.elsadex.weldevikUP.ui.calendar.CalendarActivity;
import com.elsadex.instaxup.R;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarDragListener implements View.OnDragListener {

    public final CalendarActivity activity;

    public CalendarDragListener(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        CalendarActivity activity = this.activity;
        int i = CalendarActivity.defaultMode;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        // drag actions: 1 started, 5 entered, 2 location, 6 exited, 3 drop, 4 ended
        Integer action = event != null ? Integer.valueOf(event.getAction()) : null;
        if (action != null && action.intValue() == 1) {
            activity.overlayVisible = true;
            return true;
        }
        // The nested checks fall through from entered (5) to location (2), exited (6), drop (3)
        // and ended (4). Location, any unlisted action and a null event all return false without
        // touching the activity.
        if (action == null || action.intValue() != 5) {
            if (action == null || action.intValue() != 2) {
                if (action == null || action.intValue() != 6) {
                    if (action == null || action.intValue() != 3) {
                        if (action != null && action.intValue() == 4) {
                            activity.calendarMode = 3;
                            activity.autoScroll();
                            activity.overlayVisible = false;
                        }
                        return false;
                    }
                    activity.calendarMode = 3;
                    activity.autoScroll();
                    return false;
                }
                activity.calendarMode = 3;
                activity.autoScroll();
                return false;
            }
            return false;
        }
        // Entering the view whose id is mainStart picks mode 1, and any other view picks mode 2. v
        // is dereferenced here, so this path needs a non-null view.
        if (v.getId() == R.id.mainStart) {
            activity.calendarMode = 1;
        } else {
            activity.calendarMode = 2;
        }
        activity.autoScroll();
        return false;
    }
}
