/*
 * Shows each date from the view model's date flow in the date label, formatted through dateFormat.
 */
package app.calendar.jobs

import app.support.util.CommonUtils
import com.elsadex.weldevikUP.ui.calendar.CalendarActivity

suspend fun CalendarActivity.observeDate() {
    val viewModel = this.viewModel
    CommonUtils.collectBuffered(viewModel.dateFlow) { date ->
        layoutBinding.dateLabel.text = dateFormat.value.format(
            date
        )
    }

}
