/*
 * Exercises the library screens under Robolectric. Before each test, three images are written as
 * files and saved through WeldevikDatabaseClient: red tagged beach, green family, and blue both.
 * files holds them in that order, and openLibrary reaches ImageHistoryActivity through the top
 * screen's button. Helpers open the list menu, lay out lists, filter by tag and select rows; tests
 * then check what the list, box, preview, zoomable and filter screens show. They also check what
 * reaches the database, the disk, GalleryProvider or a started intent. Many taps are preceded by
 * moving the system clock on, and background work is awaited with waitFor.
 */
package com.elsadex.weldevikUP.ui.library;

import static com.elsadex.weldevikUP.TestSupport.shot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSystemClock;

import app.album.WeldevikDatabaseClient;
import app.album2.AlbumImageModel;
import app.album2.AlbumImagesEntity;
import app.albumedit.ListViewFragment;
import app.backup2.PhotoUtils;
import app.database.DateTagEntity;
import app.database.entity.ManualTag2;
import app.entity.WeldevikImageEntitiesModel;
import app.entity.WeldevikImageEntity;
import com.elsadex.weldevikUP.WeldevikUpApplication;
import com.elsadex.instaxup.R;
import com.elsadex.weldevikUP.ui.edit_background.EditImageHistoryBackgroundActivity;
import com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity;
import com.elsadex.weldevikUP.ui.imagehistory.ImagePreviewActivity;
import com.elsadex.weldevikUP.ui.imagehistory.ImagePreviewZoomableActivity;
import com.elsadex.weldevikUP.ui.imagehistory.PhotoTagFilterScreenActivity;
import com.elsadex.weldevikUP.ui.topscreen.TopScreenActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import kotlin.Unit;
import kotlinx.coroutines.Job;

