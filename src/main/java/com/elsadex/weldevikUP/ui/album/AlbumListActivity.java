/*
 * Shows the albums in a two-column grid and, depending on an intent extra, either opens a tapped
 * album or adds the images passed in the intent to it. onCreate builds the list once through
 * loadAlbumList, which reads the albums from the database, and hands it to AlbumAdapter with this
 * activity as its AlbumClickListener. openAlbum branches on getNewAlbumFlag: one mode launches the
 * album's image screen through albumResultLauncher, and the other goes through handleAlbumSaved,
 * which stores the images and shows a confirmation dialog. onResume subscribes once to the shared
 * event bus for AlbumEvents, and onDestroy releases that subscription.
 */
package com.elsadex.weldevikUP.ui.album;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import app.imagehistory.CompatUtils;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsadex.weldevikUP.storage.db.database.WeldevikDataBase;
import com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity;
import com.elsadex.weldevikUP.ui.imagehistory.PhotoTagFilterScreenActivity;
import com.elsadex.instaxup.R;

import analytics.AnalyticsLogger;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function0;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import app.backup.api.TaggedConsumer;

import app.album.listeners.AddAlbumItemAction;
import app.album.listeners.AlbumEventHandler;
import app.album.listeners.AlbumListBackCallback;
import app.album.listeners.AlbumListItem;
import app.album.listeners.AlbumNameHandler;
import app.album.listeners.AlbumTimeComparator;
import app.album.listeners.ClickDispatcher;

import app.binding.ContainerBinding;
import app.binding.ToolbarBinding;

import app.bellenor.BelleNorActivity2;


import text.limit.TextLimiter;

import androidx.recyclerview.widget.DefaultItemAnimator;

import app.backup2.DialogButtonClickListener;
import app.backup2.DialogFactory;
import app.backup2.DimOnTouchListener;

import app.album.events.AlbumEvent;
import app.album.events.EventBusHolder;

import tracking.BundleBuilder;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;

import app.dispatch.CallbackDispatcher;
import app.dispatch.LayoutMode;

import v6.ItemSpacingDecoration;

import logging.Logger2;

import app.album.WeldevikDatabaseClient;

import app.album.model.AlbumEntity;
import app.album.model.AlbumImageEntitiesModel;

import app.album2.AlbumImageModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * AlbumAdapter receives this activity as its click listener in onCreate, so taps on grid cells
 * arrive in onAlbumClick and onAlbumMenu.
 */
