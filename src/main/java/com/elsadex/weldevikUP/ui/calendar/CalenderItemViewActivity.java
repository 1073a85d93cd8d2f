/*
 * Shows the calendar items of one chosen day in a swipeable pager and opens a full preview for a
 * tapped item. onCreate reads the day from the "Selected Date" intent extra and builds the view
 * binding. It then gets the CalendarViewModel and starts coroutines that load the day's events and
 * album images and observe tags and the item list. onResume puts the pager back on a page, using
 * items and the position state kept in the view model. Taps go from the adapter's
 * ItemClickCallback through intentLauncher, and ResultDispatcher receives the preview's result.
 */
package com.elsadex.weldevikUP.ui.calendar;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import calendar.view.ImageListAdapter;

import app.album2.AlbumImageModel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import base.BaseActivity;

import app.binding.PreviewBinding;
import app.binding.ToolbarBinding;

import app.calendar.data.CalendarDayEntity;

import app.calendar.jobs.ActionClickListener;
import app.calendar.jobs.CalendarListObserver;
import app.calendar.jobs.CalendarPageChangeListener;
import app.calendar.jobs.CalendarTagObserver;
import app.calendar.jobs.ViewClickHandler;
import app.calendar.jobs.ViewClickListener;

import app.album.listeners.ClickDispatcher;

import com.elsadex.weldevikUP.ui.imagehistory.ImagePreviewActivity;

import app.album.WeldevikDatabaseClient;


import androidx.activity.result.ActivityResultLauncher;


import calendar.CalendarEvent;

import androidx.activity.result.contract.ActivityResultContracts;

import app.entity.WeldevikImageEntitiesModel;

import java.text.SimpleDateFormat;
import java.time.chrono.IsoChronology;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import logging.Logger2;


import calendar.repository.CalendarRepository;

import results.ResultDispatcher;


import app.dispatch.TaskRunnable;

import app.backup2.TextFitUtils;

import calendar.viewmodel.CalendarAlbumImagesCoroutine;
import calendar.viewmodel.CalendarViewModel;
import calendar.viewmodel.CalendarViewModelFactory;
import calendar.viewmodel.EventsByDateCoroutine;

import views.ViewFinder;

public final class CalenderItemViewActivity extends BaseActivity {
    public static final int INITIAL_INDEX = 0;
    /**
     * The chosen day truncated to local midnight, set in onCreate. It stays null until then, and
     * any read before that throws UninitializedPropertyAccessException.
     */
    public Date userSelectedDate;
    /**
     * Created in onCreate through ViewModelProvider, so a configuration change gets the same
     * instance back. AlbumSelectionCallback and onResume read it, and while it is null every read
     * path throws.
     */
    public CalendarViewModel viewModel;
    /**
     * Holds every view looked up in onCreate; null until onCreate succeeds.
     */
    public PreviewBinding layoutBinding;
    /**
     * Supplies the event name for the preview intent; when null the preview gets a null name.
     */
    public CalendarEvent selectedItemInfo;
    /**
     * Registered in the constructor, because the Activity Result API requires registration before
     * the activity reaches STARTED; results go to ResultDispatcher.
     */
    public final ActivityResultLauncher<Intent> intentLauncher;
    /**
     * Built during construction with the inner click callback, so every page tap in the pager runs
     * ItemClickCallback.
     */
    public final ImageListAdapter pagerAdapter = new ImageListAdapter(new ItemClickCallback());
    /**
     * Searched by onResume to restore the pager position; it starts empty, and while it holds
     * fewer than three entries onResume moves nothing.
     */
    public List<CalendarDayEntity> items = new ArrayList<>();

    /** The pager's adapter, under the name the list observer uses. */
    public final ImageListAdapter getCalendarAdapter() {
        return pagerAdapter;
    }

