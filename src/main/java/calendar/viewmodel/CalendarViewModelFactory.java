/*
 * Builds CalendarViewModel instances for ViewModelProvider, passing in the repository supplied at
 * construction. isAssignableFrom accepts CalendarViewModel and any of its supertypes. Any other
 * requested class makes create throw IllegalArgumentException.
 */
package calendar.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import calendar.repository.CalendarRepository;

public final class CalendarViewModelFactory implements ViewModelProvider.Factory {
    public final CalendarRepository calendarRepository;

    public CalendarViewModelFactory(CalendarRepository calendarRepository) {
        this.calendarRepository = calendarRepository;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        if (cls.isAssignableFrom(CalendarViewModel.class)) {
            return (T) new CalendarViewModel(this.calendarRepository);
        }
        throw new IllegalArgumentException("Undefined viewmodel class");
    }
}
