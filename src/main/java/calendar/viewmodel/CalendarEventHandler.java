package calendar.viewmodel;

import com.elsadex.weldevikUP.weldevikCalendarView.CalendarView;

import app.calendar.cache.ProcessContinuation;

import app.callback2.ProcessorCallback;

import app.calendar.data.CalendarDayData;

import sg.Unit;

import wg.CoroutineSingletons;

/**
 * Turns each processed day into a CalendarDate event on the view model's event channel.
 */
public final class CalendarEventHandler implements ProcessorCallback<CalendarDayData> {
    public final CalendarViewModel viewModel;

    public CalendarEventHandler(CalendarViewModel calendarViewModel) {
        this.viewModel = calendarViewModel;
    }

    @Override
    public final Object process(int i, int i2, int i3, Object obj, ProcessContinuation continuation) {
        CalendarDayData dayData = (CalendarDayData) obj;
        // Sending can suspend. The date is built from the first three arguments in the order they
        // were given.
        Object result = this.viewModel.eventChannel.b(new CalendarView.CalendarDate(i, i2, i3), continuation);
        // The suspension marker is passed back unchanged, so the caller suspends. Otherwise Unit
        // is returned once the send completes.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.a;
    }

    @Override
    public final Unit onDone() {
        return Unit.a;
    }
}
