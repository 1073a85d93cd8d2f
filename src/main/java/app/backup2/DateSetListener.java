/*
 * Turns a date picked in a DatePickerDialog into a "yyyy-MM-dd" string and passes it to a
 * callback.
 */
package app.backup2;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    /**
     * Shared with the caller and changed here. Only year, month and day are overwritten; the
     * time-of-day fields keep their values.
     */
    public final Calendar calendarInstance;
    public final String format = "yyyy-MM-dd";

    public final Function1<? super String, Unit> onDateSelected;

    public DateSetListener(Calendar calendar, Function1<? super String, Unit> function1) {
        this.calendarInstance = calendar;
        this.onDateSelected = function1;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        Calendar calendarInstance = this.calendarInstance;
        Function1 onDateSelected = this.onDateSelected;
        String format = this.format;
        calendarInstance.set(Calendar.YEAR, year);
        // The month arrives zero-based, as Calendar expects, so index 0 is formatted as "01" and
        // index 11 as "12".
        calendarInstance.set(Calendar.MONTH, month);
        calendarInstance.set(Calendar.DAY_OF_MONTH, day);
        Date time = calendarInstance.getTime();
        Locale locale = Locale.US;
        Calendar instance = Calendar.getInstance();
        instance.setTimeZone(TimeZone.getTimeZone("UTC"));
        instance.setTime(time);
        // Locale.US keeps the digits ASCII whatever the device locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, locale);
        Date d = instance.getTime();
        String dateString = simpleDateFormat.format(d);
        onDateSelected.invoke(dateString);
    }
}
