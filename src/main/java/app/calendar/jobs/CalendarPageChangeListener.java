/*
 * Keeps a looping ViewPager2 in step with the calendar view model. When the pager becomes idle or
 * a drag starts, a landing on either end copy is redirected, without animation, to the matching
 * real page. The resulting index is then shown in a text overlay and written to the view model as
 * the display mode, together with the item at that index as the current calendar model.
 */
package app.calendar.jobs;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.elsadex.weldevikUP.ui.calendar.CalenderItemViewActivity;

import app.binding.PreviewBinding;
import calendar.viewmodel.CalendarViewModel;

public final class CalendarPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final PreviewBinding binding;
    public final CalenderItemViewActivity activity;

    public CalendarPageChangeListener(PreviewBinding previewBinding, CalenderItemViewActivity calenderItemViewActivity) {
        super();
        this.binding = previewBinding;
        this.activity = calenderItemViewActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int i10) {
        // States 0 and 1 are ViewPager2's idle and dragging states; the settling state is ignored,
        // so the redirect happens once motion stops or a new drag begins.
        if (i10 == 0 || i10 == 1) {
            int currentItem = ((ViewPager2) this.binding.pager).getCurrentItem();
            CalenderItemViewActivity calenderItemViewActivity = this.activity;
            ViewGroup viewPager2 = this.binding.pager;
            // the first and last pages are wrap-around copies: jump to the real page
            if (currentItem == calenderItemViewActivity.items.size() - 1) {
                ((ViewPager2) viewPager2).setCurrentItem(1, false);
            }
            // The index is read again after the first jump. With 5 items, a landing on 4 moves to
            // 1 and stays there, while a landing on 0 moves to 3.
            if (((ViewPager2) viewPager2).getCurrentItem() == 0) {
                ((ViewPager2) viewPager2).setCurrentItem(calenderItemViewActivity.items.size() - 2, false);
            }
            PreviewBinding previewBinding = this.binding;
            ((TextView) previewBinding.overlayOne).setText(String.valueOf(((ViewPager2) viewPager2).getCurrentItem()));
            // Both values written below come from the index after the redirect; an unset viewModel
            // throws before displayMode is written.
            CalendarViewModel calendarViewModel2 = calenderItemViewActivity.viewModel;
            if (calendarViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            calendarViewModel2.displayMode = ((ViewPager2) viewPager2).getCurrentItem();
            CalendarViewModel calendarViewModel = calenderItemViewActivity.viewModel;
            if (calendarViewModel != null) {
                calendarViewModel.calendarModel = calenderItemViewActivity.items.get(((ViewPager2) viewPager2).getCurrentItem());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }
}
