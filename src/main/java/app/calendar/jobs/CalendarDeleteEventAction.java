/*
 * Deletes the calendar event shown on the item view screen and logs an analytics event for it.
 * When invoked, it reads the screen's selected event and view model, starts the deletion as a
 * coroutine in the view model's scope, and logs straight after starting it.
 */
package app.calendar.jobs;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

import android.os.Bundle;

import analytics.AnalyticsLogger;

import calendar.CalendarEvent;

import calendar.viewmodel.CalendarViewModel;
import calendar.viewmodel.DeleteEventCoroutine;

import com.elsadex.weldevikUP.ui.calendar.CalenderItemViewActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tracking.BundleBuilder;

public final class CalendarDeleteEventAction extends Lambda implements Function0 {
    /**
     * Screen that supplies both the selected event and the view model; both are read afresh on
     * each invoke.
     */
    public final CalenderItemViewActivity activity;

    public CalendarDeleteEventAction(CalenderItemViewActivity calenderItemViewActivity) {
        super(0);
        this.activity = calenderItemViewActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CalenderItemViewActivity calenderItemViewActivity = this.activity;
        CalendarEvent calendarEvent = calenderItemViewActivity.selectedItemInfo;
        // With no selected event, nothing is deleted or logged and Unit is still returned.
        if (calendarEvent != null) {
            CalendarViewModel calendarViewModel = calenderItemViewActivity.viewModel;
            if (calendarViewModel != null) {
                // launch returns without waiting for the coroutine, so the analytics event below
                // is logged whether or not the deletion later completes.
                BuildersKt.launch(ViewModelKt.getViewModelScope(calendarViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteEventCoroutine(calendarViewModel, calendarEvent, null));
                Lazy analyticsLazy = AnalyticsLogger.INSTANCE_LAZY;
                AnalyticsLogger instance = AnalyticsLogger.InstanceAccessor.get();
                Date eventDate = calendarEvent.date;
                Intrinsics.checkNotNullParameter(eventDate, "eventDate");
                instance.getClass();
                Bundle bundle = new Bundle();
                // The date is formatted in the default locale as an eight-digit year, month and
                // day string, with no time part.
                String format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(eventDate);
                Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(require\u2026etDefault()).format(this)");
                bundle.putString("event_date", format);
                String eventName = calendarEvent.name;
                bundle.putString("event_name", eventName);
                Unit unit = Unit.INSTANCE;
                // The builder carries the same two values as the bundle; its put takes the value
                // first and the key second.
                BundleBuilder bundleBuilder = new BundleBuilder();
                String builderFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(eventDate);
                Intrinsics.checkNotNullExpressionValue(builderFormat, "SimpleDateFormat(require\u2026etDefault()).format(this)");
                bundleBuilder.put(builderFormat, "event_date");
                bundleBuilder.put(eventName, "event_name");
                AnalyticsLogger.logEvent("cal_delete_event", bundle, bundleBuilder);
            } else {
                // Reached when the view model was never assigned, so invoking before the screen
                // sets it throws instead of silently skipping the delete.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
