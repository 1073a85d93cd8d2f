package calendarviewmodel

import app.callback2.ProcessorCallback
import calendar.viewmodel.CalendarViewModel

/**
 * Listens to the calendar cache: when a day or a month changed there, the view model reloads the
 * calendar pages.
 */
class CalendarChangeListener(private val viewModel: CalendarViewModel) : ProcessorCallback<Any?> {
    override suspend fun process(day: Int, month: Int, year: Int, value: Any?): Any? {
        viewModel.onCalendarChanged()
        return Unit
    }

    override fun onDone() {
        viewModel.onCalendarChanged()
    }
}
