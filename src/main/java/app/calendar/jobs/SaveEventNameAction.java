/*
 * Applies a new name to the calendar event selected in CalenderItemViewActivity. The new text is
 * compared with the selected event's current name, and a missing event or name counts as empty. A
 * different, non-empty text launches an add through the view model's coroutine scope and logs an
 * edit event to analytics. An empty text launches a delete of the selected event, and unchanged
 * text does nothing. Both coroutines are launched without waiting, so invoke returns before either
 * finishes.
 */
package app.calendar.jobs;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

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
import tracking.BundleBuilder;

/**
 * Holds only the activity; selectedItemInfo, userSelectedDate and viewModel are all read when
 * invoke runs, so they reflect the activity's state at that moment.
 */
public final class SaveEventNameAction extends Lambda implements Function1 {
    public final CalenderItemViewActivity activity;

    public SaveEventNameAction(CalenderItemViewActivity calenderItemViewActivity) {
        super(1);
        this.activity = calenderItemViewActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String name;
        String newEventName = (String) obj;
        Intrinsics.checkNotNullParameter(newEventName, "newEventName");
        CalenderItemViewActivity calenderItemViewActivity = this.activity;
        CalendarEvent calendarEvent = calenderItemViewActivity.selectedItemInfo;
        if (calendarEvent == null || (name = calendarEvent.name) == null) {
            name = "";
        }
        // If the current name is "Gym", then "Gym" does nothing, "Run" adds and logs, and "" skips
        // this block and reaches the delete below.
        if (!Intrinsics.areEqual(name, newEventName) && newEventName.length() != 0) {
            Date date = this.activity.userSelectedDate;
            if (date == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userSelectedDate");
                throw null;
            }
            // The new event is built with id 0, the selected date and the new name; the previously
            // selected event is not passed to this coroutine.
            CalendarEvent calendarEvent2 = new CalendarEvent(0L, date, newEventName);
            CalendarViewModel calendarViewModel = this.activity.viewModel;
            if (calendarViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // Launched on the view model's scope with default start, so the work is tied to the
            // view model's lifetime and this method does not wait for it.
            BuildersKt.launch(ViewModelKt.getViewModelScope(calendarViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddEventCoroutine(calendarViewModel, calendarEvent2, null));
            Lazy companion = AnalyticsLogger.lazyInstance;
            AnalyticsLogger analyticsLogger = AnalyticsLogger.InstanceAccessor.get();
            Date date2 = this.activity.userSelectedDate;
            if (date2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userSelectedDate");
                throw null;
            }
            analyticsLogger.getClass();
            // The Bundle and the BundleBuilder carry the same two keys: the date as eight digits
            // (year, month, day) and the new name.
            Bundle bundle = new Bundle();
            Locale locale = Locale.getDefault();
            // The date is formatted with the default locale; both formats use the same pattern and
            // date, so they give the same string.
            String format = new SimpleDateFormat("yyyyMMdd", locale).format(date2);
            Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(require…etDefault()).format(this)");
            bundle.putString("event_date", format);
            bundle.putString("event_name", newEventName);
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            BundleBuilder bundleBuilder = new BundleBuilder();
            Locale locale2 = Locale.getDefault();
            String format2 = new SimpleDateFormat("yyyyMMdd", locale2).format(date2);
            Intrinsics.checkNotNullExpressionValue(format2, "SimpleDateFormat(require…etDefault()).format(this)");
            bundleBuilder.put(format2, "event_date");
            bundleBuilder.put(newEventName, "event_name");
            // Logged only on the add path, under cal_edit_event; the delete path below logs
            // nothing.
            AnalyticsLogger.logEvent("cal_edit_event", bundle, bundleBuilder);
        }
        // An empty name deletes the selected event. With no selected event nothing happens, and an
        // unset viewModel throws only when there is an event to delete.
        if (newEventName.length() == 0) {
            CalendarEvent calendarEvent3 = this.activity.selectedItemInfo;
            if (calendarEvent3 != null) {
                CalendarViewModel calendarViewModel2 = this.activity.viewModel;
                if (calendarViewModel2 != null) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(calendarViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteEventCoroutine(calendarViewModel2, calendarEvent3, null));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
