/*
 * Exercises the calendar's toolbar menu, reusing CalendarActivityTest's helpers to save a photo
 * and open the screen. Each test closes the guidance dialog, opens the popup menu and taps an
 * entry found by its text. The share test follows the started intent into the share screen and its
 * chooser; the background tests drive the editor fragment shown in bgChangeContainer and read what
 * getCalendarSetting() stored, reopening the calendar to see it painted again. Between tests the
 * click guard's time and the file provider roots kept by TestSupport are reset.
 */
package com.elsadex.weldevikUP.ui.calendar;

import static com.elsadex.weldevikUP.TestSupport.shot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.background.AlbumBackgrounds;
import app.color.ColorOption;
import bgchange.BgChangeFragment;
import com.elsadex.instaxup.R;
import com.elsadex.weldevikUP.ui.imagehistory.SubLayoutShareImageHistoryActivity;

/**
 * The calendar's menu (the toolbar's menu button): the screenshot share and the background
 * editor.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CalendarMenuTest {

    @org.junit.Before
    @org.junit.After
    public void forgetClicks() throws Exception {
        app.util.ClickDebounce.lastClickTime = 0;
        // Reset on the same schedule as the click time, so provider roots kept in one test do not
        // carry over to the next.
        com.elsadex.weldevikUP.TestSupport.forgetFileProviderRoots();
    }

    private static void idle(int millis) {
        // Moves the main looper's clock forward and runs the tasks that come due, without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens the calendar past its guidance video, with one photo on last month's 5th. */
    private static CalendarActivity openWithAPhoto() throws Exception {
        CalendarActivityTest.savePhoto("fifth.jpg", Color.RED, CalendarActivityTest.day(CalendarActivityTest.lastMonth(), 5, 10));
        return openPastGuidance().get();
    }

    private static ActivityController<CalendarActivity> openPastGuidance() throws Exception {
        ActivityController<CalendarActivity> controller = CalendarActivityTest.open();
        // Closed without ticking "do not show again", so the guidance shows on every open and this
        // helper can close it again after a reopen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnClose).performClick();
        // Two seconds of looper time let the close finish and move the clock past the click guard.
        idle(2000);
        return controller;
    }

    /** Taps the menu's Background entry and returns the editor it opens. */
    private static BgChangeFragment openEditor(CalendarActivity calendar) {
        tapMenuEntry(calendar, calendar.getString(R.string.background_change));
        idle(1000);
        return (BgChangeFragment) calendar.getPopupFragment();
    }

    /** OK in the editor, then the calendar is closed and opened again. */
    private static ActivityController<CalendarActivity> saveAndReopen(ActivityController<CalendarActivity> open, BgChangeFragment editor, int type) throws Exception {
        // Waits until the editor has left its container and the stored background type equals
        // type, 1 for a texture and 2 for a photo in these tests, then destroys the calendar and
        // reopens it.
        editor.binding.okButton.performClick();
        CalendarActivityTest.await("the background is stored", () -> open.get().layoutBinding.bgChangeContainer.getChildCount() == 0
                && Integer.valueOf(type).equals(open.get().getCalendarSetting().getWallpaper().background.type));
        open.pause().stop().destroy();
        return openPastGuidance();
    }

    /** Taps the menu button, then the entry that carries the given text. */
    private static void tapMenuEntry(CalendarActivity calendar, String text) {
        calendar.layoutBinding.toolbarLayout.menuButton.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView list = popup.getContentView().findViewById(R.id.recyclerMenu);
        // The popup's list is not laid out on its own here, so it is measured and laid out by hand
        // until its rows exist as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        // The menu holds exactly two entries, share and background.
        assertEquals(2, list.getAdapter().getItemCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (com.elsadex.weldevikUP.TestSupport.hasText(list.getChildAt(i), text)) {
                list.getChildAt(i).performClick();
                // Tapping an entry closes the popup.
                assertTrue(!popup.isShowing());
                return;
            }
        }
        throw new AssertionError("no menu entry " + text);
    }

    @Test
    public void theMenuSharesAScreenshotOfTheCalendar() throws Exception {
        CalendarActivity calendar = openWithAPhoto();
        tapMenuEntry(calendar, calendar.getString(R.string.crop_share));
        // The toolbar fades out, the screen is captured, and the share screen opens on the picture.
        CalendarActivityTest.await("the share screen is started", () -> shadowOf(calendar).peekNextStartedActivity() != null);
        // The toolbar stays faded out at the moment the share screen starts, so it is left out of
        // the capture.
        assertEquals(0f, calendar.layoutBinding.toolbarLayout.getRoot().getAlpha(), 0f);
        Intent started = shadowOf(calendar).getNextStartedActivity();
        assertEquals(SubLayoutShareImageHistoryActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("calendar", started.getStringExtra("imageHistoryType"));
        File screenshot = new File(started.getStringExtra("imagePath"));
        // The saved picture is as wide as the calendar's root view.
        assertEquals(calendar.layoutBinding.root.getWidth(), BitmapFactory.decodeFile(screenshot.getPath()).getWidth());

        SubLayoutShareImageHistoryActivity share = Robolectric.buildActivity(SubLayoutShareImageHistoryActivity.class, started).setup().get();
        shot(share.getWindow().getDecorView(), "calendar-share.png");
        share.findViewById(R.id.btnShareImage).performClick();
        // The share button starts the system chooser for a result, wrapping the send intent.
        Intent chooser = shadowOf(share).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The send intent's stream points at the saved screenshot, checked by its file name.
        assertTrue(String.valueOf(send.getExtras().get(Intent.EXTRA_STREAM)).endsWith(screenshot.getName()));
        // Back from the chooser, the share is logged and the share screen closes.
        shadowOf(share).receiveResult(chooser, Activity.RESULT_OK, null);
        assertTrue(share.isFinishing());

        // Back on the calendar, the toolbar fades in again.
        calendar.onResume();
        idle(1000);
        assertEquals(1f, calendar.layoutBinding.toolbarLayout.getRoot().getAlpha(), 0f);
    }

    @Test
    public void theMenuOpensTheBackgroundEditorWhoseColourIsStoredAsTheCalendarBackground() throws Exception {
        CalendarActivity calendar = openWithAPhoto();
        tapMenuEntry(calendar, calendar.getString(R.string.background_change));
        idle(1000);
        BgChangeFragment editor = (BgChangeFragment) calendar.getPopupFragment();
        assertNotNull(editor);
        // The editor is the only child of the calendar's editor container while open.
        assertEquals(1, calendar.layoutBinding.bgChangeContainer.getChildCount());
        shot(calendar.getWindow().getDecorView(), "calendar-background-editor.png");

        // A palette colour, then OK.
        RecyclerView palette = editor.binding.layoutColorEdit.colorListRecyclerView;
        // Laid out by hand so the palette's rows exist and position 2 has a holder to click.
        palette.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        palette.layout(0, 0, 1000, 400);
        palette.findViewHolderForAdapterPosition(2).itemView.performClick();
        ColorOption picked = editor.colorItems.get(2);
        assertEquals(picked, editor.selectedColor);
        editor.binding.okButton.performClick();
        CalendarActivityTest.await("the editor closes", () -> calendar.layoutBinding.bgChangeContainer.getChildCount() == 0);
        AlbumBackgrounds stored = calendar.getCalendarSetting().getWallpaper();
        assertEquals(Integer.valueOf(0), stored.background.type);
        // A colour background is stored with type 0 and its code as "#" plus six uppercase hex
        // digits from the low 24 bits, for example 0x12AB34 gives "#12AB34".
        assertEquals(String.format("#%06X", picked.getColor(calendar) & 0xFFFFFF), stored.color.colorCode);
        // The calendar is painted in it.
        CalendarActivityTest.await("the colour is painted", () -> calendar.layoutBinding.bgImage.getBackground() instanceof android.graphics.drawable.ColorDrawable
                && ((android.graphics.drawable.ColorDrawable) calendar.layoutBinding.bgImage.getBackground()).getColor() == (picked.getColor(calendar) | 0xFF000000));
    }

    /** A texture, then an own photo, stored for the calendar are painted again when it opens again. */
    @Test
    public void aTextureOrPhotoBackgroundIsPaintedAgainWhenTheCalendarOpensAgain() throws Exception {
        CalendarActivityTest.savePhoto("fifth.jpg", Color.RED, CalendarActivityTest.day(CalendarActivityTest.lastMonth(), 5, 10));
        ActivityController<CalendarActivity> open = openPastGuidance();
        BgChangeFragment editor = openEditor(open.get());
        editor.binding.modeBar.textureModeButton.performClick();
        RecyclerView textures = editor.binding.layoutColorEdit.presetImgRecyclerView;
        textures.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        textures.layout(0, 0, 1000, 400);
        // Position 7 in the texture list after switching the editor to texture mode.
        textures.findViewHolderForAdapterPosition(7).itemView.performClick();
        ActivityController<CalendarActivity> again = saveAndReopen(open, editor, 1);
        CalendarActivity texture = again.get();
        // The texture bg_07 (bg008) behind the month, whose title is white on it.
        CalendarActivityTest.await("the texture is painted", () -> texture.layoutBinding.bgImage.getBackground() instanceof BitmapDrawable);
        assertEquals(0xFF7896BE, ((BitmapDrawable) texture.layoutBinding.bgImage.getBackground()).getBitmap().getPixel(0, 0));
        assertEquals(Color.WHITE, texture.layoutBinding.tvMonthAndYear.getCurrentTextColor());
        shot(texture.getWindow().getDecorView(), "calendar-texture-reopened.png");

        // The photo background is stored with type 2 and must survive a reopen as well.
        CalendarActivity photo = saveAndReopen(again, pickPhoto(texture, Color.BLUE), 2).get();
        CalendarActivityTest.await("the photo is painted", () -> middle(photo) == Color.BLUE);
        shot(photo.getWindow().getDecorView(), "calendar-photo-reopened.png");
        // Another photo, stored under the same file name, is painted at once.
        pickPhoto(photo, Color.GREEN).binding.okButton.performClick();
        CalendarActivityTest.await("the new photo is painted", () -> middle(photo) == Color.GREEN);
    }

    /** Picks a photo of the colour in the editor and returns the editor once it shows it. */
    private static BgChangeFragment pickPhoto(CalendarActivity calendar, int color) throws Exception {
        BgChangeFragment editor = openEditor(calendar);
        // The pick button starts an activity for a result, whose answer is faked below with a file
        // URI to a photo of the given colour.
        editor.binding.pickImageButton.performClick();
        File own = com.elsadex.weldevikUP.TestSupport.writePhoto(new File(calendar.getCacheDir(), "own.png"), color);
        shadowOf(calendar).receiveResult(shadowOf(calendar).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(own)));
        // The editor loads the picked photo outside this call, so the helper waits until its image
        // view has a drawable.
        CalendarActivityTest.await("the photo is shown", () -> editor.bgImageView.getImageView().getDrawable() != null);
        return editor;
    }

    /** The middle pixel of the calendar's background picture, 0 with none. */
    private static int middle(CalendarActivity calendar) {
        // 0 never equals the colours checked, so an await on middle() keeps waiting while no
        // picture is shown.
        if (!(calendar.layoutBinding.bgImage.getDrawable() instanceof BitmapDrawable)) return 0;
        Bitmap painted = ((BitmapDrawable) calendar.layoutBinding.bgImage.getDrawable()).getBitmap();
        return painted.getPixel(painted.getWidth() / 2, painted.getHeight() / 2);
    }

    @Test
    public void backClosesTheBackgroundEditorWithoutAChange() throws Exception {
        CalendarActivity calendar = openWithAPhoto();
        AlbumBackgrounds before = calendar.getCalendarSetting().getWallpaper();
        tapMenuEntry(calendar, calendar.getString(R.string.background_change));
        idle(1000);
        // Back first goes to the open editor, which closes without storing anything.
        calendar.getOnBackPressedDispatcher().onBackPressed();
        CalendarActivityTest.await("the editor closes", () -> calendar.layoutBinding.bgChangeContainer.getChildCount() == 0);
        assertEquals(before, calendar.getCalendarSetting().getWallpaper());
        // The back press closed only the editor; the calendar activity is not finishing.
        assertTrue(!calendar.isFinishing());
    }
}
