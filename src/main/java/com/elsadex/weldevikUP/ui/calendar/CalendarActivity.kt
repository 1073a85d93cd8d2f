/*
 * Shows a month-paged calendar over a background that can be a colour, a texture or a photo. Users
 * can drag events to other days, and the screen keeps its text palette matched to the background
 * kind. onCreate picks a theme from the stored setting, builds the binding, may show a guidance
 * video, paints the background and connects the view model's flows: displayed month to the title,
 * selected month to scrollToDate, and date range to the adapter. The background editor callbacks
 * copy the picked picture into the calendar album, store it, and repaint through applyBackground
 * on the main thread. autoScrollDirection and the two scrolling flags coordinate a self-repeating
 * edge scroll, pendingDate defers a scroll while the pager is fake-dragging, and startColor
 * carries the drag overlay's tint from one fade to the next.
 */
package com.elsadex.weldevikUP.ui.calendar

import analytics.AnalyticsManager
import analyticsevent.BackgroundChangeEvent
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.DragEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import backgroundpopup.BackgroundMode
import bgchange.BgChangeFragment as BackgroundPopupFragment
import base.BaseActivity
import calendaradapter.CalendarPagerAdapter
import app.calendar.data.CalendarTheme as CalendarColors
import calendar.repository.CalendarRepository
import calendar.viewmodel.CalendarEventHandler as CalendarChangeListener
import app.calendar.jobs.observeSelection
import app.calendar.jobs.ClickHandler
import app.calendar.jobs.DateSetListener
import app.calendar.jobs.CalendarWallpaperUpdater
import app.imagepicker.ImagePicker
import calendar.viewmodel.CalendarViewModel
import calendar.viewmodel.CalendarViewModelFactory
import com.elsadex.weldevikUP.weldevikCalendarView.CalendarView
import com.elsadex.weldevikUP.ui.edit_background.BackgroundSelection
import com.elsadex.instaxup.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.progressindicator.CircularProgressIndicator
import databinding.ActivityCalendarBinding
import databinding.LayoutCalendarGuidanceBinding
import app.binding.ToolbarBinding
import app.album.WeldevikDatabaseClient as DataManager
import fullscreen.FullscreenHelper
import java.text.SimpleDateFormat
import java.time.chrono.IsoChronology
import java.time.format.DateTimeFormatterBuilder
import java.time.format.FormatStyle
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pager.PagerDragAnimatorListener
import pager.PagerDragUpdateListener
import app.preferences.AppPreferences
import app.film.AlbumViewType as ScreenType
import setting.AppSetting
import tracking.TrackingProperties
import app.backup2.DimOnTouchListener as ButtonTouchListener
import utils.DateUtils
import utils.FileUtils
import utils.PlayerHolder
import utils.VideoPlayerListener
import app.backup2.ViewUtils
import app.background.entity.BackgroundColorEntity as WallpaperColor
import app.background.entity.BackgroundPresetEntity as WallpaperTexture

/**
 * Acts as the calendar view's item-action listener, the background popup's listener and the pager
 * adapter's listener, so the overridden callbacks below are entered from those components rather
 * than from this class.
 */