public final class AlbumListActivity extends BelleNorActivity2 implements AlbumAdapter.AlbumClickListener {
    /**
     * Assigned in onCreate before any other use; contentView holds the RecyclerView and tag holds
     * the ToolbarBinding, both cast back when read.
     */
    public ContainerBinding viewBinding;
    public AlbumAdapter albumAdapter;
    /**
     * Holds the name for the album just created. handleAlbumSaved with albumCreated true throws if
     * this is still null.
     */
    public Pair<Long, String> pendingAlbumName;
    /**
     * loadAlbumList fills and returns this same list object, so the adapter built in onCreate is
     * handed the field's list rather than a separate one.
     */
    public List<AlbumListItem> albumItems = new ArrayList<>();
    /**
     * Holds the event-bus subscription made in onResume; its size is the guard that keeps onResume
     * from subscribing twice.
     */
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    public static final int MODE_NONE2 = 0;
    /**
     * Registered as a field initializer, so the launcher exists before the activity is started,
     * which registerForActivityResult requires; results from the album screens go to the
     * CallbackDispatcher.
     */
    public final ActivityResultLauncher<Intent> albumResultLauncher = registerForActivityResult(new StartActivityForResult(), (ActivityResultCallback) new CallbackDispatcher(4, this));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        applyTheme(this);
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_album_home, null, false);
        // i always holds the id currently being looked up, so the failure path at the end can name
        // the view that was missing from the layout.
        int i = R.id.albumRV;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.albumRV);
        if (recyclerView != null) {
            i = R.id.toolbarLayout;
            View viewFind = ViewBindings.findChildViewById(viewInflate, R.id.toolbarLayout);
            if (viewFind != null) {
                this.viewBinding = new ContainerBinding((ConstraintLayout) viewInflate, recyclerView, ToolbarBinding.bind(viewFind), 0);
                setContentView((ConstraintLayout) viewInflate);
                ContainerBinding containerBinding = this.viewBinding;
                if (containerBinding != null) {
                    List<AlbumListItem> listLoadAlbumList = loadAlbumList();
                    this.albumItems = listLoadAlbumList;
                    this.albumAdapter = new AlbumAdapter(this, listLoadAlbumList, this);
                    albumAdapter.hasStableIds();
                    // The album-list view event is logged only in the mode whose LayoutMode
                    // ordinal is 0, the same mode in which openAlbum opens albums instead of
                    // adding images.
                    if (LayoutMode.ordinal(getNewAlbumFlag()) == 0) {
                        kotlin.Lazy config = AnalyticsLogger.lazyInstance;
                        AnalyticsLogger.InstanceAccessor.get();
                        // Two entries of the list are left out of the reported count: with 5
                        // entries it logs 3, and with only the new-album entry it logs -1.
                        int size = this.albumItems.size() - 2;
                        Bundle eventBundle = new Bundle();
                        eventBundle.putInt("custom_album_count", size);
                        Unit unit = Unit.INSTANCE;
                        BundleBuilder builder = new BundleBuilder();
                        builder.put(size, "custom_album_count");
                        AnalyticsLogger.logEvent("album_view_album_list", eventBundle, builder);
                    }

                    RecyclerView recyclerView2 = (RecyclerView) containerBinding.contentView;
                    recyclerView2.setAdapter(this.albumAdapter);
                    // Two columns, so the new-album entry at index 0 and the entry at index 1 form
                    // the first row.
                    recyclerView2.setLayoutManager(new GridLayoutManager(this, 2));
                    recyclerView2.setItemAnimator(new DefaultItemAnimator());
                    recyclerView2.setRecycledViewPool(new RecyclerView.RecycledViewPool());
                    recyclerView2.setHasFixedSize(true);
                    recyclerView2.setItemViewCacheSize(10);
                    // Large screens get wider padding and spacing
                    boolean isLargeScreen = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
                    // Padding is 22dp on each side on a large screen and 17dp otherwise; the
                    // spacing below is 12dp against 10dp.
                    int iDpToPx = isLargeScreen ? Logger2.dpToPx(22.0f) : Logger2.dpToPx(17.0f);
                    recyclerView2.setPadding(iDpToPx, iDpToPx, iDpToPx, iDpToPx);
                    int iDpToPx2 = isLargeScreen ? Logger2.dpToPx(12.0f) : Logger2.dpToPx(10.0f);
                    recyclerView2.addItemDecoration(new ItemSpacingDecoration(iDpToPx2));
                    getWindow().setStatusBarColor(getColor(R.color.image_history_screen_toolbar_background_color));
                    ContainerBinding containerBinding2 = this.viewBinding;
                    if (containerBinding2 != null) {
                        ToolbarBinding toolbarBinding = (ToolbarBinding) containerBinding2.tag;
                        View btnMenu = toolbarBinding.menuButton;
                        Intrinsics.checkNotNullExpressionValue(btnMenu, "btnMenu");
                        // INVISIBLE rather than GONE keeps the menu button's space in the toolbar
                        // layout.
                        btnMenu.setVisibility(View.INVISIBLE);
                        toolbarBinding.backButton.setImageResource(R.drawable.ic_arrow_back);
                        toolbarBinding.titleText.setText(getString(R.string.album));
                        ContainerBinding containerBinding3 = this.viewBinding;
                        if (containerBinding3 != null) {
                            ((ToolbarBinding) containerBinding3.tag).backButton.setOnClickListener(new ClickDispatcher(0, this));
                            OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
                            AlbumListBackCallback onBackPressedCallback = new AlbumListBackCallback(this);
                            onBackPressedDispatcher.addCallback(onBackPressedCallback);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
        }
        // Reached when either required view is absent; the message names the id that i held when
        // the lookup failed.
        String strResourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Ends the event-bus subscription so the handler no longer receives events once the
        // activity is gone.
        disposables.dispose();
    }

    @Override
    public final void onResume() {
        super.onResume();
        io.reactivex.rxjava3.core.Observable<Object> eventBus = EventBusHolder.eventBus;
        // The event subscription is built on the first resume and handed to disposables, which
        // onDestroy releases, so events sent while the list is paused under another screen are
        // still handled, once. Only album events pass, on the main thread.
        if (disposables.size() == 0) {
            io.reactivex.rxjava3.core.Observable<AlbumEvent> observable = eventBus.filter(event -> event instanceof AlbumEvent).map(event -> (AlbumEvent) event).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
            AlbumEventHandler eventHandler = new AlbumEventHandler(this);
            io.reactivex.rxjava3.disposables.Disposable subscription = observable.subscribe(new TaggedConsumer(1, eventHandler));
            disposables.add(subscription);
        }
    }

    public final void openAlbum(AlbumListItem albumListItem) {
        // Ordinal 1 adds the intent's images to the tapped album, and ordinal 0 opens it; any
        // other ordinal does nothing.
        int newAlbumFlag = LayoutMode.ordinal(getNewAlbumFlag());
        AlbumEntity albumEntity = albumListItem.albumEntity;
        int size = 0;
        // Analytics id for the album: type 1 logs "fav", any other type or a null type logs its
        // uuid through String.valueOf, so a null uuid logs "null".
        String string = "fav";
        if (newAlbumFlag != 0) {
            if (newAlbumFlag == 1) {
                Long albumId = albumEntity.uid;
                String alName = albumEntity.title;
                Intent intent = getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "intent");
                // albumCreated is false, so success shows the "added to album" dialog, which finishes
                // this screen with result 1113.
                handleAlbumSaved(albumId, alName, getNewAlbumImageList(intent), false, null);
                Integer albumType = albumEntity.type;
                if (albumType == null || albumType.intValue() != 1) {
                    string = String.valueOf(albumEntity.uuid);
                }
                kotlin.Lazy config = AnalyticsLogger.lazyInstance;
                AnalyticsLogger.InstanceAccessor.get();
                Intent intent2 = getIntent();
                Intrinsics.checkNotNullExpressionValue(intent2, "intent");
                // The image list is read from the intent again here only to count it for
                // analytics; a missing list counts as 0.
                ArrayList newAlbumImageList = getNewAlbumImageList(intent2);
                if (newAlbumImageList != null) {
                    size = newAlbumImageList.size();
                }
                Bundle eventBundle = new Bundle();
                eventBundle.putString("album_id", string);
                eventBundle.putInt("image_count", size);
                Unit unit = Unit.INSTANCE;
                BundleBuilder builder = new BundleBuilder();
                builder.put(string, "album_id");
                builder.put(size, "image_count");
                AnalyticsLogger.logEvent("library_add_album_image", eventBundle, builder);
            }
        } else {
            Integer albumType2 = albumEntity.type;
            String uuid = albumEntity.uuid;
            if (albumType2 == null || albumType2.intValue() != 1) {
                string = String.valueOf(uuid);
            }
            kotlin.Lazy config1 = AnalyticsLogger.lazyInstance;
            AnalyticsLogger.InstanceAccessor.get();
            List<AlbumImageModel> images = albumListItem.albumImageList;
            if (images != null) {
                size = images.size();
            }
            Bundle eventBundle = new Bundle();
            eventBundle.putString("album_id", string);
            eventBundle.putInt("image_count", size);
            Unit unit = Unit.INSTANCE;
            BundleBuilder builder = new BundleBuilder();
            builder.put(string, "album_id");
            builder.put(size, "image_count");
            AnalyticsLogger.logEvent("album_view_image_list", eventBundle, builder);
            // selectedView 1 opens the album through createIntent; null or any other value opens
            // it through createListViewIntent. Both pass "view_album" and the album's uid, and
            // both report back to albumResultLauncher.
            Integer selectedView = albumEntity.selectedView;
            ActivityResultLauncher<Intent> launcher = albumResultLauncher;
            if (selectedView == null || selectedView.intValue() != 1) {
                PhotoTagFilterScreenActivity.ImageTagFilter imageTagFilter1 = ImageHistoryActivity.tagFilterState;
                launcher.launch(ImageHistoryActivity.IntentFactory.createListViewIntent(this, "view_album", albumEntity.uid, null, null, 100));
            } else {
                PhotoTagFilterScreenActivity.ImageTagFilter imageTagFilter = ImageHistoryActivity.tagFilterState;
                launcher.launch(ImageHistoryActivity.IntentFactory.createIntent(this, null, null, null, true, false, false, false, "view_album", albumEntity.uid, 238));
            }
        }
    }

    public final int getNewAlbumFlag() {
        // An absent extra reads as 0.
        int intExtra = getIntent().getIntExtra("is_new_album_from_intent_key", 0);
        // The extra value 1 gives 2, and every other value, including a missing extra, gives 1;
        // callers use only LayoutMode.ordinal of this result.
        return (intExtra != 0 && intExtra == 1) ? 2 : 1;
    }

    /**
     * Builds the grid contents in albumItems. It first adds one "new album" entry at index 0
     * unless one exists. It then appends every album but types 0 and 3 (all photos, calendar), sorted by
     * AlbumTimeComparator.
     */
    public final List<AlbumListItem> loadAlbumList() {
        List<AlbumListItem> list = this.albumItems;
        boolean hasNewAlbumButton = false;
        // An empty list skips the scan and leaves hasNewAlbumButton false, so the entry is added.
        if (!(list instanceof Collection) || !list.isEmpty()) {
            Iterator<AlbumListItem> it = list.iterator();
            while (it.hasNext()) {
                if (it.next().isNewAlbumButton) {
                    hasNewAlbumButton = true;
                    break;
                }
            }
        }
        // Only the new-album entry is checked for duplicates; album entries below are appended to
        // whatever albumItems already holds.
        if (!hasNewAlbumButton) {
            String string = getString(R.string.new_album);
            AlbumEntity albumEntity = new AlbumEntity(null, string, 0, null, null, null, null, null, null, 939);
            // Inserted at index 0 so it stays the first grid cell ahead of all albums.
            this.albumItems.add(0, new AlbumListItem(albumEntity, null, null, null, true, 28));
        }
        kotlin.Lazy config = WeldevikDatabaseClient.lazyInstance;
        WeldevikDatabaseClient.Companion.get().getClass();
        WeldevikDataBase weldevikDataBase = WeldevikDatabaseClient.Companion.get().weldevikDataBase;
        ArrayList albums = null;
        // The database client must have opened its database before this screen loads; otherwise
        // the list cannot be built and this throws.
        if (weldevikDataBase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("weldevikDataBase");
            throw null;
        }
        Iterable alImgRefList = weldevikDataBase.albumDao().getAlbumsExcludingTypes(CollectionsKt.arrayListOf(new Integer[]{0, 3}));
        if (alImgRefList != null) {
            // collectionSizeOrDefault uses the real size when the result is a Collection and 10 as
            // a capacity hint otherwise.
            ArrayList listItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(alImgRefList, 10));
            Iterator it2 = alImgRefList.iterator();
            while (it2.hasNext()) {
                // toSortedModel turns each album with its images into the AlbumListItem the
                // adapter shows.
                listItems.add(((AlbumImageEntitiesModel) it2.next()).toSortedModel());
            }
            albums = new ArrayList(listItems);
        }
        if (albums != null) {
            if (albums.size() > 1) {
                CollectionsKt.sortWith(albums, new AlbumTimeComparator<>());
            }

            // With a single album it is appended as is; with two or more, the loop below must find
            // a type 2 album, and if none exists it throws NoSuchElementException.
            if (albums.size() > 1) {
                // The type 2 album goes right after the first entry
                Iterator iterator = albums.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    AlbumListItem albumListItem = (AlbumListItem) iterator.next();
                    int type = albumListItem.albumType;
                    if (type == 2) {
                        // Example: sorted albums [B, A(type 2), C] leave [B, C] after removal;
                        // with albumItems holding only the new-album entry, the result is [new, A,
                        // B, C].
                        albums.remove(albumListItem);
                        this.albumItems.addAll(albums);
                        this.albumItems.add(1, albumListItem);
                        break;
                    }
                }
            } else {
                this.albumItems.addAll(albums);
            }
        }
        return this.albumItems;
    }

    public static ArrayList getNewAlbumImageList(Intent intent) {
        Serializable serializable;
        // From API 33 the single-argument getSerializableExtra is deprecated, so a helper reads
        // the list there; below 33 the extra is read directly.
        if (Build.VERSION.SDK_INT >= 33) {
            serializable = CompatUtils.getNewAlbumImageList(intent);
        } else {
            Serializable serializableExtra = intent.getSerializableExtra("new_album_img_list_intent_key");
            // A missing extra or one that is not an ArrayList gives null, so callers must allow a
            // null list.
            serializable =  (ArrayList) (serializableExtra instanceof ArrayList ? serializableExtra : null);
        }
        return (ArrayList) serializable;
    }

    /**
     * Does nothing when albumId is null. Otherwise it stores the images under the album.
     * albumCreated true shows the "album created" dialog from pendingAlbumName. albumCreated false
     * shows the "added to album" dialog, whose OK sets result 1113 and finishes.
     */
    public final void handleAlbumSaved(Long albumId, String albumName, ArrayList<AlbumImageModel> list, boolean albumCreated, Function0<Unit> onDone) {
        Unit unit;
        if (albumId != null) {
            kotlin.Lazy config = WeldevikDatabaseClient.lazyInstance;
            // Images are stored before either dialog is built, so they are saved even if the
            // dialog code later throws.
            WeldevikDatabaseClient.addImagesToAlbum(albumId, list, false, null);
            if (albumCreated) {
                WeldevikDatabaseClient.Companion.get().getClass();
                // The album is read back with its images to build the list item that
                // AddAlbumItemAction receives; if the read gives null, no dialog is shown and
                // nothing throws.
                AlbumImageEntitiesModel albumWithImages = WeldevikDatabaseClient.getAlbumWithImages(albumId);
                if (albumWithImages != null) {
                    AlbumListItem albumListItem = albumWithImages.toSortedModel();
                    Pair<Long, String> namePair = this.pendingAlbumName;
                    unit = null;
                    if (namePair != null) {
                        String pendingName = namePair.getSecond();
                        String okText = getString(R.string.ok);
                        Intrinsics.checkNotNullExpressionValue(okText, "getString(R.string.ok)");
                        AddAlbumItemAction addAlbumItemAction = new AddAlbumItemAction(albumListItem, this, onDone);
                        String title = getString(R.string.create_album_success);
                        Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.create_album_success)");

                        kotlin.Lazy config1 = AnalyticsLogger.lazyInstance;
                        AnalyticsLogger.setUserProperty(AnalyticsLogger.InstanceAccessor.get(), "PopupView");
                        Dialog dialog = new Dialog(this, R.style.AppTheme_DialogBase);
                        // The title feature must be dropped before setContentView or the dialog
                        // throws.
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        Window window = dialog.getWindow();
                        if (window != null) {
                            window.setBackgroundDrawableResource(android.R.color.transparent);
                        }
                        // Non-cancelable, so neither back nor a touch outside dismisses it; the OK
                        // button is the only way out.
                        dialog.setCancelable(false);

                        View inflate = dialog.getLayoutInflater().inflate(R.layout.album_created_dialog, null, false);
                        int i = R.id.btnOk;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.btnOk);
                        if (textView != null) {
                            i = R.id.txtDialogDesc;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txtDialogDesc);
                            if (textView2 != null) {
                                dialog.setContentView((ConstraintLayout) inflate);

                                textView.setOnTouchListener(new DimOnTouchListener());

                                Object[] objArr = new Object[1];
                                // The name is limited to 60 before it fills the single placeholder
                                // of the create_album_success text; when the pair's first value is
                                // above 60, "..." is appended to the returned text.
                                Pair limitedName = TextLimiter.limit(false, pendingName, 60);
                                int intValue = ((Number) limitedName.getFirst()).intValue();
                                String second = (String) limitedName.getSecond();
                                if (intValue > 60) {
                                    second = second + "...";
                                }
                                objArr[0] = second;
                                String strFormat = String.format(title, Arrays.copyOf(objArr, 1));
                                Intrinsics.checkNotNullExpressionValue(strFormat, "format(format, *args)");

                                textView2.setText(strFormat);

                                if (okText.length() == 0) {
                                    okText = getString(R.string.ok);
                                    Intrinsics.checkNotNullExpressionValue(okText, "context.getString(R.string.ok)");
                                }

                                textView.setText(okText);

                                textView.setOnClickListener(new DialogButtonClickListener(addAlbumItemAction, dialog, 2));

                                dialog.show();

                                unit = Unit.INSTANCE;
                            }
                        }
                        // unit is still null here only when one of the dialog's two views was
                        // missing; the message names the id held in i.
                        if (unit == null) {
                            String strResourceName = inflate.getResources().getResourceName(i);
                            throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
                        }
                    }

                    if (unit == null) {
                        throw new NullPointerException("newlyCreatedAlbumName must not be null");
                    }
                }
            } else {

                // A null name is shown as an empty string and a null list as 0 images, so the
                // message always formats.
                String shownName = albumName == null ? "" : albumName;
                int size2 = list != null ? list.size() : 0;

                // Closes the screen with result 1113 once the dialog is confirmed
                final class FinishWithResultCallback extends Lambda implements Function0 {
                    public FinishWithResultCallback() {
                        super(0);
                    }

                    @Override
                    public final Object invoke() {
                        Activity activity = AlbumListActivity.this;
                        activity.setResult(1113);
                        activity.finish();
                        return Unit.INSTANCE;
                    }
                }
                FinishWithResultCallback finishCallback = new FinishWithResultCallback();

                String strResString = getString(R.string.added_to_album_success);
                Intrinsics.checkNotNullExpressionValue(strResString, "getString(R.string.added_to_album_success)");

                // The format string takes the count first, then the name: adding 3 images to
                // "Trips" passes (3, "Trips").
                String strFormat2 = String.format(strResString, Arrays.copyOf(new Object[]{Integer.valueOf(size2), shownName}, 2));
                Intrinsics.checkNotNullExpressionValue(strFormat2, "format(format, *args)");

                String strResString2 = getString(R.string.ok);
                Intrinsics.checkNotNullExpressionValue(strResString2, "getString(R.string.ok)");

                // finishCallback is handed to the OK dialog, so the result is set and the screen
                // closed only after the user confirms.
                DialogFactory.createOkDialog(this, strFormat2, strResString2, finishCallback).show();
            }
        }
    }

    /** handleAlbumSaved under the name the create-album dialog's handler calls. */
    public final void addImagesToAlbum(Long albumId, String albumName, ArrayList<AlbumImageModel> list, boolean albumCreated, Function0<Unit> onDone) {
        // Same arguments in the same order; the two names share one behaviour.
        handleAlbumSaved(albumId, albumName, list, albumCreated, onDone);
    }

    @Override
    public final void onAlbumMenu(AlbumListItem albumListItem) {
        // The tapped item is not used; the album name entered in the dialog goes to
        // AlbumNameHandler, which holds this activity.
        DialogFactory.showCreateAlbumDialog(this, null, null, new AlbumNameHandler(this), 30);
    }

    @Override
    public final void onAlbumClick(AlbumListItem albumListItem) {
        // Switches on the tapped item's own albumType, not on the screen's mode: ordinals 1 and 2
        // both reach openAlbum, and any other is ignored.
        int layoutMode = LayoutMode.ordinal(albumListItem.albumType);
        if (layoutMode != 1) {
            if (layoutMode == 2) {
                openAlbum(albumListItem);
            }
        } else {
            openAlbum(albumListItem);
        }
    }
}
