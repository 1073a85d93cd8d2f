package com.elsadex.weldevikUP.ui.imagehistory;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import java.io.File;
import java.util.ArrayList;

import app.album.WeldevikDatabaseClient;
import app.album.listeners.AlbumListItem;
import app.album2.AlbumImageModel;
import app.albumedit.BaseEditFragment;
import app.albumedit.BoxViewFragment;
import app.albumedit.ListViewFragment;
import app.background.AlbumBackgrounds;
import app.backup2.PhotoUtils;
import app.bellenor.BelleNorActivity2;
import app.binding.ImageHistoryLayoutBinding;
import app.dispatch.ActionDispatcher;
import app.film.ViewMode;
import app.imagehistory.AlbumBackgroundCoroutine;
import app.imagehistory.ActionClickListener;
import app.imagehistory.EmptyCompletionAction;
import app.imagehistory.ImageHistoryClickListener;
import app.imagehistory.ImageHistoryTask;
import app.ui.click.ClickActionHandler;
import app.utils.ShareIntentFactory;

import com.elsadex.instaxup.R;
import com.elsadex.weldevikUP.ui.edit_background.EditBackgroundBase;
import com.elsadex.weldevikUP.ui.edit_background.EditImageHistoryBackgroundActivity;
import com.elsadex.weldevikUP.ui.edit_background.EditImageHistoryBackgroundActivity.EditMode;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The library: the saved images of an album (the all-photos album, or one the user made) as a list
 * (ListViewFragment) or a shuffled box (BoxViewFragment), with the filter, multi-selection (share,
 * save, delete, add to album) and shake to shuffle. Opened through IntentFactory.
 */
public final class ImageHistoryActivity extends BelleNorActivity2 implements BaseEditFragment.EditFragmentListener, ListViewFragment.ListUpdateListener {
    /** The library's filter; the filter screen hands it back and the list reads it. */
    public static PhotoTagFilterScreenActivity.ImageTagFilter tagFilterState = new PhotoTagFilterScreenActivity.ImageTagFilter(null);
    /** The filter companions, as the share and filter click handlers read them. */
    public static final PhotoTagFilterScreenActivity.Companion Companion = new PhotoTagFilterScreenActivity.Companion();
    public static final PhotoTagFilterScreenActivity.FilterCompanion FILTER_COMPANION = new PhotoTagFilterScreenActivity.FilterCompanion();

