package com.elsadex.weldevikUP.ui.date;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import app.database.DateTagEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The date tag as the capture details screen opens it (ActionClickListener kind 4). */
@RunWith(RobolectricTestRunner.class)
public class DateAndTimeSettingActivityTest {

    @Test
    public void pickedDateAndTimeAreHandedBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DateAndTimeSettingActivity.class);
        intent.putExtra("dateTagEntity", new DateTagEntity(new Date(), null, 5));
        DateAndTimeSettingActivity activity = Robolectric.buildActivity(DateAndTimeSettingActivity.class, intent).setup().get();

        activity.binding.btnEditDate.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(2024, 2, 5);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.binding.btnEditTime.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(14, 7);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.binding.btnOk.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        DateTagEntity tag = (DateTagEntity) shadowOf(activity).getResultIntent().getSerializableExtra("dateTagEntity");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        assertEquals("2024-03-05 14:07", format.format(tag.date));
    }
}
