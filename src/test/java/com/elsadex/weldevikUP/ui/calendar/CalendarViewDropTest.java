/*
 * Drives a laid-out CalendarView month grid with hand-built drag events and records what its drop
 * listener reports. setUp inflates the view and installs a listener that keeps the dropped-from
 * and dropped-to dates and counts cancellations. It then sizes the view to a fixed 700 by 760, so
 * that cell positions can be computed. Each test points the grid at a month with showMonth, then
 * calls dropOnCell, which sends location, drop and ended events in that order to the cell that
 * cellOf finds.
 */
package com.elsadex.weldevikUP.ui.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ClipData;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.elsadex.instaxup.R;
import com.elsadex.weldevikUP.weldevikCalendarView.CalendarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.Date;

/**
 * The month grid's drop rules that moving a photo to another day rests on: a photo dropped on a
 * day is reported as moved to that day; a drop after today is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarViewDropTest {
    /**
     * The view is sized with these values in setUp, and dropOnCell derives the cell geometry from
     * the same values, so the two must change together.
     */
    private static final int WIDTH = 700;
    private static final int HEIGHT = 760;

    private CalendarView view;
    /**
     * JUnit builds a new instance for each test, so these start as null and zero in every test and
     * change only through the listener's callbacks.
     */
    private Date droppedFrom;
    private Date droppedTo;
    private int cancelled;

    @Before
    public void setUp() {
        view = (CalendarView) LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.item_calendar, null, false);
        view.setOnDragDroppedListener(new CalendarView.CalendarItemActionListener() {
            @Override public void onDateClicked(Date date) { }
            @Override public void onDateSelected(Date date) { }
            @Override public void onEventDropped(Date fromDate, Date toDate) {
                droppedFrom = fromDate;
                droppedTo = toDate;
            }
            @Override public void onDropCancelled() { cancelled++; }
            @Override public void onReset() { }
        });
        // EXACTLY specs force the view to exactly WIDTH by HEIGHT even though it has no parent,
        // which keeps its cells where dropOnCell computes them.
        view.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, WIDTH, HEIGHT);
    }

    /** Shows the month of (year, month) as the pager does: the grid's calendar on the 1st. */
    private void showMonth(int year, int month) {
        // Day 1 is set first so the date stays valid in any month; a day 31 left in place would
        // roll a 30-day month over into the next one.
        view.calendar.set(Calendar.DAY_OF_MONTH, 1);
        view.calendar.set(Calendar.MONTH, month);
        view.calendar.set(Calendar.YEAR, year);
        // The mapping is refreshed only after all three fields are set, so it sees the finished
        // month.
        view.updateDayMapping();
    }

    /** Drags to the cell of the grid index and drops there a photo of fromDate's day; the drag then ends with the drop's result, as the system ends it. */
    private boolean dropOnCell(int gridIndex, Date fromDate) {
        float weekBar = view.getResources().getDimensionPixelSize(R.dimen.calendar_week_bar_height);
        // Both sizes are truncated to whole pixels: 700 / 7 gives 100 per column, and were the
        // week bar 40 px high, (760 - 40) / 6 would give 120 per row.
        float cellWidth = WIDTH / 7;
        float cellHeight = (int) ((HEIGHT - weekBar) / 6);
        // The point is the middle of the cell. Grid index 14 gives column 0 and row 2, so x = 50
        // and y = bar + 1 + 2 * cellHeight + cellHeight / 2; the extra pixel keeps the point below
        // the week bar.
        float x = (gridIndex % 7) * cellWidth + cellWidth / 2;
        float y = weekBar + 1 + (gridIndex / 7) * cellHeight + cellHeight / 2;
        view.onDragEvent(dragEvent(DragEvent.ACTION_DRAG_LOCATION, x, y, null));
        // The clip carries the source day as its epoch milliseconds in text, which lets the test
        // compare droppedFrom to the exact Date.
        boolean dropped = view.onDragEvent(dragEvent(DragEvent.ACTION_DROP, x, y,
                ClipData.newPlainText("date", String.valueOf(fromDate.getTime()))));
        DragEvent ended = dragEvent(DragEvent.ACTION_DRAG_ENDED, x, y, null);
        // DragEvent offers no public way to build or fill it, so its private fields are set by
        // reflection, and the ended event reports the drop's own result.
        ReflectionHelpers.setField(ended, "mDragResult", dropped);
        view.onDragEvent(ended);
        return dropped;
    }

    private DragEvent dragEvent(int action, float x, float y, ClipData clip) {
        DragEvent event = ReflectionHelpers.callConstructor(DragEvent.class);
        ReflectionHelpers.setField(event, "mAction", action);
        ReflectionHelpers.setField(event, "mX", x);
        ReflectionHelpers.setField(event, "mY", y);
        ReflectionHelpers.setField(event, "mClipData", clip);
        // Every event gets a fresh View as its local state, so none of them reaches the grid with
        // a null local state.
        ReflectionHelpers.setField(event, "mLocalState", new View(view.getContext()));
        return event;
    }

    /** Grid index of the day: the 1st sits in its weekday's column (weeks start on Sunday). */
    private static int cellOf(int year, int month, int day) {
        Calendar first = Calendar.getInstance();
        first.set(year, month, 1);
        // DAY_OF_WEEK counts Sunday as 1, so the 1st's column is that value minus 1. March 1 2020
        // was a Sunday, which gives column 0, so the 15th lands at index 14. Only the weekday is
        // read, so the time of day that set() leaves in place does not matter.
        return first.get(Calendar.DAY_OF_WEEK) - 1 + day - 1;
    }

    @Test
    public void aPhotoDroppedOnADayMovesToThatDay() {
        // March 2020 lies before any run date, so the drop falls on a past day and is accepted.
        showMonth(2020, Calendar.MARCH);
        Calendar from = Calendar.getInstance();
        from.set(2020, Calendar.MARCH, 3, 10, 0, 0);

        boolean dropped = dropOnCell(cellOf(2020, Calendar.MARCH, 15), from.getTime());

        assertEquals(true, dropped);
        // The source time, including its 10:00, comes back unchanged through the clip text.
        assertEquals(from.getTime(), droppedFrom);
        Calendar to = Calendar.getInstance();
        to.setTime(droppedTo);
        // Only the date fields are checked, because the test does not fix the time of day on
        // droppedTo.
        assertEquals(15, to.get(Calendar.DAY_OF_MONTH));
        assertEquals(Calendar.MARCH, to.get(Calendar.MONTH));
        assertEquals(2020, to.get(Calendar.YEAR));
        assertEquals(0, cancelled);
    }

    @Test
    public void aDropAfterTodayIsRefused() {
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        int month = today.get(Calendar.MONTH);
        showMonth(year, month);

        // The target is the cell right after today's. On a month's last day, that cell lies past
        // the month's last date.
        boolean dropped = dropOnCell(cellOf(year, month, today.get(Calendar.DAY_OF_MONTH)) + 1, today.getTime());

        assertEquals(false, dropped);
        assertNull(droppedTo);
        // The refusal shows up as a drop that returns false and one onDropCancelled call, with
        // onEventDropped never called.
        assertEquals(1, cancelled);
    }
}
