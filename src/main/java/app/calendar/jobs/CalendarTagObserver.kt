/*
 * Shows the view model's current calendar event in the activity. Each tag emitted by tagFlow is
 * collected with collectLatest and stored as activity.selectedItemInfo, and its name is written
 * into two overlay text views. ViewClickListener later reads selectedItemInfo to decide whether
 * the menu offers a delete entry.
 */
package app.calendar.jobs

import android.widget.TextView
import calendar.viewmodel.LaunchBlock
import com.elsadex.weldevikUP.ui.calendar.CalenderItemViewActivity
import calendar.CalendarEvent
import kotlinx.coroutines.flow.collectLatest

class CalendarTagObserver(
    private val activity: CalenderItemViewActivity,
) : LaunchBlock() {
    override suspend fun run() = observe()

    suspend fun observe() {
        activity.viewModel.tagFlow.collectLatest(
            TagUpdater(activity)::update,
        )
    }

    private class TagUpdater(
        private val activity: CalenderItemViewActivity,
    ) {
        /**
         * A null tag clears both overlay texts and the stored selection.
         */
        suspend fun update(tag: CalendarEvent?) {
            // layoutBinding is lateinit; nothing to update before the view is bound
            val binding = try {
                activity.layoutBinding
            } catch (e: UninitializedPropertyAccessException) {
                null
            }
            if (binding != null) {
                // Tags emitted before the binding exists are dropped, not kept for later.
                activity.selectedItemInfo = tag
                (binding.overlayTwo as TextView).text = tag?.name
                (activity.layoutBinding.overlayThree as TextView).text = tag?.name
            }
        }
    }
}
