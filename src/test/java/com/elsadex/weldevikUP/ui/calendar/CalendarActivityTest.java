/*
 * Drives the calendar screen end to end under Robolectric. Photos are saved through the database
 * client, the activity is built from the intent the top screen sends, and the pager is swiped one
 * page back to last month before its grid is inspected. Static helpers build dates, find a day's
 * cell by pixel position, fake drag events by reflection and read stored photos back; the menu
 * test reuses them. Shared state is the click guard's static time, reset around each test, and the
 * shadow dialog record, whose latest dialog each test reads in turn: the guidance video first,
 * then the move or event dialog. Saves and loads finish outside the test's own calls, so each
 * check of their result goes through await.
 */
package com.elsadex.weldevikUP.ui.calendar;

import static com.elsadex.weldevikUP.TestSupport.shot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import app.album.WeldevikDatabaseClient;
import app.album2.AlbumImageModel;
import app.album2.AlbumImagesEntity;
import app.database.DateTagEntity;
import app.database.entity.ManualTag2;
import app.entity.WeldevikImageEntitiesModel;
import app.entity.WeldevikImageEntity;
import com.elsadex.instaxup.R;
import com.elsadex.weldevikUP.WeldevikUpApplication;
import com.elsadex.weldevikUP.weldevikCalendarView.CalendarView;
import kotlin.Unit;

