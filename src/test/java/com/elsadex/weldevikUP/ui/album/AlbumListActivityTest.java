package com.elsadex.weldevikUP.ui.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import app.album.WeldevikDatabaseClient;
import app.album.model.AlbumEntity;
import app.album.model.AlbumImageEntitiesModel;
import app.album2.AlbumImageModel;
import app.album2.AlbumImagesEntity;
import app.entity.WeldevikImageEntitiesModel;
import app.entity.WeldevikImageEntity;
import com.elsadex.instaxup.R;
import com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity;
import com.elsadex.weldevikUP.ui.topscreen.TopScreenActivity;
import kotlin.Unit;

/**
 * Albums as a user makes them: from the top screen's library two images go into a new album,
 * which is then opened from the top screen's Album button (showing just those two under its
 * name), renamed and deleted; the album list's New album takes its photos from the library.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumListActivityTest {

    /**
     * Remote Config is one object per JVM: each test starts with none of the values an earlier
     * test fetched, so the top screen's fetch reads this test's file.
     */
    @org.junit.Before
    public void forgetFetchedValues() throws Exception {
        com.elsadex.weldevikUP.TestSupport.forgetRemoteConfigValues();
    }

    /** The shared click guard remembers the last test's clock, which starts afresh in each test. */
    @org.junit.Before
    public void forgetLastClick() {
        app.util.ClickDebounce.lastClickTime = 0;
    }

    /** A scanned image on disk, saved to the library as the capture screen saves it. */
    private static long scannedImage(Context context, String name, int color) throws Exception {
        File file = com.elsadex.weldevikUP.TestSupport.writePhoto(new File(context.getFilesDir(), name), color);
        WeldevikImageEntity image = new WeldevikImageEntity();
        image.imagePath = file.getPath();
        WeldevikImageEntitiesModel model = new WeldevikImageEntitiesModel(image, null, null, new ArrayList<>());
        AlbumImagesEntity albumImage = new AlbumImagesEntity(
                null, null, null, null, null, 0L, WeldevikDatabaseClient.getAllPhotosAlbumId(), 2 | 4 | 8 | 32);
        long[] id = new long[1];
        WeldevikDatabaseClient.getInstance().saveWeldevikImage(new AlbumImageModel(albumImage, model), false, saved -> {
            id[0] = saved;
            return Unit.INSTANCE;
        });
        return id[0];
    }

    private static void idle() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View view) {
        idle();
        assertTrue(view.performClick());
        idle();
    }

    /** Taps the entry of the toolbar's drop-down menu that carries the given text. */
    private static void tapMenuEntry(View menuButton, String text) {
        tap(menuButton);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(R.id.recyclerMenu);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (com.elsadex.weldevikUP.TestSupport.hasText(row, text)) {
                tap(row);
                return;
            }
        }
        throw new AssertionError("no menu entry " + text);
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    private static void typeInDialogAndOk(String name) {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        EditText field = dialog.findViewById(R.id.albumName);
        field.setText(name);
        tap(dialog.findViewById(R.id.btnOk));
    }

    private static Set<Long> imageIds(AlbumImageEntitiesModel album) {
        return imageIds(album.albumImageList);
    }

    private static Set<Long> imageIds(List<AlbumImageModel> images) {
        Set<Long> ids = new HashSet<>();
        for (AlbumImageModel image : images) {
            ids.add(image.weldevikImageEntityModel.weldevikImageEntity.uid);
        }
        return ids;
    }

    /** The top screen, which reads its carousel from Remote Config as it starts. */
    private static TopScreenActivity topScreen() throws Exception {
        File config = File.createTempFile("remoteconfig", ".json");
        config.deleteOnExit();
        java.nio.file.Files.write(config.toPath(), "{\"top_screen_carousel_data\":{\"en_US\":[]}}".getBytes("UTF-8"));
        System.setProperty(com.google.firebase.remoteconfig.FirebaseRemoteConfig.PROPERTY, config.getPath());
        return Robolectric.buildActivity(TopScreenActivity.class).setup().get();
    }

    /** From the top screen's Library: multiple selection, the first given count of images, Add to album. */
    private static Intent addToAlbumFromTheLibrary(Context context, int count) throws Exception {
        // The top screen's Library button opens the library's list.
        TopScreenActivity top = topScreen();
        tap(top.layoutBinding.layoutTopScreenButtons.mainLayoutBtn2);
        Intent libraryIntent = shadowOf(top).getNextStartedActivity();
        ImageHistoryActivity library = Robolectric.buildActivity(ImageHistoryActivity.class, libraryIntent).setup().get();
        idle();

        // Multiple selection, the images, then Add to album.
        View libraryRoot = library.listFragment.requireView();
        tapMenuEntry(libraryRoot.findViewById(R.id.btnMenu), context.getString(R.string.multiple_selection));
        RecyclerView images = libraryRoot.findViewById(R.id.recyclerView);
        layout(images);
        for (int i = 0; i < count; i++) {
            tap(images.findViewHolderForAdapterPosition(i).itemView);
        }
        tap(library.layoutBinding.bottomMultiSelectionOption.btnAddToAlbum);
        Intent addIntent = shadowOf(library).getNextStartedActivityForResult().intent;
        assertEquals(AlbumListActivity.class.getName(), addIntent.getComponent().getClassName());

        return addIntent;
    }

    private static int positionOf(AlbumListActivity screen, String title) {
        for (int i = 0; i < screen.albumItems.size(); i++) {
            if (title.equals(screen.albumItems.get(i).albumEntity.title)) return i;
        }
        throw new AssertionError("no album " + title);
    }

    /** Three scanned photos in the library: red, green and blue. */
    private static void threeScans(Context context) throws Exception {
        com.elsadex.weldevikUP.TestSupport.awaitDatabaseInit();
        scannedImage(context, "first.jpg", Color.RED);
        scannedImage(context, "second.jpg", Color.GREEN);
        scannedImage(context, "third.jpg", Color.BLUE);
    }

    @Test
    public void albumIsCreatedFromTheLibraryRenamedOpenedAndDeleted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        threeScans(context);

        Intent addIntent = addToAlbumFromTheLibrary(context, 2);

        // The album list's first tile makes a new album of the picked images.
        ActivityController<AlbumListActivity> adding = Robolectric.buildActivity(AlbumListActivity.class, addIntent).setup();
        RecyclerView albums = adding.get().viewBinding.contentView instanceof RecyclerView ? (RecyclerView) adding.get().viewBinding.contentView : null;
        layout(albums);
        tap(albums.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.topLayout));
        typeInDialogAndOk("Trip");
        // The "album created" notice; its OK closes the screen.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(adding.get().isFinishing());
        assertEquals(1111, shadowOf(adding.get()).getResultCode());

        List<AlbumImageEntitiesModel> custom = WeldevikDatabaseClient.getAlbumByType(3);
        assertEquals(1, custom.size());
        AlbumImageEntitiesModel trip = custom.get(0);
        assertEquals("Trip", trip.albumEntity.title);
        Set<Long> picked = imageIds(trip);
        assertEquals(2, picked.size());

        // The top screen's Album button opens the album list, which opens the album in the
        // library, showing just those two.
        TopScreenActivity top = Robolectric.buildActivity(TopScreenActivity.class).setup().get();
        tap(top.layoutBinding.layoutTopScreenButtons.mainLayoutBtn3);
        Intent browseIntent = shadowOf(top).getNextStartedActivity();
        ActivityController<AlbumListActivity> browsing = Robolectric.buildActivity(AlbumListActivity.class, browseIntent).setup();
        RecyclerView albumGrid = (RecyclerView) browsing.get().viewBinding.contentView;
        layout(albumGrid);
        // The list was left once and came back; then it lies paused under the album it opens.
        browsing.pause().resume();
        int position = positionOf(browsing.get(), "Trip");
        tap(albumGrid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.topLayout));
        Intent albumIntent = shadowOf(browsing.get()).getNextStartedActivityForResult().intent;
        browsing.pause().stop();
        // What the list's event handling throws on the main thread (an app crash on a device).
        List<Throwable> crashes = new ArrayList<>();
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(crashes::add);
        ImageHistoryActivity album = Robolectric.buildActivity(ImageHistoryActivity.class, albumIntent).setup().get();
        idle();
        View albumRoot = album.listFragment.requireView();
        TextView title = album.listFragment.getBinding().toolbarLayout.titleText;
        assertEquals("Trip", title.getText().toString());
        RecyclerView albumImages = albumRoot.findViewById(R.id.recyclerView);
        assertEquals(2, albumImages.getAdapter().getItemCount());
        layout(albumImages);
        Set<Long> shown = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            shown.add(album.listFragment.getDisplayedImages().get(i).weldevikImageEntityModel.weldevikImageEntity.uid);
        }
        assertEquals(picked, shown);

        // Rename from the album's menu.
        tapMenuEntry(albumRoot.findViewById(R.id.btnMenu), context.getString(R.string.edit_album_name));
        typeInDialogAndOk("Summer trip");
        assertEquals("Summer trip", WeldevikDatabaseClient.getAlbumDetails(trip.albumEntity.uid).albumEntity.title);
        assertEquals("Summer trip", browsing.get().albumItems.get(position).albumEntity.title);
        assertEquals("Summer trip", title.getText().toString());

        // Delete from the album's menu, confirmed.
        tapMenuEntry(albumRoot.findViewById(R.id.btnMenu), context.getString(R.string.delete_album));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk));
        assertNull(WeldevikDatabaseClient.getAlbumDetails(trip.albumEntity.uid));
        assertTrue(album.isFinishing());
        assertEquals(0, WeldevikDatabaseClient.getAlbumByType(3).size());
        // The library keeps the images.
        assertEquals(3, WeldevikDatabaseClient.getAlbumDetails(WeldevikDatabaseClient.getAllPhotosAlbumId()).albumImageList.size());
        // The album's row left the list once.
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    @org.junit.After
    public void forgetErrorHandler() {
        io.reactivex.rxjava3.plugins.RxJavaPlugins.reset();
    }

    /** Picks the images at the given positions of a library's list. */
    private static void pick(ImageHistoryActivity library, int... positions) {
        RecyclerView images = library.listFragment.requireView().findViewById(R.id.recyclerView);
        layout(images);
        for (int position : positions) tap(images.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The screen started for a result from the given one, built and shown. */
    private static <T extends android.app.Activity> T openForResult(android.app.Activity from, Class<T> screen) {
        T opened = Robolectric.buildActivity(screen, shadowOf(from).peekNextStartedActivityForResult().intent).setup().get();
        idle();
        return opened;
    }

    /** Hands the finished screen's result to the one that started it. */
    private static void giveBack(android.app.Activity caller, android.app.Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent,
                shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /**
     * The album list's New album: a name, two photos picked in the library, Close. The album holds
     * them and opens under its name; a photo added from its menu shows when the library returns.
     */
    @Test
    public void newAlbumFromTheAlbumListHoldsThePicksAndShowsWhatItsMenuAdds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        threeScans(context);
        TopScreenActivity top = topScreen();
        tap(top.layoutBinding.layoutTopScreenButtons.mainLayoutBtn3);
        AlbumListActivity albumList = Robolectric.buildActivity(AlbumListActivity.class, shadowOf(top).getNextStartedActivity()).setup().get();
        RecyclerView grid = (RecyclerView) albumList.viewBinding.contentView;
        layout(grid);
        tap(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.topLayout));
        typeInDialogAndOk("Trip");

        ImageHistoryActivity picking = openForResult(albumList, ImageHistoryActivity.class);
        pick(picking, 0, 1);
        tap(picking.layoutBinding.btnClose);
        giveBack(albumList, picking);
        // The "album created" notice.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk));
        AlbumImageEntitiesModel trip = WeldevikDatabaseClient.getAlbumByType(3).get(0);
        assertEquals(2, trip.albumImageList.size());

        layout(grid);
        tap(grid.findViewHolderForAdapterPosition(positionOf(albumList, "Trip")).itemView.findViewById(R.id.topLayout));
        ImageHistoryActivity album = openForResult(albumList, ImageHistoryActivity.class);
        assertEquals("Trip", album.listFragment.getBinding().toolbarLayout.titleText.getText().toString());
        assertEquals(imageIds(trip), imageIds(album.listFragment.getDisplayedImages()));

        // Menu -> Add to album: the third photo, Add to album -> Trip, and Close.
        tapMenuEntry(album.listFragment.requireView().findViewById(R.id.btnMenu), context.getString(R.string.library_list_add_to_album));
        ImageHistoryActivity adding = openForResult(album, ImageHistoryActivity.class);
        pick(adding, 0);
        tap(adding.layoutBinding.bottomMultiSelectionOption.btnAddToAlbum);
        AlbumListActivity target = openForResult(adding, AlbumListActivity.class);
        RecyclerView albums = (RecyclerView) target.viewBinding.contentView;
        layout(albums);
        tap(albums.findViewHolderForAdapterPosition(positionOf(target, "Trip")).itemView.findViewById(R.id.topLayout));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk));
        giveBack(adding, target);
        tap(adding.layoutBinding.btnClose);
        giveBack(album, adding);
        assertEquals(3, album.listFragment.getDisplayedImages().size());
    }

    @Test
    public void imagesPickedInTheLibraryAreAddedToAnExistingAlbum() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        com.elsadex.weldevikUP.TestSupport.awaitDatabaseInit();
        scannedImage(context, "first.jpg", Color.RED);
        scannedImage(context, "second.jpg", Color.GREEN);
        Long tripId = WeldevikDatabaseClient.insertAlbumIfAbsent(new AlbumEntity(null, "Trip", 2, null, null, 0, null, null, null, 931));

        Intent addIntent = addToAlbumFromTheLibrary(context, 1);
        AlbumListActivity adding = Robolectric.buildActivity(AlbumListActivity.class, addIntent).setup().get();
        RecyclerView albums = (RecyclerView) adding.viewBinding.contentView;
        layout(albums);
        tap(albums.findViewHolderForAdapterPosition(positionOf(adding, "Trip")).itemView.findViewById(R.id.topLayout));
        // The "added to album" notice; its OK closes the screen with 1113.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk));
        assertTrue(adding.isFinishing());
        assertEquals(1113, shadowOf(adding).getResultCode());
        assertEquals(1, WeldevikDatabaseClient.getAlbumDetails(tripId).albumImageList.size());
        assertEquals(1, WeldevikDatabaseClient.getAlbumByType(3).size());
    }
}
