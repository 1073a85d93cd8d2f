/*
 * Reports a page's month to the calendar adapter's current-date listener whenever the view tree
 * scrolls and the page's CalendarView covers more than 60 percent of the screen width.
 */
package calendar.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.elsadex.weldevikUP.weldevikCalendarView.CalendarView;


public final class CalendarScrollListener implements ViewTreeObserver.OnScrollChangedListener{

    public final CalendarView calendarView;
    public final CalendarAdapter adapter;

    public CalendarScrollListener(CalendarView calendarView, CalendarAdapter adapter) {
        this.calendarView = calendarView;
        this.adapter = adapter;
    }

    @Override
    public final void onScrollChanged() {
        CalendarView calendarView = this.calendarView;
        Intrinsics.checkNotNullParameter(calendarView, "$this_apply");
        CalendarAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // A view that is not shown keeps 0 and never reports.
        float percentageShown = 0.0f;
        if (calendarView.isShown()) {
            Rect rect = new Rect();
            calendarView.getGlobalVisibleRect(rect);
            Resources system = Resources.getSystem();
            int screenWidth = system.getDisplayMetrics().widthPixels;
            // Visible width is divided by the full display width; for example, a visible rect 720
            // pixels wide on a 1080-pixel screen gives about 0.67 and reports. The listener fires
            // on every scroll change, so it can report the same month many times.
            percentageShown = (float) rect.width() / screenWidth;
        }
        // Report the month once it covers most of the screen width
        if (percentageShown > 0.6f) {
            adapter.currentDateListener.onDateChanged(calendarView.getCalendar());
        }
    }
}
