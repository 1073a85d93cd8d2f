/*
 * Handles a date chosen in a DatePickerDialog. It builds a Calendar for that day, writes the
 * formatted date into the calendar screen's month-and-year label, and scrolls the CalendarActivity
 * to the same date.
 */
package app.calendar.jobs;

import android.app.DatePickerDialog;
import android.widget.DatePicker;


import com.elsadex.weldevikUP.ui.calendar.CalendarActivity;
import com.elsadex.instaxup.R;

import databinding.ActivityCalendarBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    public final CalendarActivity activity;

    public DateSetListener(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        CalendarActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Starts from the current instant, so only year, month and day are replaced and the time
        // of day stays as now. The month is zero-based as DatePicker passes it, so 0 is January.
        Calendar date = Calendar.getInstance();
        date.set(Calendar.YEAR, year);
        date.set(Calendar.MONTH, month);
        date.set(Calendar.DAY_OF_MONTH, day);

        // The pattern comes from a string resource and is applied in the device's default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat(activity.getString(R.string.calendar_date_format), Locale.getDefault());
        String dateString = dateFormat.format(date.getTime());
        ActivityCalendarBinding layoutBinding = activity.layoutBinding;
        if (layoutBinding != null) {
            layoutBinding.tvMonthAndYear.setText(dateString);
            Date time = date.getTime();
            Intrinsics.checkNotNullExpressionValue(time, "date.time");
            activity.scrollToDate(time);
            return;
        }
        // Reached only when layoutBinding is null; the label and the scroll are both skipped.
        Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
        throw null;
    }
}
