/*
 * RecyclerView adapter for notification rows. Each row shows the title, an optional image loaded
 * with Glide, the date followed by its weekday name in parentheses, and text colours that depend
 * on whether the item is read. Row clicks use ActionClickListener with kind 0, which passes the
 * bound NotificationEntity itself to onItemClick rather than a position. Every bind sets text,
 * colours and image visibility in both branches, so a recycled row keeps nothing from its previous
 * item.
 */
package app.carousel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TripleViewBinding;
import app.entity.NotificationEntity;
import app.menu.listeners.NewsItemClickHandler;
import app.support.util.CommonUtils;
import app.dates.ParseDateKt;

import com.elsadex.instaxup.R;

import java.util.ArrayList;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NewsAdapter extends RecyclerView.Adapter {
   /**
    * Used both as Glide's context and for looking up colour resources.
    */
   public final Context context;
   public final ArrayList<NotificationEntity> items;
   public final Function1<NotificationEntity, Unit> onItemClick;

   public NewsAdapter(Context context, ArrayList items, NewsItemClickHandler onItemClick) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
      this.items = items;
      this.onItemClick = onItemClick;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      NewsAdapter.NewsViewHolder holder = (NewsAdapter.NewsViewHolder) viewHolder;
      Intrinsics.checkNotNullParameter(holder, "holder");
      Object item = this.items.get(position);
      Intrinsics.checkNotNullExpressionValue(item, "notificationData[position]");
      NotificationEntity notification = (NotificationEntity) item;
      TripleViewBinding binding = holder.binding;
      TextView titleView = (TextView) binding.thirdView;
      String title = notification.title;
      // A null title is shown as an empty string.
      titleView.setText(title == null ? "" : title);
      Context context = this.context;
      View imageView = binding.firstView;
      String imageUrl = notification.imageUrl;
      // Glide's into() returns its target, so this test amounts to whether imageUrl is null. With
      // a URL the image loads using DiskCacheStrategy.ALL and the view is shown; without one the
      // view is hidden.
      if ((imageUrl != null
            ? com.bumptech.glide.Glide.with(context).load(imageUrl).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into((ImageView) imageView)
            : null) == null) {
         View hiddenView = (ImageView) imageView;
         Intrinsics.checkNotNullExpressionValue(hiddenView, "imageNotification");
         hiddenView.setVisibility(View.GONE);
      } else {
         imageView.setVisibility(View.VISIBLE);
      }

      TextView dateView = (TextView) binding.secondView;
      String date = notification.date;
      // If the date string cannot be parsed, the current date is used in its place for both the
      // day and the weekday.
      Date parsedDate = ParseDateKt.parseDate(date);
      String day = CommonUtils.formatDateUtc(parsedDate == null ? new Date() : parsedDate, "yyyy/MM/dd");
      Date parsedWeekday = ParseDateKt.parseDate(date);
      // The weekday uses the EEEE pattern, so it is the full day name, placed in parentheses after
      // the yyyy/MM/dd day.
      dateView.setText(day + " (" + CommonUtils.formatDateUtc(parsedWeekday == null ? new Date() : parsedWeekday, "EEEE") + ")");
      // Read items use the listing date colour for both texts, unread items use
      // classic_background_color.
      if (notification.isRead) {
         titleView.setTextColor(context.getResources().getColor(R.color.camera_news_listing_screen_date_txt_color));
         dateView.setTextColor(context.getResources().getColor(R.color.camera_news_listing_screen_date_txt_color));
      } else {
         titleView.setTextColor(context.getResources().getColor(R.color.classic_background_color));
         dateView.setTextColor(context.getResources().getColor(R.color.classic_background_color));
      }

      holder.itemView.setOnClickListener(new ActionClickListener(0, this, notification));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_camera_news_layout, parent, false);
      int missingId = R.id.imageNotification;
      ImageView imageView = (ImageView) views.ViewFinder.find(R.id.imageNotification, view);
      if (imageView != null) {
         missingId = R.id.txtDate;
         TextView dateView = (TextView) views.ViewFinder.find(R.id.txtDate, view);
         if (dateView != null) {
            missingId = R.id.txtTitle;
            TextView titleView = (TextView) views.ViewFinder.find(R.id.txtTitle, view);
            if (titleView != null) {
               // The first, second and third binding slots hold the image, date and title,
               // matching the order in which onBindViewHolder reads them.
               return new NewsAdapter.NewsViewHolder(new TripleViewBinding((ConstraintLayout) view, imageView, dateView, titleView, 1));
            }
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static final class NewsViewHolder extends RecyclerView.ViewHolder {
      public final TripleViewBinding binding;

      public NewsViewHolder(TripleViewBinding binding) {
         super(binding.rootView);
         this.binding = binding;
      }
   }
}
