package app.calendar.jobs;

import android.os.Bundle;

import com.elsadex.weldevikUP.ui.calendar.CalenderItemViewActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import analytics.AnalyticsLogger;
import calendar.CalendarEvent;
import calendar.viewmodel.AddEventCoroutine;
import calendar.viewmodel.CalendarViewModel;
import calendar.viewmodel.DeleteEventCoroutine;
import dh.l_2;
import eh.j_2;
import eh.k_2;
import se.f0_2;
import sg.g_2;

/**
 * Applies the name typed in the edit-event dialog to the event on the selected date. A changed
 * name adds a new event, and an empty name deletes the selected one.
 */
public final class SaveEventNameAction extends k_2 implements l_2 {
    public final CalenderItemViewActivity activity;

    public SaveEventNameAction(CalenderItemViewActivity calenderItemViewActivity) {
        super(1);
        this.activity = calenderItemViewActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String name;
        String str2 = (String) obj;
        j_2.g(str2, "newEventName");
        CalenderItemViewActivity calenderItemViewActivity = this.activity;
        CalendarEvent calendarEvent = calenderItemViewActivity.selectedItemInfo;
        // With no selected event, or a selected event with no name, the old name counts as "". Any
        // non-empty input then counts as a change.
        if (calendarEvent == null || (name = calendarEvent.name) == null) {
            name = "";
        }
        if (!j_2.b(name, str2)) {
            // userSelectedDate must be set before this runs; a null date ends in a throw.
            Date date = this.activity.userSelectedDate;
            if (date == null) {
                j_2.m("userSelectedDate");
                throw null;
            }
            // The changed name is saved as a new event built from the selected date, not by
            // editing selectedItemInfo in place.
            CalendarEvent calendarEvent2 = new CalendarEvent(0L, date, str2);
            CalendarViewModel calendarViewModel = this.activity.viewModel;
            if (calendarViewModel == null) {
                j_2.m("viewModel");
                throw null;
            }
            a9.t_2.u(m8.z_2.t(calendarViewModel), null, 0, new AddEventCoroutine(calendarViewModel, calendarEvent2, null), 3);
            g_2 companion = AnalyticsLogger.lazyInstance;
            AnalyticsLogger analyticsLogger = AnalyticsLogger.InstanceAccessor.get();
            Date date2 = this.activity.userSelectedDate;
            if (date2 == null) {
                j_2.m("userSelectedDate");
                throw null;
            }
            analyticsLogger.getClass();
            // The Bundle and the f0_2 builder carry the same two keys: the date as eight digits
            // (year, month, day) and the new name.
            Bundle bundle = new Bundle();
            Locale locale = Locale.getDefault();
            String format = new SimpleDateFormat("yyyyMMdd", locale).format(date2);
            j_2.f(format, "SimpleDateFormat(require…etDefault()).format(this)");
            bundle.putString("event_date", format);
            bundle.putString("event_name", str2);
            sg.i unit = sg.i.a;
            f0_2 bundleBuilder = new f0_2();
            Locale locale2 = Locale.getDefault();
            String format2 = new SimpleDateFormat("yyyyMMdd", locale2).format(date2);
            j_2.f(format2, "SimpleDateFormat(require…etDefault()).format(this)");
            bundleBuilder.d(format2, "event_date");
            bundleBuilder.d(str2, "event_name");
            AnalyticsLogger.logEvent("cal_edit_event", bundle, bundleBuilder);
        }
        // Clearing the name removes the selected event. Without a selected event, nothing is
        // deleted.
        if (str2.length() == 0) {
            CalendarEvent calendarEvent3 = this.activity.selectedItemInfo;
            if (calendarEvent3 != null) {
                CalendarViewModel calendarViewModel2 = this.activity.viewModel;
                if (calendarViewModel2 != null) {
                    a9.t_2.u(m8.z_2.t(calendarViewModel2), null, 0, new DeleteEventCoroutine(calendarViewModel2, calendarEvent3, null), 3);
                } else {
                    j_2.m("viewModel");
                    throw null;
                }
            }
        }
        return sg.i.a;
    }
}