class CalendarActivity : BaseActivity(), CalendarView.CalendarItemActionListener, BackgroundPopupFragment.Listener,
    CalendarPagerAdapter.Listener {

    private companion object {
        // Auto scroll directions
        const val SCROLL_PREV = 1
        const val SCROLL_NEXT = 2
        /**
         * Ends an edge-scroll chain. The next autoScroll run only clears both scrolling flags and
         * schedules nothing further.
         */
        const val SCROLL_STOP = 3

        // App modes
        const val MODE_FUN = 1
        /**
         * Matched against AppSetting.appMode in onCreate. Any other value skips setTheme and keeps
         * the theme the activity already had.
         */
        const val MODE_CLASSIC = 2
    }

    /**
     * Assigned in onCreate. Most methods below dereference it with !!, so they must not run before
     * onCreate has set it.
     */
    var viewModel: CalendarViewModel? = null
        get() = field
    /**
     * Assigned in onCreate before setContentView. applyColorMode, the drag listener and every
     * callback touch it, so none of them may run earlier.
     */
    lateinit var layoutBinding: ActivityCalendarBinding
    /**
     * The back handler calls close() on it while bgChangeContainer holds a child. onDismiss
     * removes it from the fragment manager.
     */
    var popupFragment: BackgroundPopupFragment? = null
    /** The background editor's photo picker, registered with the screen before it starts. */
    @JvmField val imagePicker = ImagePicker(this)
    /**
     * While true and no popup is open, back presses are swallowed instead of finishing the screen.
     */
    var overlayVisible = false
    /**
     * Created at the very end of onCreate.
     */
    var fullscreenHelper: FullscreenHelper? = null

    /**
     * Lazy, so string resources are read on first use, when the activity has its context. It
     * formats every displayedMonth value into the title.
     */
    val dateFormat by lazy { SimpleDateFormat(resources.getString(R.string.calendar_date_format), Locale.getDefault()) }
    /**
     * Palette for applyColorMode with mode 0 and for background modes whose ordinal is 2 or 3.
     */
    val noBackgroundColors by lazy {
        CalendarColors(
            ContextCompat.getColor(this, R.color.calendar_month_year_text_background_none),
            ContextCompat.getColor(this, R.color.calendar_divider_color_background_none),
            ContextCompat.getColor(this, R.color.calendar_day_text_color_background_none),
            ContextCompat.getColor(this, R.color.calendar_week_text_color_background_none),
            ContextCompat.getColor(this, R.color.calendar_day_text_disabled_background_none)
        )
    }
    /**
     * Palette for applyColorMode with any mode other than 0 and for background modes with ordinal
     * 4 to 8.
     */
    val imageBackgroundColors by lazy {
        CalendarColors(
            ContextCompat.getColor(this, R.color.calendar_month_year_text_background_image),
            ContextCompat.getColor(this, R.color.calendar_divider_color_background_image),
            ContextCompat.getColor(this, R.color.calendar_day_text_color_background_image),
            ContextCompat.getColor(this, R.color.calendar_week_text_color_background_image),
            ContextCompat.getColor(this, R.color.calendar_day_text_disabled_background_image)
        )
    }
    /**
     * Current ARGB tint of dragOverlay. Every fade starts from it and writes each frame back, so a
     * fade started mid-way continues from the visible colour; 0 is fully transparent.
     */
    var startColor = 0
    /**
     * Last date passed to onDateSelected. onDropCancelled scrolls back to its month and reselects
     * it.
     */
    var selectedDate = Date()
    /**
     * Built at construction with this activity as both owner and drag listener. onCreate attaches
     * it to the pager.
     */
    val calendarAdapter = CalendarPagerAdapter(joinActivity = this, dragListner = this)

    /**
     * Mode 0 picks the no-background palette and any other value, such as 1, 2 or 3, the image
     * palette. notifyDataSetChanged rebinds every page so months already shown take the new
     * colours.
     */
    fun applyColorMode(mode: Int) {
        val colors = if (mode == 0) noBackgroundColors else imageBackgroundColors
        layoutBinding.tvMonthAndYear.setTextColor(colors.titleColor)
        calendarAdapter.colors = colors
        calendarAdapter.notifyDataSetChanged()
    }

    /**
     * Holds the one pending edge-scroll step. Each autoScroll call cancels it before launching the
     * next.
     */
    var autoScrollJob: Job? = null
    /**
     * Wait before the first step after a drag enters an edge. Once either scrolling flag is set,
     * later steps wait only 50 ms.
     */
    val autoScrollDelay = 700L
    /**
     * Set by the backward animation's first callback. Cleared on SCROLL_STOP, or at the end of a
     * forward step while it is still set.
     */
    var prevScrolling = false
    /**
     * Mirror of prevScrolling for forward steps.
     */
    var nextScrolling = false
    /**
     * Written only by dragListener and read by each autoScroll run after its delay, so a change
     * takes effect at the next step.
     */
    var autoScrollDirection = SCROLL_STOP

    // Dragging over the start or end edge scrolls the calendar
    val dragListener = View.OnDragListener { view, event ->
        when (event.action) {
            // mainStart means scroll back; any other view carrying this listener, which onCreate
            // sets only on mainEnd, means forward.
            DragEvent.ACTION_DRAG_ENTERED -> {
                autoScrollDirection = if (view == layoutBinding.mainStart) SCROLL_PREV else SCROLL_NEXT
                autoScroll()
            }
            // Only flags the stop; a running chain notices it on its next run.
            DragEvent.ACTION_DRAG_EXITED, DragEvent.ACTION_DRAG_ENDED -> autoScrollDirection = SCROLL_STOP
        }
        // Returning true for every event keeps the edge views receiving the rest of the drag's
        // events.
        true
    }

    /**
     * One step of the edge scroll. It waits, reads autoScrollDirection, animates the pager one
     * page, and from the animation's end callback calls itself again, so scrolling repeats while
     * the drag stays on an edge.
     */
    fun autoScroll() {
        autoScrollJob?.cancel()
        autoScrollJob = lifecycleScope.launch(ViewUtils.launchContext()) {
            // The first call with both flags false waits 700 ms. Once a step has set its flag,
            // each repeat waits 50 ms.
            val delayTime = if (prevScrolling || nextScrolling) 50L else autoScrollDelay
            delay(delayTime)
            when (autoScrollDirection) {
                SCROLL_PREV -> {
                    // Casts the view model's current displayed month and throws if it is not a
                    // Date.
                    val mostPastDateOfMonth = viewModel!!.displayedMonth.value as Date
                    val mostPastDate = Calendar.getInstance()
                    mostPastDate.time = mostPastDateOfMonth
                    // January 1998 is the oldest month of the calendar
                    if (mostPastDate.get(Calendar.MONTH) == Calendar.JANUARY &&
                        mostPastDate.get(Calendar.YEAR) == 1998)
                        // Returning without animating ends the chain at the oldest month; nothing
                        // calls autoScroll again until the next drag enters an edge.
                        return@launch
                    val viewPager = layoutBinding.viewPager
                    val setPos = viewPager.currentItem - 1
                    val interpolator = AccelerateDecelerateInterpolator()
                    val width = viewPager.width

                    // Pixel span of one page backwards. For a pager 1080 px wide it runs from 0 to
                    // -1080 over the 1000 ms set below.
                    ValueAnimator.ofInt(0, (setPos - viewPager.currentItem) * width).apply {
                        this.addUpdateListener(PagerDragUpdateListener(Ref.IntRef(), viewPager))
                        // The first lambda marks a backward chain as running. The second either
                        // repeats the step or, when a forward chain is also flagged, clears
                        // prevScrolling and lets this chain stop.
                        this.addListener(PagerDragAnimatorListener(setPos, viewPager,
                            { prevScrolling = true },
                            { _: Int ->
                                layoutBinding.viewPager.isFakeDragging
                                if (!nextScrolling) {
                                    autoScroll()
                                } else {
                                    prevScrolling = false
                                }
                            }))
                        this.interpolator = interpolator
                        this.duration = 1000
                        this.start()
                    }
                }
                SCROLL_NEXT -> {
                    val latestDateOfMonth = viewModel!!.displayedMonth.value as Date
                    val now = Date()
                    val latestDate = Calendar.getInstance()
                    latestDate.time = latestDateOfMonth
                    val nowcal = Calendar.getInstance()
                    nowcal.time = now
                    // Forward scrolling stops at the month and year of today, so no future month
                    // is reached by dragging.
                    if (latestDate.get(Calendar.MONTH) == nowcal.get(Calendar.MONTH) &&
                        latestDate.get(Calendar.YEAR) == nowcal.get(Calendar.YEAR))
                        return@launch
                    val viewPager = layoutBinding.viewPager
                    val setPos = viewPager.currentItem + 1
                    val interpolator = AccelerateDecelerateInterpolator()
                    val width = viewPager.width

                    // Positive span of one page forward, e.g. 0 to 1080 on a 1080 px pager.
                    ValueAnimator.ofInt(0, (setPos - viewPager.currentItem) * width).apply {
                        this.addUpdateListener(PagerDragUpdateListener(Ref.IntRef(), viewPager))
                        this.addListener(PagerDragAnimatorListener(setPos, viewPager,
                            { nextScrolling = true },
                            { _: Int ->
                                layoutBinding.viewPager.isFakeDragging
                                // Forward steps stop when a backward chain is flagged; otherwise
                                // the chain repeats.
                                if (prevScrolling) {
                                    nextScrolling = false
                                } else {
                                    autoScroll()
                                }
                            }))
                        this.interpolator = interpolator
                        this.duration = 1000
                        this.start()
                    }
                }
                SCROLL_STOP -> {
                    // Clearing both flags makes the next edge entry wait the full 700 ms again.
                    prevScrolling = false
                    nextScrolling = false
                }
            }
        }
    }

    /**
     * Target kept while the pager is fake-dragging. The page-change callback in onCreate replays
     * it once scrolling goes idle, then clears it.
     */
    var pendingDate: Date? = null
    /**
     * Pages to the month of target. It defers during a fake drag, does nothing when that month is
     * already displayed, and asks the view model for a new range when the adapter's period lacks
     * the month.
     */
    fun scrollToDate(target: Date) {

        if (layoutBinding.viewPager.isFakeDragging) {
            pendingDate = target
            return
        }
        val mostPastDateOfMonth = viewModel!!.displayedMonth.value as Date
        val targetCalendar = Calendar.getInstance()
        targetCalendar.time = target
        val currentStart = Calendar.getInstance()
        currentStart.time = mostPastDateOfMonth
        if (targetCalendar.get(Calendar.MONTH) == currentStart.get(Calendar.MONTH) &&
            targetCalendar.get(Calendar.YEAR) == currentStart.get(Calendar.YEAR)) return
        val monthDate = Calendar.getInstance()
        monthDate.time = target

        // Compares each entry's year and month fields with Calendar's values as they stand, and
        // skips null entries.
        val range = calendarAdapter.getPeriodDate()
        val pos = range.indexOfFirst {
            it != null && it.year == monthDate.get(Calendar.YEAR) && it.month == monthDate.get(Calendar.MONTH)
        }
        if (pos < 0) {
            // Only requests a new range around target. The dateRange collector in onCreate hands
            // that range to the adapter, and this call itself does not move the pager.
            viewModel!!.getDateRangeAndUpdate(target)
            return
        }
        val viewPager = layoutBinding.viewPager
        // ViewPager2's one-argument setCurrentItem scrolls smoothly to the page.
        viewPager.setCurrentItem(pos)
    }

    /**
     * Repaints the background on the main thread. The palette follows type, with null treated as
     * 0. A type of 0 or a null path paints the stored colour code, or white when there is none;
     * any other case loads the photo at path. For example, type null with a path gives the
     * no-background palette over the photo.
     */
    private suspend fun applyBackground(
        type: Int?,
        color: WallpaperColor?,
        texture: WallpaperTexture?,
        path: String?,
        isUpdated: Boolean
    ) {
        withContext(Dispatchers.Main) {
            applyColorMode(type ?: 0)
            if (type == 0 || path == null) {
                layoutBinding.bgImage.setBackgroundColor(Color.parseColor(color?.colorCode ?: "#ffffff"))
            } else {
                // The calendar's own photo keeps its file name: the view forgets the last uri to read it again.
                layoutBinding.bgImage.setImageURI(null)
                layoutBinding.bgImage.setImageURI(Uri.parse(path))
            }
        }
    }

    /**
     * Runs on the IO dispatcher. It logs the change, copies the picture into "Album/Calendar"
     * under a new file name, then stores it with the texture and argument 2. The save callback
     * repaints with the type of the setting that was saved.
     */
    override suspend fun textureApplied(
        wallpaperPath: String,
        texture: BackgroundSelection.GradientItem,
        event: BackgroundChangeEvent
    ) {
        withContext(Dispatchers.IO) {
            AnalyticsManager.getInstance().logBackgroundChange(event)
            val id = DataManager.getCalendarAlbumId()
            // Built as "/" + new file name + ".png"; the leading slash is passed into
            // FileUtils.saveToAlbum with the name.
            val name = "/" + DataManager.getInstance().newFileName() + ".png"
            val uri = Uri.parse(wallpaperPath)
            val savedUri = FileUtils.saveToAlbum(this@CalendarActivity, uri, name, "Album/Calendar")
            DataManager.saveBackground(savedUri.toString(), texture, 2, null, ScreenType.CALENDAR_VIEW, id) { savedColor, savedTexture, savedSetting ->
                lifecycleScope.launch {
                    applyBackground(savedSetting?.type, savedColor, savedTexture, savedUri.toString(), true)
                }
            }
        }
    }

    /**
     * Same flow as textureApplied, but the copy is named by the calendar album (getCalendarFileName),
     * where the opening reads it, and stored with argument 3 and no texture or color.
     */
    override suspend fun imageApplied(wallpaperPath: String, event: BackgroundChangeEvent) {
        withContext(Dispatchers.IO) {
            AnalyticsManager.getInstance().logBackgroundChange(event)
            val id = DataManager.getCalendarAlbumId()
            val name = "/" + DataManager.getInstance().getCalendarFileName() + ".png"
            val uri = Uri.parse(wallpaperPath)
            val savedUri = FileUtils.saveToAlbum(this@CalendarActivity, uri, name, "Album/Calendar")
            DataManager.saveBackground(savedUri.toString(), null, 3, null, ScreenType.CALENDAR_VIEW, id) { savedColor, savedTexture, savedSetting ->
                lifecycleScope.launch {
                    applyBackground(savedSetting?.type, savedColor, savedTexture, savedUri.toString(), true)
                }
            }
        }
    }

    /**
     * Same flow as textureApplied but stored with argument 1, the colour item and no texture,
     * under a new file name.
     */
    override suspend fun colorApplied(
        wallpaperPath: String,
        color: BackgroundSelection.ColorItem,
        event: BackgroundChangeEvent
    ) {
        withContext(Dispatchers.IO) {
            AnalyticsManager.getInstance().logBackgroundChange(event)
            val id = DataManager.getCalendarAlbumId()
            val name = "/" + DataManager.getInstance().newFileName() + ".png"
            val uri = Uri.parse(wallpaperPath)
            val savedUri = FileUtils.saveToAlbum(this@CalendarActivity, uri, name, "Album/Calendar")
            DataManager.saveBackground(savedUri.toString(), null, 1, color, ScreenType.CALENDAR_VIEW, id) { savedColor, savedTexture, savedSetting ->
                lifecycleScope.launch {
                    applyBackground(savedSetting?.type, savedColor, savedTexture, savedUri.toString(), true)
                }
            }
        }
    }

    /**
     * Theme and views first, then the guidance dialog, background painting, view model wiring,
     * pager and drag setup, analytics and back handling.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val setting = getCalendarSetting()
        // A setting without a background counts as type 0.
        val backgroundType = setting.wallpaper?.background?.type ?: 0
        when (setting.appMode) {
            MODE_FUN -> {
                // Type 2 selects the image theme variant and every other type the colour variant.
                // setTheme must run before inflation below for the views to take its attributes.
                if (backgroundType == 2) {
                    setTheme(R.style.CalendarBackgroundImageFunMode)
                } else {
                    setTheme(R.style.CalendarBackgroundColorFunMode)
                }
            }
            MODE_CLASSIC -> {
                if (backgroundType == 2) {
                    setTheme(R.style.CalendarBackgroundImageClassicMode)
                } else {
                    setTheme(R.style.CalendarBackgroundColorClassicMode)
                }
            }
        }

        // Inflated without a parent, so the root becomes the content view as is.
        val view = layoutInflater.inflate(R.layout.activity_calendar, null, false)
        // Fails fast with the resource name when the layout lacks a required view.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val bgChangeContainer = ViewUtils.findChildViewById(R.id.bgChangeContainer, view) as FrameLayout?
            ?: missingView(R.id.bgChangeContainer)
        val bgImage = ViewUtils.findChildViewById(R.id.bgImage, view) as ImageView?
            ?: missingView(R.id.bgImage)
        val bgPlaceholder = ViewUtils.findChildViewById(R.id.bgPlaceholder, view) as FrameLayout?
            ?: missingView(R.id.bgPlaceholder)
        // The result is discarded; the lookup only checks that the layout contains the view.
        ViewUtils.findChildViewById(R.id.conBackgroundImage, view) as ConstraintLayout?
            ?: missingView(R.id.conBackgroundImage)
        ViewUtils.findChildViewById(R.id.consCalender, view) as ConstraintLayout?
            ?: missingView(R.id.consCalender)
        val dragOverlay = ViewUtils.findChildViewById(R.id.dragOverlay, view)
            ?: missingView(R.id.dragOverlay)
        val mainEnd = ViewUtils.findChildViewById(R.id.mainEnd, view)
            ?: missingView(R.id.mainEnd)
        val mainStart = ViewUtils.findChildViewById(R.id.mainStart, view)
            ?: missingView(R.id.mainStart)
        val root = view as ConstraintLayout
        val popUpMenuOverlay = ViewUtils.findChildViewById(R.id.popUpMenuOverlay, view)
            ?: missingView(R.id.popUpMenuOverlay)
        ViewUtils.findChildViewById(R.id.progress, view) as CircularProgressIndicator?
            ?: missingView(R.id.progress)
        val toolbarView = ViewUtils.findChildViewById(R.id.toolbarLayout, view)
            ?: missingView(R.id.toolbarLayout)
        val toolbarLayout = ToolbarBinding.bind(toolbarView)
        val toolbarOverlay = ViewUtils.findChildViewById(R.id.toolbarOverlay, view)
            ?: missingView(R.id.toolbarOverlay)
        val tvMonthAndYear = ViewUtils.findChildViewById(R.id.tvMonthAndYear, view) as TextView?
            ?: missingView(R.id.tvMonthAndYear)
        ViewUtils.findChildViewById(R.id.viewGradientDaysView, view)
            ?: missingView(R.id.viewGradientDaysView)
        val viewPager = ViewUtils.findChildViewById(R.id.viewPager, view) as ViewPager2?
            ?: missingView(R.id.viewPager)

        // The root is passed both as the binding's root and in a second slot, followed by the
        // looked-up views in the binding's constructor order.
        layoutBinding = ActivityCalendarBinding(
            root, bgChangeContainer, bgImage, bgPlaceholder, dragOverlay, mainEnd, mainStart,
            root, popUpMenuOverlay, toolbarLayout, toolbarOverlay, tvMonthAndYear, viewPager
        )
        setContentView(root)

        // Posted, so it runs after onCreate returns, once the root is attached.
        layoutBinding.root.post(app.camera.util.DispatchRunnable(10, this, layoutBinding))

        layoutBinding.toolbarLayout.backButton.setOnClickListener {
            finish()
        }
        layoutBinding.toolbarLayout.menuButton.setOnClickListener(ClickHandler(0, this, layoutBinding))

        // The month title opens a date picker on the shown month; the picked date's month is scrolled to.
        layoutBinding.tvMonthAndYear.setOnClickListener {
            // Falls back to today while the view model or its value is missing, so the picker
            // always opens on a valid date.
            val shown = Calendar.getInstance().apply { time = viewModel?.displayedMonth?.value ?: Date() }
            DatePickerDialog(this, DateSetListener(this), shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH)).show()
        }

        val pref = AppPreferences.getInstance().preferences
        // Shown on each launch until the user closes it with the box ticked.
        if (!pref.getBoolean("dontShowCalendarGuidance", false)) {
            val onClose: () -> Unit = {}
            val dialog = Dialog(this@CalendarActivity, R.style.AppTheme_DialogBase)

            // One player lives in PlayerHolder and is created only if none exists yet.
            if (PlayerHolder.player == null) {
                PlayerHolder.player = ExoPlayer.Builder(this).build()
            }
            // Not cancelable, so only the close button can dismiss it.
            dialog.setCancelable(false)

            val settingsView: View =
                dialog.layoutInflater.inflate(R.layout.layout_calendar_guidance, null, false)
            fun missingGuidanceView(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + settingsView.resources.getResourceName(id))

            val closeBtn = ViewUtils.findChildViewById(R.id.btnClose, settingsView) as Button?
                ?: missingGuidanceView(R.id.btnClose)
            val checkBox = ViewUtils.findChildViewById(R.id.checkBox, settingsView) as CheckBox?
                ?: missingGuidanceView(R.id.checkBox)
            ViewUtils.findChildViewById(R.id.checkBoxLayout, settingsView) as ConstraintLayout?
                ?: missingGuidanceView(R.id.checkBoxLayout)
            ViewUtils.findChildViewById(R.id.guideline21, settingsView) as Guideline?
                ?: missingGuidanceView(R.id.guideline21)
            ViewUtils.findChildViewById(R.id.subTitle, settingsView) as TextView?
                ?: missingGuidanceView(R.id.subTitle)
            ViewUtils.findChildViewById(R.id.textDoNotShow, settingsView) as TextView?
                ?: missingGuidanceView(R.id.textDoNotShow)
            ViewUtils.findChildViewById(R.id.textView5, settingsView) as TextView?
                ?: missingGuidanceView(R.id.textView5)
            val videoView = ViewUtils.findChildViewById(R.id.videoView, settingsView) as PlayerView?
                ?: missingGuidanceView(R.id.videoView)

            val guidanceRoot = settingsView as ConstraintLayout
            val guidanceBinding = LayoutCalendarGuidanceBinding(guidanceRoot, closeBtn, checkBox, videoView)
            dialog.setContentView(guidanceRoot)
            closeBtn.setOnTouchListener(ButtonTouchListener())

            // The guidance clip is the asset "cal_popup.mp4", read through a file that
            // FileUtils.getAssetFile provides.
            val mediaItem = MediaItem.fromUri(Uri.fromFile(FileUtils.getAssetFile(this@CalendarActivity, "cal_popup.mp4")))
            val player: Player? = PlayerHolder.player
            player?.apply {
                // Adds the clip to the shared player, prepares it, rewinds to the start and plays
                // it, with VideoPlayerListener watching the view.
                addMediaItem(mediaItem)
                addListener(VideoPlayerListener(videoView))
                prepare()
                seekTo(0)
                play()
            }
            videoView.player = PlayerHolder.player
            // Hides playback controls; the clip just plays.
            videoView.useController = false

            closeBtn.setOnClickListener {
                // The preference is written only when the box is ticked; apply() saves it
                // asynchronously.
                if (guidanceBinding.checkBox.isChecked) {
                    pref.edit().putBoolean("dontShowCalendarGuidance", true).apply()
                }
                // Stops the shared player so the clip does not keep playing after the dialog
                // closes.
                guidanceBinding.videoView.player?.stop()
                dialog.dismiss()
                onClose()
            }

            dialog.show()
        }

        // The text palette follows the stored type; the updater paints its colour, texture or photo.
        lifecycleScope.launch {
            val type = getCalendarSetting().wallpaper?.background?.type
            val color = getCalendarSetting().wallpaper?.color
            applyColorMode(type ?: 0)
            CalendarWallpaperUpdater(false, this@CalendarActivity, "", type, color, getCalendarSetting().wallpaper?.preset).invokeSuspend()
        }

        // ViewModelProvider returns the same view model for this activity across configuration
        // changes, built by the factory only the first time.
        val factory = CalendarViewModelFactory(CalendarRepository())
        val calendarViewModel = ViewModelProvider(this, factory).get(CalendarViewModel::class.java)
        viewModel = calendarViewModel
        // Redraws each day the cache reports changed, or the screen asks to restore.
        lifecycleScope.launch { observeSelection() }
        // Each collector runs for the activity's lifetime and is cancelled with lifecycleScope
        // when it is destroyed.
        lifecycleScope.launch {
            calendarViewModel.displayedMonth.collect {
                layoutBinding.tvMonthAndYear.text = dateFormat.format(it)
            }
        }
        lifecycleScope.launch {
            calendarViewModel.selectedMonth.collect {
                // Every selected month, whether from onMonthSelected or elsewhere, ends up in
                // scrollToDate.
                scrollToDate(it)
            }
        }
        lifecycleScope.launch {
            calendarViewModel.dateRange.collect {
                calendarAdapter.setPeriodDate(it)
            }
        }
        // Registers a listener on the repository's event sender that forwards to this view model.
        calendarViewModel.repository.eventSender.listeners.add(CalendarChangeListener(calendarViewModel))
        // Loads the first range around the month shown at start; the dateRange collector passes it
        // to the adapter.
        calendarViewModel.getDateRangeAndUpdate(calendarViewModel.displayedMonth.value as Date)

        layoutBinding.viewPager.adapter = calendarAdapter
        layoutBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(value: Int) {
                // State 0 is ViewPager2's idle state. scrollToDate runs again here, re-checks the
                // fake drag and may store the date once more.
                if (value == 0) {
                    pendingDate?.let {
                        scrollToDate(it)
                        pendingDate = null
                    }
                }
            }
        })

        // Only these two edge views start the auto-scroll.
        layoutBinding.mainStart.setOnDragListener(dragListener)
        layoutBinding.mainEnd.setOnDragListener(dragListener)

        // Counts stored events and the distinct "yyyy.MM" months they fall in. For example, four
        // events spread over two months give 4 and 2, and a null list gives 0 for both.
        val events = DataManager.getInstance().weldevikDataBase.calendarEventDao().getAll()
        val eventCount = events?.size
        val monthCount = events
            ?.map { SimpleDateFormat("yyyy.MM", Locale.getDefault()).format(it.date) }
            ?.distinct()
            ?.size
        val analytics = AnalyticsManager.getInstance()
        val bundle = Bundle()
        bundle.putInt("event_count", eventCount ?: 0)
        bundle.putInt("event_month_count", monthCount ?: 0)
        val properties = TrackingProperties()
        properties.put(eventCount ?: 0, "event_count")
        properties.put(monthCount ?: 0, "event_month_count")
        // The same two counts go both in the Bundle and in the tracking properties of the
        // "cal_view" event.
        analytics.logEvent("cal_view", bundle, properties)

        val backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                // An open background popup is closed first. Otherwise the screen finishes unless
                // an overlay is showing.
                if (layoutBinding.bgChangeContainer.childCount >= 1)
                    popupFragment?.close()
                else {
                    if (!overlayVisible)
                        finish()
                }
            }
        }
        onBackPressedDispatcher.addCallback(backCallback)
        fullscreenHelper = FullscreenHelper(this@CalendarActivity)

    }

    /**
     * Restores the palette and background from the stored setting once the popup closes, then
     * removes the popup fragment and calls onResume to fade the toolbar back in.
     */
    override fun onDismiss() {
        val func = {
            val popOver = this@CalendarActivity.popupFragment
            if (popOver != null) {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.remove(popOver)
                transaction.commit()

                this@CalendarActivity.onResume()
            }
        }
        val colorArrayDate = this@CalendarActivity.getCalendarSetting().wallpaper?.background?.type
        // Requires a stored background type; a null type throws here.
        this@CalendarActivity.applyColorMode(colorArrayDate!!)

        // A colour background is painted at once and the fragment removed straight away.
        val condition = (this@CalendarActivity.getCalendarSetting().wallpaper?.background?.type == 0)
        if (condition) {
            this@CalendarActivity.layoutBinding.bgImage.setBackgroundColor(
                Color.parseColor(this@CalendarActivity.getCalendarSetting().wallpaper?.color?.colorCode ?: "#ffffff")
            )
            func()
        } else {
            this@CalendarActivity.lifecycleScope.launch(Dispatchers.IO) {
                val wallpaper = getCalendarSetting().wallpaper
                // With a null path, applyBackground takes its colour branch: it sets the palette
                // and the stored colour, or white, as the view's background and leaves the image
                // drawable as it is.
                applyBackground(wallpaper?.background?.type, wallpaper?.color, null, null, false)
                withContext(Dispatchers.Main) {
                    func()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        val toolbar = layoutBinding.toolbarLayout.root
        // Fades the toolbar back to opaque over 500 ms only when it is dimmed and no popup is
        // open.
        if (toolbar.alpha != 1f && layoutBinding.bgChangeContainer.childCount <= 0) {
            toolbar.animate().alpha(1f).setDuration(500).start()
        }

    }

    /**
     * Reads background settings with argument 4 and maps the first entry. It throws when the
     * result is null or empty.
     */
    fun getCalendarSetting(): AppSetting {
        val settings = DataManager.getInstance().getBackgroundSettings(4)
        return settings!![0].toModel()
    }

    override fun onBackgroundModeSelected(modes: BackgroundMode) {
        // Ordinals 2 and 3 get the no-background palette and 4 to 8 the image palette; any other
        // mode leaves the colours unchanged. Unlike applyColorMode, this recolours through the
        // adapter's applyColors with the pager.
        when (modes.ordinal) {
            2, 3 -> {
                val colors = noBackgroundColors
                calendarAdapter.applyColors(colors, layoutBinding.viewPager)
                layoutBinding.tvMonthAndYear.setTextColor(noBackgroundColors.titleColor)
            }
            4, 5, 6, 7, 8 -> {
                val colors = imageBackgroundColors
                calendarAdapter.applyColors(colors, layoutBinding.viewPager)
                layoutBinding.tvMonthAndYear.setTextColor(imageBackgroundColors.titleColor)
            }
        }
    }

    /**
     * Asks for confirmation before moving the events of from to to; a drop on the same day is
     * ignored.
     */
    override fun onEventDropped(from: Date, to: Date) {
        if (from == to) return

        lifecycleScope.launch {
            // Short pause before the dialog appears.
            delay(200)

            // Launched in viewModelScope, so the move keeps running after the dialog closes.
            val moveEvents = {
                val calendarViewModel = viewModel!!
                calendarViewModel.viewModelScope.launch {
                    calendarViewModel.moveEvents(from, to)
                }
                Unit
            }
            // Reselects to and then from, and returns the pager to from's month when the drop
            // landed in another month.
            val restoreDates = {
                viewModel!!.onclickButton(to)
                viewModel!!.onclickButton(from)
                val fromCalendar = Calendar.getInstance()
                fromCalendar.time = from
                val toCalendar = Calendar.getInstance()
                toCalendar.time = to
                if (!(fromCalendar.get(Calendar.MONTH) == toCalendar.get(Calendar.MONTH) &&
                        fromCalendar.get(Calendar.YEAR) == toCalendar.get(Calendar.YEAR))) {
                    scrollToDate(from)
                }
            }

            val calInstance = Calendar.getInstance()
            calInstance.time = to
            val time = calInstance.time
            // Locale's LONG date pattern in the ISO calendar, used to show the target date in the
            // dialog text.
            val localizedDateTimePattern = DateTimeFormatterBuilder.getLocalizedDateTimePattern(
                FormatStyle.LONG, null, IsoChronology.INSTANCE, Locale.getDefault()
            )
            val dateText = SimpleDateFormat(localizedDateTimePattern, Locale.getDefault()).format(time)

            AnalyticsManager.getInstance().logScreen("PopupView")
            val dialog = Dialog(this@CalendarActivity, R.style.AppTheme_DialogBase)
            // No title, a transparent window, a translucent status bar and full-screen size, so
            // the layout draws its own dimmed card.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window?.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            // Not cancelable; only OK or Cancel closes it.
            dialog.setCancelable(false)

            val view = dialog.layoutInflater.inflate(R.layout.dialog_event_date_change_confirmation, null, false)
            fun missingView(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

            val btnCancel = ViewUtils.findChildViewById(R.id.btnCancel, view) as TextView?
                ?: missingView(R.id.btnCancel)
            val btnOk = ViewUtils.findChildViewById(R.id.btnOk, view) as TextView?
                ?: missingView(R.id.btnOk)
            val txtDialogDesc = ViewUtils.findChildViewById(R.id.txtDialogDesc, view) as TextView?
                ?: missingView(R.id.txtDialogDesc)
            val txtTitle = ViewUtils.findChildViewById(R.id.txtTitle, view) as TextView?
                ?: missingView(R.id.txtTitle)

            dialog.setContentView(view as ConstraintLayout)
            txtTitle.text = getString(R.string.change_date_time_alert_title)
            txtDialogDesc.text = getString(R.string.move_image_from_date_description, dateText)
            btnOk.text = getString(R.string.ok)
            btnCancel.text = getString(R.string.cancel)
            for (button in arrayOf(btnCancel, btnOk)) {
                button.setOnTouchListener(ButtonTouchListener())
            }
            // Cancel keeps the events where they were and restores the previous selection.
            btnCancel.setOnClickListener {
                restoreDates()
                dialog.dismiss()
            }
            btnOk.setOnClickListener {
                moveEvents()
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    override fun onDropCancelled() {
        // Returns to the last selected date's month and reselects that date.
        scrollToDate(selectedDate)
        viewModel!!.onclickButton(selectedDate)
    }

    override fun onReset() {
        // Fades the drag overlay from its current tint to transparent over 200 ms.
        val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), startColor, 0)
        colorAnimation.duration = 200
        colorAnimation.addUpdateListener { animator ->
            startColor = animator.animatedValue as Int
            layoutBinding.dragOverlay.setBackgroundColor(startColor)
        }
        colorAnimation.start()
    }

    override fun onMonthSelected(calendar: Calendar) {
        // Accepts the month only when it is not after the last day of the current month, as passed
        // through DateUtils.eraseDate, so future months are never selected.
        val time = calendar.time.time
        val todayCal = Calendar.getInstance()
        todayCal.apply {
            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
            DateUtils.eraseDate(todayCal)
        }
        val today = todayCal.time.time

        if (time <= today)
            viewModel!!.selectedMonth.value = calendar.time
    }

    override fun onDateSelected(date: Date) {
        selectedDate = date
        // Fades the drag overlay from its current tint to the disabled-cell colour over 200 ms;
        // onReset fades it back.
        val colorTo = this@CalendarActivity.resources.getColor(R.color.calendar_disabled_cell, null)
        val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), startColor, colorTo)

        colorAnimation.duration = 200
        colorAnimation.addUpdateListener { animator ->
            startColor = animator.animatedValue as Int
            layoutBinding.dragOverlay.setBackgroundColor(startColor)
        }
        colorAnimation.start()
    }

    override fun onDateClicked(date: Date) {
        val intent = Intent(this, CalenderItemViewActivity::class.java)
        // The target screen receives the date as epoch milliseconds under the key "Selected Date".
        intent.putExtra("Selected Date", date.time)
        startActivity(intent)
    }

}
