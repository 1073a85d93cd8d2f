/*
 * Opens CalenderItemViewActivity under Robolectric with the extra the calendar sends, seeds photos
 * and events through CalendarActivityTest's helpers, and checks the screen through clicks, started
 * intents, database reads and the screen's texts. openDay waits until the total counter has text,
 * so each test acts only after the day's photos are loaded. Clicks go through click or
 * pickFromMenu, and both first advance the shadow clock two seconds so that clicks come spaced
 * apart for the click guard. The library screen is built separately, so its result is handed back
 * to the day screen with receiveResult.
 */
package com.elsadex.weldevikUP.ui.calendar;

import static com.elsadex.weldevikUP.ui.calendar.CalendarActivityTest.await;
import static com.elsadex.weldevikUP.ui.calendar.CalendarActivityTest.day;
import static com.elsadex.weldevikUP.ui.calendar.CalendarActivityTest.lastMonth;
import static com.elsadex.weldevikUP.ui.calendar.CalendarActivityTest.savePhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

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
import app.album2.AlbumImageModel;
import calendar.CalendarEvent;
import calendar.repository.CalendarRepository;
import com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity;
import com.elsadex.weldevikUP.ui.imagehistory.ImagePreviewActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.robolectric.shadows.ShadowActivity;
import com.elsadex.instaxup.R;

