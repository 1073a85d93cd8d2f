/*
 * RecyclerView adapter that shows each DateTagEntity as one text row holding its date and time,
 * formatted in UTC to minute precision. On every bind it attaches a DateClickListener holding this
 * adapter and the position, and that listener later hands the entry at that position to
 * onDateClick. The list is kept by reference, so the owner must notify the adapter after changing
 * it.
 */
package app.carousel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TitleBinding2;
import app.database.DateTagEntity;
import app.datetag.DateTagSelectListener;
import app.support.util.CommonUtils;

import com.elsadex.instaxup.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DateTimeAdapter extends RecyclerView.Adapter {
   /**
    * The constructor stores the caller's list directly, so outside edits show up here.
    */
   public final ArrayList<DateTagEntity> dates;
   public final Function1<DateTagEntity, Unit> onDateClick;

   public DateTimeAdapter(ArrayList dates, DateTagSelectListener onDateClick) {
      this.dates = dates;
      this.onDateClick = onDateClick;
   }

   @Override
   public int getItemCount() {
      return this.dates.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      DateTimeAdapter.DateTimeViewHolder holder = (DateTimeAdapter.DateTimeViewHolder) viewHolder;
      Intrinsics.checkNotNullParameter(holder, "holder");
      TitleBinding2 binding = holder.binding;
      // The pattern keeps minutes and drops seconds, and the date is formatted in UTC rather than
      // local time.
      binding.titleText.setText(CommonUtils.formatDateUtc(this.dates.get(position).date, "yyyy-MM-dd HH:mm"));
      // A new listener replaces the previous one on each bind, so a recycled holder clicks through
      // to its current position.
      DateClickListener listener = new DateClickListener(this, position);
      binding.titleText.setOnClickListener(listener);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_date_and_time_layout, parent, false);
      TextView titleView = (TextView) views.ViewFinder.find(R.id.txtDateAndTime, view);
      if (titleView == null) {
         String resourceName = view.getResources().getResourceName(R.id.txtDateAndTime);
         // A layout without txtDateAndTime fails here, and the message names the resource that is
         // missing.
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      return new DateTimeAdapter.DateTimeViewHolder(new TitleBinding2((ConstraintLayout) view, titleView));
   }

   public static final class DateTimeViewHolder extends RecyclerView.ViewHolder {
      public final TitleBinding2 binding;

      public DateTimeViewHolder(TitleBinding2 binding) {
         super(binding.rootView);
         this.binding = binding;
      }
   }
}
