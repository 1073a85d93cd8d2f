/*
 * Declares the CalendarEvent queries; methods taking a Continuation are Kotlin suspend functions
 * seen from Java, returning either the result or the suspension marker, while getAll blocks and
 * getFlowByDate returns a Flow.
 */
package app.db.dao;

import java.util.ArrayList;
import java.util.Date;

import calendar.CalendarEvent;

public interface CalendarEventDao {

    Object insert(CalendarEvent calendarEvent, kotlin.coroutines.Continuation continuation);

    ArrayList<CalendarEvent> getAll();

    Object getUidByDate(Date date, kotlin.coroutines.Continuation continuation);

    kotlinx.coroutines.flow.Flow getFlowByDate(Date date);

    Object delete(CalendarEvent calendarEvent, kotlin.coroutines.Continuation continuation);

    Object getBetween(Date start, Date end, kotlin.coroutines.Continuation continuation);
}
