/*
 * Turns a time chosen in a TimePickerDialog into an "HH:mm" string and passes it to a callback.
 */
package app.backup2;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.elsadex.weldevikUP.ui.date.DateAndTimeSettingActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final Calendar calendarInstance;
    public final Function1<? super String, Unit> onTimeSelected;
    public final String timeFormat = "HH:mm";

    public TimeSetListener(Calendar calendar, Function1<? super String, Unit> onTimeSelected) {
        this.calendarInstance = calendar;
        this.onTimeSelected = onTimeSelected;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hour, int minute) {
        Calendar calendarInstance = this.calendarInstance;
        Function1 onTimeSelected = this.onTimeSelected;
        String timeFormat = this.timeFormat;
        // Only hour and minute are replaced on the shared calendar; its date fields stay as they
        // were.
        calendarInstance.set(Calendar.HOUR_OF_DAY, hour);
        calendarInstance.set(Calendar.MINUTE, minute);
        Date time = calendarInstance.getTime();
        Locale locale = Locale.US;
        Calendar instance = Calendar.getInstance();
        instance.setTimeZone(TimeZone.getTimeZone("UTC"));
        instance.setTime(time);
        // HH is 24-hour and zero-padded: hour 9 with minute 5 gives "09:05", and hour 21 with
        // minute 30 gives "21:30". Locale.US keeps the digits ASCII.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(timeFormat, locale);
        Date d = instance.getTime();
        String timeString = simpleDateFormat.format(d);
        onTimeSelected.invoke(timeString);
    }
}
