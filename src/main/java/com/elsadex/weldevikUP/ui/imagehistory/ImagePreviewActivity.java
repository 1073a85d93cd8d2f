/*
 * Shows album images in a horizontal list that snaps to one item at a time, with the current
 * image's date, location, calendar and tag texts below it and toolbar buttons for back, share, a
 * second action and a favourite heart. onCreate checks and binds the layout's required views and
 * wires the click handlers. It then calls loadImages, which fills sliderData from a filter, a
 * calendar query or the default history query and runs SliderSetupAction when the list is
 * non-empty. Scroll callbacks run updateSelection and updateInfoViews, which keep sliderData's
 * current item, the static savedPosition and the heart in step with the first visible page.
 * Pending favourite changes in previewImages are written to the first type-2 album in onPause
 * unless saveOnPause or previewFlag was cleared; onRestart sets both back and returns to
 * savedPosition. Many fields and getters are the same value under other names that other handlers
 * read.
 */
package com.elsadex.weldevikUP.ui.imagehistory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.calendar.jobs.ActionClickListener;
import app.album.model.AlbumAndAlbumImagesRelationEntity;
import app.album.model.AlbumEntity;
import app.album.model.AlbumImageEntitiesModel;
import app.album.listeners.AlbumListItem;
import app.calendar.jobs.ViewClickHandler;
import calendarview.AlbumDetails;
import app.carousel.ImagePreviewAdapter;
import app.ui.click.ClickActionHandler;
import com.elsadex.weldevikUP.ui.scanner.ImageEditProperties;
import com.elsadex.instaxup.R;
import app.support.util.CommonUtils;
import app.album.WeldevikDatabaseClient;
import app.binding.ImagePreviewLayoutBinding;
import app.binding.ToolbarBinding;
import app.dispatch.CallbackDispatcher2;
import app.entity.WeldevikImageEntitiesModel;
import app.entity.LocationTagEntity;
import app.album.events.EventBusHolder;
import app.imagehistory.DateFilterResultCallback;
import app.imagehistory.ImagePreviewScrollListener;
import app.album2.AlbumImagesEntity;
import app.album2.AlbumImageModel;
import app.listeners.ClickDispatcher;
import app.database.entity.ManualTag2;
import weldevik.model.ShareOrSaveImageData;
import app.bellenor.BelleNorActivity2;
import share.ShareClickListener;
import app.database.DateTagEntity;
import app.backup2.FilterKt;
import app.backup2.TextFitUtils;
import androidx.viewbinding.ViewBindings;
import views.ViewFinder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import kotlin.collections.CollectionsKt;

public final class ImagePreviewActivity extends BelleNorActivity2 {
   /**
    * Static, so one value is shared by all instances; DEFAULT_EDIT_PROPERTIES copies the float at
    * class load, so writing this later does not change those properties.
    */
   public static float defaultZoom;
   /** defaultZoom under the names the click handlers read (and drop). */
   public static float DEFAULT_SCALE, PREVIEW_SCALE, SCALE_FACTOR, previewScale, defaultScale;
   /** The rotation chosen in the correction screen, read back with its result. */
   public static float imageRotation;
   /**
    * Shared factory for launch intents; its instance method forwards to the static create.
    */
   public static final IntentFactory Companion = new IntentFactory();
   /**
    * Static, so one value is shared by every instance and outlives a single activity.
    * updateSelection writes it and onRestart reads it to find the item to return to.
    * The zoomable preview's page listener writes it too, so the preview returns to the image shown there.
    */
   public static int savedPosition;
   /**
    * Built once per process in the static block and shared by every instance of the activity.
    */
   public static final ImageEditProperties DEFAULT_EDIT_PROPERTIES;
   /** The same edit properties, under the name the correction handler reads. */
   public static final ImageEditProperties imageEditProperties;
   public ImagePreviewAdapter adapter;
   /**
    * Assigned in onCreate only after every required view was found; the scroll, selection, info
    * and restart methods dereference it, so they must not run before onCreate completes.
    */
   public ImagePreviewLayoutBinding layoutBinding;
   /**
    * Horizontal and not reversed; with the PagerSnapHelper set up in onCreate, its first visible
    * position is treated as the shown page.
    */
   public LinearLayoutManager layoutManager;
   /**
    * Holds the event-bus subscription made in onCreate, so onDestroy can end it and the handler
    * stops getting favourite events once the activity is gone.
    */
   public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
   /**
    * Pending favourite edits: updateSelection looks the shown image up here by uuid before asking
    * the database, and onPause writes each entry back.
    */
   public final ArrayList<AlbumImageModel> previewImages;
   /** previewImages (the favourite changes not yet saved) under the names other classes read. */
   public final ArrayList<AlbumImageModel> imageList, selectedItems, updatedFavouriteItems;
   /** sliderData under the names the click dispatchers read. */
   public final PreviewState previewState;
   public final ImgSliderData currentItem, imageHolder;
   /** Cleared when the edit screen opens, so onPause leaves the pending changes alone. */
   public boolean previewFlag = true;
   /** Set while a tap waits to open the zoomable preview. */
   public boolean isPreviewPending;
   /**
    * Read and written through isEditing and setEditing; onPause writes only when both this and
    * previewFlag are true, and onRestart sets both back to true.
    */
   public boolean saveOnPause;
   /**
    * The single slider state object: loadImages replaces its list and updateSelection its current
    * item; previewState, currentItem and imageHolder point at this same object.
    */
   public final ImgSliderData sliderData;
   public final ShareOrSaveImageData shareOrSaveData;
   /**
    * Registered in the constructor, before the activity is created, as the Activity Result API
    * requires; results go to a CallbackDispatcher2 built with 7 and this activity.
    */
   public final ActivityResultLauncher<Intent> resultLauncher;
   /** resultLauncher, under the names the detail and correction handlers read. */
   public final ActivityResultLauncher<Intent> intentLauncher, launcher;

