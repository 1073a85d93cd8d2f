/*
 * Holds two calendar views of one layout and reports calendarView as its root; headerView is
 * stored but getRoot never returns it.
 */
package app.binding;

import android.view.View;

import com.elsadex.weldevikUP.weldevikCalendarView.CalendarView;

import androidx.viewbinding.ViewBinding;

public final class CalendarBinding implements ViewBinding {

    public final CalendarView calendarView;
    public final CalendarView headerView;

    public CalendarBinding(CalendarView calendarView, CalendarView headerView) {
        this.calendarView = calendarView;
        this.headerView = headerView;
    }

    @Override
    public final View getRoot() {
        return calendarView;
    }
}
