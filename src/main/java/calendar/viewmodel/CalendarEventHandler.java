/*
 * Forwards each processed day, month and year into the view model's eventChannel as a
 * CalendarView.DayMonthYear; the value argument is ignored. If emit suspends, process returns the
 * suspension marker so the coroutine resumes later. Otherwise it returns Unit to signal that the
 * step is complete.
 */
package calendar.viewmodel;

import com.elsadex.weldevikUP.weldevikCalendarView.CalendarView;

import app.callback2.ProcessorCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CalendarEventHandler implements ProcessorCallback<Object> {
    public final CalendarViewModel viewModel;

    public CalendarEventHandler(CalendarViewModel calendarViewModel) {
        this.viewModel = calendarViewModel;
    }

    @Override
    public final Object process(int day, int month, int year, Object value, Continuation<? super Object> continuation) {
        Object result = this.viewModel.eventChannel.emit(new CalendarView.DayMonthYear(day, month, year), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public final void onDone() {
    }
}
