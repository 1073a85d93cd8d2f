/*
 * Supplies image cells for a CalendarView month. A day is enabled only when the shared day cache
 * holds a latest image path for it, and each bound cell shows that image, rotated by its stored
 * rotation, in a ShadowImageView with a fixed margin, blur and shadow colour. CalendarAdapter sets
 * the cache on each bind; while it is null no day is enabled and bound cells keep their previous
 * image.
 */
package calendar.view;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.HistoryMenuBinding;
import app.calendar.cache.CalendarCache;
import app.calendar.data.CalendarDayData;

import util.ImageRotationUtils;

import com.elsadex.weldevikUP.weldevikCalendarView.CalendarView;
import com.elsadex.weldevikUP.shadowImageView.ShadowImageView;
import com.elsadex.instaxup.R;

import views.ViewFinder;


public final class ImageEventAdapter extends CalendarView.CalendarAdapter{

    public CalendarCache<CalendarDayData> cache;

    @Override
    public final boolean isEnabled(int day, int month, int year) {
        CalendarCache<CalendarDayData> calendarCache = this.cache;
        // Arguments go to the cache as year, month, day; a missing day and a null path both give
        // false.
        CalendarDayData day2 = calendarCache == null ? null : calendarCache.getDay(year, month, day);
        return (day2 == null ? null : day2.latestImagePath) != null;
    }

    @Override
    public final void bindViewHolder(int day, int month, int year, CalendarView.CalendarAdapter.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ImageEventViewHolder imageEventViewHolder = (ImageEventViewHolder) holder;
        CalendarCache<CalendarDayData> calendarCache = this.cache;
        HistoryMenuBinding historyMenuBinding = imageEventViewHolder.binding;
        if (calendarCache != null) {
            CalendarDayData dayData = calendarCache.getDay(year, month, day);
            // With no day record the image view is left as last bound, though the touch listener
            // below is still attached.
            if (dayData != null) {
                String imagePath = dayData.latestImagePath;
                // A null path is swapped for the string of Uri.EMPTY, so Uri.parse always gets a
                // non-null argument and the view receives an empty Uri.
                if (imagePath == null) {
                    imagePath = Uri.EMPTY.toString();
                    Intrinsics.checkNotNullExpressionValue(imagePath, "EMPTY.toString()");
                }
                Uri parsedUri = Uri.parse(imagePath);
                ((ShadowImageView) historyMenuBinding.recyclerMenu).setMargin(5);
                ShadowImageView recyclerMenu = (ShadowImageView) historyMenuBinding.recyclerMenu;
                recyclerMenu.setImageUri(parsedUri);
                recyclerMenu.setBlurRadius(3.0f);
                recyclerMenu.setShadowColor(historyMenuBinding.rootView.getContext().getColor(R.color.shadow_lite));
                Float rotation = dayData.latestImageRotation;
                // Stored rotation steps 0..3 map to rotation values 1, 3, 2, 4; anything else is 1
                recyclerMenu.setImageRotation(ImageRotationUtils.toDegrees((rotation != null ? (int) rotation.floatValue() : 0) != 0 ? rotation.intValue() != 1 ? rotation.intValue() != 2 ? rotation.intValue() != 3 ? 1 : 4 : 2 : 3 : 1));
            }
        }
        ConstraintLayout constraintLayout2 = historyMenuBinding.rootView;
        // The touch listener inherited from the base adapter is attached to the cell root on every
        // bind, whether or not the day had data.
        constraintLayout2.setOnTouchListener(this.viewClickListener);
    }

    @Override
    public final CalendarView.CalendarAdapter.ViewHolder createViewHolder(CalendarView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_view, null, false);
        // If the layout lacks the imgView view, creation fails with a NullPointerException naming
        // that resource.
        ShadowImageView shadowImageView = (ShadowImageView) ViewFinder.findChildViewById(R.id.imgView, inflate);
        if (shadowImageView != null) {
            HistoryMenuBinding historyMenuSingle = new HistoryMenuBinding((ConstraintLayout) inflate, shadowImageView,0);
            return new ImageEventViewHolder(historyMenuSingle);
        }
        int id = R.id.imgView;
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final class ImageEventViewHolder extends CalendarView.CalendarAdapter.ViewHolder {
        public final HistoryMenuBinding binding;

        public ImageEventViewHolder(HistoryMenuBinding historyMenuBinding) {
            super(historyMenuBinding.rootView);
            ConstraintLayout constraintLayout = historyMenuBinding.rootView;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "viewItem.root");
            this.binding = historyMenuBinding;
        }

        /**
         * Equality, hashing and toString all go through the wrapped binding.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ImageEventViewHolder)) {
                return false;
            }
            ImageEventViewHolder viewHolder = (ImageEventViewHolder) other;
            return Intrinsics.areEqual(this.binding, viewHolder.binding);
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
