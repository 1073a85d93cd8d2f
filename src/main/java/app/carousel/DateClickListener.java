/*
 * Click listener for one date row. It keeps the adapter and the row position captured at bind
 * time, reads adapter.dates at that index when tapped, and passes the entry to onDateClick. If the
 * list has shrunk since binding, the lookup throws IndexOutOfBoundsException.
 */
package app.carousel;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DateClickListener implements View.OnClickListener {
   public final DateTimeAdapter adapter;
   public final int position;

   public DateClickListener(DateTimeAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      DateTimeAdapter adapter = this.adapter;
      Intrinsics.checkNotNullParameter(adapter, "this$0");
      Object date = adapter.dates.get(this.position);
      Intrinsics.checkNotNullExpressionValue(date, "dataList[position]");
      ((Function1) adapter.onDateClick).invoke(date);
   }
}
