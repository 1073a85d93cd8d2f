/*
 * Supplies event-name cells for a CalendarView month. A day is enabled only when the shared day
 * cache has an event name for it, and each bound cell shows that name in a text view inflated from
 * the event layout. CalendarAdapter sets the cache on each bind; while it is null no day is
 * enabled and no text is set.
 */
package calendar.view;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.MenuBinding;
import app.calendar.cache.CalendarCache;
import app.calendar.data.CalendarDayData;

import com.elsadex.weldevikUP.weldevikCalendarView.CalendarView;
import com.elsadex.instaxup.R;

import views.ViewFinder;


public final class CalendarEventAdapter extends CalendarView.CalendarAdapter{

    public CalendarCache<CalendarDayData> cache;

    @Override
    public final boolean isEnabled(int day, int month, int year) {
        CalendarCache<CalendarDayData> calendarCache = this.cache;
        // The cache takes year, month, day, the reverse of this method's parameter order; a
        // missing day and an event name of null both give false.
        CalendarDayData day2 = calendarCache == null ? null : calendarCache.getDay(year, month, day);
        return (day2 == null ? null : day2.eventName) != null;
    }

    @Override
    public final void bindViewHolder(int day, int month, int year, CalendarView.CalendarAdapter.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        EventViewHolder eventViewHolder = (EventViewHolder) holder;
        CalendarCache<CalendarDayData> calendarCache = this.cache;
        MenuBinding menuBinding = eventViewHolder.binding;
        if (calendarCache != null) {
            CalendarDayData dayData = calendarCache.getDay(year, month, day);
            String eventName = dayData == null ? null : dayData.eventName;
            // When there is no event name the text is left unchanged, so a reused cell keeps any
            // title from its earlier bind.
            if (eventName != null) {
                menuBinding.titleView.setText(eventName);
            }
        }
        LinearLayout asLayout = (LinearLayout) menuBinding.container;
        // The touch listener inherited from the base adapter is attached to the cell's layout on
        // every bind, whether or not a name was set.
        asLayout.setOnTouchListener(this.viewClickListener);
    }

    @Override
    public final CalendarView.CalendarAdapter.ViewHolder createViewHolder(CalendarView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_event_view, null, false);
        // If the layout lacks the eventText view, creation fails with a NullPointerException
        // naming that resource.
        TextView textView = (TextView) ViewFinder.findChildViewById(R.id.eventText, inflate);
        if (textView != null) {
            MenuBinding menuSingle = new MenuBinding((LinearLayout) inflate, textView, 0);
            return new EventViewHolder(menuSingle);
        }
        int id = R.id.eventText;
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final class EventViewHolder extends CalendarView.CalendarAdapter.ViewHolder {
        public final MenuBinding binding;

        public EventViewHolder(MenuBinding binding) {
            super((LinearLayout) binding.container);
            LinearLayout asLayout = (LinearLayout) binding.container;
            Intrinsics.checkNotNullExpressionValue(asLayout, "viewItem.root");
            this.binding = binding;
        }

        /**
         * Equality, hashing and toString all go through the wrapped binding.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof EventViewHolder)) {
                return false;
            }
            EventViewHolder eventViewHolder = (EventViewHolder) other;
            return Intrinsics.areEqual(this.binding, eventViewHolder.binding);
        }

        @Override
        public final int hashCode() {
            return this.binding.hashCode();
        }

        @Override
        public final String toString() {
            return "CalendarViewHolder(viewItem=" + this.binding + ")";
        }
    }
}
