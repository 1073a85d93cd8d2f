/*
 * Keeps the calendar pager in step with the view model's day list. The observer runs as a
 * LaunchBlock and collects dataFlow with collectLatest, handing each list to one private updater.
 * The updater rewrites activity.items as a wrapped copy, refills the adapter's dataList and sets
 * the pager, counter and empty-state views. The wrapping adds one padding item at each end, so the
 * first real item sits at index 1, which is where the pager is placed.
 */
package app.calendar.jobs

import android.view.View
import calendar.viewmodel.LaunchBlock
import com.elsadex.weldevikUP.ui.calendar.CalenderItemViewActivity
import kotlinx.coroutines.flow.collectLatest
import app.calendar.data.CalendarDayEntity

class CalendarListObserver(
    private val activity: CalenderItemViewActivity,
) : LaunchBlock() {
    /**
     * run only delegates to observe, so it stays suspended for as long as the flow collection
     * lasts.
     */
    override suspend fun run() = observe()

    suspend fun observe() {
        // One updater instance is created here and reused for every emitted list.
        activity.viewModel.dataFlow.collectLatest(
            CalendarListUpdater(activity)::update,
        )
    }

    private class CalendarListUpdater(
        private val activity: CalenderItemViewActivity,
    ) {
        suspend fun update(items: List<CalendarDayEntity>?) {
            // A null emission changes nothing: items, adapter and views keep their previous state.
            if (items != null) {
                // Wrap the list with the last item in front and the first item at the end
                activity.items =
                    items.toMutableList().apply {
                        // Example: [A, B, C] becomes [C, A, B, C, A], five items, while an empty
                        // list stays empty and gets no padding.
                        if (isNotEmpty()) {
                            val first = first()
                            val last = last()
                            add(0, last)
                            add(first)
                        }
                    }
                // The pager stays hidden until the posted setCurrentItem below has moved it to
                // index 1, so the padding item at index 0 is never shown first.
                activity.layoutBinding.vpCalender.visibility = View.INVISIBLE
                // toList copies the items, so later changes to activity.items reach the adapter
                // only through another update.
                val pagerItems = activity.items.toList()
                val calendarAdapter = activity.calendarAdapter
                calendarAdapter.dataList.clear()
                calendarAdapter.dataList.addAll(pagerItems)
                // Every page is rebound because the whole list was replaced, not edited in place.
                calendarAdapter.notifyDataSetChanged()

                // layoutBinding is lateinit; only touch the views once it is bound
                val isBound = try {
                    activity.layoutBinding
                    true
                } catch (e: UninitializedPropertyAccessException) {
                    false
                }
                if (isBound) {
                    if (activity.items.isNotEmpty()) {
                        // The two padding items are left out of the total, so five wrapped items
                        // show "/3".
                        activity.layoutBinding.tvTotal.text = "/" + (activity.items.size - 2)
                        activity.layoutBinding.tvCurrent.text = "1"
                        // Posted so the jump runs after the adapter change; false makes it jump
                        // without a scroll animation.
                        activity.layoutBinding.vpCalender.post {
                            activity.layoutBinding.vpCalender.setCurrentItem(1, false)
                            activity.layoutBinding.vpCalender.visibility = View.VISIBLE
                        }
                        activity.layoutBinding.layoutCalenderItemViewEmpty.visibility = View.GONE
                        activity.layoutBinding.layoutCalenderItemView.visibility = View.VISIBLE
                        // A size of 3 can only come from one real item, wrapped as [A, A, A], so
                        // the arrows are hidden and swiping is turned off.
                        if (activity.items.size <= 3) {
                            activity.layoutBinding.flBtnRight.visibility = View.GONE
                            activity.layoutBinding.flBtnLeft.visibility = View.GONE
                            activity.layoutBinding.vpCalender.isUserInputEnabled = false
                        } else {
                            activity.layoutBinding.flBtnRight.visibility = View.VISIBLE
                            activity.layoutBinding.flBtnLeft.visibility = View.VISIBLE
                            activity.layoutBinding.vpCalender.isUserInputEnabled = true
                        }
                    } else {
                        // An empty list shows the empty-state layout in place of the pager layout.
                        activity.layoutBinding.layoutCalenderItemViewEmpty.visibility = View.VISIBLE
                        activity.layoutBinding.layoutCalenderItemView.visibility = View.GONE
                    }
                }
            }
        }
    }
}
