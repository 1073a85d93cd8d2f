/*
 * Pages months of a calendar through paging data, one CalendarView per page, with each month's day
 * data shown by two adapters made on every bind: one for a day's latest image and one for its
 * event name. Theme colours and a disabled-cell colour are kept on this adapter so every later
 * bind reapplies them. applyTheme and dispatchDisabledCellColor push changes into views already on
 * screen. Each holder registers, once, a colour callback in dateListeners and a scroll listener
 * that reports the visible month through currentDateListener.
 */
package calendar.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.CalendarBinding;
import app.calendar.cache.CalendarCache;
import app.calendar.data.CalendarData;
import app.calendar.data.CalendarDayData;
import app.calendar.data.CalendarTheme;

import com.elsadex.weldevikUP.weldevikCalendarView.CalendarView;
import com.elsadex.instaxup.R;



import androidx.paging.PagingDataAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;




public final class CalendarAdapter extends PagingDataAdapter<CalendarData, RecyclerView.ViewHolder> {

    /**
     * Receives the month of a page that CalendarScrollListener judges visible enough; it is called
     * from that listener, not from binding.
     */
    public final CurrentDateListener currentDateListener;
    /**
     * One callback is added per holder, each holding that page's calendar view;
     * dispatchDisabledCellColor calls all of them.
     */
    public final ArrayList<Function1<Integer, Unit>> dateListeners;
    /**
     * Null until dispatchDisabledCellColor runs; once set, each bind applies it to the page's
     * view.
     */
    public Integer disabledCellColor;
    public final CalendarView.CalendarItemActionListener itemActionListener;
    /**
     * Null until applyTheme runs; binds skip the theme colours while it is null.
     */
    public CalendarTheme theme;

    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback();

    public interface CurrentDateListener {
        void onDateChanged(Calendar currentMonth);
    }