    // Opens the preview screen for the clicked calendar item.
    private final class ItemClickCallback extends Lambda implements Function1 {
        /**
         * Arity one: the adapter calls invoke with the clicked CalendarDayEntity.
         */
        ItemClickCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            CalendarDayEntity calendarDayEntity = (CalendarDayEntity) obj;
            // Throws if the adapter passes null, before any database lookup.
            Intrinsics.checkNotNullParameter(calendarDayEntity, "it");
            CalenderItemViewActivity activity = CalenderItemViewActivity.this;
            // Looks the item's album image up by albumUid; a null result means no preview opens
            // and only a log line is written.
            AlbumImageModel albumImageModel =
                    WeldevikDatabaseClient.Companion.getInstance().getAlbumImageByIdResult(calendarDayEntity.albumUid);
            String eventName = null;
            Object obj2 = null;
            if (albumImageModel != null) {
                // The album id handed to the preview comes from getAlbumIdByType with a fixed type
                // argument.
                Long albumId = WeldevikDatabaseClient.getAlbumIdByType(4);
                Date date = activity.userSelectedDate;
                // The preview needs the midnight-truncated day, so a tap before onCreate has run
                // throws here.
                if (date == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userSelectedDate");
                    throw null;
                }
                CalendarEvent calendarEvent = activity.selectedItemInfo;
                // obj2 records progress: it holds the event name here and becomes Unit once the
                // preview is launched.
                if (calendarEvent != null) {
                    eventName = calendarEvent.name;
                    obj2 = eventName;
                }
                // The "calendar" argument and the truncated date go to the preview along with the
                // image and album id; eventName stays null when no event is selected.
                Intent intent =
                        ImagePreviewActivity.IntentFactory.create(
                                activity,
                                albumImageModel,
                                null,
                                albumId,
                                "calendar",
                                date,
                                eventName);
                // Launching through intentLauncher rather than startActivity routes the preview's
                // result back to ResultDispatcher.
                activity.intentLauncher.launch(intent);
                obj2 = Unit.INSTANCE;
            }
            // obj2 ends up null only when the album image lookup returned null, since every
            // non-null lookup sets it to Unit.
            if (obj2 == null) {
                Logger2.log(
                        3,
                        "Context:CalenderItemViewActivity, Msg:could not find weldevik"
                                + " image for given uid");
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Formats the raw extra millis, not userSelectedDate, with the default locale's LONG date
     * pattern. The null time style yields a date-only pattern, so the time of day in the extra
     * never shows, and the text names the same day as the truncated date.
     */
    public final String getFormattedSelectedDate() {
        long selectedDateMillis = getSelectedDateMillis();
        String localizedDateTimePattern =
                DateTimeFormatterBuilder.getLocalizedDateTimePattern(
                        FormatStyle.LONG, null, IsoChronology.INSTANCE, Locale.getDefault());
        Intrinsics.checkNotNullExpressionValue(
                localizedDateTimePattern,
                "getLocalizedDateTimePatt\u2026le.getDefault()\n        )");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(localizedDateTimePattern, Locale.getDefault());
        // DateFormat.format(Object) accepts a Number and treats it as epoch milliseconds, so the
        // Long is formatted directly without building a Date.
        String format = simpleDateFormat.format(Long.valueOf(selectedDateMillis));
        Intrinsics.checkNotNullExpressionValue(format, "simpleDateFormat.format(date)");
        return format;
    }

    /**
     * Falls back to the current time when the extra is absent. The fallback is taken anew on each
     * call, so two calls without the extra can return slightly different values.
     */
    public final long getSelectedDateMillis() {
        return getIntent().getLongExtra("Selected Date", new Date().getTime());
    }

    /**
     * Inflates the layout, checks that each required view is present, then wires the views, the
     * view model and the loading coroutines. Each later step depends on layoutBinding and
     * viewModel having been set earlier in this method.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        applyTheme(this);
        // Inflated with no parent and attach set to false; the root is installed afterwards with
        // setContentView.
        View inflate =
                getLayoutInflater()
                        .inflate(com.elsadex.instaxup.R.layout.activity_calender_item_view, null, false);
        // i always holds the id currently being looked up. If any lookup returns null, the nested
        // checks fall through to the final throw, which names that id.
        int i = com.elsadex.instaxup.R.id.fl_btn_left;
        FrameLayout frameLayout =
                (FrameLayout) ViewFinder.find(com.elsadex.instaxup.R.id.fl_btn_left, inflate);
        if (frameLayout != null) {
            i = com.elsadex.instaxup.R.id.fl_btn_right;
            FrameLayout frameLayout2 =
                    (FrameLayout) ViewFinder.find(com.elsadex.instaxup.R.id.fl_btn_right, inflate);
            if (frameLayout2 != null) {
                i = com.elsadex.instaxup.R.id.frameLayout5;
                if ((FrameLayout) ViewFinder.find(com.elsadex.instaxup.R.id.frameLayout5, inflate) != null) {
                    i = com.elsadex.instaxup.R.id.iv_calender_lead_arrow;
                    ImageView imageView =
                            (ImageView) ViewFinder.find(com.elsadex.instaxup.R.id.iv_calender_lead_arrow, inflate);
                    if (imageView != null) {
                        i = com.elsadex.instaxup.R.id.iv_calender_left;
                        ImageView imageView2 =
                                (ImageView) ViewFinder.find(com.elsadex.instaxup.R.id.iv_calender_left, inflate);
                        if (imageView2 != null) {
                            i = com.elsadex.instaxup.R.id.iv_calender_right;
                            ImageView imageView3 =
                                    (ImageView) ViewFinder.find(com.elsadex.instaxup.R.id.iv_calender_right, inflate);
                            if (imageView3 != null) {
                                i = com.elsadex.instaxup.R.id.layoutCalenderItemView;
                                ConstraintLayout constraintLayout =
                                        (ConstraintLayout)
                                                ViewFinder.find(com.elsadex.instaxup.R.id.layoutCalenderItemView, inflate);
                                if (constraintLayout != null) {
                                    i = com.elsadex.instaxup.R.id.layoutCalenderItemViewEmpty;
                                    RelativeLayout relativeLayout =
                                            (RelativeLayout) ViewFinder.find(com.elsadex.instaxup.R.id.layoutCalenderItemViewEmpty, inflate);
                                    if (relativeLayout != null) {
                                        // The inflated root itself is the outer ConstraintLayout,
                                        // so it needs no lookup.
                                        ConstraintLayout constraintLayout2 =
                                                (ConstraintLayout) inflate;
                                        i = com.elsadex.instaxup.R.id.popUpMenuOverlay;
                                        View popUpMenuOverlay = ViewFinder.find(com.elsadex.instaxup.R.id.popUpMenuOverlay, inflate);
                                        if (popUpMenuOverlay != null) {
                                            i = com.elsadex.instaxup.R.id.toolbarLayout;
                                            View toolbarView = ViewFinder.find(com.elsadex.instaxup.R.id.toolbarLayout, inflate);
                                            if (toolbarView != null) {
                                                // The included toolbar gets its own binding, which
                                                // becomes innerBinding of the PreviewBinding.
                                                ToolbarBinding bind = ToolbarBinding.bind(toolbarView);
                                                i = com.elsadex.instaxup.R.id.tvCurrPage;
                                                TextView textView =
                                                        (TextView) ViewFinder.find(com.elsadex.instaxup.R.id.tvCurrPage, inflate);
                                                if (textView != null) {
                                                    i = com.elsadex.instaxup.R.id.tv_event_name;
                                                    TextView textView2 =
                                                            (TextView) ViewFinder.find(com.elsadex.instaxup.R.id.tv_event_name, inflate);
                                                    if (textView2 != null) {
                                                        i = com.elsadex.instaxup.R.id.tv_event_name_empty;
                                                        TextView textView3 =
                                                                (TextView) ViewFinder.find(com.elsadex.instaxup.R.id.tv_event_name_empty, inflate);
                                                        if (textView3 != null) {
                                                            i = com.elsadex.instaxup.R.id.tvTotalPage;
                                                            TextView textView4 =
                                                                    (TextView) ViewFinder.find(com.elsadex.instaxup.R.id.tvTotalPage, inflate);
                                                            if (textView4 != null) {
                                                                i = com.elsadex.instaxup.R.id.viewPlaceholder;
                                                                View viewPlaceholder = ViewFinder.find(com.elsadex.instaxup.R.id.viewPlaceholder, inflate);
                                                                if (viewPlaceholder != null) {
                                                                    i = com.elsadex.instaxup.R.id.vpCalender;
                                                                    ViewPager2 viewPager2 =
                                                                            (ViewPager2) ViewFinder.find(com.elsadex.instaxup.R.id.vpCalender, inflate);
                                                                    if (viewPager2 != null) {
                                                                        // The constructor arguments are positional;
                                                                        // reordering them would put views into the wrong
                                                                        // binding fields.
                                                                        PreviewBinding previewBinding =
                                                                                new PreviewBinding(constraintLayout2, frameLayout, frameLayout2,
                                                                                        imageView, imageView2, imageView3,
                                                                                        constraintLayout, relativeLayout, popUpMenuOverlay, bind, textView,
                                                                                        textView2, textView3, textView4, viewPlaceholder, viewPager2);
                                                                        this.layoutBinding = previewBinding;
                                                                        setContentView(constraintLayout2);
                                                                        // Reads the same extra as getSelectedDateMillis,
                                                                        // with the same fallback to now.
                                                                        Date date =
                                                                                new Date(getIntent().getLongExtra("Selected Date",
                                                                                        new Date().getTime()));
                                                                        Calendar calendar = Calendar.getInstance();
                                                                        calendar.setTime(date);
                                                                        // Fields 11, 12, 13 and 14 are HOUR_OF_DAY, MINUTE,
                                                                        // SECOND and MILLISECOND in the default time zone.
                                                                        // For example, 15:42:07.250 becomes 00:00:00.000 on
                                                                        // the same day.
                                                                        calendar.set(11, 0);
                                                                        calendar.set(12, 0);
                                                                        calendar.set(13, 0);
                                                                        calendar.set(14, 0);
                                                                        Date time = calendar.getTime();
                                                                        Intrinsics.checkNotNullExpressionValue(time, "cal.time");
                                                                        userSelectedDate = time;
                                                                        // The factory, and the CalendarRepository passed to
                                                                        // it, are used only when no view model exists yet
                                                                        // for this activity; otherwise the retained instance
                                                                        // is returned.
                                                                        this.viewModel =
                                                                                (CalendarViewModel)
                                                                                        new ViewModelProvider(
                                                                                                this,
                                                                                                new CalendarViewModelFactory(new CalendarRepository()))
                                                                                                .get(CalendarViewModel.class);
                                                                        PreviewBinding previewBinding2 = this.layoutBinding;
                                                                        if (previewBinding2 != null) {
                                                                            // post queues the task on the root view's message
                                                                            // queue, so it runs after onCreate returns, not
                                                                            // inside this call.
                                                                            previewBinding2
                                                                                    .root
                                                                                    .post(new TaskRunnable(10, this, previewBinding2));
                                                                            PreviewBinding previewBinding3 = this.layoutBinding;
                                                                            if (previewBinding3 != null) {
                                                                                // resolveThemeAttribute lets the current theme pick
                                                                                // the drawables. For images the resourceId field is
                                                                                // used, and for colours the data field.
                                                                                previewBinding3.imageOne.setImageResource(
                                                                                        TextFitUtils.resolveThemeAttribute(this,
                                                                                                com.elsadex.instaxup.R.attr.cal_lead_arrow)
                                                                                                .resourceId);
                                                                                previewBinding3.imageTwo.setImageResource(
                                                                                        TextFitUtils.resolveThemeAttribute(
                                                                                                this, com.elsadex.instaxup.R.attr.ic_slider_arrow_left)
                                                                                                .resourceId);
                                                                                previewBinding3.imageThree.setImageResource(
                                                                                        TextFitUtils.resolveThemeAttribute(this,
                                                                                                com.elsadex.instaxup.R.attr.ic_slider_arrow_right)
                                                                                                .resourceId);
                                                                                previewBinding3.panel.setBackgroundColor(
                                                                                        TextFitUtils.resolveThemeAttribute(this,
                                                                                                com.elsadex.instaxup.R.attr.calender_item_view_bg_color)
                                                                                                .data);
                                                                                ((TextView) previewBinding3.overlayTwo).setTextColor(
                                                                                        TextFitUtils.resolveThemeAttribute(this,
                                                                                                com.elsadex.instaxup.R.attr.calender_item_view_fg_color)
                                                                                                .data);
                                                                                ((TextView) previewBinding3.overlayOne).setTextColor(
                                                                                        TextFitUtils.resolveThemeAttribute(this,
                                                                                                com.elsadex.instaxup.R.attr.calender_item_view_fg_color)
                                                                                                .data);
                                                                                ((TextView) previewBinding3.overlayFour).setTextColor(
                                                                                        TextFitUtils.resolveThemeAttribute(this,
                                                                                                com.elsadex.instaxup.R.attr.calender_item_view_fg_color)
                                                                                                .data);
                                                                                ((ViewPager2) previewBinding3.pager)
                                                                                        .setAdapter(pagerAdapter);
                                                                                TextView textView5 =
                                                                                        (TextView) previewBinding3.overlayOne;
                                                                                // The page counter starts at "1", while onResume
                                                                                // later writes the raw pager index.
                                                                                textView5.setText("1");
                                                                                ToolbarBinding binding = previewBinding3.innerBinding;
                                                                                // The toolbar title shows the locale's long date for
                                                                                // the chosen day.
                                                                                binding.titleText.setText(getFormattedSelectedDate());
                                                                                PreviewBinding previewBinding4 = this.layoutBinding;
                                                                                if (previewBinding4 != null) {
                                                                                    final ToolbarBinding toolbarBinding =
                                                                                            previewBinding4.innerBinding;
                                                                                    // Back, menu and the two side buttons each get
                                                                                    // listener objects that hold this activity or the
                                                                                    // binding.
                                                                                    toolbarBinding.backButton
                                                                                            .setOnClickListener(new ActionClickListener(0, this));
                                                                                    final PreviewBinding previewBinding5 =
                                                                                            previewBinding4;
                                                                                    toolbarBinding.menuButton.setOnClickListener(
                                                                                            new ViewClickListener(0, this, previewBinding4));
                                                                                    ((FrameLayout) previewBinding4.filterView).setOnClickListener(
                                                                                            new ClickDispatcher(2, previewBinding5));
                                                                                    ((FrameLayout) previewBinding4.container).setOnClickListener(
                                                                                            new ViewClickHandler(0, previewBinding5));
                                                                                    ViewPager2 viewPager22 = (ViewPager2) previewBinding4.pager;
                                                                                    final CalendarPageChangeListener
                                                                                            calendarPageChangeListener =
                                                                                            new CalendarPageChangeListener(previewBinding4,
                                                                                                    this);
                                                                                    // Registered before any data loads, so the listener
                                                                                    // sees every page change, including the ones made by
                                                                                    // onResume's setCurrentItem.
                                                                                    viewPager22.registerOnPageChangeCallback(
                                                                                            calendarPageChangeListener);
                                                                                    // Both observers run in lifecycleScope, so they are
                                                                                    // cancelled when the activity is destroyed.
                                                                                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                                                                            new CalendarTagObserver(this));
                                                                                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                                                                            new CalendarListObserver(this));
                                                                                    CalendarViewModel calendarViewModel = this.viewModel;
                                                                                    if (calendarViewModel != null) {
                                                                                        // The events query gets a Date built from the raw
                                                                                        // extra millis, while the album images query below
                                                                                        // gets the midnight-truncated userSelectedDate.
                                                                                        BuildersKt.launch(ViewModelKt.getViewModelScope(calendarViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                                                                                new EventsByDateCoroutine(calendarViewModel,
                                                                                                        new Date(getSelectedDateMillis()), null));
                                                                                        CalendarViewModel calendarViewModel2 =
                                                                                                this.viewModel;
                                                                                        if (calendarViewModel2 != null) {
                                                                                            Date date2 = this.userSelectedDate;
                                                                                            if (date2 != null) {
                                                                                                // Loads the album images for the truncated day in
                                                                                                // viewModelScope, so the load outlives a
                                                                                                // configuration change of the activity.
                                                                                                BuildersKt.launch(ViewModelKt.getViewModelScope(calendarViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                                                                                        new CalendarAlbumImagesCoroutine(calendarViewModel2,
                                                                                                                date2, null));
                                                                                                return;
                                                                                            } else {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException(
                                                                                                        "userSelectedDate");
                                                                                                throw null;
                                                                                            }
                                                                                        } else {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException(
                                                                                                    "viewModel");
                                                                                            throw null;
                                                                                        }
                                                                                    } else {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException(
                                                                                                "viewModel");
                                                                                        throw null;
                                                                                    }
                                                                                } else {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException(
                                                                                            "layoutBinding");
                                                                                    throw null;
                                                                                }
                                                                            } else {
                                                                                Intrinsics.throwUninitializedPropertyAccessException(
                                                                                        "layoutBinding");
                                                                                throw null;
                                                                            }
                                                                        } else {
                                                                            Intrinsics.throwUninitializedPropertyAccessException(
                                                                                    "layoutBinding");
                                                                            throw null;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing. getResourceName turns the id in i into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Restores the pager position. If the view model holds a pending dataProvider, the position
     * first moves to the matching item. The index then comes from calendarModel, falls back to
     * displayMode, and is clamped before the pager is shown.
     */
    @Override
    public final void onResume() {
        int i;
        super.onResume();
        CalendarViewModel calendarViewModel = this.viewModel;
        if (calendarViewModel != null) {
            // A non-null dataProvider is a one-time request to go to the item whose uid matches
            // its image entity; it is cleared below once a match is found.
            WeldevikImageEntitiesModel observedDataSet = calendarViewModel.dataProvider;
            if (observedDataSet != null) {
                List<CalendarDayEntity> itemList = this.items;
                CalendarDayEntity targetObj = null;

                // The iterator starts past the last element, so the walk backwards finds the last
                // item with a matching uid.
                ListIterator<CalendarDayEntity> listIterator =
                        itemList.listIterator(itemList.size());

                while (true) {
                    if (!listIterator.hasPrevious()) {
                        break;
                    }
                    //obtain previous item
                    Object previousItem = listIterator.previous();
                    //check whether it matches the observed image
                    if (((CalendarDayEntity) previousItem).uid == observedDataSet.weldevikImageEntity.uid) {
                        targetObj = (CalendarDayEntity) previousItem;
                        break;
                    }
                }

                if (targetObj != null) {
                    CalendarViewModel calendarViewModel1 = this.viewModel;
                    if (calendarViewModel1 != null) {
                        // Stores the match and its last index, then clears dataProvider so a later
                        // resume does not apply it again. Without a match, dataProvider is left in
                        // place.
                        calendarViewModel1.calendarModel = targetObj;
                        calendarViewModel1.displayMode = this.items.lastIndexOf(targetObj);
                        CalendarViewModel calendarViewModel2 = this.viewModel;
                        if (calendarViewModel2 != null) {
                            calendarViewModel2.dataProvider = null;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
            }
            //obtain last index of the selected item
            List<CalendarDayEntity> itemList1 = this.items;
            CalendarViewModel calendarViewModel1 = this.viewModel;
            if (calendarViewModel1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            CalendarDayEntity selectedItem = calendarViewModel1.calendarModel;
            Intrinsics.checkNotNullParameter(itemList1, "<this>");
            // lastIndexOf returns -1 when calendarModel is null or not in items.
            int lastIndexOf = itemList1.lastIndexOf(selectedItem);
            //obtain first index of the selected item
            List<CalendarDayEntity> itemList2 = this.items;
            CalendarViewModel calendarViewModel2 = this.viewModel;
            if (calendarViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            CalendarDayEntity selectedItem2 = calendarViewModel2.calendarModel;
            Intrinsics.checkNotNullParameter(itemList2, "<this>");
            int indexOf = itemList2.indexOf(selectedItem2);
            // The last index is used unless it is 0 or falls on or past the final slot; in those
            // cases the first index is used. With five items and calendarModel only at 4,
            // lastIndexOf is 4, which is at least 4, so i becomes indexOf, also 4. When absent,
            // both are -1, and -1 passes through.
            i = (lastIndexOf == 0 || lastIndexOf >= this.items.size() - 1) ? indexOf : lastIndexOf;
            // With fewer than three items, nothing below runs: the pager keeps its page and its
            // visibility is left as it was.
            if (this.items.size() >= 3) {
                // An index of 0 or -1 falls back to displayMode, which may have been set from
                // dataProvider above.
                if (i <= 0) {
                    CalendarViewModel calendarViewModel3 = this.viewModel;
                    if (calendarViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    i = calendarViewModel3.displayMode;
                }
                // Clamps only at the top, to the second-to-last slot. With five items, i of 4
                // becomes 3.
                if (i >= this.items.size() - 1) {
                    i = this.items.size() - 2;
                }
                PreviewBinding previewBinding = this.layoutBinding;
                if (previewBinding != null) {
                    ((ViewPager2) previewBinding.pager).setCurrentItem(i, false);
                    CalendarViewModel calendarViewModel4 = this.viewModel;
                    if (calendarViewModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    List<CalendarDayEntity> itemList3 = this.items;
                    PreviewBinding previewBinding2 = this.layoutBinding;
                    if (previewBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                        throw null;
                    }
                    // Reads the page back from the pager rather than using i, so calendarModel
                    // matches the page the pager actually shows.
                    calendarViewModel4.calendarModel = itemList3.get(((ViewPager2) previewBinding2.pager).getCurrentItem());
                    CalendarViewModel calendarViewModel5 = this.viewModel;
                    if (calendarViewModel5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    calendarViewModel5.displayMode = i;
                    PreviewBinding previewBinding3 = this.layoutBinding;
                    if (previewBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                        throw null;
                    }
                    ((TextView) previewBinding3.overlayOne).setText(String.valueOf(i));
                    PreviewBinding previewBinding4 = this.layoutBinding;
                    if (previewBinding4 != null) {
                        View view = (ViewPager2) previewBinding4.pager;
                        Intrinsics.checkNotNullExpressionValue(view, "layoutBinding.vpCalender");
                        // Shows the pager only after its position has been set.
                        view.setVisibility(View.VISIBLE);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    /**
     * Registration happens in the constructor, before the activity can reach STARTED, which the
     * Activity Result API requires.
     */
    public CalenderItemViewActivity() {
        ActivityResultLauncher<Intent> registerForActivityResult =
                registerForActivityResult(
                        new ActivityResultContracts.StartActivityForResult(),
                        new ResultDispatcher(6, this));
        this.intentLauncher = registerForActivityResult;
    }
}
