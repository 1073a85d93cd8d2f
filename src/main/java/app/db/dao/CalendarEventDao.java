package app.db.dao;

import java.util.ArrayList;
import java.util.Date;

import calendar.CalendarEvent;

/**
 * insert, getUidByDate, delete and getBetween take a continuation and return Object. getAll is a
 * plain blocking call.
 */
public interface CalendarEventDao {

    Object insert(CalendarEvent calendarEvent, EventSaveContinuation continuation);

    ArrayList<CalendarEvent> getAll();

    Object getUidByDate(Date date, EventSaveContinuation continuation);

    ph.h0_2 getFlowByDate(Date date);

    Object delete(CalendarEvent calendarEvent, EventDeleteContinuation continuation);

    Object getBetween(Date start, Date end, xg.c_2 continuation);
}