    public CalendarAdapter(CalendarView.CalendarItemActionListener itemActionListener, CurrentDateListener currentDateListener) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(itemActionListener, "calendarItemActionListener");
        Intrinsics.checkNotNullParameter(currentDateListener, "currentDateListener");
        this.itemActionListener = itemActionListener;
        this.currentDateListener = currentDateListener;
        this.dateListeners = new ArrayList<>();
    }

    /**
     * Stores the theme for later binds and restyles only the holder at the pager's current
     * position, found through the RecyclerView that ViewPager2 keeps as its first child. Other
     * bound pages keep their old colours until rebound. Returns quietly if that holder is not laid
     * out yet, and leaves the disabled-cell colour untouched.
     */
    public final void applyTheme(CalendarTheme calendarTheme, ViewPager2 _viewPager) {
        Intrinsics.checkNotNullParameter(calendarTheme, "calendarTheme");
        this.theme = calendarTheme;
        View pagerChild = _viewPager.getChildAt(0);
        CalendarViewHolder calendarSingle = (CalendarViewHolder) ((RecyclerView) pagerChild).findViewHolderForLayoutPosition(_viewPager.getCurrentItem());
        if (calendarSingle == null) {
            return;
        }
        CalendarBinding binding = calendarSingle.binding;
        if (binding == null) {
            return;
        }
        CalendarView calendarView = binding.headerView;
        if (calendarView == null) {
            return;
        }
        calendarView.setSegmentStrokeColor(calendarTheme.strokeColor);
        calendarView.setCalendarTextColor(calendarTheme.dayTextColor);
        calendarView.setWeekBarTextColor(calendarTheme.weekTextColor);
        calendarView.setDisabledDayColor(calendarTheme.dayDisabledTextColor);
    }

    /**
     * Boxes the colour into disabledCellColor so pages bound later get it, then calls every
     * registered holder callback so pages already bound update at once.
     */
    public final void dispatchDisabledCellColor(int color) {
        this.disabledCellColor = Integer.valueOf(color);
        Iterator<Function1<Integer, Unit>> it = this.dateListeners.iterator();
        while (it.hasNext()) {
            it.next().invoke(Integer.valueOf(color));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        /* R8 inlined the paging differ's getItem here (its in-flight flag raised around the read); the
           adapter's own getItem below does the same read.
        h_2<CalendarData> differ = this.b;
        s0_2 s0_2Var = differ.e;
        Object dataItem;
        // The differ's flag is raised while an item is read and lowered afterwards, also on failure
        try {
            Object value;
            do {
                value = s0_2Var.getValue();
                ((Boolean) value).booleanValue();
            } while (!s0_2Var.k(value, Boolean.TRUE));
            dataItem = differ.f.b(position);
        } catch (Throwable th) {
            Object value3;
            do {
                value3 = s0_2Var.getValue();
                ((Boolean) value3).booleanValue();
            } while (!s0_2Var.k(value3, Boolean.FALSE));
            throw th;
        }
        Object value2;
        do {
            value2 = s0_2Var.getValue();
            ((Boolean) value2).booleanValue();
        } while (!s0_2Var.k(value2, Boolean.FALSE));
        */
        Object dataItem = getItem(position);
        // getItem gives null for a placeholder position; such a holder is then left as it was
        // until it is rebound.
        CalendarData calendarData = (CalendarData) dataItem;
        if (calendarData == null) {
            return;
        }
        // Fresh image and event adapters are made on every bind, and both read the same day cache
        // of this month.
        ImageEventAdapter imageEventAdapter = new ImageEventAdapter();
        CalendarEventAdapter eventAdapter = new CalendarEventAdapter();
        CalendarView calendarView = ((CalendarViewHolder) holder).binding.headerView;
        Calendar calendar = calendarView.calendar;
        // Day 1 is set so that a day left from an earlier month cannot spill over when the lenient
        // Calendar recomputes for a shorter month; for example, day 31 with February would
        // otherwise land in March.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, calendarData.month);
        calendar.set(Calendar.YEAR, calendarData.year);
        calendarView.updateDayMapping();
        calendarView.setAdapter(imageEventAdapter);
        calendarView.setEventAdapter(eventAdapter);
        calendarView.setOnDragDroppedListener(itemActionListener);
        // Reapplying the theme colours on each bind keeps recycled pages in step with the last
        // applyTheme call.
        CalendarTheme calendarTheme = this.theme;
        if (calendarTheme != null) {
            calendarView.setSegmentStrokeColor(calendarTheme.strokeColor);
            calendarView.setCalendarTextColor(calendarTheme.dayTextColor);
            calendarView.setWeekBarTextColor(calendarTheme.weekTextColor);
            calendarView.setDisabledDayColor(calendarTheme.dayDisabledTextColor);
        }
        Integer disabledCellColor2 = this.disabledCellColor;
        if (disabledCellColor2 != null) {
            calendarView.setDisabledCellColor(disabledCellColor2.intValue());
        }
        // Captures this page's calendar view; added once per holder and kept across rebinds.
        CalendarViewHolder calendarHolder = (CalendarViewHolder) holder;
        // The holder field stops a second callback from being added when a recycled holder is
        // rebound; the callback keeps the same CalendarView because the holder's binding never
        // changes.
        if (calendarHolder.dateListener == null) {
            calendarHolder.dateListener = new Function1<Integer, Unit>() {
                @Override
                public final Unit invoke(Integer integer) {
                    int color = integer.intValue();
                    calendarView.setDisabledCellColor(color);
                    return Unit.INSTANCE;
                }
            };
            this.dateListeners.add(calendarHolder.dateListener);
        }
        if (calendarHolder.scrollListener == null) {
            ViewTreeObserver viewTreeObserver = calendarView.getViewTreeObserver();
            // The scroll listener is added to the tree observer once per holder.
            calendarHolder.scrollListener = new CalendarScrollListener(calendarView, this);
            viewTreeObserver.addOnScrollChangedListener(calendarHolder.scrollListener);
        }
        CalendarCache<CalendarDayData> calendarCache = calendarData.data;
        Intrinsics.checkNotNullParameter(calendarCache, "calendarCache");
        // The cache is assigned after setAdapter, so each adapter's listener, when the view has
        // set one, is told to refresh with the new month's data.
        imageEventAdapter.cache = calendarCache;
        CalendarView.AdapterListener imageListener = imageEventAdapter.listener;
        if (imageListener != null) {
            imageListener.onChanged();
        }
        eventAdapter.cache = calendarCache;
        CalendarView.AdapterListener eventListener = eventAdapter.listener;
        if (eventListener != null) {
            eventListener.onChanged();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false because RecyclerView adds the view itself; the layout's
        // root is the CalendarView, passed as both binding arguments.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar, parent, false);
        if (inflate == null) {
            throw new NullPointerException("rootView");
        }
        CalendarView calendarView = (CalendarView) inflate;
        CalendarBinding calendarSingle = new CalendarBinding(calendarView, calendarView);
        return new CalendarViewHolder(calendarSingle);
    }

    public static final class CalendarViewHolder extends RecyclerView.ViewHolder {
        public final CalendarBinding binding;
        /**
         * Set on the first bind and never cleared, so later binds of this holder reuse them.
         */
        Function1<Integer, Unit> dateListener;
        ViewTreeObserver.OnScrollChangedListener scrollListener;

        public CalendarViewHolder(CalendarBinding binding) {
            super(binding.calendarView);
            this.binding = binding;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CalendarViewHolder)) {
                return false;
            }
            CalendarViewHolder calendarViewHolder = (CalendarViewHolder) other;
            // Holders are equal when they wrap equal bindings, and hashCode follows the same
            // binding.
            return Intrinsics.areEqual(this.binding, calendarViewHolder.binding);
        }

        @Override
        public final int hashCode() {
            return this.binding.hashCode();
        }

        @Override
        public final String toString() {
            return "CalendarViewHolder(view=" + this.binding + ")";
        }
    }

    public static final class ItemDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            CalendarData oldItem2 = (CalendarData) oldItem;
            CalendarData newItem2 = (CalendarData) newItem;
            Intrinsics.checkNotNullParameter(oldItem2, "oldItem");
            Intrinsics.checkNotNullParameter(newItem2, "newItem");
            return Intrinsics.areEqual(oldItem2, newItem2);
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            CalendarData oldItem2 = (CalendarData) oldItem;
            CalendarData newItem2 = (CalendarData) newItem;
            Intrinsics.checkNotNullParameter(oldItem2, "oldItem");
            Intrinsics.checkNotNullParameter(newItem2, "newItem");
            // Same item needs equal year, month and day cache, so the same month with a cache that
            // is not equal is treated as a removed and inserted page rather than an update; same
            // contents uses CalendarData's own equals.
            return oldItem2.year == newItem2.year && oldItem2.month == newItem2.month && Intrinsics.areEqual(oldItem2.data, newItem2.data);
        }
    }
}