/**
 * The photo calendar as the top screen opens it: saved photos show on their days, and a photo
 * dragged to another day and confirmed is stored there and shown there when the calendar is
 * opened again; a tapped day opens the day screen, where the day's event is named, and the calendar
 * shows the name in the day's cell; the month title's date picker scrolls to the picked month.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CalendarActivityTest {

    /**
     * The click guard's last click time is one value per JVM while each test's clock starts anew:
     * each test starts without an earlier test's clicks, and leaves none to the next.
     */
    @org.junit.Before
    @org.junit.After
    public void forgetClicks() {
        // Resetting both before and after keeps the guard's verdict on a test's first click
        // independent of the order JUnit runs the tests in.
        app.util.ClickDebounce.lastClickTime = 0;
    }

    /** Runs the main looper until the condition holds (background jobs really run). */
    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        // At most 300 rounds of 50 ms looper time plus 10 ms real sleep, so a condition gets about
        // 15 s of looper clock and 3 s of wall time before the final check fails.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Idling the shadow looper does not wait for other threads; the real sleep gives them
            // time to finish and post their results.
            Thread.sleep(10);
        }
        // Checked once more after the loop, so a condition met in the last round passes and one
        // never met fails with what as the message.
        assertTrue(what, condition.getAsBoolean());
    }

    /**
     * Works on a clone, so the caller's month is left as it was; for example day(lastMonth(), 3,
     * 10) is 10:00:00.000 on the 3rd of last month.
     */
    static Date day(Calendar month, int dayOfMonth, int hour) {
        Calendar calendar = (Calendar) month.clone();
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /** Last month: every one of its days lies in the past, so each takes photos and drops. */
    static Calendar lastMonth() {
        Calendar month = Calendar.getInstance();
        // Day 1 is set before stepping back, so the result is the 1st of the previous month
        // whatever today's date; its time of day is still the current one, which day() overwrites.
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.add(Calendar.MONTH, -1);
        return month;
    }

    /** A photo file with a date tag, saved as the capture screen saves a scan. */
    static String savePhoto(String name, int color, Date date) throws Exception {
        // The save needs the application's database setup, which is started elsewhere and may
        // still be running.
        await("database ready", () -> WeldevikUpApplication.databaseInit.isCompleted());
        // Each photo gets its own colour, so screenshots and pixel checks can tell photos apart.
        File file = com.elsadex.weldevikUP.TestSupport.writePhoto(new File(RuntimeEnvironment.getApplication().getFilesDir(), name), color);
        WeldevikImageEntity image = new WeldevikImageEntity();
        image.imagePath = file.getPath();
        // The date tag carries the date the calendar places the photo by; the manual tag list is
        // empty.
        WeldevikImageEntitiesModel model = new WeldevikImageEntitiesModel(
                image, new DateTagEntity(date, null, 4), null, new ArrayList<ManualTag2>());
        // The album row belongs to the all-photos album, and the calendar lookup in storedOn finds
        // the image through it.
        AlbumImagesEntity albumImage = new AlbumImagesEntity(
                null, null, null, null, null, 0L, WeldevikDatabaseClient.getAllPhotosAlbumId(), 2 | 4 | 8 | 32);
        // The id callback does nothing, so this method does not wait for the save; tests instead
        // wait on what the screen or storedOn shows.
        WeldevikDatabaseClient.getInstance().saveWeldevikImage(new AlbumImageModel(albumImage, model), false, id -> Unit.INSTANCE);
        // Returned so a test can compare it with the image path stored after a move.
        return file.getPath();
    }

    /** The calendar with the intent the top screen's Calendar button sends. */
    static ActivityController<CalendarActivity> open() throws InterruptedException {
        // setup() takes the activity through create, start, post-create and resume, and makes it
        // visible.
        ActivityController<CalendarActivity> controller = Robolectric.buildActivity(CalendarActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CalendarActivity.class)).setup();
        CalendarActivity activity = controller.get();
        // Loading counts as done once the adapter holds more than one month and the pager sits on
        // its last page, the current month, so one step back is last month.
        await("the months are loaded", () -> activity.getCalendarAdapter().getItemCount() > 1
                && activity.layoutBinding.viewPager.getCurrentItem() == activity.getCalendarAdapter().getItemCount() - 1);
        return controller;
    }

    /** Swipes the pager one month back and returns that month's grid once its photos are placed. */
    static CalendarView showPreviousMonth(CalendarActivity activity, int photos) throws InterruptedException {
        // The page before the current one; right after open() that is last month.
        int item = activity.layoutBinding.viewPager.getCurrentItem() - 1;
        activity.layoutBinding.viewPager.setCurrentItem(item, false);
        CalendarView[] grid = new CalendarView[1];
        await("last month's photos are placed", () -> {
            RecyclerView pages = (RecyclerView) activity.layoutBinding.viewPager.getChildAt(0);
            RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(item);
            grid[0] = holder == null ? null : (CalendarView) holder.itemView;
            // A page can be bound before its photos are placed, so the grid is accepted only once
            // it shows exactly photos photo cells.
            return grid[0] != null && photoDays(grid[0]).size() == photos;
        });
        // Robolectric draws no frames: the scroll report the next frame makes after a swipe is
        // sent here, and the page shown reports its month.
        ReflectionHelpers.callInstanceMethod(grid[0].getViewTreeObserver(), "dispatchOnScrollChanged");
        // Half a second of looper time lets the work posted by the scroll report run, such as the
        // title update the tests check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return grid[0];
    }

    /** The days whose cell shows a photo. */
    static List<Integer> photoDays(CalendarView grid) {
        List<Integer> days = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Every child of the grid carries a ChildProperty tag; photo cells are those typed
            // TYPE_ADAPTER.
            CalendarView.ChildProperty tag = (CalendarView.ChildProperty) grid.getChildAt(i).getTag();
            if (tag.getType() == com.elsadex.weldevikUP.weldevikCalendarView.WidgetType.TYPE_ADAPTER) days.add(tag.getDay());
        }
        // Sorted, so comparisons like List.of(3, 10) do not depend on the order the grid added its
        // children in.
        java.util.Collections.sort(days);
        return days;
    }

    /**
     * The photo view in the day's cell; a missing photo fails the test here instead of returning
     * null.
     */
    static View photoOn(CalendarView grid, int day) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            CalendarView.ChildProperty tag = (CalendarView.ChildProperty) grid.getChildAt(i).getTag();
            if (tag.getType() == com.elsadex.weldevikUP.weldevikCalendarView.WidgetType.TYPE_ADAPTER && tag.getDay() == day) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("no photo on day " + day);
    }

    /** Centre (x, y) of the day's cell; the top of the cell when top is set (over the day number). */
    static float[] cellOf(CalendarView grid, int dayOfMonth, boolean top) {
        Calendar first = (Calendar) grid.getCalendar().clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Cell index counted from the grid's top left, with the 1st in the column of its weekday,
        // Sunday first; for example a month starting on a Wednesday (DAY_OF_WEEK 4) puts day 20 at
        // index 3 + 19 = 22, column 22 % 7 = 1, row 22 / 7 = 3.
        int index = first.get(Calendar.DAY_OF_WEEK) - 1 + dayOfMonth - 1;
        float weekBar = grid.getResources().getDimensionPixelSize(R.dimen.calendar_week_bar_height);
        // Integer division, so the cell width is whole pixels.
        float cellWidth = grid.getWidth() / 7;
        // Six rows share the height below the week bar, truncated to whole pixels.
        float cellHeight = (int) ((grid.getHeight() - weekBar) / 6);
        float x = (index % 7) * cellWidth + cellWidth / 2;
        // Example: a 100 px week bar and 150 px cells put row 3's middle at 100 + 2 + 450 + 75 =
        // 627, and its top point at 100 + 2 + 450 + 6 = 558.
        float y = weekBar + 2 + (index / 7) * cellHeight + (top ? 6 : cellHeight / 2);
        return new float[] {x, y};
    }

    static DragEvent dragEvent(int action, float x, float y, ClipData clip, View dragged, boolean result) {
        // DragEvent has no public constructor, so the hidden one is called and its private fields
        // are set to what a system drag would deliver.
        DragEvent event = ReflectionHelpers.callConstructor(DragEvent.class);
        ReflectionHelpers.setField(event, "mAction", action);
        ReflectionHelpers.setField(event, "mX", x);
        ReflectionHelpers.setField(event, "mY", y);
        ReflectionHelpers.setField(event, "mClipData", clip);
        ReflectionHelpers.setField(event, "mLocalState", dragged);
        ReflectionHelpers.setField(event, "mDragResult", result);
        return event;
    }

    /** Long-presses the photo and drops it on the day's cell, as the system's drag delivers it. */
    static void dragPhoto(CalendarView grid, View photo, int toDay) {
        // Robolectric has no window server to start a system drag (startDragAndDrop answers
        // false); the photo then leaves the grid as the long-press listener has it do once a drag
        // has started.
        if (!photo.performLongClick()) grid.removeView(photo);
        CalendarView.ChildProperty tag = (CalendarView.ChildProperty) photo.getTag();
        Calendar from = (Calendar) grid.getCalendar().clone();
        from.set(Calendar.DAY_OF_MONTH, tag.getDay());
        // The clip carries the photo's original day as epoch milliseconds in text, built from the
        // grid's month and the tag's day.
        ClipData clip = ClipData.newPlainText("date", String.valueOf(from.getTimeInMillis()));
        float[] to = cellOf(grid, toDay, false);
        // A location event comes before the drop, as the system sends while the finger moves; the
        // drop's return value then becomes the end event's drag result.
        grid.onDragEvent(dragEvent(DragEvent.ACTION_DRAG_LOCATION, to[0], to[1], null, photo, false));
        boolean dropped = grid.onDragEvent(dragEvent(DragEvent.ACTION_DROP, to[0], to[1], clip, photo, false));
        grid.onDragEvent(dragEvent(DragEvent.ACTION_DRAG_ENDED, 0, 0, null, photo, dropped));
    }

    static void tap(View view, float x, float y) {
        // Down and up at the same point 50 ms apart, well under the long-press timeout, so the
        // view sees a click.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // View performs the click from a posted runnable, so the looper must be idled before the
        // click's effects can be seen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The photos of the calendar album dated on the day, as the calendar reads them. */
    static List<AlbumImageModel> storedOn(Date date) {
        // The lookup can return null; an empty list instead lets tests call size() and isEmpty()
        // directly.
        List<AlbumImageModel> images = WeldevikDatabaseClient.getAlbumImagesForDisplay(null, "calendar", date.getTime());
        return images == null ? new ArrayList<>() : images;
    }

    @Test
    public void photosShowOnTheirDaysAndAMovedPhotoStaysOnItsNewDay() throws Exception {
        Calendar month = lastMonth();
        // The moved photo is saved at 10:00, the hour the storedOn lookups below use for each day.
        String moved = savePhoto("third.jpg", Color.RED, day(month, 3, 10));
        savePhoto("tenth.jpg", Color.BLUE, day(month, 10, 18));

        ActivityController<CalendarActivity> first = open();
        CalendarActivity calendar = first.get();
        // The guidance video shows on the first visit; "do not show again" keeps it away.
        Dialog guidance = ShadowDialog.getLatestDialog();
        assertTrue(guidance.isShowing());
        ((CheckBox) guidance.findViewById(R.id.checkBox)).setChecked(true);
        guidance.findViewById(R.id.btnClose).performClick();
        assertFalse(guidance.isShowing());

        CalendarView grid = showPreviousMonth(calendar, 2);
        assertEquals(List.of(3, 10), photoDays(grid));
        // The title shows last month once the scroll report has reached the activity.
        assertEquals(new java.text.SimpleDateFormat(calendar.getString(R.string.calendar_date_format), java.util.Locale.getDefault()).format(month.getTime()),
                calendar.layoutBinding.tvMonthAndYear.getText().toString());
        shot(calendar.getWindow().getDecorView(), "calendar-month.png");

        dragPhoto(grid, photoOn(grid, 3), 20);
        // Until the drop shows its question, the latest dialog is still the closed guidance, so
        // the new one must be a different dialog that is showing.
        await("the move is asked", () -> ShadowDialog.getLatestDialog() != guidance && ShadowDialog.getLatestDialog().isShowing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The question names the target day.
        assertTrue(((TextView) confirm.findViewById(R.id.txtDialogDesc)).getText().toString().contains("20"));
        confirm.findViewById(R.id.btnOk).performClick();
        await("the photo is stored on its new day", () -> storedOn(day(month, 20, 10)).size() == 1);
        assertEquals(moved, storedOn(day(month, 20, 10)).get(0).weldevikImageEntityModel.weldevikImageEntity.imagePath);
        // The old day is empty, so the photo was moved, not copied.
        assertTrue(storedOn(day(month, 3, 10)).isEmpty());
        // The first activity is torn down fully before the second opens, so nothing it holds is
        // reused.
        first.pause().stop().destroy();

        // Opened again: no guidance, and the photo shows on its new day.
        ShadowDialog.reset();
        CalendarActivity again = open().get();
        assertTrue(ShadowDialog.getLatestDialog() == null);
        assertEquals(List.of(10, 20), photoDays(showPreviousMonth(again, 2)));
    }

    @Test
    public void aTappedDayOpensItsScreenWhereItsEventIsNamedAndTheCalendarShowsIt() throws Exception {
        Calendar month = lastMonth();
        savePhoto("seventh.jpg", Color.GREEN, day(month, 7, 9));
        CalendarActivity calendar = open().get();
        // Dismissed without ticking the box.
        ShadowDialog.getLatestDialog().dismiss();
        CalendarView grid = showPreviousMonth(calendar, 1);

        // The top point aims at the day number, away from the cell's middle, where the photo sits.
        float[] cell = cellOf(grid, 7, true);
        tap(grid, cell[0], cell[1]);

        // The tap started the day screen, with the day passed as the long extra "Selected Date".
        Intent started = shadowOf(calendar).getNextStartedActivity();
        assertNotNull("no day screen started", started);
        assertEquals(CalenderItemViewActivity.class.getName(), started.getComponent().getClassName());
        Date tapped = new Date(started.getLongExtra("Selected Date", 0));
        Calendar opened = Calendar.getInstance();
        opened.setTime(tapped);
        assertEquals(7, opened.get(Calendar.DAY_OF_MONTH));
        assertEquals(month.get(Calendar.MONTH), opened.get(Calendar.MONTH));

        // The day screen is built from the captured intent, as the system would start it.
        ActivityController<CalenderItemViewActivity> dayScreen = Robolectric.buildActivity(CalenderItemViewActivity.class, started).setup();
        CalenderItemViewActivity dayActivity = dayScreen.get();
        // "/1" counts the one photo saved on the 7th.
        await("the day's photos are counted", () -> "/1".contentEquals(dayActivity.layoutBinding.getTvTotal().getText()));
        // Cancel closes the event dialog without a name.
        CalenderItemViewActivityTest.pickFromMenu(dayActivity, R.string.edit_event);
        Dialog cancelled = ShadowDialog.getLatestDialog();
        cancelled.findViewById(R.id.btnCancel).performClick();
        assertFalse(cancelled.isShowing());
        assertTrue(CalenderItemViewActivityTest.storedEvent(tapped) == null);
        // The clock moves on between clicks so the click guard, which keeps the last click's time,
        // does not drop the next one as a repeat.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        CalenderItemViewActivityTest.pickFromMenu(dayActivity, R.string.edit_event);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.albumName)).setText("Picnic");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        dialog.findViewById(R.id.btnOk).performClick();

        await("the event is stored", () -> CalenderItemViewActivityTest.storedEvent(tapped) != null);
        assertEquals("Picnic", CalenderItemViewActivityTest.storedEvent(tapped).name);
        await("the day screen shows it", () -> "Picnic".contentEquals(((TextView) dayActivity.layoutBinding.overlayTwo).getText()));
        shot(dayActivity.getWindow().getDecorView(), "calendar-day.png");

        // Back on the calendar, the day's cell shows the event's name.
        dayScreen.pause().stop().destroy();
        await("the calendar shows the event", () -> eventOn(grid, 7) != null && "Picnic".contentEquals(eventOn(grid, 7).getText()));
    }

    /** The event name shown in the day's cell, or null. */
    static TextView eventOn(CalendarView grid, int day) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            CalendarView.ChildProperty tag = (CalendarView.ChildProperty) grid.getChildAt(i).getTag();
            // Event cells are children typed TYPE_EVENT; the name sits in their eventText view.
            if (tag.getType() == com.elsadex.weldevikUP.weldevikCalendarView.WidgetType.TYPE_EVENT && tag.getDay() == day) {
                return grid.getChildAt(i).findViewById(R.id.eventText);
            }
        }
        return null;
    }

    @Test
    public void theToolbarIsTitledCalendarOnTheScreensColour() throws Exception {
        CalendarActivity calendar = open().get();
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(calendar.getString(R.string.calendar), calendar.layoutBinding.toolbarLayout.titleText.getText().toString());
        // The status bar takes the toolbar's background colour.
        assertEquals(calendar.getColor(R.color.image_history_screen_toolbar_background_color), calendar.getWindow().getStatusBarColor());
        assertEquals(View.VISIBLE, calendar.layoutBinding.toolbarLayout.menuButton.getVisibility());
    }

    @Test
    public void theMonthTitleOpensADatePickerWhoseMonthIsShown() throws Exception {
        // Two more months back from last month, three months before the current one.
        Calendar threeBack = lastMonth();
        threeBack.add(Calendar.MONTH, -2);
        savePhoto("old.jpg", Color.RED, day(threeBack, 8, 10));
        CalendarActivity calendar = open().get();
        ShadowDialog.getLatestDialog().dismiss();

        calendar.layoutBinding.tvMonthAndYear.performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // Picks the 8th of that month, the day the photo was saved on.
        picker.updateDate(threeBack.get(Calendar.YEAR), threeBack.get(Calendar.MONTH), 8);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // A second of looper time lets the pager finish moving to the picked month.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The adapter's month list is indexed by pager position; year and month compare directly
        // with Calendar's fields, month included, with January as 0.
        app.calendar.data.CalendarData page = calendar.getCalendarAdapter().getPeriodDate().get(calendar.layoutBinding.viewPager.getCurrentItem());
        assertEquals(threeBack.get(Calendar.YEAR), page.year);
        assertEquals(threeBack.get(Calendar.MONTH), page.month);
        assertEquals(new java.text.SimpleDateFormat(calendar.getString(R.string.calendar_date_format), java.util.Locale.getDefault()).format(threeBack.getTime()),
                calendar.layoutBinding.tvMonthAndYear.getText().toString());
    }

    @Test
    public void aMoveCancelledInTheDialogLeavesThePhotoOnItsDay() throws Exception {
        Calendar month = lastMonth();
        savePhoto("stays.jpg", Color.RED, day(month, 4, 10));
        CalendarActivity calendar = open().get();
        ShadowDialog.getLatestDialog().dismiss();
        CalendarView grid = showPreviousMonth(calendar, 1);

        // Drags the photo from the 4th to the 25th.
        dragPhoto(grid, photoOn(grid, 4), 25);
        await("the move is asked", () -> ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        // Two seconds of looper time give any work after the cancel a chance to run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The photo is still stored on the 4th, and nothing is stored on the 25th.
        assertEquals(1, storedOn(day(month, 4, 10)).size());
        assertTrue(storedOn(day(month, 25, 10)).isEmpty());
    }
}
