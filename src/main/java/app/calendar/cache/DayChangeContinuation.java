/*
 * Saves what CalendarCache.notifyDayChange needs across a suspension: the cache, the year, month
 * and day indices, a snapshot, an iterator, a step label and the last result.
 */
package app.calendar.cache;

import java.util.Iterator;

/** Continuation of CalendarCache.notifyDayChange. */
@xg.e_2(c = "com.elsadex.weldevikUP.ui.calendar.cache.CalendarCache", f = "CalendarCache.kt", l = 37, m = "notifyDayChange")
public final class DayChangeContinuation extends xg.c_2 {
  public Object result;
  public int label;
  public DayChangeContinuation(CalendarCache<Object> cache, vg.d_2<? super DayChangeContinuation> completion) { super((vg.d_2) completion); this.cache = cache; }
  public final CalendarCache<Object> cache;
  public int yearIndex;
  public int monthIndex;
  public int dayIndex;
  public Object snapshot;
  public Iterator iterator;
  /**
   * Stores the result and sets the sign bit of label. It then calls notifyDayChanged$default
   * again, passing zeros, null and this object.
   */
  @Override public final Object r(Object result) { this.result = result; this.label |= Integer.MIN_VALUE; return CalendarCache.notifyDayChanged$default(0, 0, 0, cache, null, this); }
}
