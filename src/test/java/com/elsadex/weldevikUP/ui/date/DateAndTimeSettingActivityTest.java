/*
 * Starts DateAndTimeSettingActivity with an intent carrying a DateTagEntity, then either drives
 * its time and date pickers or taps a stored tag in its list. Either way, the test reads the tag
 * handed back in the result intent. Returned dates are compared as text, formatted in UTC with a
 * fixed US pattern.
 */
package com.elsadex.weldevikUP.ui.date;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.album.WeldevikDatabaseClient;
import app.database.DateTagEntity;

import com.elsadex.instaxup.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The date tag as the capture details screen opens it (ActionClickListener kind 4). */
@RunWith(RobolectricTestRunner.class)
public class DateAndTimeSettingActivityTest {

    @Test
    public void pickedDateAndTimeAreHandedBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DateAndTimeSettingActivity.class);
        // The screen starts from a tag dated now, which the first test overwrites through the
        // pickers.
        intent.putExtra("dateTagEntity", new DateTagEntity(new Date(), null, 5));
        ActivityController<DateAndTimeSettingActivity> screen = Robolectric.buildActivity(DateAndTimeSettingActivity.class, intent).setup();

        // the time picker is open when the screen is rotated; it stays a time picker and its pick arrives
        screen.get().binding.btnEditTime.performClick();
        // The picker must actually be showing before the rotation, or recreating the screen would
        // have nothing to restore.
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() destroys the first activity and returns a new one, so every later step must
        // use activity and not the object from before.
        DateAndTimeSettingActivity activity = screen.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog must be the picker restored after recreation; the cast fails if it
        // came back as a different kind of dialog.
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 14 and 7 set the time to 14:07, which the final assertion expects.
        timePicker.updateTime(14, 7);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.binding.btnEditDate.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based here, so 2 is March, which gives 2024-03-05.
        datePicker.updateDate(2024, 2, 5);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // OK hands back a tag that combines both picks; earlier picks made without OK are not
        // returned.
        activity.binding.btnOk.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        DateTagEntity tag = (DateTagEntity) shadowOf(activity).getResultIntent().getSerializableExtra("dateTagEntity");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        assertEquals("2024-03-05 14:07", format.format(tag.date));
    }

    @Test
    public void anEarlierDateTagIsPickedFromTheList() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The earlier tag is parsed in UTC and stored before the screen opens, so the list can
        // show it when the screen loads.
        WeldevikDatabaseClient.getInstance().weldevikDataBase.dateTagDao().insert(new DateTagEntity(format.parse("2023-07-01 09:30"), null, 5));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DateAndTimeSettingActivity.class);
        intent.putExtra("dateTagEntity", new DateTagEntity(new Date(), null, 5));
        DateAndTimeSettingActivity activity = Robolectric.buildActivity(DateAndTimeSettingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.binding.dateAndTimeRecyclerView;
        // The list is laid out at a fixed size so that its rows exist as children to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // The row at index 0 is expected to be the inserted tag.
        list.getChildAt(0).findViewById(R.id.txtDateAndTime).performClick();

        // Tapping a row finishes the screen with that tag, so no OK press is needed.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        DateTagEntity tag = (DateTagEntity) shadowOf(activity).getResultIntent().getSerializableExtra("dateTagEntity");
        assertEquals("2023-07-01 09:30", format.format(tag.date));
    }
}