/**
 * The day screen the calendar opens for a tapped day: its photos open their preview and turn with
 * the arrows, the library adds photos to the day and sorts them, and the day's event is deleted
 * from its menu (the calendar's test names one).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CalenderItemViewActivityTest {

    /**
     * The click guard's last click time is one value per JVM while each test's clock starts anew:
     * each test starts without an earlier test's clicks, and leaves none to the next.
     */
    @org.junit.Before
    @org.junit.After
    public void forgetClicks() {
        app.util.ClickDebounce.lastClickTime = 0;
    }

    /** The day screen with the intent the calendar sends for a tapped day. */
    static CalenderItemViewActivity openDay(Date date) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalenderItemViewActivity.class);
        // The date travels as epoch milliseconds under the "Selected Date" key.
        intent.putExtra("Selected Date", date.getTime());
        CalenderItemViewActivity activity = Robolectric.buildActivity(CalenderItemViewActivity.class, intent).setup().get();
        // setup() runs the lifecycle through resume, but the count fills in later, so tests read
        // the screen only once the counter shows any text.
        await("the day's photos are counted", () -> activity.layoutBinding.getTvTotal().getText().length() > 0);
        return activity;
    }

    /** Opens the toolbar menu and picks the entry with the given text. */
    static void pickFromMenu(CalenderItemViewActivity activity, int text) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        activity.layoutBinding.innerBinding.menuButton.performClick();
        // Idling the main looper runs the posted work that shows the popup.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        // The popup's content is never laid out here on its own. Measuring it within 600 by 1200
        // and laying it out makes the menu RecyclerView create its rows; without this,
        // getChildCount is 0 and the search always fails.
        content.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        RecyclerView list = content.findViewById(R.id.recyclerMenu);
        String wanted = activity.getString(text);
        // Only rows created by that layout are searched, so an entry past the 1200 px limit would
        // be reported as missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (com.elsadex.weldevikUP.TestSupport.hasText(list.getChildAt(i), wanted)) {
                list.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no menu entry " + wanted);
    }

    /** The day's photo page shown by the pager. */
    private static View shownPhoto(CalenderItemViewActivity activity) {
        ViewPager2 pager = activity.layoutBinding.vpCalender;
        // ViewPager2 keeps its pages in an inner RecyclerView as its first child. The holder is
        // null when the current page is not bound, which the assertion turns into a clear failure.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(pager.getCurrentItem());
        assertNotNull("no page shown", holder);
        return holder.itemView;
    }

    private static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        view.performClick();
        // Idling for two seconds also runs work posted with a delay of up to two seconds after the
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The event stored for the date's day, or null. */
    static CalendarEvent storedEvent(Date date) {
        Calendar wanted = Calendar.getInstance();
        wanted.setTime(date);
        // The DAO is read directly on the test thread. Events are matched by year and day of year
        // in the default time zone, so their time of day is ignored and the first match is
        // returned.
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
    public void aTappedPhotoOpensItsPreview() throws Exception {
        Calendar month = lastMonth();
        String path = savePhoto("preview.jpg", Color.YELLOW, day(month, 12, 11));
        CalenderItemViewActivity activity = openDay(day(month, 12, 15));

        click(shownPhoto(activity));

        // The preview must be started for a result, carry the tapped photo's model under
        // imageDetails and mark its type as calendar.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no preview started", started);
        assertEquals(ImagePreviewActivity.class.getName(), started.intent.getComponent().getClassName());
        AlbumImageModel shown = (AlbumImageModel) started.intent.getSerializableExtra("imageDetails");
        assertEquals(path, shown.weldevikImageEntityModel.weldevikImageEntity.imagePath);
        assertEquals("calendar", started.intent.getStringExtra("imageHistoryType"));
    }

    @Test
    public void theArrowsTurnThroughTheDaysPhotosAndWrapAround() throws Exception {
        Calendar month = lastMonth();
        savePhoto("morning.jpg", Color.CYAN, day(month, 14, 8));
        savePhoto("evening.jpg", Color.MAGENTA, day(month, 14, 20));
        CalenderItemViewActivity activity = openDay(day(month, 14, 12));
        // The total is shown with a leading slash, while the current index has its own view.
        assertEquals("/2", activity.layoutBinding.getTvTotal().getText().toString());
        View right = activity.layoutBinding.getFlBtnRight();
        View left = activity.layoutBinding.getFlBtnLeft();

        // The first right arrow moves from photo 1 to photo 2.
        click(right);
        assertEquals("2", activity.layoutBinding.getTvCurrent().getText().toString());
        // Past the last photo the pager lands on the first again, and back before the first on
        // the last.
        click(right);
        assertEquals("1", activity.layoutBinding.getTvCurrent().getText().toString());
        click(left);
        assertEquals("2", activity.layoutBinding.getTvCurrent().getText().toString());
    }

    @Test
    public void aPhotoPickedInTheLibraryMovesToTheDay() throws Exception {
        Calendar month = lastMonth();
        savePhoto("kept.jpg", Color.GRAY, day(month, 16, 9));
        // The picked photo starts on the 2nd, a different day from the one shown, so the later
        // checks can tell a move apart from a copy.
        String picked = savePhoto("picked.jpg", Color.BLACK, day(month, 2, 19));
        Date shownDay = day(month, 16, 12);
        CalenderItemViewActivity activity = openDay(shownDay);

        // The add_print entry starts ImageHistoryActivity for a result, which the test then builds
        // from that intent.
        pickFromMenu(activity, R.string.add_print);

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImageHistoryActivity.class.getName(), started.intent.getComponent().getClassName());
        ImageHistoryActivity library = Robolectric.buildActivity(ImageHistoryActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The library offers the photos not yet on the day: the picked one is tapped, then Close.
        RecyclerView list = library.listFragment.getBinding().recyclerView;
        // The list gets a fixed 320 by 470 layout so that view holders exist.
        // findViewHolderForAdapterPosition returns null for rows outside that area, so the picked
        // photo must be among the laid-out rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 470);
        int position = -1;
        List<AlbumImageModel> offered = library.listFragment.getDisplayedImages();
        for (int i = 0; i < offered.size(); i++) {
            // The last matching index is kept.
            if (picked.equals(offered.get(i).weldevikImageEntityModel.weldevikImageEntity.imagePath)) position = i;
        }
        assertTrue("the photo is not offered", position >= 0);
        click(((app.carousel.DragAndDropAdapter.ImageViewHolder) list.findViewHolderForAdapterPosition(position)).binding.clRoot);
        click(library.layoutBinding.btnClose);
        assertTrue(library.isFinishing());
        // The library's result code and intent are passed on unchanged, as if the system had
        // delivered them.
        shadowOf(activity).receiveResult(started.intent, shadowOf(library).getResultCode(), shadowOf(library).getResultIntent());

        // Two photos are expected: the one already kept on the day plus the picked one.
        await("the picked photo is shown on the day", () -> "/2".contentEquals(activity.layoutBinding.getTvTotal().getText()));
        List<AlbumImageModel> onDay = WeldevikDatabaseClient.getAlbumImagesForDisplay(null, "calendar", shownDay.getTime());
        assertEquals(2, onDay.size());
        // The 2nd is left empty, so the photo moved rather than being copied.
        assertTrue(WeldevikDatabaseClient.getAlbumImagesForDisplay(null, "calendar", day(month, 2, 19).getTime()).isEmpty());
        boolean found = false;
        // found accumulates over the whole list, so the photo may sit at any position.
        for (AlbumImageModel image : onDay) found |= picked.equals(image.weldevikImageEntityModel.weldevikImageEntity.imagePath);
        assertTrue(found);
    }

    @Test
    public void aDeletedEventIsGoneFromTheDay() throws Exception {
        Calendar month = lastMonth();
        savePhoto("party.jpg", Color.RED, day(month, 21, 20));
        Date shownDay = day(month, 21, 12);
        CalendarRepository repository = new CalendarRepository();
        // addEvent is a suspend function, so Java calls it through runBlocking and passes the
        // continuation explicitly; the event is stored before the screen opens.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                repository.addEvent(new CalendarEvent(0L, day(month, 21, 0), "Party"), continuation));
        CalenderItemViewActivity activity = openDay(shownDay);
        // overlayTwo shows the event's title once it has loaded.
        await("the event is shown", () -> "Party".contentEquals(((TextView) activity.layoutBinding.overlayTwo).getText()));

        pickFromMenu(activity, R.string.delete_event);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Deleting asks for confirmation first; the dialog's OK button confirms it.
        click(confirm.findViewById(R.id.btnOk));

        // The database is checked first, then the screen, because the label is cleared on its own
        // schedule after the deletion.
        await("the event is deleted", () -> storedEvent(shownDay) == null);
        await("the event is no longer shown", () -> ((TextView) activity.layoutBinding.overlayTwo).getText().length() == 0);
    }
    @Test
    public void photosSortedInTheLibraryShowInTheirNewOrder() throws Exception {
        Calendar month = lastMonth();
        String first = savePhoto("first.jpg", Color.RED, day(month, 18, 8));
        // The short sleep keeps the two saves' clock readings apart, so the starting order is
        // first, then second.
        Thread.sleep(5);
        String second = savePhoto("second.jpg", Color.BLUE, day(month, 18, 9));
        Date shownDay = day(month, 18, 12);
        CalenderItemViewActivity activity = openDay(shownDay);
        // Index 1 holds the first photo before sorting, and the final check reads the same index.
        assertEquals(first, activity.items.get(1).imagePath);

        pickFromMenu(activity, R.string.sort);

        ShadowActivity.IntentForResult library = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImageHistoryActivity.class.getName(), library.intent.getComponent().getClassName());
        assertEquals("sort_calendar_images", library.intent.getStringExtra("imageHistoryType"));
        // In the library the second photo is dragged above the first, then the library closes.
        ImageHistoryActivity sorter = Robolectric.buildActivity(ImageHistoryActivity.class, library.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        app.carousel.DragAndDropAdapter list = sorter.listFragment.getAdapter();
        // Moving adapter position 1 to 0 puts the second photo above the first, as a drag would.
        list.moveItem(1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        sorter.finish();
        // The sort result carries no data, so the day screen must reload the order on its own.
        shadowOf(activity).receiveResult(library.intent, android.app.Activity.RESULT_OK, null);

        await("the day shows its photos in their new order", () -> second.equals(activity.items.get(1).imagePath));
    }
}
