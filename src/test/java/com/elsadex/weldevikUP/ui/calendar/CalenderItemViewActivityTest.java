package com.elsadex.weldevikUP.ui.calendar;

import static com.elsadex.weldevikUP.ui.calendar.CalendarActivityTest.await;
import static com.elsadex.weldevikUP.ui.calendar.CalendarActivityTest.day;
import static com.elsadex.weldevikUP.ui.calendar.CalendarActivityTest.lastMonth;
import static com.elsadex.weldevikUP.ui.calendar.CalendarActivityTest.savePhoto;
import static com.elsadex.weldevikUP.ui.calendar.CalendarActivityTest.shot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import app.album.WeldevikDatabaseClient;
import calendar.CalendarEvent;
import com.elsadex.instaxup.R;

/**
 * The day screen the calendar opens for a tapped day: it shows the day's photos, and the event
 * named in its menu is stored for the day and shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CalenderItemViewActivityTest {

    /** The day screen with the intent the calendar sends for a tapped day. */
    private static CalenderItemViewActivity openDay(Date date) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalenderItemViewActivity.class);
        intent.putExtra("Selected Date", date.getTime());
        CalenderItemViewActivity activity = Robolectric.buildActivity(CalenderItemViewActivity.class, intent).setup().get();
        await("the day's photos are counted", () -> activity.layoutBinding.getTvTotal().getText().length() > 0);
        return activity;
    }

    /** Opens the toolbar menu and picks the entry with the given text. */
    private static void pickFromMenu(CalenderItemViewActivity activity, int text) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        activity.layoutBinding.innerBinding.menuButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        RecyclerView list = content.findViewById(R.id.recyclerMenu);
        String wanted = activity.getString(text);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (contains(list.getChildAt(i), wanted)) {
                list.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no menu entry " + wanted);
    }

    private static boolean contains(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The event stored for the date's day, or null. */
    private static CalendarEvent storedEvent(Date date) {
        Calendar wanted = Calendar.getInstance();
        wanted.setTime(date);
        List<CalendarEvent> events = WeldevikDatabaseClient.getInstance().getWeldevikDataBase().calendarEventDao().getAll();
        for (CalendarEvent event : events) {
            Calendar on = Calendar.getInstance();
            on.setTime(event.date);
            if (on.get(Calendar.YEAR) == wanted.get(Calendar.YEAR) && on.get(Calendar.DAY_OF_YEAR) == wanted.get(Calendar.DAY_OF_YEAR)) {
                return event;
            }
        }
        return null;
    }

    @Test
    public void theDaysEventNamedInTheMenuIsStoredAndShown() throws Exception {
        Calendar month = lastMonth();
        savePhoto("seventh.jpg", Color.GREEN, day(month, 7, 9));
        Date tapped = day(month, 7, 15);
        CalenderItemViewActivity activity = openDay(tapped);
        assertEquals("/1", activity.layoutBinding.getTvTotal().getText().toString());

        pickFromMenu(activity, R.string.edit_event);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.albumName)).setText("Picnic");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        dialog.findViewById(R.id.btnOk).performClick();

        await("the event is stored", () -> storedEvent(tapped) != null);
        assertEquals("Picnic", storedEvent(tapped).name);
        await("the event is shown", () -> "Picnic".contentEquals(((TextView) activity.layoutBinding.overlayTwo).getText()));
        shot(activity.getWindow().getDecorView(), "calendar-day.png");
    }
}