/**
 * The library, opened from the top screen's Library button over three scanned images that the
 * test saves through the app's database client.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Files written by save, in save order: 0 red, 1 green, 2 blue, then any a test adds; tests
     * compare imagePath with Uri.fromFile of these.
     */
    private final ArrayList<File> files = new ArrayList<>();
    /**
     * Ids handed to save's callback, in the order the callbacks run; the delete tests look image
     * rows up by them.
     */
    private final ArrayList<Long> ids = new ArrayList<>();
    /** The next saved image's orientation (currentRotation 0 to 3). */
    private float turn;

    @Before
    public void threeSavedImages() throws Exception {
        // Sets FirebaseRemoteConfig.PROPERTY to the path of remoteconfig-start.json under the test
        // resources; forgetValues clears it after the test.
        System.setProperty(FirebaseRemoteConfig.PROPERTY, new File("src/test/resources/remoteconfig-start.json").getPath());
        Job init = WeldevikUpApplication.databaseInit;
        // Idles the main looper up to 1000 times, 5 ms apart, about 5 s, until the app's database
        // initialisation job completes; the assert fails setup if it never does.
        for (int i = 0; i < 1000 && !init.isCompleted(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        assertTrue(init.isCompleted());
        // The click guard's time is one value per JVM: forget an earlier test's clicks.
        app.util.ClickDebounce.lastClickTime = 0;
        com.elsadex.weldevikUP.TestSupport.forgetFileProviderRoots();
        // Saved in order red, green, blue, matching the files list; the third carries both tags,
        // so a beach filter keeps red and blue.
        save(Color.RED, "beach");
        save(Color.GREEN, "family");
        save(Color.BLUE, "beach", "family");
        // The tag filter is static on ImageHistoryActivity; a new ImageTagFilter built from null
        // keeps an earlier test's filter out of this one.
        ImageHistoryActivity.tagFilterState = new com.elsadex.weldevikUP.ui.imagehistory.PhotoTagFilterScreenActivity.ImageTagFilter(null);
    }

    /** Leaves no state behind for later tests in this JVM: Remote Config's values and the click guard's time. */
    @After
    public void forgetValues() throws Exception {
        System.clearProperty(FirebaseRemoteConfig.PROPERTY);
        com.elsadex.weldevikUP.TestSupport.forgetRemoteConfigValues();
        app.util.ClickDebounce.lastClickTime = 0;
    }

    /** A scanned image: its file in the app's images folder, saved as the capture screen saves it. */
    private void save(int color, String... tags) throws Exception {
        // Saves with cardType 0.
        save(color, 0, tags);
    }

    /** cardType: 0 mini, 1 square, 2 wide. */
    private void save(int color, int cardType, String... tags) throws Exception {
        // Named img0.png, img1.png and so on by the count of files so far, so names stay distinct
        // within a test.
        File file = com.elsadex.weldevikUP.TestSupport.writePhoto(new File(PhotoUtils.getImagesDirectory(context, "weldevikImages"), "img" + files.size() + ".png"), color);
        files.add(file);
        WeldevikImageEntity image = new WeldevikImageEntity();
        image.imagePath = Uri.fromFile(file).toString();
        image.cardType = cardType;
        // currentRotation takes the turn field; a test sets turn before saving, and the value
        // stays for every later save in that test.
        image.currentRotation = turn;
        image.uuid = java.util.UUID.randomUUID().toString();
        image.creationDate = new Date();
        ArrayList<ManualTag2> manualTags = new ArrayList<>();
        for (String tag : tags) {
            manualTags.add(new ManualTag2(tag));
        }
        // The date tag takes the current date, and the manual tags built above go in with it.
        WeldevikImageEntitiesModel model = new WeldevikImageEntitiesModel(image, new DateTagEntity(new Date(), null, 4), null, manualTags);
        AlbumImagesEntity albumImage = new AlbumImagesEntity(null, null, null, null, null, 0L, WeldevikDatabaseClient.getAllPhotosAlbumId(), 2 | 4 | 8 | 32);
        // The callback receives the new image's id and, being a Kotlin function type, must return
        // Unit.INSTANCE when written in Java.
        WeldevikDatabaseClient.getInstance().saveWeldevikImage(new AlbumImageModel(albumImage, model), false, id -> {
            ids.add(id);
            return Unit.INSTANCE;
        });
    }

    /** Clicks the top screen's Library button and opens the screen it started. */
    private ImageHistoryActivity openLibrary() {
        // setup creates and resumes the top screen; the idle that follows runs its start-up work.
        TopScreenActivity top = Robolectric.buildActivity(TopScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The clock moves 2 s on before taps throughout this class, keeping each tap apart in time
        // from the one before for the click guard reset in setup.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        app.binding.TopScreenButtonsBinding buttons = top.layoutBinding.layoutTopScreenButtons;
        buttons.mainLayoutBtn2.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap only records an intent; the library is built from that intent so it gets the top
        // screen's own extras.
        Intent started = shadowOf(top).getNextStartedActivity();
        assertNotNull(started);
        ImageHistoryActivity library = Robolectric.buildActivity(ImageHistoryActivity.class, started).setup().get();
        // Two seconds of main-looper time for the list to load and show its images.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return library;
    }

    @Test
    public void libraryShowsTheSavedImagesAsListAndBox() throws Exception {
        ImageHistoryActivity library = openLibrary();
        ListViewFragment list = library.listFragment;
        // All three saved images appear as list rows.
        assertEquals(3, list.getBinding().recyclerView.getAdapter().getItemCount());
        shot(library.getWindow().getDecorView(), "library-list.png");

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        library.layoutBinding.btnBoxView.performClick();
        // Five seconds of main-looper time for the box to build and place its photo views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(library.currentFragment instanceof app.albumedit.BoxViewFragment);
        assertEquals(3, library.boxFragment.imageViews.size());
        // The box draws each saved photo.
        java.util.Set<Integer> colours = new java.util.HashSet<>();
        // Each box photo's bitmap is sampled at (30, 40); three views giving a set of red, green
        // and blue means each colour appears exactly once.
        for (View photo : library.boxFragment.imageViews) {
            Bitmap drawn = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) photo).getDrawable()).getBitmap();
            assertNotNull(drawn);
            colours.add(drawn.getPixel(30, 40));
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(Color.RED, Color.GREEN, Color.BLUE)), colours);
        shot(library.getWindow().getDecorView(), "library-box.png");
        // And back to the list.
        library.layoutBinding.btnListView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(library.currentFragment instanceof ListViewFragment);
        assertEquals(3, list.getBinding().recyclerView.getAdapter().getItemCount());
        // The toolbar's back arrow leaves the library.
        list.getBinding().toolbarLayout.backButton.performClick();
        assertTrue(library.isFinishing());
    }

    /** The device's MediaStore: keeps each inserted row and the file written to it. */
    public static class GalleryProvider extends ContentProvider {
        /**
         * Same scheme as the edit-background test's provider: rows and written share indexes,
         * files gallery1, gallery2 and so on in the cache, and uris ending in the 1-based count.
         * The lists are static, so tests clear them where they rely on an empty start.
         */
        static final List<ContentValues> rows = new ArrayList<>();
        static final List<File> written = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            rows.add(new ContentValues(values));
            written.add(new File(getContext().getCacheDir(), "gallery" + rows.size()));
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 1; }
        /**
         * The last path segment minus one indexes written; a uri not returned by insert makes the
         * parse or the lookup throw.
         */
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(written.get(Integer.parseInt(uri.getLastPathSegment()) - 1), ParcelFileDescriptor.parseMode(mode));
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of a 10 ms sleep followed by a main-looper idle, about 5 s; the closing
        // assert turns a timeout into a failure.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The first view under root that shows the text, or null. */
    private static View findText(View root, String text) {
        // Pre-order depth-first search: a view is checked before its children, and the first match
        // in child order wins.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the list's toolbar menu and taps the entry with the title. */
    private void chooseMenu(ImageHistoryActivity library, int title) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        library.listFragment.getBinding().toolbarLayout.menuButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The menu is expected to be the last popup window the application showed.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        // Measured with AT_MOST 1000 by 2000 and laid out at its measured size, so the rows have
        // bounds before they are searched and clicked.
        content.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        // The tap goes to the found text's parent, the menu row, rather than to the text view
        // itself.
        View row = findText(content, context.getString(title));
        assertNotNull(row);
        ((View) row.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView.ViewHolder row(ImageHistoryActivity library, int position) {
        RecyclerView list = library.listFragment.getBinding().recyclerView;
        // Exactly 320 by 470 px; rows outside that area have no view holder and come back null.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 470);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Multiple selection from the menu, then a tap on the image in the given row. */
    private ImageHistoryActivity selectOne(int position) {
        ImageHistoryActivity library = openLibrary();
        // Multiple selection is turned on from the menu before the row tap, so the tap selects
        // rather than opening the preview.
        chooseMenu(library, R.string.multiple_selection);
        ((app.carousel.DragAndDropAdapter.ImageViewHolder) row(library, position)).binding.clRoot.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The bottom option bar is visible once an image is selected.
        assertEquals(View.VISIBLE, library.layoutBinding.bottomMultiSelectionOption.root.getVisibility());
        // Moves the clock on, so the caller's next tap on the option bar is apart from this one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        return library;
    }

    /** Opens the filter screen from the list's menu, taps the tag and applies; the list gets the result. */
    private void filterBy(ImageHistoryActivity library, String tag) {
        // Search in the list menu starts PhotoTagFilterScreenActivity for a result.
        chooseMenu(library, R.string.search);
        ShadowActivity.IntentForResult forResult = shadowOf(library).getNextStartedActivityForResult();
        assertEquals(PhotoTagFilterScreenActivity.class.getName(), forResult.intent.getComponent().getClassName());

        // The filter screen is built from the library's own intent, so it sees exactly what the
        // library passed.
        PhotoTagFilterScreenActivity filter = Robolectric.buildActivity(PhotoTagFilterScreenActivity.class, forResult.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tags = filter.layoutBinding.photoTagFilterRecyclerView;
        // The tag list is laid out so its chips exist and can be found by text.
        tags.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        tags.layout(0, 0, 320, 400);
        // The tags of the saved images are offered; the tag's chip takes the tap.
        assertNotNull(findText(tags, "family"));
        // The text view itself may not take clicks; the loop below climbs from it to the nearest
        // ancestor with a click listener, the chip.
        View tagRow = findText(tags, tag);
        while (!tagRow.hasOnClickListeners()) tagRow = (View) tagRow.getParent();
        tagRow.performClick();
        // Apply finishes the filter screen with its result.
        filter.layoutBinding.btnApply.performClick();
        assertTrue(filter.isFinishing());

        // Hands the filter's result code and intent to the library, as the system would when the
        // filter screen closes.
        shadowOf(library).receiveResult(forResult.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tagFilterNarrowsTheList() throws Exception {
        ImageHistoryActivity library = openLibrary();
        filterBy(library, "beach");
        ArrayList<AlbumImageModel> shown = library.listFragment.getDisplayedImages();
        // Two of the three images carry beach, red and blue.
        assertEquals(2, shown.size());
        for (AlbumImageModel image : shown) {
            boolean tagged = false;
            // The |= keeps the flag true once any beach tag is seen on the image.
            for (ManualTag2 tag : image.weldevikImageEntityModel.manualTagEntityList) tagged |= tag.name.equals("beach");
            assertTrue(tagged);
        }
        // The adapter agrees with the displayed list.
        assertEquals(2, library.listFragment.getBinding().recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void heartInThePreviewOpenedFromTheListMakesTheImageAFavourite() throws Exception {
        ImageHistoryActivity library = openLibrary();
        ((app.carousel.DragAndDropAdapter.ImageViewHolder) row(library, 1)).binding.clRoot.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A row tap outside selection mode starts ImagePreviewActivity for a result.
        ShadowActivity.IntentForResult forResult = shadowOf(library).getNextStartedActivityForResult();
        assertEquals(ImagePreviewActivity.class.getName(), forResult.intent.getComponent().getClassName());

        ActivityController<ImagePreviewActivity> preview = Robolectric.buildActivity(ImagePreviewActivity.class, forResult.intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The heart marks the shown image, the green one at row 1.
        preview.get().layoutBinding.toolbar.heartIcon.performClick();
        // The favourite is read from the database after the preview is paused, the point at which
        // the preview stores it.
        preview.pause();

        // getAlbumByType(2) returns the album these tests treat as favourites; its images must be
        // just the green photo.
        List<AlbumImageModel> favourites = WeldevikDatabaseClient.getAlbumByType(2).get(0).albumImageList;
        assertEquals(1, favourites.size());
        assertEquals(Uri.fromFile(files.get(1)).toString(), favourites.get(0).weldevikImageEntityModel.weldevikImageEntity.imagePath);
    }

    /** A tap at (x, y) at the given time: down, and up 20 ms later. */
    private static void tap(View view, long at, float x, float y) {
        // Down and up share downTime at; the up's event time is 20 ms later, a short tap.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(at, at, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(at, at + 20, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The preview of the list's second photo; a tap on its photo opens the zoomable screen, whose intent is returned. */
    private Intent tapThePhotoInThePreview(ActivityController<ImagePreviewActivity>[] previewOut) {
        // Installs GalleryProvider and empties both its lists, so a save from the zoomable screen
        // lands at index 0.
        Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);
        GalleryProvider.rows.clear();
        GalleryProvider.written.clear();
        // 100000 blocks in all, 50000 free and available, of 4096 bytes: about 200 MB available
        // for saving.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 50_000, 50_000);
        ImageHistoryActivity library = openLibrary();
        ((app.carousel.DragAndDropAdapter.ImageViewHolder) row(library, 1)).binding.clRoot.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The preview is built from the intent the row tap started.
        ActivityController<ImagePreviewActivity> preview = Robolectric.buildActivity(ImagePreviewActivity.class, shadowOf(library).getNextStartedActivityForResult().intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView pages = preview.get().layoutBinding.recycler;
        // The preview's pages are laid out so the second page's view holder exists to be tapped.
        pages.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 320, 470);
        ((app.carousel.ImagePreviewAdapter.ImagePreviewViewHolder) pages.findViewHolderForAdapterPosition(1)).binding.shadowImage.performClick();
        // 100 ms of main-looper time for the tap to start the zoomable screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent started = shadowOf(preview.get()).getNextStartedActivity();
        assertEquals(ImagePreviewZoomableActivity.class.getName(), started.getComponent().getClassName());
        // The preview is paused and stopped as it would be behind the zoomable screen, and handed
        // back through the one-element previewOut array, since the method already returns the
        // intent.
        previewOut[0] = preview.pause().stop();
        return started;
    }

    /**
     * The list's second photo opened in the preview, whose photo tap opens the zoomable screen with
     * that photo: a double tap and a pinch zoom it, its heart makes it a favourite (stored when the preview is
     * left), its save button writes it to the gallery, and its back arrow returns.
     */
    @Test
    public void tappingThePreviewsPhotoOpensItZoomableToZoomFavouriteAndSave() throws Exception {
        // Java cannot create a generic array, so a raw ActivityController[1] is assigned to the
        // typed variable.
        ActivityController<ImagePreviewActivity>[] previewOut = new ActivityController[1];
        Intent started = tapThePhotoInThePreview(previewOut);
        ActivityController<ImagePreviewActivity> preview = previewOut[0];
        ActivityController<ImagePreviewZoomableActivity> controller = Robolectric.buildActivity(ImagePreviewZoomableActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ImagePreviewZoomableActivity zoomable = controller.get();
        // The pager's page with tag 1 holds the green photo the preview opened.
        com.elsadex.weldevikUP.ui.customviews.ZoomImageView photo = zoomable.binding.viewPager.findViewWithTag(1);
        Bitmap shown = ((android.graphics.drawable.BitmapDrawable) photo.getDrawable()).getBitmap();
        assertEquals(Color.GREEN, shown.getPixel(30, 40));
        shot(zoomable.getWindow().getDecorView(), "zoomable-preview.png");

        // A double tap zooms to twice the size and holds the pager; another one zooms back out.
        long now = android.os.SystemClock.uptimeMillis();
        // Two taps 100 ms apart fall within the platform's double-tap timeout.
        tap(photo, now, 100, 100);
        tap(photo, now + 100, 100, 100);
        // One second for the zoom animation to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2f, photo.getCurrentZoom(), 0.01f);
        // While zoomed in, the pager's swiping is off, so drags pan the photo instead of changing
        // pages.
        assertFalse(zoomable.binding.viewPager.swipeEnabled);
        now = android.os.SystemClock.uptimeMillis();
        tap(photo, now, 100, 100);
        tap(photo, now + 100, 100, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1f, photo.getCurrentZoom(), 0.01f);
        assertTrue(zoomable.binding.viewPager.swipeEnabled);
        // Two fingers: the pinch begins once they are 250 px apart; spread to 375 px they zoom by half as much again.
        now = android.os.SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 100, 100, 0));
        // The second finger comes down at (300, 100), 200 px from the first; pointer index 1 is
        // shifted into the action's index bits.
        photo.dispatchTouchEvent(twoFingers(android.view.MotionEvent.ACTION_POINTER_DOWN | (1 << android.view.MotionEvent.ACTION_POINTER_INDEX_SHIFT), 300, 100));
        // At 350 the fingers are 250 px apart, and at 475 they are 375 px apart, giving 375 / 250
        // = 1.5.
        photo.dispatchTouchEvent(twoFingers(android.view.MotionEvent.ACTION_MOVE, 350, 100));
        photo.dispatchTouchEvent(twoFingers(android.view.MotionEvent.ACTION_MOVE, 475, 100));
        assertEquals(1.5f, photo.getCurrentZoom(), 0.01f);
        assertFalse(zoomable.binding.viewPager.swipeEnabled);

        // Making the photo a favourite shows at once as a selected heart.
        zoomable.binding.toolbarLayout.heartIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(zoomable.binding.toolbarLayout.heartIcon.isSelected());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        zoomable.binding.toolbarLayout.btn7.performClick();
        // The file is written after its row is inserted, so the wait also requires a non-empty
        // file.
        waitFor(() -> GalleryProvider.rows.size() == 1 && GalleryProvider.written.get(0).length() > 0);
        assertEquals(Color.GREEN, android.graphics.BitmapFactory.decodeFile(GalleryProvider.written.get(0).getPath()).getPixel(30, 40));
        assertTrue(dialogSays(context.getString(R.string.save_image_message)));
        // Dismissed, so a later dialog check cannot see this one.
        ShadowDialog.getLatestDialog().dismiss();

        zoomable.binding.toolbarLayout.backButton.performClick();
        assertTrue(zoomable.isFinishing());
        // The zoomable screen is torn down, then the preview is brought back and paused, which is
        // when the favourite set on the zoomable screen reaches the database.
        controller.pause().stop().destroy();
        preview.restart().resume().pause();
        List<AlbumImageModel> favourites = WeldevikDatabaseClient.getAlbumByType(2).get(0).albumImageList;
        assertEquals(1, favourites.size());
        assertEquals(Uri.fromFile(files.get(1)).toString(), favourites.get(0).weldevikImageEntityModel.weldevikImageEntity.imagePath);
    }

    /** With the red photo's list date moved last, the preview pages green, blue, red: its second page zooms, and saves, blue. */
    @Test
    public void theZoomPagesInThePreviewsOrder() throws Exception {
        // Index 0 of the all-photos album is the red photo.
        long red = WeldevikDatabaseClient.getAlbumDetails(WeldevikDatabaseClient.getAllPhotosAlbumId()).albumImageList.get(0).albumImageEntity.uid;
        // A list date one minute ahead moves red to the end of the list order: green, blue, red.
        WeldevikDatabaseClient.getInstance().weldevikDataBase.albumImagesDao().updateListDate(red, new Date(System.currentTimeMillis() + 60_000));
        // The helper taps list row 1, now blue, so the zoomable page with tag 1 shows blue.
        ImagePreviewZoomableActivity zoomable = Robolectric.buildActivity(ImagePreviewZoomableActivity.class, tapThePhotoInThePreview(new ActivityController[1])).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.ImageView photo = zoomable.binding.viewPager.findViewWithTag(1);
        assertEquals(Color.BLUE, ((android.graphics.drawable.BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(30, 40));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        zoomable.binding.toolbarLayout.btn7.performClick();
        // Saving writes the shown page, blue, not the image the preview first held.
        waitFor(() -> GalleryProvider.rows.size() == 1 && GalleryProvider.written.get(0).length() > 0);
        assertEquals(Color.BLUE, android.graphics.BitmapFactory.decodeFile(GalleryProvider.written.get(0).getPath()).getPixel(30, 40));
    }

    /** A finger's swipe across the zoomable screen's pager, right to left (next) or left to right. */
    private static void swipe(ImagePreviewZoomableActivity zoomable, boolean toNext) {
        View pager = zoomable.binding.viewPager;
        // A swipe to the next page goes from x 280 to 40 in six 40 px steps, 240 px in 70 ms; the
        // other way it goes from 40 to 280, at y 200 in both cases.
        float from = toNext ? 280 : 40;
        float step = toNext ? -40 : 40;
        long now = android.os.SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, from, 200, 0));
        for (int i = 1; i <= 6; i++) {
            pager.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 10 * i, android.view.MotionEvent.ACTION_MOVE, from + step * i, 200, 0));
        }
        pager.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 70, android.view.MotionEvent.ACTION_UP, from + step * 6, 200, 0));
        // The pager settles frame by frame as the screen is drawn.
        android.graphics.Canvas frame = new android.graphics.Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        // Sixty rounds of a 16 ms advance and a draw of the decor view into an offscreen 320 by
        // 470 bitmap, about one second of frames.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            zoomable.getWindow().getDecorView().draw(frame);
        }
    }

    /**
     * With the second and third photos stored as favourites, the zoomable screen opens on the
     * second with its heart full; a swipe moves its heart and its save to the photo swiped to: the
     * heart shows the stored favourite, or the change made on this screen and not yet stored; back
     * in the preview, the preview stands on that photo, and leaving it stores the change.
     */
    @Test
    public void aSwipeInTheZoomableScreenMovesHeartSaveAndPreviewToTheNextPhoto() throws Exception {
        // Uid of the favourites album, which receives the green and blue photos below.
        long favourites = WeldevikDatabaseClient.getAlbumByType(2).get(0).albumEntity.uid;
        List<AlbumImageModel> all = WeldevikDatabaseClient.getAlbumDetails(WeldevikDatabaseClient.getAllPhotosAlbumId()).albumImageList;
        // subList(1, 3) is the green and blue photos, indexes 1 and 2; they are favourites before
        // the screen opens.
        WeldevikDatabaseClient.addImagesToAlbum(favourites, new ArrayList<>(all.subList(1, 3)), false, null);
        ActivityController<ImagePreviewActivity>[] previewOut = new ActivityController[1];
        ActivityController<ImagePreviewZoomableActivity> controller = Robolectric.buildActivity(ImagePreviewZoomableActivity.class, tapThePhotoInThePreview(previewOut)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ImagePreviewZoomableActivity zoomable = controller.get();
        android.widget.ImageView heart = zoomable.binding.toolbarLayout.heartIcon;
        // The heart starts full for green; the tap empties it on this screen but stores nothing
        // yet.
        assertTrue(heart.isSelected());
        heart.performClick();
        assertFalse(heart.isSelected());

        swipe(zoomable, true);
        // Page 2 is blue, whose heart is full from the stored favourite.
        assertEquals(2, zoomable.binding.viewPager.getCurrentItem());
        assertTrue(heart.isSelected());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // The clock moves on first, and the save writes the page swiped to, blue.
        zoomable.binding.toolbarLayout.btn7.performClick();
        waitFor(() -> GalleryProvider.rows.size() == 1 && GalleryProvider.written.get(0).length() > 0);
        assertEquals(Color.BLUE, android.graphics.BitmapFactory.decodeFile(GalleryProvider.written.get(0).getPath()).getPixel(30, 40));
        ShadowDialog.getLatestDialog().dismiss();

        // The change made here is not stored yet: the second photo's heart comes from it.
        swipe(zoomable, false);
        assertEquals(1, zoomable.binding.viewPager.getCurrentItem());
        // Back on green, the database still holds it as a favourite while the heart shows the
        // unstored change.
        assertTrue(WeldevikDatabaseClient.isImageInAlbum(all.get(1)));
        assertFalse(heart.isSelected());

        // Once the swipe has settled, the system back leaves the screen.
        swipe(zoomable, true);
        // The system back goes through the OnBackPressedDispatcher and finishes the screen.
        zoomable.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(zoomable.isFinishing());
        controller.pause().stop().destroy();
        // Restarting and resuming the preview brings it to the front again, where it is expected
        // to stand on the last page viewed.
        ImagePreviewActivity preview = previewOut[0].restart().resume().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView pages = preview.layoutBinding.recycler;
        // The pages are laid out so the layout manager can report the visible position.
        pages.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 320, 470);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 2 and the slider data both show the blue photo, files index 2.
        assertEquals(2, preview.layoutManager.findFirstVisibleItemPosition());
        assertEquals(Uri.fromFile(files.get(2)).toString(), preview.sliderData.imageEntitiesModel.weldevikImageEntityModel.weldevikImageEntity.imagePath);
        // Pausing the preview stores the pending change: green leaves favourites, blue stays.
        previewOut[0].pause();
        assertFalse(WeldevikDatabaseClient.isImageInAlbum(all.get(1)));
        assertTrue(WeldevikDatabaseClient.isImageInAlbum(all.get(2)));
    }

    @Test
    public void saveWritesTheSelectedImageToTheGallery() throws Exception {
        Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 50_000, 50_000);
        // Row 0 is the red photo, selected through multiple selection.
        ImageHistoryActivity library = selectOne(0);
        library.layoutBinding.bottomMultiSelectionOption.btnSave.performClick();
        // The file is written after its row is inserted, so the wait also requires a non-empty
        // file.
        waitFor(() -> GalleryProvider.rows.size() == 1 && GalleryProvider.written.get(0).length() > 0);
        // The picture goes into the same gallery folder the edit-background save uses.
        assertEquals("Pictures/WELDEVIK UP/", GalleryProvider.rows.get(0).getAsString("relative_path"));
        Bitmap saved = android.graphics.BitmapFactory.decodeFile(GalleryProvider.written.get(0).getPath());
        assertEquals(Color.RED, saved.getPixel(30, 40));
    }

    @Test
    public void shareOffersTheSelectedImageThroughTheChooser() throws Exception {
        // Row 1 is the green photo.
        ImageHistoryActivity library = selectOne(1);
        library.layoutBinding.bottomMultiSelectionOption.btnShare.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The chooser is started for a result, so it is read from the for-result queue.
        Intent chooser = shadowOf(library).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream is a content uri under the app's FileProvider authority, not a file uri.
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.elsadex.instaxup.provider", stream.getAuthority());
        // The shared copy is the selected (green) image, readable through the app's FileProvider.
        try (java.io.InputStream in = context.getContentResolver().openInputStream(stream)) {
            int pixel = android.graphics.BitmapFactory.decodeStream(in).getPixel(30, 40);
            // Near-green within small margins, rather than exact Color.GREEN.
            assertTrue(Color.green(pixel) > 240 && Color.red(pixel) < 16 && Color.blue(pixel) < 16);
        }
    }

    @Test
    public void cropShareCapturesTheListAndOpensTheShareScreen() throws Exception {
        ImageHistoryActivity library = openLibrary();
        // Crop and share captures the list first, then starts the share screen.
        chooseMenu(library, R.string.crop_share);
        // The idle inside the condition keeps posted work moving on every poll, on top of
        // waitFor's own idle.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return shadowOf(library).peekNextStartedActivity() != null;
        });
        Intent started = shadowOf(library).getNextStartedActivity();
        assertEquals(com.elsadex.weldevikUP.ui.imagehistory.SubLayoutShareImageHistoryActivity.class.getName(), started.getComponent().getClassName());
        // The share screen is told it comes from the list view of the all-photos album, as gallery
        // history.
        assertEquals("gallery", started.getStringExtra("imageHistoryType"));
        assertTrue(started.getBooleanExtra("isFromListView", false));
        assertEquals(WeldevikDatabaseClient.getAllPhotosAlbumId(), started.getLongExtra("albumUid", 0));
        File screenshot = new File(started.getStringExtra("imagePath"));
        // The capture is as wide as the library's root view.
        assertEquals(library.layoutBinding.rootView.getWidth(), android.graphics.BitmapFactory.decodeFile(screenshot.getPath()).getWidth());
    }

    @Test
    public void sortLetsTheListBeDraggedIntoANewOrder() throws Exception {
        ImageHistoryActivity library = openLibrary();
        // moveItem is called on the adapter directly, as a drag would call it.
        app.carousel.DragAndDropAdapter list = library.listFragment.getAdapter();
        List<Long> before = shownIds(library);
        // Outside sort mode a drag moves nothing.
        list.moveItem(2, 0);
        assertEquals(before, shownIds(library));

        chooseMenu(library, R.string.sort);
        // The sort menu entry selects the sort button, and drags now reorder the list.
        assertTrue(library.listFragment.isSortButtonSelected());
        // Moving position 2 to 0 puts the third image first and shifts the others down: [a, b, c]
        // becomes [c, a, b].
        list.moveItem(2, 0);
        shadowOf(Looper.getMainLooper()).idle();
        List<Long> sorted = java.util.Arrays.asList(before.get(2), before.get(0), before.get(1));
        assertEquals(sorted, shownIds(library));
        // Opened again, the list keeps that order, and its first row opens the preview on that photo.
        ImageHistoryActivity again = openLibrary();
        // A newly opened library reads the stored order back from the database.
        assertEquals(sorted, shownIds(again));
        ((app.carousel.DragAndDropAdapter.ImageViewHolder) row(again, 0)).binding.clRoot.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, shadowOf(again).getNextStartedActivityForResult().intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // savedPosition is static on ImagePreviewActivity; 0 is the first row tapped.
        assertEquals(0, ImagePreviewActivity.savedPosition);
        assertEquals((long) sorted.get(0), preview.sliderData.imageEntitiesModel.weldevikImageEntityModel.weldevikImageEntity.uid);
    }

    /**
     * Uids of the displayed images in display order, so two orders compare as lists.
     */
    private static List<Long> shownIds(ImageHistoryActivity library) {
        List<Long> shown = new ArrayList<>();
        for (app.album2.AlbumImageModel image : library.listFragment.getDisplayedImages()) {
            shown.add(image.weldevikImageEntityModel.weldevikImageEntity.uid);
        }
        return shown;
    }

    @Test
    public void deleteRemovesTheImageRowAndFileAfterConfirmation() throws Exception {
        // Row 2 is the blue photo.
        ImageHistoryActivity library = selectOne(2);
        library.layoutBinding.bottomMultiSelectionOption.btnDelete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirms the deletion in the dialog.
        confirm.findViewById(R.id.btnOk).performClick();
        // The delete runs off the main thread; the list shrinking to two marks its end.
        waitFor(() -> library.listFragment.getDisplayedImages().size() == 2);
        assertFalse(files.get(2).exists());
        // The image row is gone: looking up the blue image's id returns null.
        assertEquals(null, WeldevikDatabaseClient.getInstance().weldevikDataBase.weldevikImageDao().getWithRelationsByUid(ids.get(2)));
        assertTrue(files.get(0).exists() && files.get(1).exists());
        // The all-photos album keeps the other two.
        assertEquals(2, WeldevikDatabaseClient.getAlbumDetails(WeldevikDatabaseClient.getAllPhotosAlbumId()).albumImageList.size());
    }

    @Test
    public void deleteInThePreviewRemovesThePhotoAndItsFile() throws Exception {
        // Row 1 is the green photo, deleted from the preview this time.
        ImageHistoryActivity library = openLibrary();
        ((app.carousel.DragAndDropAdapter.ImageViewHolder) row(library, 1)).binding.clRoot.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, shadowOf(library).getNextStartedActivityForResult().intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        preview.layoutBinding.btnDelete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // OK in the confirmation dialog deletes the shown photo.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A single idle is enough here: the row and the file are already gone.
        assertEquals(null, WeldevikDatabaseClient.getInstance().weldevikDataBase.weldevikImageDao().getWithRelationsByUid(ids.get(1)));
        assertFalse(files.get(1).exists());
        assertTrue(files.get(0).exists() && files.get(2).exists());
    }

    @Test
    public void selectTurnsOnAgainAfterItWasTurnedOff() throws Exception {
        ImageHistoryActivity library = openLibrary();
        // Each tap on multiple selection switches it; the third tap turns it on again.
        chooseMenu(library, R.string.multiple_selection);
        assertTrue(library.isMultiSelectionEnabled);
        chooseMenu(library, R.string.multiple_selection);
        assertFalse(library.isMultiSelectionEnabled);
        chooseMenu(library, R.string.multiple_selection);
        assertTrue(library.isMultiSelectionEnabled);
    }

    /** The text of the dialog shown last. */
    private static boolean dialogSays(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // False when no dialog has been shown, when the last one is dismissed, or when no view in
        // it shows the text.
        return dialog != null && dialog.isShowing() && findText(dialog.getWindow().getDecorView(), text) != null;
    }

    @Test
    public void saveNeedsASelectionAndFreeStorage() throws Exception {
        Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);
        // Only rows is cleared; this test never reads written.
        GalleryProvider.rows.clear();
        ImageHistoryActivity library = openLibrary();
        chooseMenu(library, R.string.multiple_selection);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // Save with nothing selected asks for a selection instead of saving.
        library.layoutBinding.bottomMultiSelectionOption.btnSave.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogSays(context.getString(R.string.please_select_images)));
        // Dismissed, so the next check cannot see this dialog.
        ShadowDialog.getLatestDialog().dismiss();

        // About 1 MB free: below the 3 MB the save needs.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 256, 256);
        ((app.carousel.DragAndDropAdapter.ImageViewHolder) row(library, 0)).binding.clRoot.performClick();
        // The tap on row 0 selects it, and the clock moves on before Save.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        library.layoutBinding.bottomMultiSelectionOption.btnSave.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // With about 1 MB available the storage error shows, and no row is inserted.
        assertTrue(dialogSays(context.getString(R.string.storage_full_error)));
        assertEquals(0, GalleryProvider.rows.size());
    }

    @Test
    public void deleteInAnAlbumTakesTheImageOutOfThatAlbumOnly() throws Exception {
        // insertAlbumIfAbsent returns the id of the new Trip album, into which the red and green
        // photos go.
        Long tripId = WeldevikDatabaseClient.insertAlbumIfAbsent(
                new app.album.model.AlbumEntity(null, "Trip", 1, null, null, 0, null, null, null, 2 | 0x20));
        ArrayList<AlbumImageModel> allPhotos = new ArrayList<>(WeldevikDatabaseClient.getAlbumDetails(WeldevikDatabaseClient.getAllPhotosAlbumId()).albumImageList);
        WeldevikDatabaseClient.addImagesToAlbum(tripId, new ArrayList<>(allPhotos.subList(0, 2)), false, null);
        // The album list opens an album's library with this intent.
        Intent intent = ImageHistoryActivity.IntentFactory.createListViewIntent(context, "view_album", tripId, null, null, 100);
        // The library is built straight from the album's intent, not through the top screen.
        ImageHistoryActivity library = Robolectric.buildActivity(ImageHistoryActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The Trip album shows its two photos.
        assertEquals(2, library.listFragment.getDisplayedImages().size());

        chooseMenu(library, R.string.multiple_selection);
        ((app.carousel.DragAndDropAdapter.ImageViewHolder) row(library, 0)).binding.clRoot.performClick();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        library.layoutBinding.bottomMultiSelectionOption.btnDelete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Inside an album, the confirmation reads delete_from_album_popup_description.
        assertTrue(dialogSays(context.getString(R.string.delete_from_album_popup_description)));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        // The delete runs off the main thread; the list shrinking to one marks its end.
        waitFor(() -> library.listFragment.getDisplayedImages().size() == 1);

        // The album loses one image, the all-photos album keeps three, and every file stays on
        // disk.
        assertEquals(1, WeldevikDatabaseClient.getAlbumDetails(tripId).albumImageList.size());
        assertEquals(3, WeldevikDatabaseClient.getAlbumDetails(WeldevikDatabaseClient.getAllPhotosAlbumId()).albumImageList.size());
        for (File file : files) assertTrue(file.exists());
    }

    @Test
    public void filterHoldsAfterADeleteAndInTheBox() throws Exception {
        ImageHistoryActivity library = openLibrary();
        // The beach filter leaves red and blue.
        filterBy(library, "beach");
        chooseMenu(library, R.string.multiple_selection);
        ((app.carousel.DragAndDropAdapter.ImageViewHolder) row(library, 0)).binding.clRoot.performClick();
        // Row 0 of the filtered list is red; after the delete only blue, files index 2, is left.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        library.layoutBinding.bottomMultiSelectionOption.btnDelete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        waitFor(() -> library.listFragment.getDisplayedImages().size() == 1);
        assertEquals(Uri.fromFile(files.get(2)).toString(), library.listFragment.getDisplayedImages().get(0).weldevikImageEntityModel.weldevikImageEntity.imagePath);

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // The box opened after the delete keeps the filter and shows the one remaining photo.
        library.layoutBinding.btnBoxView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, library.boxFragment.displayedImages.size());
        assertEquals(1, library.boxFragment.imageViews.size());
    }

    /** Where the box's photos lie: each one's x, y and turn. */
    private static String layoutOf(app.albumedit.BoxViewFragment box) {
        // One "x,y,rotation;" entry per view in box order, so two layouts compare as strings.
        StringBuilder out = new StringBuilder();
        for (View photo : box.imageViews) {
            out.append(photo.getX()).append(',').append(photo.getY()).append(',').append(photo.getRotation()).append(';');
        }
        return out.toString();
    }

    @Test
    public void shuffleButtonAndAShakeScatterTheBoxAgain() throws Exception {
        // The accelerometer is added before the library opens, so it is there when the box looks
        // for sensors.
        android.hardware.SensorManager sensors = (android.hardware.SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER));
        ImageHistoryActivity library = openLibrary();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        library.layoutBinding.btnBoxView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        app.albumedit.BoxViewFragment box = library.boxFragment;
        String first = layoutOf(box);

        assertEquals(View.VISIBLE, library.layoutBinding.btnShuffle.getVisibility());
        // The shuffle button places the same three photos differently.
        library.layoutBinding.btnShuffle.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        String shuffled = layoutOf(box);
        assertEquals(3, box.imageViews.size());
        assertFalse(first.equals(shuffled));

        // A sideways jolt of about 3 g.
        android.hardware.SensorEvent jolt = org.robolectric.shadows.SensorEventBuilder.newBuilder(
                sensors.getDefaultSensor(android.hardware.Sensor.TYPE_ACCELEROMETER), new float[] {30f, 0f, 9.8f}).build();
        // The clock moves on 2 s before the jolt.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // Goes to every listener registered with the shadow sensor manager; x of 30 m/s² is about
        // 3 g beside the 9.8 on z.
        shadowOf(sensors).sendSensorEventToListeners(jolt);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(3, box.imageViews.size());
        // The shake places the photos differently again.
        assertFalse(shuffled.equals(layoutOf(box)));
        // The box's back arrow leaves the library.
        box.binding.innerBinding.backButton.performClick();
        assertTrue(library.isFinishing());
    }

    /** A move of two fingers, the first at (100, 100). */
    private static android.view.MotionEvent twoFingers(int action, float x2, float y2) {
        // Pointer 0 keeps the default id 0, and pointer 1 gets id 1, so the two fingers are
        // distinct.
        android.view.MotionEvent.PointerProperties[] fingers = {new android.view.MotionEvent.PointerProperties(), new android.view.MotionEvent.PointerProperties()};
        fingers[1].id = 1;
        android.view.MotionEvent.PointerCoords[] at = {new android.view.MotionEvent.PointerCoords(), new android.view.MotionEvent.PointerCoords()};
        at[0].x = 100;
        at[0].y = 100;
        at[1].x = x2;
        at[1].y = y2;
        long now = android.os.SystemClock.uptimeMillis();
        // After the arrays come meta state 0, button state 0, x and y precision 1, device id 0,
        // edge flags 0, source 0 and flags 0; the down and event times are both now.
        return android.view.MotionEvent.obtain(now, now, action, 2, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Opens the library and its box, and returns the box. */
    private app.albumedit.BoxViewFragment openBox() {
        // The same path as the box tests above: the clock moves on, the box button is tapped, and
        // 5 s of looper time let it lay out.
        ImageHistoryActivity library = openLibrary();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        library.layoutBinding.btnBoxView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return library.boxFragment;
    }

    @Test
    public void theBoxKeepsItsPhotosWhereTheyWereLaidAndDropped() throws Exception {
        // A fourth photo lies a quarter turn (currentRotation 1): its view shows that turn plus its tilt.
        turn = 1;
        // The yellow photo is the fourth image, files index 3, saved with currentRotation 1.
        save(Color.YELLOW);
        app.albumedit.BoxViewFragment box = openBox();
        View photo = null;
        // Each box view's id is its album image uid; the view whose image has currentRotation 1 is
        // the yellow one.
        for (View view : box.imageViews) {
            if (WeldevikDatabaseClient.getInstance().getAlbumImageByUid(view.getId()).weldevikImageEntityModel.weldevikImageEntity.currentRotation == 1) photo = view;
        }
        float x = photo.getX();
        float y = photo.getY();
        float tilt = photo.getRotation();
        // A finger drags the photo 40 px right and 30 px down and lifts.
        long now = android.os.SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 100, 100, 0));
        photo.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 20, android.view.MotionEvent.ACTION_MOVE, 120, 110, 0));
        photo.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 40, android.view.MotionEvent.ACTION_MOVE, 140, 130, 0));
        photo.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 60, android.view.MotionEvent.ACTION_UP, 140, 130, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Finger from (100, 100) to (140, 130): the view moves by the same 40 and 30 px.
        assertEquals(x + 40, photo.getX(), 0.01f);
        assertEquals(y + 30, photo.getY(), 0.01f);
        // The drag keeps its turn.
        assertEquals(tilt, photo.getRotation(), 0.01f);
        // Two fingers turn another photo a quarter turn.
        View turned = box.imageViews.get(box.imageViews.get(0) == photo ? 1 : 0);
        // Rotation before the turn, to compare after it.
        float angle = turned.getRotation();
        turned.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 100, 100, 0));
        // The second finger goes from (200, 100) to (100, 200) around the first at (100, 100). The
        // line between them turns from pointing right to pointing down, 90 degrees.
        turned.dispatchTouchEvent(twoFingers(android.view.MotionEvent.ACTION_MOVE, 200, 100));
        turned.dispatchTouchEvent(twoFingers(android.view.MotionEvent.ACTION_MOVE, 100, 200));
        turned.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 60, android.view.MotionEvent.ACTION_UP, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(angle + 90, turned.getRotation(), 0.01f);

        // The library opened again shows each photo where it was left, turned as it was.
        app.albumedit.BoxViewFragment again = openBox();
        // A new box holds all four photos, read back from the database.
        assertEquals(4, again.imageViews.size());
        for (View before : box.imageViews) {
            // Each photo is matched in the new box by the same id and must keep its x, y and
            // rotation.
            View after = again.binding.weldevikBox.findViewById(before.getId());
            assertEquals(before.getX(), after.getX(), 0.01f);
            assertEquals(before.getY(), after.getY(), 0.01f);
            assertEquals(before.getRotation(), after.getRotation(), 0.01f);
        }
    }

    @Test
    public void addToAlbumHandsTheSelectedImageToTheAlbumList() throws Exception {
        // Row 1 is the green photo.
        ImageHistoryActivity library = selectOne(1);
        library.layoutBinding.bottomMultiSelectionOption.btnAddToAlbum.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(library).getNextStartedActivityForResult().intent;
        assertEquals(com.elsadex.weldevikUP.ui.album.AlbumListActivity.class.getName(), started.getComponent().getClassName());
        // The selected images travel as a serialized ArrayList under
        // new_album_img_list_intent_key.
        ArrayList<?> images = (ArrayList<?>) started.getSerializableExtra("new_album_img_list_intent_key");
        assertEquals(1, images.size());
        assertEquals(Uri.fromFile(files.get(1)).toString(), ((AlbumImageModel) images.get(0)).weldevikImageEntityModel.weldevikImageEntity.imagePath);
    }

    @Test
    public void cardTypeFilterNarrowsTheListAndAnEmptyResultKeepsTheFilterOpen() throws Exception {
        // A fourth photo, yellow, square (cardType 1) and tagged city.
        save(Color.YELLOW, 1, "city");
        ImageHistoryActivity library = openLibrary();
        assertEquals(4, library.listFragment.getDisplayedImages().size());
        chooseMenu(library, R.string.search);
        ShadowActivity.IntentForResult forResult = shadowOf(library).getNextStartedActivityForResult();
        PhotoTagFilterScreenActivity filter = Robolectric.buildActivity(PhotoTagFilterScreenActivity.class, forResult.intent).setup().get();
        // The filter screen is built from the library's intent; its binding holds the card-type
        // buttons.
        app.binding.ActivityLayoutBinding2 screen = filter.layoutBinding;

        // Without mini and square nothing is left: apply says so and the screen stays.
        screen.btnMini.performClick();
        // Together with the tap on mini above, both types are switched off.
        screen.btnSquare.performClick();
        screen.btnApply.performClick();
        assertFalse(filter.isFinishing());
        // The no-data text shows, and the screen does not finish.
        assertEquals(View.VISIBLE, screen.noDataFoundTextview.getVisibility());

        // A second tap on square selects it again while mini stays off.
        screen.btnSquare.performClick();
        assertTrue(screen.btnSquare.isSelected() && !screen.btnMini.isSelected());
        screen.btnApply.performClick();
        assertTrue(filter.isFinishing());
        shadowOf(library).receiveResult(forResult.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<AlbumImageModel> shown = library.listFragment.getDisplayedImages();
        // Only the yellow square photo passes the filter.
        assertEquals(1, shown.size());
        assertEquals(1, shown.get(0).weldevikImageEntityModel.weldevikImageEntity.cardType);
    }

    /**
     * The list menu's "Background change" opens the history background editor on the stored list-view background;
     * a cancel keeps it, a colour picked and saved there becomes the album's list-view background and the list's.
     */
    @Test
    public void backgroundChangeStoresAndPaintsTheColourChosenInTheEditor() throws Exception {
        ImageHistoryActivity library = openLibrary();
        long albumId = library.getSourceAlbum().albumEntity.uid;
        // The stored list-view background id, to compare after cancel and after save.
        Long before = library.getSourceAlbum().albumEntity.listViewBackgroundFkId;
        chooseMenu(library, R.string.background_change);
        ShadowActivity.IntentForResult forResult = shadowOf(library).getNextStartedActivityForResult();
        assertEquals(EditImageHistoryBackgroundActivity.class.getName(), forResult.intent.getComponent().getClassName());
        // The editor opens on the colour name of the album's current list-view background.
        assertEquals(library.getSourceAlbum().listViewBackground.color.colorName,
                ((com.elsadex.weldevikUP.ui.edit_background.EditBackgroundBase.ColorModeGradientDetails) forResult.intent.getSerializableExtra("colorModeDetails")).colorName);

        // A cancelled editor leaves the stored background as it was.
        shadowOf(library).receiveResult(forResult.intent, android.app.Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        // A cancelled editor leaves the stored background id as it was.
        assertEquals(before, library.getSourceAlbum().albumEntity.listViewBackgroundFkId);
        chooseMenu(library, R.string.background_change);
        forResult = shadowOf(library).getNextStartedActivityForResult();

        // 100 MB free before the editor opens, so its save has room.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 25600, 25600, 25600);
        EditImageHistoryBackgroundActivity editor = Robolectric.buildActivity(EditImageHistoryBackgroundActivity.class, forResult.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        RecyclerView colours = editor.binding.layoutColorEdit.colorListRecyclerView;
        colours.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        colours.layout(0, 0, 1080, 600);
        // Position 5 is red, then the editor's result goes back to the library.
        colours.findViewHolderForAdapterPosition(5).itemView.performClick(); // red
        editor.binding.layoutColorEdit.btnDownload.performClick();
        shadowOf(library).receiveResult(forResult.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());

        int red = androidx.core.content.ContextCompat.getColor(context, R.color.bg_color_05);
        // Storing runs off the main thread; the wait ends when the album's list-view background id
        // differs from before.
        waitFor(() -> !java.util.Objects.equals(before, WeldevikDatabaseClient.getInstance().getAlbumWithImages(albumId).toSortedModel().albumEntity.listViewBackgroundFkId));
        app.background.AlbumBackgrounds stored = WeldevikDatabaseClient.getInstance().getAlbumWithImages(albumId).toSortedModel().listViewBackground;
        // A colour is stored as background type 0; the photo test waits for type 2.
        assertEquals(Integer.valueOf(0), stored.background.type);
        // Upper-case hex of the colour without alpha, as the editor returned it.
        assertEquals(String.format("#%06X", red & 0xFFFFFF), stored.color.colorCode);
        assertEquals("red", stored.color.colorName);
        // The list's background view is painted with the new colour.
        android.widget.ImageView painted = library.listFragment.getBinding().listViewBackground;
        waitFor(() -> painted.getDrawable() != null);
        Bitmap wallpaper = ((android.graphics.drawable.BitmapDrawable) painted.getDrawable()).getBitmap();
        assertEquals(red, wallpaper.getPixel(wallpaper.getWidth() / 2, wallpaper.getHeight() / 2));
        shot(library.getWindow().getDecorView(), "library-background-red.png");
    }

    /** A photo chosen in the editor is stored as an image background, which the list reads again when the library reopens. */
    @Test
    public void aPhotoChosenInTheEditorIsTheListsBackgroundWhenTheLibraryOpensAgain() throws Exception {
        ImageHistoryActivity library = openLibrary();
        long albumId = library.getSourceAlbum().albumEntity.uid;
        chooseMenu(library, R.string.background_change);
        ShadowActivity.IntentForResult forResult = shadowOf(library).getNextStartedActivityForResult();
        // 100 MB free before the editor opens, so its save has room.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 25600, 25600, 25600);
        EditImageHistoryBackgroundActivity editor = Robolectric.buildActivity(EditImageHistoryBackgroundActivity.class, forResult.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The image mode button starts the picker; the photo is served through the shadow content
        // resolver below.
        editor.binding.layoutColorEdit.imageModeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        Bitmap photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(30, 160, 60));
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri chosen = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/8");
        shadowOf(editor.getContentResolver()).registerInputStream(chosen, new java.io.ByteArrayInputStream(png.toByteArray()));
        shadowOf(editor).receiveResult(picker.intent, android.app.Activity.RESULT_OK, new Intent().setData(chosen));
        // Waits until the editor shows the chosen photo before saving.
        waitFor(() -> editor.binding.sublayoutImagePreview.previewBackgroundImage.getImageView().getDrawable() != null);
        editor.binding.layoutColorEdit.btnDownload.performClick();
        // The editor's result goes back to the library.
        shadowOf(library).receiveResult(forResult.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // The choice is stored on a background thread: until then the album has no list background.
        waitFor(() -> java.util.Optional.ofNullable(WeldevikDatabaseClient.getInstance().getAlbumWithImages(albumId).toSortedModel().listViewBackground)
                .map(stored -> stored.background).map(background -> background.type).orElse(-1) == 2);

        // A newly opened library reads the stored background again; its view is painted from it.
        android.widget.ImageView painted = openLibrary().listFragment.getBinding().listViewBackground;
        waitFor(() -> painted.getDrawable() != null);
        Bitmap wallpaper = ((android.graphics.drawable.BitmapDrawable) painted.getDrawable()).getBitmap();
        int middle = wallpaper.getPixel(wallpaper.getWidth() / 2, wallpaper.getHeight() / 2);
        // The centre of the painted background must be close to the photo's green within 12 per
        // channel.
        assertEquals(30, Color.red(middle), 12);
        assertEquals(160, Color.green(middle), 12);
        assertEquals(60, Color.blue(middle), 12);
    }
}