   // defaultZoom is still 0 when the default edit properties are built
   static {
      new IntentFactory();
      DEFAULT_EDIT_PROPERTIES = new ImageEditProperties(50, 50, 50, 50, defaultZoom, app.film.ColorFilter.AUTO, null, null);
      imageEditProperties = DEFAULT_EDIT_PROPERTIES;
   }

   /**
    * Runs before onCreate: creates the empty pending list and slider state, registers the result
    * launcher, and points each alias field at those same objects, so a write through any name is
    * seen through all of them.
    */
   public ImagePreviewActivity() {
      CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(SupervisorKt.SupervisorJob(null)));
      disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
      previewImages = new ArrayList<>();
      imageList = selectedItems = updatedFavouriteItems = previewImages;
      saveOnPause = true;
      sliderData = new ImgSliderData(null);
      previewState = currentItem = imageHolder = sliderData;
      shareOrSaveData = new ShareOrSaveImageData(0, 3, 0, 0, 0);
      resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher2(7, this));
      intentLauncher = launcher = resultLauncher;
   }

   /**
    * Returns 0 when the extra is missing or holds a null id.
    */
   public final long getAlbumId() {
      return getIntent().getLongExtra("albumId", 0L);
   }

   /**
    * Chooses the album to show: for type calendar, the calendar view data's album for the intent's
    * date; with an albumId extra, that album with its images; every other case and each failed
    * lookup falls back to the first type-1 album. The fallback throws if the type-1 query returns
    * null (checkNotNull), and list.get(0) throws when that list is empty.
    */
   public final AlbumListItem resolveAlbumItem() {
      AlbumListItem item;
      if (Intrinsics.areEqual(getImageHistoryType(), "calendar")) {
         WeldevikDatabaseClient.Companion.getInstance();
         AlbumDetails calendarViewData = WeldevikDatabaseClient.getCalendarViewData();
         if (calendarViewData != null) {
            // The date comes from getCalendarDate, so it is the current time when the intent has
            // no calendarDate extra.
            item = calendarViewData.getAlbumForDate(getCalendarDate().getTime()).toSortedModel();
         } else {
            WeldevikDatabaseClient.Companion.getInstance();
            List calendarAlbumList = WeldevikDatabaseClient.getAlbumByType(1);
            Intrinsics.checkNotNull(calendarAlbumList);
            item = ((AlbumImageEntitiesModel) calendarAlbumList.get(0)).toSortedModel();
         }
      } else if (getIntent().hasExtra("albumId")) {
         WeldevikDatabaseClient.Companion.getInstance();
         // IntentFactory always adds the albumId key, even for a null id, so intents it builds
         // take this branch unless the type is calendar; a null id reads back as -1 here.
         Long albumId = getIntent().getLongExtra("albumId", -1L);
         AlbumImageEntitiesModel album = WeldevikDatabaseClient.getAlbumWithImages(albumId);
         if (album != null) {
            item = album.toSortedModel();
         } else {
            WeldevikDatabaseClient.Companion.getInstance();
            List calendarAlbumList = WeldevikDatabaseClient.getAlbumByType(1);
            Intrinsics.checkNotNull(calendarAlbumList);
            item = ((AlbumImageEntitiesModel) calendarAlbumList.get(0)).toSortedModel();
         }
      } else {
         WeldevikDatabaseClient.Companion.getInstance();
         List calendarAlbumList = WeldevikDatabaseClient.getAlbumByType(1);
         Intrinsics.checkNotNull(calendarAlbumList);
         item = ((AlbumImageEntitiesModel) calendarAlbumList.get(0)).toSortedModel();
      }
      return item;
   }

   /**
    * The extra is epoch milliseconds; without it the current time is used.
    */
   public final Date getCalendarDate() {
      return new Date(getIntent().getLongExtra("calendarDate", new Date().getTime()));
   }

   public final String getEventName() {
      return getIntent().getStringExtra("eventName");
   }

   /**
    * Null when the extra is missing or of another type, in which case loadImages does not take its
    * filter branch.
    */
   public final FilterKt.FilterParams getFilterParams() {
      Serializable extra = getIntent().getSerializableExtra("filterParams");
      return extra instanceof FilterKt.FilterParams ? (FilterKt.FilterParams) extra : null;
   }

   /**
    * Defaults to gallery; the values calendar and view_album change the behaviour of
    * resolveAlbumItem, loadImages and onBackPressed.
    */
   public final String getImageHistoryType() {
      String type = getIntent().getStringExtra("imageHistoryType");
      return type == null ? "gallery" : type;
   }

   /** The library type, under the names the delete, save, result and detail handlers read. */
   public final String getSource() {
      return getImageHistoryType();
   }

   public final String getSourceScreen() {
      return getImageHistoryType();
   }

   public final String getOrigin() {
      return getImageHistoryType();
   }

   public final String getTagName() {
      return getImageHistoryType();
   }

   public final String getEditMode() {
      return getImageHistoryType();
   }

   /** The album id, under the names the detail and edit-background launchers read. */
   public final Long getTagId() {
      return getAlbumId();
   }

   public final Long getImageIndex() {
      return getAlbumId();
   }

   /** The calendar date, under the names the delete, detail and edit-background handlers read. */
   public final Date getEventDate() {
      return getCalendarDate();
   }

   public final Date getTagDate() {
      return getCalendarDate();
   }

   public final Date getAlbumType() {
      return getCalendarDate();
   }

   /** The event name, under the names the save, detail and edit-background handlers read. */
   public final String getCalendarViewType() {
      return getEventName();
   }

   public final String getTagSource() {
      return getEventName();
   }

   public final String getSortOrder() {
      return getEventName();
   }

   /** The calendar date and the event name, under the names the correction launcher reads. */
   public final Date getTagFilter() {
      return getCalendarDate();
   }

   public final String getSortType() {
      return getEventName();
   }

   public final AlbumListItem getAlbumItem() {
      return resolveAlbumItem();
   }

   /** Kotlin callers write this as isEditing: false while the detail or correction screen is open. */
   public final boolean isEditing() {
      return saveOnPause;
   }

   /**
    * Passing false keeps onPause from writing the pending favourites until onRestart sets it back
    * to true.
    */
   public final void setEditing(boolean editing) {
      saveOnPause = editing;
   }

   /** The pager settled or moved: the current item, its texts and its heart follow it. */
   public final void onListScrollStateChanged() {
      // -1 means no item is laid out, as with an empty list; updateSelection would throw on that
      // position, so nothing is updated.
      if (layoutManager.findFirstVisibleItemPosition() >= 0) {
         updateSelection();
         updateInfoViews();
      }
   }

   public final void onListScrolled() {
      onListScrollStateChanged();
   }

   @Override
   public final void onBackPressed() {
      // A view_album caller gets result code 205; other types finish without setting one here, so
      // a code set earlier, such as 201 or 202 from the result callbacks, is what the caller
      // receives.
      if (Intrinsics.areEqual(getImageHistoryType(), "view_album")) {
         setResult(205);
      }
      finish();
   }

   /**
    * Inflates the layout and checks each required view in turn. When all are present it builds the
    * binding, sets the content view, styles the toolbar, wires the click listeners, sets up the
    * snapping pager, loads the images and subscribes to favourite events. A missing view ends in a
    * NullPointerException that names its resource.
    */
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      getWindow().setExitTransition(null);
      applyTheme(this);
      View root = getLayoutInflater().inflate(R.layout.activity_image_preview, null, false);
      // Holds the id being checked, so that after a break it names the view that was not found.
      int missingId;
      // every required child view is looked up in turn; the first missing one ends the block
      bindViews: {
         // Views that are only checked for presence, such as this one, the regions and the
         // guidelines, are not kept in the binding.
         missingId = R.id.bottomLayout;
         if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.bottomLayout) == null) {
            break bindViews;
         }
         missingId = R.id.btnCorrection;
         TextView btnCorrection = (TextView) ViewBindings.findChildViewById(root, R.id.btnCorrection);
         if (btnCorrection == null) {
            break bindViews;
         }
         missingId = R.id.btnDelete;
         TextView btnDelete = (TextView) ViewBindings.findChildViewById(root, R.id.btnDelete);
         if (btnDelete == null) {
            break bindViews;
         }
         missingId = R.id.btnEdit;
         TextView btnEdit = (TextView) ViewBindings.findChildViewById(root, R.id.btnEdit);
         if (btnEdit == null) {
            break bindViews;
         }
         missingId = R.id.calendarRegion;
         if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.calendarRegion) == null) {
            break bindViews;
         }
         missingId = R.id.guideline1;
         if ((Guideline) ViewBindings.findChildViewById(root, R.id.guideline1) == null) {
            break bindViews;
         }
         missingId = R.id.guideline2;
         if ((Guideline) ViewBindings.findChildViewById(root, R.id.guideline2) == null) {
            break bindViews;
         }
         missingId = R.id.guideline3;
         if ((Guideline) ViewBindings.findChildViewById(root, R.id.guideline3) == null) {
            break bindViews;
         }
         missingId = R.id.guidelineCardBottom;
         if ((Guideline) ViewBindings.findChildViewById(root, R.id.guidelineCardBottom) == null) {
            break bindViews;
         }
         missingId = R.id.guidelineCardTop;
         if ((Guideline) ViewBindings.findChildViewById(root, R.id.guidelineCardTop) == null) {
            break bindViews;
         }
         missingId = R.id.guidelineDateIconTop;
         if ((Guideline) ViewBindings.findChildViewById(root, R.id.guidelineDateIconTop) == null) {
            break bindViews;
         }
         missingId = R.id.guidelineDateTop;
         if ((Guideline) ViewBindings.findChildViewById(root, R.id.guidelineDateTop) == null) {
            break bindViews;
         }
         missingId = R.id.guidelineIconsLeft;
         if ((Guideline) ViewBindings.findChildViewById(root, R.id.guidelineIconsLeft) == null) {
            break bindViews;
         }
         missingId = R.id.guidelineIconsRight;
         if ((Guideline) ViewBindings.findChildViewById(root, R.id.guidelineIconsRight) == null) {
            break bindViews;
         }
         missingId = R.id.guidelineLocationIconTop;
         if ((Guideline) ViewBindings.findChildViewById(root, R.id.guidelineLocationIconTop) == null) {
            break bindViews;
         }
         missingId = R.id.guidelineTagIconTop;
         if ((Guideline) ViewBindings.findChildViewById(root, R.id.guidelineTagIconTop) == null) {
            break bindViews;
         }
         missingId = R.id.guidelineTextLeft;
         if ((Guideline) ViewBindings.findChildViewById(root, R.id.guidelineTextLeft) == null) {
            break bindViews;
         }
         missingId = R.id.iconCalendar;
         ImageView iconCalendar = (ImageView) ViewBindings.findChildViewById(root, R.id.iconCalendar);
         if (iconCalendar == null) {
            break bindViews;
         }
         missingId = R.id.iconLocation;
         ImageView iconLocation = (ImageView) ViewBindings.findChildViewById(root, R.id.iconLocation);
         if (iconLocation == null) {
            break bindViews;
         }
         missingId = R.id.iconTag;
         ImageView iconTag = (ImageView) ViewBindings.findChildViewById(root, R.id.iconTag);
         if (iconTag == null) {
            break bindViews;
         }
         missingId = R.id.imgPreviewParent;
         if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.imgPreviewParent) == null) {
            break bindViews;
         }
         missingId = R.id.locationRegion;
         if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.locationRegion) == null) {
            break bindViews;
         }
         missingId = R.id.marginBottom;
         if (ViewBindings.findChildViewById(root, R.id.marginBottom) == null) {
            break bindViews;
         }
         missingId = R.id.recycler;
         RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recycler);
         if (recycler == null) {
            break bindViews;
         }
         missingId = R.id.tagRegion;
         if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.tagRegion) == null) {
            break bindViews;
         }
         missingId = R.id.toolbarLayout;
         View toolbarView = ViewBindings.findChildViewById(root, R.id.toolbarLayout);
         if (toolbarView == null) {
            break bindViews;
         }
         ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
         missingId = R.id.txtCalendar;
         TextView txtCalendar = (TextView) ViewBindings.findChildViewById(root, R.id.txtCalendar);
         if (txtCalendar == null) {
            break bindViews;
         }
         missingId = R.id.txtDate;
         TextView txtDate = (TextView) ViewBindings.findChildViewById(root, R.id.txtDate);
         if (txtDate == null) {
            break bindViews;
         }
         missingId = R.id.txtLocation;
         TextView txtLocation = (TextView) ViewBindings.findChildViewById(root, R.id.txtLocation);
         if (txtLocation == null) {
            break bindViews;
         }
         missingId = R.id.txtTag;
         TextView txtTag = (TextView) ViewBindings.findChildViewById(root, R.id.txtTag);
         if (txtTag == null) {
            break bindViews;
         }

         // The root itself is cast to ConstraintLayout; a layout whose root is another type throws
         // ClassCastException here.
         ConstraintLayout layout = (ConstraintLayout) root;
         layoutBinding = new ImagePreviewLayoutBinding(layout, btnCorrection, btnDelete, btnEdit,
               iconCalendar, iconLocation, iconTag, recycler, toolbarBinding, txtCalendar,
               txtDate, txtLocation, txtTag);
         setContentView(layout);
         Serializable imageDetails = getIntent().getSerializableExtra("imageDetails");
         // A missing extra, or one that is not a AlbumImageModel, leaves the current item null until
         // updateSelection sets it.
         AlbumImageModel previewImage = imageDetails instanceof AlbumImageModel ? (AlbumImageModel) imageDetails : null;
         sliderData.select(previewImage);

         ImagePreviewLayoutBinding binding = layoutBinding;
         ToolbarBinding toolbar = binding.toolbar;
         // The toolbar background and the tint of the three icons come from theme attributes, so
         // they follow the theme that applyTheme set above.
         toolbar.toolbarLayout.setBackgroundResource(TextFitUtils.resolveThemeAttribute(this, R.attr.capture_preview_background_color).resourceId);
         ImageView backButton = toolbar.backButton;
         backButton.setImageResource(R.drawable.ic_arrow_back);
         View btnMenu = toolbar.btnMenu;
         // The menu button is hidden and the share and extra buttons are shown.
         btnMenu.setVisibility(View.GONE);
         ImageView btn6 = toolbar.btn6;
         btn6.setVisibility(View.VISIBLE);
         ImageView btn7 = toolbar.btn7;
         btn7.setVisibility(View.VISIBLE);
         btn6.setImageResource(R.drawable.ic_share);
         backButton.setColorFilter(TextFitUtils.resolveThemeAttribute(this, R.attr.icon_color).data);
         btn6.setColorFilter(TextFitUtils.resolveThemeAttribute(this, R.attr.icon_color).data);
         btn7.setColorFilter(TextFitUtils.resolveThemeAttribute(this, R.attr.icon_color).data);

         binding = layoutBinding;
         View[] views = new View[6];
         View calendarIcon = binding.iconCalendar;
         views[0] = calendarIcon;
         View calendarText = binding.txtCalendar;
         views[1] = calendarText;
         View locationIcon = binding.iconLocation;
         views[2] = locationIcon;
         View locationText = binding.txtLocation;
         views[3] = locationText;
         View tagIcon = binding.iconTag;
         views[4] = tagIcon;
         View tagText = binding.txtTag;
         views[5] = tagText;
         BelleNorActivity2.setTouchListeners(views);
         // The three icons each get a new ActionClickListener built with the same arguments, while
         // each text gets its own handler that also receives the binding.
         calendarIcon.setOnClickListener(new ActionClickListener(5, this));
         calendarText.setOnClickListener(new calendar.view.ActionClickListener(2, this, binding));
         locationIcon.setOnClickListener(new ActionClickListener(5, this));
         locationText.setOnClickListener(new app.imagehistory.ClickHandler(0, this, binding));
         tagIcon.setOnClickListener(new ActionClickListener(5, this));
         tagText.setOnClickListener(new app.imagehistory.ActionClickListener(1, this, binding));
         ToolbarBinding bindingToolbar = binding.toolbar;
         // Goes through onBackPressed, so a view_album caller gets its 205 result from this button
         // too.
         bindingToolbar.backButton.setOnClickListener(v -> onBackPressed());
         ShareClickListener shareClickListener = new ShareClickListener(2, this);
         bindingToolbar.btn6.setOnClickListener(shareClickListener);
         ClickDispatcher deleteClickListener = new ClickDispatcher(4, this);
         binding.btnDelete.setOnClickListener(deleteClickListener);
         app.ui.listeners.ActionClickListener editClickListener = new app.ui.listeners.ActionClickListener(2, this);
         binding.btnEdit.setOnClickListener(editClickListener);
         ClickActionHandler correctionClickListener = new ClickActionHandler(4, this);
         binding.btnCorrection.setOnClickListener(correctionClickListener);
         app.album.listeners.ClickDispatcher btn7ClickListener = new app.album.listeners.ClickDispatcher(6, this);
         bindingToolbar.btn7.setOnClickListener(btn7ClickListener);
         ViewClickHandler heartClickListener = new ViewClickHandler(5, this);
         bindingToolbar.heartIcon.setOnClickListener(heartClickListener);

         layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
         // Makes the list settle on one item after a fling, which is what lets the first visible
         // position stand for the current image.
         SnapHelper snapHelper = new PagerSnapHelper();
         layoutBinding.recycler.setLayoutManager(layoutManager);
         snapHelper.attachToRecyclerView(layoutBinding.recycler);
         // SliderSetupAction runs only if the loaded list is non-empty, so an empty history leaves
         // the recycler without that setup.
         loadImages(new SliderSetupAction(this));
         setExitSharedElementCallback(new PreviewSharedElementCallback(this));
         ImagePreviewScrollListener scrollListener = new ImagePreviewScrollListener(this);
         layoutBinding.recycler.addOnScrollListener(scrollListener);
         setExitSharedElementCallback(new PreviewSharedElementCallback(this));
         updateHeartIcon();

         io.reactivex.rxjava3.core.Observable<Object> eventBus = EventBusHolder.eventBus;
         // Only FavouriteItemChanged events pass, and they are delivered on the main thread so the
         // handler can touch views.
         io.reactivex.rxjava3.core.Observable<app.album.events.AlbumEvent.FavouriteItemChanged> observable = eventBus.filter(event -> event instanceof app.album.events.AlbumEvent.FavouriteItemChanged).map(event -> (app.album.events.AlbumEvent.FavouriteItemChanged) event).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
         SelectionChangeHandler selectionChangeHandler = new SelectionChangeHandler(this);
         io.reactivex.rxjava3.disposables.Disposable subscription = observable.subscribe(selectionChangeHandler);
         // Kept so that onDestroy ends the subscription.
         disposables.add(subscription);
         return;
      }
      // Reached only by a break out of bindViews; getResourceName turns the id into its resource
      // name for the message.
      String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      disposables.dispose();
   }

   /**
    * previewImages is not cleared here, so each later pause with both flags set writes the same
    * entries again.
    */
   @Override
   public final void onPause() {
      super.onPause();
      // For each image with a pending change, images flagged needsSync are written to the first
      // type-2 album through updateImageHistory. Otherwise an existing album entry gets its
      // relation removed (it leaves the favourites) and its entity updated. Images are skipped when there is no type-2
      // album.
      if (saveOnPause && previewFlag) {
         for (AlbumImageModel image : previewImages) {
            WeldevikDatabaseClient client = WeldevikDatabaseClient.Companion.getInstance();
            boolean needsSync = image.albumImageEntity.needsSync;
            // The type-2 album is queried again for each image; a null or empty result skips that
            // image.
            List albumList = WeldevikDatabaseClient.getAlbumByType(2);
            AlbumImageEntitiesModel album;
            if (albumList != null) {
               album = (AlbumImageEntitiesModel) CollectionsKt.firstOrNull(albumList);
            } else {
               album = null;
            }
            if (album != null) {
               AlbumEntity albumEntity = album.albumEntity;
               if (needsSync) {
                  // The continue skips the removal step below, so an image with needsSync is only
                  // added.
                  WeldevikDatabaseClient.addImagesToAlbum(albumEntity.uid, CommonUtils.arrayListOf(new AlbumImageModel[]{image}), false, null);
                  continue;
               }
               AlbumImageModel existing = WeldevikDatabaseClient.findAlbumImage(albumEntity.uid, image.weldevikImageEntityModel.weldevikImageEntity.uid);
               if (existing != null) {
                  AlbumImagesEntity albumImage = existing.albumImageEntity;
                  long imageUid = albumImage.uid;
                  long albumUid = albumEntity.uid;
                  // The relation is built from the album's uid and the stored album image's uid,
                  // not from the pending model's entity.
                  WeldevikDatabaseClient.removeImageFromAlbum(new AlbumAndAlbumImagesRelationEntity(albumUid, imageUid));
                  WeldevikDatabaseClient.updateAlbumImageEntity(albumImage);
               }
            }
         }
      }
   }

   /**
    * Holds the enter transition until the item at savedPosition is on screen. If that item is laid
    * out and fully visible, the selection is refreshed and the transition starts at once;
    * otherwise the list scrolls to it on a posted runnable, which then starts the transition.
    * Either way both save flags are set back to true.
    */
   @Override
   public final void onRestart() {
      super.onRestart();
      postponeEnterTransition();
      View view = layoutManager.findViewByPosition(savedPosition);
      if (view != null) {
         RecyclerView.LayoutManager manager = layoutManager;
         // the saved item is fully inside the bounds on both axes
         if (manager.isViewPartiallyVisible(view, true, true)) {
            updateSelection();
            startPostponedEnterTransition();
            saveOnPause = true;
            previewFlag = true;
            return;
         }
      }
      // Posted so the scroll runs after the recycler's pending layout; the transition is started
      // in the same runnable so it is not left postponed.
      Runnable restoreAction = () -> { layoutManager.scrollToPosition(savedPosition); startPostponedEnterTransition(); };
      layoutBinding.recycler.post(restoreAction);
      saveOnPause = true;
      previewFlag = true;
   }

   /**
    * Builds the image list from one of three sources and stores it in sliderData: the filtered
    * list when filterParams says a filter is applied, the calendar history for type calendar, or
    * the default history otherwise. Each source is sorted by its own comparator. The list is
    * stored even when empty, replacing the previous one, but action runs only for a non-empty
    * list.
    */
   public final void loadImages(Function0<Unit> action) {
      FilterKt.FilterParams params = getFilterParams();
      ArrayList imageEntitiesList;
      if (params != null && params.filterApplied) {
         imageEntitiesList = new ArrayList<>();
         FilterKt.FilterParams filterParams = getFilterParams();
         if (filterParams != null) {
            // The callback is given the same list object that is stored below, so anything it puts
            // in that list ends up in sliderData.
            FilterKt.filterByCardType(filterParams.selectedCardType, imageEntitiesList, new DateFilterResultCallback(filterParams, imageEntitiesList));
         }
         if (imageEntitiesList.size() > 1) {
            // Lists with 0 or 1 item skip the sort.
            CollectionsKt.sortWith(imageEntitiesList, new SortByValueComparator<>());
         }
      } else if (Intrinsics.areEqual(getImageHistoryType(), "calendar")) {
         WeldevikDatabaseClient.Companion.getInstance();
         Long albumId = getAlbumId();
         String type = getImageHistoryType();
         // Read here as a raw long with the current time as default, the same value
         // getCalendarDate gives.
         Long calendarDate = getIntent().getLongExtra("calendarDate", new Date().getTime());
         imageEntitiesList = WeldevikDatabaseClient.loadImageHistory(albumId, type, calendarDate);
         // Always sorted by calendarUpdatedDate; an item whose date is null makes the comparator
         // throw.
         CollectionsKt.sortWith(imageEntitiesList, new SortByDateComparator<>());
      } else {
         imageEntitiesList = WeldevikDatabaseClient.loadImageHistoryDefault(WeldevikDatabaseClient.Companion.getInstance(), getAlbumId(), getImageHistoryType(), 4);
         if (imageEntitiesList.size() > 1) {
            // SortByIndexComparator uses listUpdatedDate, the same key as the filter branch.
            CollectionsKt.sortWith(imageEntitiesList, new SortByIndexComparator<>());
         }
      }
      sliderData.setList(imageEntitiesList);
      if (!imageEntitiesList.isEmpty()) {
         action.invoke();
      }
   }

   /**
    * Takes the first visible position as the current page, stores it in savedPosition for
    * onRestart and makes that item current. The heart then shows the pending needsSync flag if the
    * image is in previewImages (matched by albumImageEntity.uuid), otherwise whether the database
    * finds the image in an album. With no list the current item becomes null and the heart is left
    * as it was. At least one item must be laid out, since models.get(-1) throws.
    */
   public final void updateSelection() {
      int position = savedPosition = layoutManager.findFirstVisibleItemPosition();
      ImgSliderData data = sliderData;
      ArrayList<AlbumImageModel> models = data.imageEntitiesModelList;
      AlbumImageModel current;
      if (models != null) {
         current = models.get(position);
      } else {
         current = null;
      }
      data.select(current);
      if (current != null) {
         ArrayList<AlbumImageModel> images = previewImages;
         AlbumImageModel match = null;
         if (images != null) {
            for (AlbumImageModel image : images) {
               // areEqual is null-safe, so an entry whose uuid is null matches a selected item
               // whose uuid is also null.
               String uuid = image.albumImageEntity.uuid;
               ArrayList<AlbumImageModel> list = data.imageEntitiesModelList;
               AlbumImageModel selected;
               AlbumImagesEntity selectedEntity;
               String selectedUuid;
               // Re-read from the list at savedPosition on each turn of the loop; it is the same
               // item as current.
               if (list != null && (selected = list.get(savedPosition)) != null && (selectedEntity = selected.albumImageEntity) != null) {
                  selectedUuid = selectedEntity.uuid;
               } else {
                  selectedUuid = null;
               }
               if (Intrinsics.areEqual(uuid, selectedUuid)) {
                  match = image;
                  break;
               }
            }
         }
         if (match != null) {
            layoutBinding.toolbar.heartIcon.setSelected(match.albumImageEntity.needsSync);
         } else {
            ImageView heartIcon = layoutBinding.toolbar.heartIcon;
            WeldevikDatabaseClient.Companion.getInstance();
            heartIcon.setSelected(WeldevikDatabaseClient.isImageInAlbum(current));
         }
      }
   }

   /**
    * Fills the four texts from the current item's image info: the date and the calendar date in
    * UTC as yyyy.MM.dd HH:mm, the location name, and the manual tags joined with commas. A missing
    * part gives empty text; with no current item or no info, all texts keep their old values.
    */
   public final void updateInfoViews() {
      AlbumImageModel model = sliderData.imageEntitiesModel;
      if (model != null) {
         WeldevikImageEntitiesModel info = model.weldevikImageEntityModel;
         if (info != null) {
            ImagePreviewLayoutBinding binding = layoutBinding;
            DateTagEntity dateTag = info.dateTagEntity;
            Date date;
            String dateText;
            if (dateTag != null && (date = dateTag.date) != null) {
               dateText = CommonUtils.formatDateUtc(date, "yyyy.MM.dd HH:mm");
            } else {
               dateText = "";
            }
            binding.txtDate.setText(dateText);
            LocationTagEntity location = info.locationTagEntity;
            String locationName;
            if (location == null || (locationName = location.name) == null) {
               locationName = "";
            }
            binding.txtLocation.setText(locationName);
            DateTagEntity calendarTag = info.dateTagEntity;
            Date calendarDate;
            String calendarText;
            // The calendar text shows the same date but is left empty when the date tag is marked
            // selected.
            if (calendarTag != null && (calendarDate = calendarTag.date) != null && !calendarTag.selected) {
               calendarText = CommonUtils.formatDateUtc(calendarDate, "yyyy.MM.dd HH:mm");
            } else {
               calendarText = "";
            }
            binding.txtCalendar.setText(calendarText);
            TextView txtTag = binding.txtTag;
            txtTag.setText("");
            // For three tags a, b and c the text reads a, then a, b, then a, b, c: a separator
            // follows each tag but the last.
            int index = 0;
            for (Object item : info.manualTagEntityList) {
               int next = index + 1;
               // index turns negative only after more than Integer.MAX_VALUE items, and then
               // throwIndexOverflow throws.
               if (index < 0) {
                  CommonUtils.throwIndexOverflow();
                  throw null;
               }
               ManualTag2 tag = (ManualTag2) item;
               CharSequence text = txtTag.getText();
               String tagText;
               if (next == info.manualTagEntityList.size()) {
                  String name = tag.name;
                  tagText = text + name;
               } else {
                  String name = tag.name;
                  tagText = text + name + ", ";
               }
               txtTag.setText(tagText);
               index = next;
            }
         }
      }
   }

   /** The previewed image, as the save handler reads it. */
   public static class PreviewState {
      public AlbumImageModel currentImage = null;
   }

   /**
    * Holds the loaded image list and the current item, each under several names so that every
    * reader sees one value; select and setList write all the names at once. equals, hashCode and
    * toString use only imageEntitiesModelList, imageEntitiesModel and sliderPosition.
    */
   public static final class ImgSliderData extends PreviewState {
      public ArrayList<AlbumImageModel> imageEntitiesModelList = null;
      public AlbumImageModel imageEntitiesModel = null;
      /**
       * Always 0, since it is final and only the constructor sets it.
       */
      public final int sliderPosition;

      public ImgSliderData() {
         this(null);
      }

      // the argument is ignored; both lists start empty and the position at 0
      public ImgSliderData(Object marker) {
         sliderPosition = 0;
      }

      /** The current item under the names the click dispatchers read. */
      public AlbumImageModel imageModel = null;
      public AlbumImageModel albumImageModel = null;
      public AlbumImageModel albumImage = null;
      /** The list, under the name the delete action reads. */
      public ArrayList<AlbumImageModel> images = null;

      /** Makes model the current item under every name. */
      public final void select(AlbumImageModel model) {
         imageEntitiesModel = currentImage = imageModel = albumImageModel = albumImage = model;
      }

      /**
       * Stores the reference, not a copy, so later changes to the passed list show here and in the
       * alias.
       */
      public final void setList(ArrayList<AlbumImageModel> list) {
         imageEntitiesModelList = images = list;
      }

      /** The list, for the result handler, which writes an edited item back into it. */
      public final ArrayList<AlbumImageModel> getImageList() {
         return imageEntitiesModelList;
      }

      /** Where the current item stands in the list (-1 when it is not there). */
      public final int getCurrentIndex() {
         // indexOf uses AlbumImageModel.equals, so an equal item also counts; with the list [x, y]
         // and y current the result is 1.
         return imageEntitiesModelList == null ? -1 : imageEntitiesModelList.indexOf(imageEntitiesModel);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof ImgSliderData)) {
            return false;
         }
         ImgSliderData data = (ImgSliderData) other;
         // Null-safe comparisons, so two instances with null lists, null items and position 0 are
         // equal.
         if (!Intrinsics.areEqual(imageEntitiesModelList, data.imageEntitiesModelList)) {
            return false;
         }
         if (!Intrinsics.areEqual(imageEntitiesModel, data.imageEntitiesModel)) {
            return false;
         }
         return sliderPosition == data.sliderPosition;
      }

      @Override
      public final int hashCode() {
         ArrayList<AlbumImageModel> list = imageEntitiesModelList;
         // Computed as (listHash * 31 + itemHash) * 31 + sliderPosition with 0 for nulls; with
         // both null and position 0 the hash is 0.
         int result = (list == null ? 0 : list.hashCode()) * 31;
         AlbumImageModel model = imageEntitiesModel;
         result = (result + (model != null ? model.hashCode() : 0)) * 31;
         return Integer.hashCode(sliderPosition) + result;
      }

      @Override
      public final String toString() {
         ArrayList<AlbumImageModel> list = imageEntitiesModelList;
         AlbumImageModel model = imageEntitiesModel;
         return new StringBuilder("ImgSliderData(imageEntitiesModelList=").append(list)
               .append(", imageEntitiesModel=").append(model).append(", sliderPosition=").append(sliderPosition).append(")").toString();
      }
   }

   /**
    * Builds the launch intent with the extras the activity's getters read: imageDetails,
    * filterParams, albumId, imageHistoryType, eventName and, only when one is given, calendarDate
    * as epoch milliseconds.
    */
   public static final class IntentFactory {
      /** create, for callers that go through ImagePreviewActivity.Companion. */
      public final Intent createIntent(Context context, AlbumImageModel imageDetails, FilterKt.FilterParams filterParams, Long albumId, String imageHistoryType, Date calendarDate, String eventName) {
         return create(context, imageDetails, filterParams, albumId, imageHistoryType, calendarDate, eventName);
      }

      /**
       * albumId goes in as a Long object, so even a null id adds the key; getAlbumId then reads 0,
       * and resolveAlbumItem's hasExtra check is true.
       */
      public static Intent create(Context context, AlbumImageModel imageDetails, FilterKt.FilterParams filterParams, Long albumId, String imageHistoryType, Date calendarDate, String eventName) {
         Intent intent = new Intent(context, ImagePreviewActivity.class);
         intent.putExtra("imageDetails", imageDetails);
         intent.putExtra("filterParams", filterParams);
         intent.putExtra("albumId", albumId);
         intent.putExtra("imageHistoryType", imageHistoryType);
         // Left out when null, so getCalendarDate falls back to the current time.
         if (calendarDate != null) {
            intent.putExtra("calendarDate", calendarDate.getTime());
         }
         intent.putExtra("eventName", eventName);
         return intent;
      }

      /**
       * Passes null for the date and the event name; the date is then omitted, but eventName is
       * still added as a null extra.
       */
      public static Intent createWithoutDate(Context context, AlbumImageModel imageDetails, FilterKt.FilterParams filterParams, Long albumId, String imageHistoryType) {
         return create(context, imageDetails, filterParams, albumId, imageHistoryType, null, null);
      }
   }
}
