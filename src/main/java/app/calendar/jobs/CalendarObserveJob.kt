/*
 * Submits each paging data value from the view model's calendar state flow to calendarAdapter
 * under this lifecycle.
 */
package app.calendar.jobs

import app.support.util.CommonUtils
import com.elsadex.weldevikUP.ui.calendar.CalendarActivity

suspend fun CalendarActivity.observeCalendarData() {
    val viewModel = this.viewModel
    CommonUtils.collectBuffered(viewModel.calendarStateFlow) { pagingData ->
        calendarAdapter.submitData(lifecycle, pagingData)
    }
}