    public ImageHistoryLayoutBinding layoutBinding;
    public BaseEditFragment currentFragment;
    /** currentFragment, under the names the share and tag handlers read (replaceFragment sets them). */
    public BaseEditFragment editFragment, actionListener;
    /** The add-to-album or refresh job started from the add-to-album result. */
    public kotlinx.coroutines.Job backgroundJob;
    public BoxViewFragment boxFragment;
    public ListViewFragment listFragment;
    public boolean isBusy;
    public boolean isOpenedFromAppLink;
    public boolean isListReloaded;
    public boolean isSortModeEnabled;
    public boolean isMultiSelectionEnabled;
    /** Add to album returns here: 201 carries the images that were added. */
    public final ActivityResultLauncher<Intent> activityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActionDispatcher(9, this));
    /**
     * The list's background editor returns here: OK carries the wallpaper it drew and the chosen mode with its
     * colour or preset, stored as the album's list-view background (AlbumBackgroundCoroutine) and painted on the list.
     */
    public final ActivityResultLauncher<Intent> backgroundResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                Intent data = result.getData();
                if (result.getResultCode() != RESULT_OK || data == null) return;
                // The wallpaper goes where the list and the album list read an image background: Album/ListView/<album uuid>.png.
                Uri wallpaper = PhotoUtils.copyImageToDir(this, Uri.parse(data.getStringExtra("selectedWallpaperPath")), "/" + getSourceAlbum().albumEntity.uuid + ".png", "Album/ListView");
                // The modes are stored by their number, from 1: colour 1, preset 2, photo 3 and 4.
                int bgType = ((EditMode) data.getSerializableExtra("currentBgEditMode")).ordinal() + 1;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new AlbumBackgroundCoroutine(ViewMode.LIST_VIEW, bgType,
                        (EditBackgroundBase.ColorModeGradientDetails) data.getSerializableExtra("colorModeDetails"),
                        (EditBackgroundBase.PresetImageModeDetails) data.getSerializableExtra("presetImageDetails"), this, String.valueOf(wallpaper), null, EmptyCompletionAction.INSTANCE));
            });

    public static final class IntentFactory {
        /**
         * location_array and size_int_array place the top screen's images where the box view starts
         * its animation; isBoxView opens the box view instead of the list.
         */
        public static Intent createIntent(Context context, int[] locationArray, int[] sizeArray, AlbumImageModel albumImage, boolean isBoxView, boolean openListViaAppLink, boolean isFromScanScreen, boolean isFromTopScreen, String imageHistoryType, long albumId, int unused) {
            Intent intent = new Intent(context, ImageHistoryActivity.class);
            intent.putExtra("location_array", locationArray);
            intent.putExtra("size_int_array", sizeArray);
            intent.putExtra("albumImage", albumImage);
            intent.putExtra("isBoxView", isBoxView);
            intent.putExtra("openListViaAppLink", openListViaAppLink);
            intent.putExtra("isFromScanScreen", isFromScanScreen);
            intent.putExtra("isFromScreenTopScreen", isFromTopScreen);
            intent.putExtra("imageHistoryType", imageHistoryType == null ? "gallery" : imageHistoryType);
            intent.putExtra("albumId", albumId);
            return intent;
        }

        /** The list view, for picking images to add to an album or a calendar day, or sorting them. */
        public static Intent createListViewIntent(Context context, String imageHistoryType, long albumId, String eventName, Long calendarDate, int unused) {
            Intent intent = createIntent(context, null, null, null, false, false, false, false, imageHistoryType, albumId, 0);
            intent.putExtra("eventName", eventName);
            if (calendarDate != null) {
                intent.putExtra("calendarDate", calendarDate.longValue());
            }
            return intent;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTheme(this);
        ImageHistoryLayoutBinding binding = ImageHistoryLayoutBinding.inflate(getLayoutInflater());
        layoutBinding = binding;
        setContentView(binding.getRoot());
        isOpenedFromAppLink = getIntent().getBooleanExtra("openListViaAppLink", false);
        String viewType = getImageHistoryType();
        binding.btnListView.setOnClickListener(new ImageHistoryClickListener(this, 0));
        binding.btnBoxView.setOnClickListener(v -> new ImageHistoryTask(0, this, false).run());
        binding.btnShuffle.setOnClickListener(new ClickActionHandler(3, this));
        binding.bottomMultiSelectionOption.btnShare.setOnClickListener(new app.ui.listeners.ActionClickListener(1, this));
        binding.bottomMultiSelectionOption.btnSave.setOnClickListener(new ImageHistoryClickListener(this, 1));
        binding.bottomMultiSelectionOption.btnDelete.setOnClickListener(v -> {
            if (currentFragment != null) {
                currentFragment.performAction(BaseEditFragment.EditAction.DELETE, EmptyCompletionAction.INSTANCE);
            }
        });
        binding.bottomMultiSelectionOption.btnAddToAlbum.setOnClickListener(new ActionClickListener(0, this, viewType));
        binding.btnClose.setOnClickListener(new app.carousel.ActionClickListener(1, viewType, this));
        if (getIntent().getBooleanExtra("isBoxView", false)) {
            new ImageHistoryTask(0, this, false).run();
        } else {
            prepareContent(false);
        }
    }

    public final String getImageHistoryType() {
        String type = getIntent().getStringExtra("imageHistoryType");
        return type == null ? "gallery" : type;
    }

    /** The album the library shows, read fresh from the database. */
    public final AlbumListItem getSourceAlbum() {
        long albumId = getIntent().getLongExtra("albumId", 0L);
        // The calendar's sort hands no album (0): the day's photos come from the whole library.
        if (albumId == 0L) albumId = WeldevikDatabaseClient.getAlbumIdByType(1);
        return WeldevikDatabaseClient.Companion.getInstance().getAlbumWithImages(albumId).toSortedModel();
    }

    /** Shows the list view; reload rebuilds it even when it is already there. */
    public final void prepareContent(boolean reload) {
        if (listFragment == null || reload) {
            listFragment = new ListViewFragment();
            Bundle args = new Bundle();
            args.putLong("albumUid", getSourceAlbum().albumEntity.uid);
            args.putString("imageHistoryType", getImageHistoryType());
            args.putString("customTitle", getIntent().getStringExtra("eventName"));
            args.putLong("calendarDate", getIntent().getLongExtra("calendarDate", 0L));
            args.putBoolean("isFromScreenTopScreen", getIntent().getBooleanExtra("isFromScreenTopScreen", false));
            listFragment.setArguments(args);
        }
        layoutBinding.btnListView.setEnabled(false);
        layoutBinding.btnBoxView.setEnabled(true);
        layoutBinding.btnShuffle.setVisibility(View.GONE);
        layoutBinding.btnRepeat.setVisibility(View.GONE);
        replaceFragment(listFragment);
    }

    /** Shows the list view of the given library type (gallery, view_album, calendar). */
    public final void setupView(String imageHistoryType, boolean reload) {
        getIntent().putExtra("imageHistoryType", imageHistoryType);
        prepareContent(reload);
    }

    public final void replaceFragment(Fragment fragment) {
        currentFragment = (BaseEditFragment) fragment;
        editFragment = actionListener = currentFragment;
        getSupportFragmentManager().beginTransaction().replace(R.id.historyContainer, fragment).commitNow();
    }

    /** Leaves the library with result OK (true) or cancelled (false). */
    public final void finishWithResult(boolean result) {
        setResult(result ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    /** The header's back action. */
    public final void onActionClick() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    public final void reloadHistory() {
        prepareContent(true);
    }

    public final void resetSelectionMode() {
        isMultiSelectionEnabled = false;
        layoutBinding.bottomMultiSelectionOption.root.setVisibility(View.GONE);
    }

    /** The list's multi-selection turned on or off from its menu: the share, save, delete and add-to-album bar follows. */
    public final void onMultiSelectionToggled(boolean enabled) {
        isMultiSelectionEnabled = enabled;
        layoutBinding.bottomMultiSelectionOption.root.setTranslationY(0f);
        layoutBinding.bottomMultiSelectionOption.root.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public final void exitSortMode(kotlin.jvm.functions.Function0<kotlin.Unit> onCompleted) {
        isSortModeEnabled = false;
        onCompleted.invoke();
    }

    /** Shows or hides the dimmed overlay behind a pop-up menu. */
    public static void animatePopUpOverlay(ImageHistoryActivity activity, boolean show, int unused) {
        activity.layoutBinding.popUpMenuOverlay.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Slides a view down out of sight; the listener hides it when the slide ends. */
    public static void hideView(View view, Animator.AnimatorListener listener) {
        view.animate().translationY(view.getHeight()).setDuration(200L).setListener(listener);
    }

    @Override
    public void onEditComplete() {
        reloadHistory();
    }

    /** The list toolbar's back arrow (btn1). */
    @Override
    public void onRequestSave() {
        onActionClick();
    }

    @Override
    public void onGoBack() {
        finish();
    }

    @Override
    public void onDismiss2() {
        animatePopUpOverlay(this, false, 0);
    }

    @Override
    public void onImagesReordered(ArrayList<AlbumImageModel> imageList) {
        // The list's new order is stored as its sort dates (ListViewFragment.updateCalendarDates).
        if (listFragment != null) listFragment.updateCalendarDates(true, imageList);
    }

    @Override
    public void onSortRequested(boolean isSortMode, boolean isCalendarSort) {
        isSortModeEnabled = isSortMode;
        // The list marks its Sort entry and lets its images be dragged (updateListItems reads the flag).
        if (listFragment != null) listFragment.updateListItems();
    }

    @Override
    public void onSelectAll() {
    }

    @Override
    public void onFilterOpened() {
    }

    @Override
    public void onImagePreviewOpened() {
    }

    /** Multi-selection shows the share, save, delete and add-to-album bar while images are picked. */
    @Override
    public void onSelectedCountChanged(int selectedItemCount, int totalImage) {
        // The photos picked for a calendar day go back to the day screen when the library closes.
        if ("add_to_calendar".equals(getImageHistoryType()) && listFragment != null) {
            setResult(RESULT_OK, new Intent().putExtra("AddToCalendarData", listFragment.getCurrentImageList()));
        }
        isMultiSelectionEnabled = true;
        layoutBinding.bottomMultiSelectionOption.root.setTranslationY(0f);
        layoutBinding.bottomMultiSelectionOption.root.setVisibility(selectedItemCount > 0 ? View.VISIBLE : View.GONE);
    }

    /** Crop share: the list view is captured and the share screen opens on the picture. */
    @Override
    public void onCropShareRequested() {
        AlbumListItem album = getSourceAlbum();
        captureLayoutScreenshot(this, layoutBinding.rootView, file -> {
            startActivity(ShareIntentFactory.createShareIntent((java.io.File) file, this, 1, getImageHistoryType(),
                    album.albumEntity.uuid, album.albumEntity.uid));
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public void onItemTouchReleased() {
    }

    @Override
    public void onDragFinished() {
    }

    @Override
    public void onDragStarted() {
    }

    /**
     * The list menu's "Background change": the history background editor opens on the album's list-view background
     * (stored type 0 colour, 1 preset, 2 image), over the album's first photo; previousScreen 4 is the list view.
     */
    @Override
    public void onBackgroundChangeRequested() {
        AlbumListItem album = getSourceAlbum();
        AlbumBackgrounds stored = album.listViewBackground;
        int type = stored != null && stored.background != null && stored.background.type != null ? stored.background.type : 0;
        app.background.entity.BackgroundColorEntity color = stored != null ? stored.color : null;
        String photoPath = album.albumImageList.isEmpty() ? null : album.albumImageList.get(0).weldevikImageEntityModel.weldevikImageEntity.imagePath;
        backgroundResultLauncher.launch(EditImageHistoryBackgroundActivity.IntentBuilder.INSTANCE.createIntent(this, photoPath, null, null,
                stored != null && stored.preset != null ? new EditBackgroundBase.PresetImageModeDetails(stored.preset.imageId) : null,
                type == 2 ? EditMode.ALBUM_IMAGE_EDIT_MODE : EditMode.values()[type],
                type == 2 ? new File(PhotoUtils.getImagesDirectory(this, "Album/ListView"), album.albumEntity.uuid + ".png").getPath() : null,
                color == null ? null : new EditBackgroundBase.ColorModeGradientDetails(toInt(color.hue), toInt(color.saturation), toInt(color.brightness), color.colorCode, color.colorName), 4));
    }

    private static Integer toInt(Float value) {
        return value == null ? null : value.intValue();
    }
}
