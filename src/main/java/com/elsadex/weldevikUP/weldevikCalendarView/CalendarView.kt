/*
 * Draws a month as a grid of day cells under a row of weekday labels, and places views from two
 * adapters into the cells: a per-day view under each cell's top padding and an event strip at its
 * bottom. updateDayMapping builds the maps between grid index and day for the month held in
 * calendar, and onSizeChanged turns the grid into rectangles. populateCalendarItems asks both
 * adapters for views on a background coroutine and adds them on the main thread, then onLayout
 * measures and places each child from the ChildProperty in its tag. Taps select a cell through the
 * gesture detector and report its date, while long-pressing an adapter view starts a drag whose
 * day travels as time millis; a drop re-adds that view in the target cell and reports both dates.
 * In the current month, cells after today are greyed and refuse drops, and the companion fields
 * holding the dragged day are shared by every instance.
 */
package com.elsadex.weldevikUP.weldevikCalendarView

import android.content.ClipData
import android.content.ClipDescription
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Log
import android.view.DragEvent
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.elsadex.instaxup.R
import androidx.core.view.children
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Only a constructor taking an AttributeSet is declared, and init reads the view's styling from
 * that set.
 */
class CalendarView(
    context: Context,
    attributeSet: AttributeSet
) : ViewGroup(context, attributeSet, 0, 0) {

    /**
     * Callbacks go to the single listener set by setOnDragDroppedListener: onDateClicked comes
     * from taps, onDateSelected from adapter clicks, onEventDropped and onDropCancelled from drag
     * and drop, and onReset from reset.
     */
    interface CalendarItemActionListener  {
        fun onDateClicked(date: Date)
        fun onDateSelected(date: Date)
        fun onEventDropped(fromDate: Date, toDate: Date)
        fun onDropCancelled()
        fun onReset()
    }

    // 1 when the week starts on Monday, 0 when it starts on Sunday
    private var weekDayStart: Int = 0
    /**
     * Holds the latest population coroutine so that a new call to populateCalendarItems cancels
     * one still running; weekBarJob does the same for the week bar labels.
     */
    private var populateJob: Job? = null
    private var weekBarJob: Job? = null
    private var itemActionListener: CalendarItemActionListener? = null

    /**
     * Set by selectCellAt to the date of the tapped cell, or null when the tap misses a day;
     * performClick reads it.
     */
    private var selectedDate: Date? = null
    /**
     * True between a drag start or location event and the drag's end; while true, the dragged
     * day's adapter view is left out of repopulation and date clicks are not reported.
     */
    private var dragging = false
    internal var adapter: CalendarAdapter<*>? = null
    internal var eventAdapter: CalendarAdapter<*>? = null
    /**
     * Grid index of the highlighted cell, or null; change it only through setSelectedGridIndex so
     * that both the old and the new cell are redrawn.
     */
    private var selectedGridIndex: Int? = null

    /**
     * Pixel defaults; init may replace most of them from XML attributes.
     */
    private var weekBarHeight = 100f
    private var weekCount = 6
    private var currentDatePadding = 15f
    private var eventViewHeight = 50f
    private var cellTopPadding = 20f
    private var segmentStrokeWidth = 1f
    private var weekBarFontSize = 32f
    private var calendarFontSize = 32f
    private var currentDateFontSize = 32f

    private var segmentStrokeColor = Color.DKGRAY
    private var selectionColor = Color.parseColor("#55555555")
    private var currentDateFgColor = Color.WHITE
    private var calendarTextColor = Color.DKGRAY
    private var weekBarTextColor = Color.DKGRAY
    private var currentDateBgColor = Color.parseColor("#ff003399")
    private var disabledCellColor = Color.parseColor("#00000000")
    private var disabledDayColor = Color.parseColor("#ffcccccc")

    /**
     * A SimpleDateFormat pattern: EEE gives abbreviated weekday names and EEEE gives full ones.
     */
    private var weekDayStyle: String = "EEE"

    private val daysPerWeek = 7

    private val weekBarPaint: TextPaint
    private val calendarTextPaint: TextPaint
    private val currentDatePaint: TextPaint
    private val disabledDayPaint: TextPaint
    private val segmentPaint: Paint
    private val selectionPaint: Paint
    private val currentDateBgPaint: Paint
    private val disabledCellPaint: Paint

    /**
     * Derived in onSizeChanged: a 1080 px wide view gives 1080 / 7 = 154, and a 1000 px tall view
     * with a 100 px week bar and 6 weeks gives (1000 - 100) / 6 = 150 per row.
     */
    private var cellWidth: Int = 0
    private var cellHeight: Float = 0f

    /**
     * Shown until the first populateWeekBarData coroutine replaces them with names in the default
     * locale.
     */
    private var weekBarLabels: Array<String> = arrayOf("Mon","Tue","Wed","Thu","Fri","Sat","Sun")

    /**
     * Despite the names, dayToGridIndex maps grid index to day of month and gridIndexToDay maps
     * day of month to grid index. Both are rebuilt by updateDayMapping and read by the background
     * coroutine in populateCalendarItems while the main thread may rebuild them.
     */
    private val dayToGridIndex = ConcurrentHashMap<Int, Int>()
    internal val gridIndexToDay = ConcurrentHashMap<Int, Int>()
    /**
     * Cell rectangles by grid index, filled by onSizeChanged; the map is empty before the first
     * size change, so lookups return null until then.
     */
    private val gridRects = HashMap<Int, RectF>()

    /**
     * The displayed month. selectCellAt also sets its day of month, so its day follows each
     * selection.
     */
    @JvmField internal val calendar = Calendar.getInstance()
    /**
     * Captured once when the view is built; it decides which cell is circled as today, the last
     * cell that accepts a drop and which taps are reported.
     */
    private val todayCalendar = Calendar.getInstance()
    /**
     * Grid index of today when the displayed month is the current one, otherwise weekCount * 7,
     * one past the last cell, so that no cell counts as later.
     */
    private var lastDayGridIndex = weekCount * daysPerWeek

    private val gestureDetector: GestureDetector
    private val touchPoint = PointF()

    // Remembers where a child view was touched so the drag shadow can follow the finger
    private val touchListener = View.OnTouchListener { _, event ->
        touchPoint.set(event.x, event.y)
        false
    }

    /**
     * Scratch calendar shared by the click and long-click listeners, which both run on the main
     * thread.
     */
    private val tempCalendar = Calendar.getInstance()

    // Starts dragging a child view; the dragged day is passed as time millis in the clip data
    private val longClickListener = View.OnLongClickListener { view ->
        val property = view.tag as ChildProperty
        // The dragged day goes into the companion fields so that a repopulation during the drag
        // leaves this day's adapter view out.
        selectedDay = property.day
        selectedMonth = property.month
        selectedYear = property.year
        // Copying the displayed month first means the clip carries that day in the month on
        // screen: day 12 of a displayed March gives the millis of 12 March, at the calendar's
        // current time of day.
        tempCalendar.time = calendar.time
        tempCalendar.set(Calendar.DAY_OF_MONTH, property.day)
        val clipData = ClipData.newPlainText("date", tempCalendar.timeInMillis.toString())
        // The view itself is passed as the local state; ACTION_DROP reads it back and re-adds it
        // to the target cell.
        val started = view.startDragAndDrop(clipData, TouchPointShadowBuilder(touchPoint, view), view, 0)
        if (started) {
            // Removing the view once the drag has started leaves the source cell empty for the
            // rest of the drag.
            removeView(view)
        }
        started
    }

    /**
     * Handed to both adapters; it reports the touched child's day, within the displayed month,
     * through onDateSelected.
     */
    private val clickListener = View.OnClickListener { view ->
        val property = view.tag as ChildProperty
        tempCalendar.time = calendar.time
        tempCalendar.set(Calendar.DAY_OF_MONTH, property.day)
        itemActionListener?.onDateSelected(tempCalendar.time)
    }

    private val adapterDatasetListener = AdapterChildUpdater(this)

    private val eventDatasetListener = EventChildUpdater(this)

    private val weekBarTextBounds = Rect()
    private val dayTextBounds = Rect()

    init {
        // A ViewGroup skips onDraw unless this flag is cleared, and the whole grid is drawn in
        // onDraw.
        setWillNotDraw(false)

        weekBarPaint = TextPaint().apply {
            textSize = weekBarFontSize
            textAlign = Paint.Align.CENTER
            color =weekBarTextColor
            isAntiAlias = true
        }

        calendarTextPaint = TextPaint().apply {
            textSize = calendarFontSize
            textAlign = Paint.Align.CENTER
            color =calendarTextColor
            isAntiAlias = true
        }


        currentDatePaint = TextPaint().apply {
            textSize = currentDateFontSize
            textAlign = Paint.Align.CENTER
            color = currentDateFgColor
            isAntiAlias = true
        }

        disabledDayPaint = TextPaint().apply {
            textSize = currentDateFontSize
            textAlign = Paint.Align.CENTER
            color = disabledDayColor
            isAntiAlias = true
        }


        segmentPaint = Paint().apply {
            strokeWidth = segmentStrokeWidth
            color = segmentStrokeColor
            isAntiAlias = true
        }


        selectionPaint = Paint().apply {
            color = selectionColor
            style = Paint.Style.FILL
            // Paint.setColor also sets alpha, so the setSelectionColor call later in init replaces
            // this alpha with the alpha of the chosen color.
            alpha = 50
        }

        currentDateBgPaint = Paint().apply {
            color = currentDateBgColor
            style = Paint.Style.FILL
            isAntiAlias = true
        }


        disabledCellPaint = Paint().apply {
            color = disabledCellColor
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        // Width and height are still zero during construction; onSizeChanged sets the real cell
        // size.
        cellWidth = width / daysPerWeek
        cellHeight = (height - weekBarHeight) / weekCount

        gestureDetector = GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                // Claiming the down event keeps the detector receiving the rest of the gesture,
                // which onSingleTapUp needs.
                override fun onDown(e: MotionEvent): Boolean = true

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    // Selection runs before performClick so that performClick sees the tapped
                    // cell's date.
                    selectCellAt(e.x, e.y)
                    performClick()
                    return true
                }
            }
        )
        val typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.CalendarView)
        val weekDayStart = typedArray.getInteger(21, 0)
        // The read values are clamped: any week start other than 1 means Sunday, and any style
        // other than 1 means the short pattern.
        setWeekDayStarts(if (weekDayStart==1) 1 else 0)
        val weekDayStyle = typedArray.getInteger(20, 0)
        setWeekDayStyle(if (weekDayStyle==1) "EEEE" else "EEE")
        this@CalendarView.weekBarHeight = typedArray.getDimensionPixelSize(18,weekBarHeight.toInt()).toFloat()
        setWeekBarFontSize(typedArray.getDimensionPixelSize(17,weekBarFontSize.toInt()).toFloat())
        setSegmentStrokeWith(typedArray.getDimensionPixelSize(14,segmentStrokeWidth.toInt()).toFloat())
        setCalendarFontSize(typedArray.getDimensionPixelSize(3,calendarFontSize.toInt()).toFloat())
        this@CalendarView.cellTopPadding = typedArray.getDimensionPixelSize(0,cellTopPadding.toInt()).toFloat()
        this@CalendarView.eventViewHeight = typedArray.getDimensionPixelSize(2,eventViewHeight.toInt()).toFloat()
        setCurrentDateFontSize(typedArray.getDimensionPixelSize(9,calendarFontSize.toInt()).toFloat())
        typedArray.getDimensionPixelSize(7,0)
        this@CalendarView.currentDatePadding = typedArray.getDimensionPixelSize(6,currentDatePadding.toInt()).toFloat()
        setWeekBarTextColor(typedArray.getColor(19,weekBarTextColor))
        setSegmentStrokeColor(typedArray.getColor(13,segmentStrokeColor))
        setCalendarTextColor(typedArray.getColor(4,calendarTextColor))
        setDisabledDayColor(typedArray.getColor(1,disabledDayColor))
        setSelectionColor(typedArray.getColor(15,selectionColor))
        setCurrentDateBgColor(typedArray.getColor(5,currentDateBgColor))
        setCurrentDateFgColor(typedArray.getColor(8,currentDateFgColor))
        // weekCount is read after setWeekDayStarts has already built the mapping, so
        // lastDayGridIndex for a month other than the current one keeps the default 6 * 7 = 42
        // until updateDayMapping runs again.
        this@CalendarView.weekCount = typedArray.getInteger(12,weekCount)
        typedArray.recycle()
    }

    /**
     * Event-strip children get no drag listeners and a TYPE_EVENT tag, so onLayout places them at
     * the cell bottom. addViewInLayout skips a layout request for each child;
     * populateCalendarItems requests one layout after all children are added.
     */
    internal fun addChildView(gridIndex: Int, day: Int, child: View) {
        child.tag = ChildProperty(gridIndex, day, calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR), WidgetType.TYPE_EVENT)
        child.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addViewInLayout(child, -1, child.layoutParams)
    }

    /**
     * Adapter children get the long-press drag and touch-point listeners and a TYPE_ADAPTER tag,
     * so onLayout places them under the cell's top padding.
     */
    internal fun addChildViewWithListeners(gridIndex: Int, day: Int, child: View) {
        child.setOnLongClickListener(longClickListener)
        child.setOnTouchListener(touchListener)
        child.tag = ChildProperty(gridIndex, day, calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR), WidgetType.TYPE_ADAPTER)
        child.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addViewInLayout(child, -1, child.layoutParams)
    }

    private fun setCalendarFontSize(x: Float) {
        calendarFontSize = x
        calendarTextPaint.textSize = x
    }

    /**
     * The disabled-day paint shares the current-date size, so greyed numbers match the highlighted
     * one.
     */
    private fun setCurrentDateFontSize(y: Float) {
        currentDateFontSize = y
        currentDatePaint.textSize = y
        disabledDayPaint.textSize = y
    }

    private fun setSegmentStrokeWith(v: Float) {
        segmentStrokeWidth = v
        segmentPaint.strokeWidth = v
    }

    /**
     * Both the old and the new cell are invalidated so the highlight moves. Before onSizeChanged,
     * gridRects has no entry, and invalidateRect then redraws the whole view.
     */
    private fun setSelectedGridIndex(l: Int?) {
        selectedGridIndex?.let { invalidateRect(gridRects[it]) }
        selectedGridIndex = l
        selectedGridIndex?.let {
            invalidateRect(gridRects[it])
        }
    }

    private fun setSelectionColor(i: Int) {
        selectionColor = i
        selectionPaint.color = i
    }

    private fun setWeekBarFontSize(w: Float) {
        weekBarFontSize = w
        weekBarPaint.textSize = w
    }

    /**
     * Changing the week start shifts every day's column, so the labels and the mapping are both
     * rebuilt.
     */
    private fun setWeekDayStarts(startDay: Int) {
        weekDayStart = startDay
        populateWeekBarData()
        updateDayMapping()
    }

    private fun setWeekDayStyle(style: String) {
        weekDayStyle = style
        populateWeekBarData()
    }

    /**
     * Clears the selection, the drag state and the companion's dragged day, then tells the
     * listener.
     */
    fun reset() {
        setSelectedGridIndex(null)
        dragging = false
        selectedMonth = null
        selectedYear = null
        selectedDay = null
        itemActionListener?.onReset()
        invalidate()
    }

    /**
     * roundOut takes the smallest integer rectangle that contains the float one, so partly covered
     * edge pixels are redrawn too; a null rect invalidates the whole view. postInvalidate may be
     * called from any thread.
     */
    fun invalidateRect(rect: RectF?) {
        rect?.let {
            val irect = Rect()
            rect.roundOut(irect)
            postInvalidate(irect.left, irect.top, irect.right, irect.bottom)
        } ?: kotlin.run {
            postInvalidate()
        }
    }

    fun selectCellAt(x: Float, y: Float) {
        // Only the area below the week bar holds day cells
        val weekBarBottom = weekBarHeight + segmentStrokeWidth
        // A point on the week bar clears the date but leaves the highlighted cell unchanged.
        selectedDate=null
        if (y > weekBarBottom) {
            // Find the cell under the given position
            val column = x.toInt() / cellWidth
            val itemYPosition = y - weekBarBottom
            val row = itemYPosition.toInt() / cellHeight.toInt()
            // Example: with 154 px columns, 150 px rows and a bar bottom at 101 px, a point at
            // (400, 420) gives column 2 and row 319 / 150 = 2, so grid index 16. A cell that holds
            // no day clears the selection.
            val calendarDay = (row * daysPerWeek) + column
            val hasCalendarDate = dayToGridIndex[calendarDay] != null
            val newSelectedIndex = if (hasCalendarDate) calendarDay else null

            setSelectedGridIndex(newSelectedIndex)
            selectedDate = selectedGridIndex?.let { gridIndex->
                dayToGridIndex[gridIndex]?.let { day->
                    calendar.set(Calendar.DAY_OF_MONTH, day)
                    calendar.time
                }
            }
        }
    }

    /**
     * Rebuilds both day maps and lastDayGridIndex for the month in calendar, then redraws; it does
     * not repopulate the children.
     */
    fun updateDayMapping() {
        val month = calendar.get(Calendar.MONTH)
        val firstOfMonth = calendar.clone() as Calendar
        firstOfMonth.set(Calendar.DAY_OF_MONTH, 1)
        val firstDayOfMonth = firstOfMonth.get(Calendar.DAY_OF_WEEK)

        // The number of days in the displayed month, from 28 to 31.
        val totalEnabledDaysOfThisMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        dayToGridIndex.clear()
        gridIndexToDay.clear()

        var firstCalendarDayGridPosition: Int // offset that moves the first day into its grid column
        if (weekDayStart == 1 && firstDayOfMonth == Calendar.SUNDAY) {
            // Week starts on Monday and the day is a Sunday: it goes to the last column
            firstCalendarDayGridPosition = -5
        } else if (weekDayStart == 1) {
            firstCalendarDayGridPosition = 2
        } else {
            firstCalendarDayGridPosition = 1
        }

        for (i in 0 until totalEnabledDaysOfThisMonth) {
            // For each day i (0-based), the grid index is the weekday of the 1st of the month
            // plus i, minus the offset. With a Sunday start (offset 1) and a month whose 1st
            // is a Wednesday (DAY_OF_WEEK 4), day 1 lands at 4 + 0 - 1 = 3, the fourth column.
            // With a Monday start (offset 2), the same day lands at 2. A Sunday 1st with a Monday
            // start gives 1 - (-5) = 6, the last column. The weekday is read from a copy set to
            // the 1st, so the calendar's own day does not matter.
            val gridIndex = firstDayOfMonth + i - firstCalendarDayGridPosition
            //key-> gridIndex, value -> day of the month
            dayToGridIndex[gridIndex] = i + 1
            //key-> day of the month, value -> gridIndex
            gridIndexToDay[i + 1] = gridIndex
        }


        // For the current month, todayGrid uses the same formula as the loop. With today the 15th,
        // a Wednesday 1st and a Sunday start, it gives 15 + 4 - 1 - 1 = 17, which is day 15's
        // index. Other months get 42 for six weeks, so no cell is greyed or circled.
        val validLastCellGridIndex = if (month == todayCalendar.get(Calendar.MONTH) && calendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR)) {

            val todayGrid =
                todayCalendar.get(Calendar.DAY_OF_MONTH) + firstDayOfMonth - 1 - firstCalendarDayGridPosition
            todayGrid
        } else {
            daysPerWeek * weekCount //last cell of the grid
        }
        lastDayGridIndex = validLastCellGridIndex
        invalidate()
    }



    fun getAdapter() = adapter

    fun getCalendar(): Calendar = calendar

    fun getCalendarTextColor() = calendarTextColor

    fun getCurrentDateBgColor() = currentDateBgColor

    fun getCurrentDateFgColor() = currentDateFgColor

    fun getDisabledCellColor() = disabledCellColor

    fun getDisabledDayColor() = disabledDayColor

    fun getEventAdapter() = eventAdapter

    fun getSegmentStrokeColor() = segmentStrokeColor

    fun getWeekBarTextColor() = weekBarTextColor

    /**
     * Rebuilds all children for the displayed month. Nothing happens until both adapters are set,
     * and a run still in progress is cancelled first. Month and year are read once, so every view
     * in the run is bound to the same month.
     */
    fun populateCalendarItems() {
        if (adapter == null || eventAdapter == null) return
        populateJob?.cancel()
        populateJob = CoroutineScope(Dispatchers.Default).launch{
            val calendarMonth = calendar.get(Calendar.MONTH)
            val calendarYear = calendar.get(Calendar.YEAR)

            // Views are only added and removed on the main thread; this first clears the previous
            // month's children.
            withContext(Dispatchers.Main){removeAllViews()}

            val list = ArrayList<Deferred<Unit?>>()

            //setup views based on adapter contents for each date and add the view in grid
            for ((gridIndex,day) in dayToGridIndex){
                // For each mapped cell, two coroutines run side by side, one for the adapter view
                // and one for the event strip. Each yields null when its adapter is gone or the
                // day is not enabled.
                val job1 = async {
                    // Stops a superseded run before it builds any views.
                    ensureActive()
                    val dayAdapter = getAdapter() ?: return@async null
                    val childView = dayAdapter.getView(this@CalendarView, day, calendarMonth, calendarYear) ?: return@async null
                    // The day whose view is being dragged keeps its view out of the grid
                    if (selectedDay != day || selectedMonth != calendarMonth || selectedYear != calendarYear || !dragging) {
                        withContext(Dispatchers.Main) { addChildViewWithListeners(gridIndex, day, childView) }
                    }
                    Unit
                }
                val job2 = async {
                    ensureActive()
                    val dayEventAdapter = getEventAdapter() ?: return@async null
                    val childView = dayEventAdapter.getView(this@CalendarView, day, calendarMonth, calendarYear) ?: return@async null
                    withContext(Dispatchers.Main) { addChildView(gridIndex, day, childView) }
                    Unit
                }
                list.add(job1)
                list.add(job2)
            }
            list.awaitAll()
            // Layout is requested once, after every child coroutine has finished.
            withContext(Dispatchers.Main){requestLayout()}
        }
    }

    fun populateWeekBarData(){
        weekBarJob?.cancel()
        // Formats seven consecutive days in the default locale, starting from a fixed Monday or
        // Sunday, so the labels follow weekDayStart and weekDayStyle. The local calendar shadows
        // the displayed one, which stays untouched.
        weekBarJob = CoroutineScope(Dispatchers.Default).launch{
            val formatter: DateFormat = SimpleDateFormat(weekDayStyle, Locale.getDefault())
            val labels = ArrayList<String>()
            val calendar = Calendar.getInstance()
            // 6 May 2024 is a Monday, 5 May 2024 a Sunday
            calendar.set(Calendar.DAY_OF_MONTH,if (weekDayStart == 1) 6 else 5)
            calendar.set(Calendar.MONTH,Calendar.MAY)
            calendar.set(Calendar.YEAR,2024)
            for (i in 0 until daysPerWeek) {
                ensureActive()
                labels.add(formatter.format(calendar.time))
                calendar.add(Calendar.DATE, 1)
            }
            weekBarLabels = labels.toTypedArray()
            // Only the week bar strip is invalidated.
            invalidate(0, 0, width, weekBarHeight.toInt())
        }

    }


    /**
     * Registers this view's dataset and click listeners on the adapter, then repopulates;
     * populateCalendarItems returns at once until the event adapter is also set.
     */
    fun setAdapter(data: CalendarAdapter<*>?) {
        adapter = data
        adapter?.let { it.listener = adapterDatasetListener }
        adapter?.let { it.clickListener = clickListener }
        populateCalendarItems()
    }

    fun setCalendarTextColor( color: Int) {
        calendarTextColor = color
        calendarTextPaint.color = calendarTextColor
        invalidate()
    }

    fun setCurrentDateBgColor( color: Int) {
        currentDateBgColor = color
        currentDateBgPaint.color = currentDateBgColor
        invalidate()
    }

    fun setCurrentDateFgColor( color: Int) {
        currentDateFgColor = color
        currentDatePaint.color = currentDateFgColor
        invalidate()
    }

    fun setDisabledCellColor( color: Int) {
        disabledCellColor = color
        disabledCellPaint.color = disabledCellColor
        invalidate()
    }

    fun setDisabledDayColor(color: Int) {
        disabledDayColor = color
        disabledDayPaint.color = color
        postInvalidate()
    }

    /**
     * Same wiring as setAdapter for the adapter that supplies the event strips.
     */
    fun setEventAdapter(adapter: CalendarAdapter<*>?) {
        eventAdapter = adapter
        eventAdapter?.let { it.listener = eventDatasetListener }
        eventAdapter?.let { it.clickListener = clickListener }
        populateCalendarItems()
    }

    /**
     * This one listener receives every CalendarItemActionListener callback, not only drops.
     */
    fun setOnDragDroppedListener(listener: CalendarItemActionListener){
        this.itemActionListener = listener
    }

    fun setSegmentStrokeColor(color: Int) {
        segmentStrokeColor = color
        segmentPaint.color = segmentStrokeColor
        invalidate()
    }

    fun setWeekBarTextColor( color: Int) {
        weekBarTextColor = color
        weekBarPaint.color = weekBarTextColor
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clearing the flag on attach and detach stops a drag that never ended from blocking date
        // clicks.
        dragging = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dragging = false
    }

    override fun onDragEvent(event: DragEvent?): Boolean {
        if (event == null) return false
        return when (event.action) {

            DragEvent.ACTION_DRAG_STARTED -> {
                dragging = true
                invalidate()
                // Only plain-text clips are accepted, which is what the long-click listener sends.
                // Returning false opts the view out of the rest of this drag.
                return event.clipDescription.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)
            }

            DragEvent.ACTION_DRAG_ENTERED -> {
                return true
            }

            DragEvent.ACTION_DRAG_LOCATION -> {
                dragging = true
                // Each move re-selects the cell under the finger, so the highlight and calendar's
                // day follow the drag.
                selectCellAt(event.x, event.y)
                return true
            }

            DragEvent.ACTION_DRAG_EXITED -> {
                // Leaving the view removes the highlight, so no drop target is shown.
                setSelectedGridIndex(null)
                return true
            }

            // Triggered when a calendar item is dropped onto a cell
            DragEvent.ACTION_DROP -> {
                val isDropPerformed =
                    try {
                        val cellIndex = selectedGridIndex
                        // A drop needs a highlighted cell no later than today's index in the
                        // current month, and a day in that cell.
                        if (cellIndex == null || cellIndex > lastDayGridIndex) {
                            false
                        } else {
                            val dayPerMonth = dayToGridIndex[cellIndex]
                            if (dayPerMonth != null) {
                                // Reads back the millis string written by the long-click listener;
                                // a malformed value is caught below and rejects the drop.
                                val fromTimeMillis = event.clipData.getItemAt(0).text.toString().toLong()
                                val fromDate = Date(fromTimeMillis)

                                val calendarDay = Calendar.getInstance()
                                calendarDay.time = calendar.time
                                calendarDay.set(Calendar.DAY_OF_MONTH, dayPerMonth)
                                val toDate = calendarDay.time

                                // Retrieve the original view from drag event and use it in the layout
                                val localState = event.localState as View
                                // isTempView makes onLayout place the view even when the adapter's
                                // isEnabled is false for the target day or that day already has a
                                // view.
                                localState.tag = ChildProperty(cellIndex, dayPerMonth, calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR), WidgetType.TYPE_ADAPTER, isTempView = true) // Mark as temporary view
                                // Unlike addViewInLayout, addView requests a layout, so the view
                                // appears in its new cell.
                                addView(localState)
                                itemActionListener?.onEventDropped(fromDate, toDate)
                                true
                            } else {
                                false
                            }
                        }
                    } catch (e: NumberFormatException) {
                        Log.e(javaClass.name, "$e")
                        false
                    } catch (e: NullPointerException) {
                        Log.e(javaClass.name, "$e")
                        false
                    }catch (e: ArrayIndexOutOfBoundsException) {
                        Log.e(javaClass.name, "$e")
                        false
                    }catch (e: Exception) {
                        Log.e(javaClass.name, "$e")
                        false
                    }
                // A rejected drop clears selection, drag state and the dragged-day record.
                // ACTION_DRAG_ENDED notifies the listener.
                if (!isDropPerformed) {
                    reset()
                }
                return isDropPerformed
            }

            DragEvent.ACTION_DRAG_ENDED -> {
                dragging = false
                // The local state is the view removed by the long-click listener. It is faded and
                // scaled back to normal, and the highlight is cleared when the 200 ms animation
                // ends.
                val dragEventView = event.localState as View?

                if (dragEventView != null) {
                    dragEventView.visibility = VISIBLE
                    dragEventView.animate()
                        .alpha(1f)
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(200)
                        .withEndAction {
                            setSelectedGridIndex(null)
                        }
                        .start()
                } else {
                    reset()
                }

                // event.result is false when no target accepted the drop, and the listener is told
                // that the drop was cancelled.
                if (!event.result) {
                    itemActionListener?.onDropCancelled()
                }
                return true
            }

            else -> {
                false
            }
        }

    }

    /**
     * Draws in order the row lines, the selection highlight, the week bar cover and labels, then
     * the day numbers with today circled and with cells that hold no day or come after today
     * covered. Later layers paint over earlier ones.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //draw calendar segments
        (0..weekCount).forEach { i ->
            val y = i * cellHeight + weekBarHeight
            canvas.drawLine(
                0f,
                y,
                canvas.width.toFloat(),
                y,
                segmentPaint
            )
        }

        // Draw the selected cell
        selectedGridIndex?.let {
            val rect = gridRects[it]
            rect?.let {
                canvas.drawRect(it, selectionPaint)
            }
        }

        // Cover the week bar area with the disabled cell color
        canvas.drawRect(0f,0f,canvas.width.toFloat(),weekBarHeight,disabledCellPaint)
        //add weekBar texts
        weekBarLabels.forEachIndexed { index, weekDay ->
            weekBarPaint.getTextBounds(weekDay,0,weekDay.length,weekBarTextBounds)
            // Each label is centred in its column. Text bounds are measured from the baseline, so
            // subtracting exactCenterY centres the label vertically in the bar.
            canvas.drawText(weekDay,(cellWidth/2 + index * cellWidth).toFloat(),
                weekBarHeight/2 - weekBarTextBounds.exactCenterY(),weekBarPaint)
        }
        // Draw the day numbers into their grid cells
        repeat(daysPerWeek * weekCount) { index ->
            val rect = gridRects[index]
            rect?.let { cellRect ->
                val day = dayToGridIndex[index]
                if (day != null){
                    val str = day.toString()
                    // lastDayGridIndex only equals a cell's index in the current month, so other
                    // months never show the circle.
                    val currentDate = lastDayGridIndex

                    if (index == currentDate) {
                        currentDatePaint.getTextBounds(str, 0, str.length, dayTextBounds)

                        val lastDateX= cellRect.centerX()
                        val lastDateY = cellRect.top + (cellTopPadding / 2f) - dayTextBounds.exactCenterY()

                        // The circle's diameter is the text height plus currentDatePadding: 23 px
                        // text with 15 px padding gives a 38 px circle centred on the number.
                        val bgSize = dayTextBounds.height() + currentDatePadding
                        val bgLeft = lastDateX - bgSize / 2
                        val bgTop = cellRect.top + (cellTopPadding / 2f) - bgSize / 2

                        val circleRect = RectF(bgLeft, bgTop, bgLeft + bgSize, bgTop + bgSize)
                        // Draw the background circle
                        canvas.drawArc(circleRect, 0f, 360f, true, currentDateBgPaint)
                        canvas.drawText(str, lastDateX, lastDateY, currentDatePaint)
                    }
                    else {
                        //other dates

                        currentDatePaint.getTextBounds(str,0,str.length, dayTextBounds)
                        canvas.drawText(
                            str,
                            cellRect.centerX(),
                            cellRect.top+(cellTopPadding/2)-dayTextBounds.exactCenterY(),
                            if (index>lastDayGridIndex) disabledDayPaint else calendarTextPaint)
                    }

                }

                // Cover cells without a day or after the last valid day
                if (day == null || index > lastDayGridIndex) {
                    canvas.drawRect(cellRect, disabledCellPaint) }
            }

        }

    }

    /**
     * Places each child in its cell rect using the ChildProperty in its tag. Adapter views get the
     * cell width and the height left after the top padding and the event strip: a 150 px cell with
     * 20 px padding and a 50 px strip gives 80 px. Event views get the cell width and
     * eventViewHeight, at the cell bottom.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val widthMeasureSpec = MeasureSpec.makeMeasureSpec((cellHeight-cellTopPadding-eventViewHeight).toInt(), MeasureSpec.EXACTLY)
        val widthEventSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY)
        val heightSpec = MeasureSpec.makeMeasureSpec(eventViewHeight.toInt(), MeasureSpec.EXACTLY)


        // Days that already have a laid-out adapter view; later adapter views for the same day are
        // removed.
        val addedAdapterDate = mutableListOf<Int>()
        val viewsToRemove = mutableListOf<View>()
        //layout adapter and event views into right rects positions based on gridColumn index
        // children are copied first so views can be removed afterwards
        val childViews = mutableListOf<View>()
        for (child in this.children) {
            childViews.add(child)
        }
        childViews.forEach {view->
            val layoutParams = view.tag as ChildProperty
            gridRects[layoutParams.gridIndex]?.let { rect ->
                val year = layoutParams.year
                val month = layoutParams.month
                val day = layoutParams.day
                val type = layoutParams.type

                if (type == WidgetType.TYPE_ADAPTER) {
                    // Check for permission to show child view for the specified day
                    if (adapter?.isEnabled(day, month, year) == true && day !in addedAdapterDate || layoutParams.isTempView) {
                        view.measure(widthEventSpec, widthMeasureSpec)
                        val widthUsed = view.measuredWidth
                        val heightUsed = view.measuredHeight

                        val dayViewLeft = rect.left.toInt()
                        val dayViewTop = (rect.top+cellTopPadding).toInt()
                        view.layout(dayViewLeft, dayViewTop, (dayViewLeft + widthUsed), dayViewTop + heightUsed)
                        addedAdapterDate.add(day)
                    }
                    else viewsToRemove.add(view)
                } else if (type == WidgetType.TYPE_EVENT) {
                    // Event views for days that are not enabled are removed.
                    if (eventAdapter?.isEnabled(day, month, year) == true){
                        view.measure(widthEventSpec, heightSpec)
                        val widthUsed = view.measuredWidth
                        val heightUsed = view.measuredHeight

                        val dayViewLeft = rect.left.toInt()
                        val dayViewTop = (rect.bottom-eventViewHeight).toInt()
                        view.layout(dayViewLeft, dayViewTop, (dayViewLeft + widthUsed), dayViewTop + heightUsed)
                    }
                    else viewsToRemove.add(view)
                }
            }
        }


        // Clean up children that are disabled or not valid
        viewsToRemove.forEach { view ->
            removeView(view)
        }
    }


    /**
     * Rebuilds the cell size and all grid rects. The last column's right edge is computed in
     * floats: a width of 1080 gives 6 * 1080 / 7 + 1080 / 7 = 1080, so that column reaches the
     * view edge, while the other columns end at left + 154.
     */
    override fun onSizeChanged(newValueW: Int, newValueH: Int, oldValueW: Int, oldValueH: Int) {
        super.onSizeChanged(newValueW, newValueH, oldValueW, oldValueH)
        val newCellWidth = width / daysPerWeek

        val newCellHeight = (height - weekBarHeight) / weekCount

        // Rects are rebuilt only when the size of a cell changes.
        if (cellWidth != newCellWidth || cellHeight != newCellHeight) {
            cellWidth = newCellWidth
            cellHeight = newCellHeight
            val totalNumberOfDays = daysPerWeek * weekCount
            (0 until totalNumberOfDays).forEach { index ->
                val x = index % daysPerWeek
                val y = index / daysPerWeek

                val left = x * cellWidth
                val right = if (x==daysPerWeek-1) x.toFloat()*width/ daysPerWeek.toFloat() + width/ daysPerWeek.toFloat() else (left+cellWidth).toFloat()
                val top = weekBarHeight + y * cellHeight
                val bottom = top + cellHeight
                val rect = RectF(left.toFloat(), top, right, bottom)
                gridRects[index] = rect
            }
        }
    }


    /**
     * Every touch goes to the gesture detector, and a tap ends in selectCellAt and performClick.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return false
        return gestureDetector.onTouchEvent(ev)
    }

    /**
     * Reports the selected date only when it is not later than the moment todayCalendar captured
     * and no drag is in progress; it returns true either way.
     */
    override fun performClick(): Boolean {
        super.performClick()
        selectedDate?.let {
            if (it>todayCalendar.time || dragging) return@let
            itemActionListener?.onDateClicked(it)
        }
        return true
    }

    /**
     * JVM-static fields shared by every CalendarView: the day, month and year of the adapter view
     * being dragged, set on long press and cleared by reset.
     */
    companion object{
        var selectedDay: Int? = null
        var selectedMonth: Int? = null
        var selectedYear: Int? = null
    }

    /**
     * onLayout casts each child's tag to this type, so every child added to the view must carry
     * one.
     */
    data class ChildProperty(
        val gridIndex: Int, val day: Int, val month : Int, val year: Int, val type : WidgetType, val isTempView : Boolean = false
    )

    /**
     * Supplies one view per enabled day: getView checks isEnabled, then creates a holder and binds
     * it.
     */
    abstract class CalendarAdapter<VH : CalendarAdapter.ViewHolder> {
        @JvmField internal var listener: AdapterListener? = null
        abstract fun isEnabled(day: Int, month: Int, year: Int) : Boolean
        abstract fun createViewHolder(parentView: CalendarView): VH
        abstract fun bindViewHolder(day: Int, month: Int, year: Int, holder: VH)
        // A field, as app.listeners.ClickDispatcher (kind 0) reads it from Java.
        @JvmField
        internal var clickListener : View.OnClickListener? = null
        /**
         * Calls clickListener on each touch event it receives and returns false, so the touched
         * view still handles the event itself.
         */
        @JvmField internal val viewClickListener = View.OnTouchListener { view, _ ->
            clickListener?.onClick(view)
            false
        }

        /**
         * A fresh holder is created on every call; populateCalendarItems makes this call from a
         * coroutine on the Default dispatcher.
         */
        internal fun getView(parentView: CalendarView,day: Int, month: Int, year: Int) : View? {
            if (!isEnabled(day,month,year)) return null
            val holder = createViewHolder(parentView)
            bindViewHolder(day,month,year,holder)
            return holder.itemView
        }

        abstract class ViewHolder(itemView : ViewGroup) {
            val itemView: View = itemView
        }
    }

    /**
     * setAdapter and setEventAdapter install an instance of this in each adapter's listener field.
     */
    interface AdapterListener{
        fun onChanged()
        fun onItemClicked(position: Int)
    }

    data class DayMonthYear(val day: Int, val month: Int, val year: Int)

    /**
     * Builds a drag shadow 1.2 times the view's size, anchored under the finger. touchPoints is
     * the point object the touch listener updates, so it holds the latest touch.
     */
    class TouchPointShadowBuilder(private val touchPoints: PointF, private val view: View) : View.DragShadowBuilder() {

        override fun onDrawShadow(canvas: Canvas) {
            // Draw the shadow in a zoomed state
            super.onDrawShadow(canvas)
            // save and restore confine the scale to this shadow drawing.
            canvas.save()
            canvas.scale(1.2f, 1.2f) // Zoom the shadow
            // Draw the drag shadow
            view.draw(canvas)

            canvas.restore()
        }

        override fun onProvideShadowMetrics(outShadowSize: Point?, outShadowTouchPoint: Point?) {
            // Increase the shadow size to match the zoom factor
            val zoomedWidth = (view.width * 1.2f).toInt()
            val zoomedHeight = (view.height * 1.2f).toInt()

            outShadowSize?.set(zoomedWidth, zoomedHeight) // Zoomed shadow size

            // Adjust the touch point according to the shadow size
            val zoomedTouchPointX = touchPoints.x * 1.2
            val zoomedTouchPointY = touchPoints.y * 1.2

            // Set the touch point at the center of the shadow
            outShadowTouchPoint?.set(view.width / 2, view.height / 2)

            // Scaling the touch point by the same factor keeps the finger over the same spot of
            // the enlarged shadow: a touch at (40, 20) becomes (48, 24).
            outShadowTouchPoint?.set(zoomedTouchPointX.toInt(), zoomedTouchPointY.toInt()) // Use the zoomed touch position

        }
    }
}
