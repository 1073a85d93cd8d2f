/*
 * Runs with a tapped news item from the listing: it opens the detail screen for that item, then
 * logs a "settings_info" analytics event about it. The item travels in the intent together with a
 * flag saying it came from the list. The same three optional values (title, received date and
 * event type) go both into an Android Bundle and into a BundleBuilder, each only when present.
 * Both are then passed to a single logEvent call.
 */
package app.menu.listeners;

import app.dates.ParseDateKt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elsadex.weldevikUP.ui.menu.NewsDetailActivity;
import com.elsadex.weldevikUP.ui.menu.NewsListingActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import analytics.AnalyticsLogger;
import app.entity.NotificationEntity;
import tracking.BundleBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NewsItemClickHandler extends Lambda implements Function1 {

  public final NewsListingActivity activity;

  @Override
  public final Object invoke(final Object item) {
    // The argument must be a NotificationEntity, otherwise the cast throws ClassCastException.
    NotificationEntity notificationItem = (NotificationEntity)item;
    Context context = this.activity;
    Intent intent = new Intent(context, NewsDetailActivity.class);
    intent.putExtra("NOTIFICATION_DATA", notificationItem);
    intent.putExtra("IS_FROM_LIST", true);
    context.startActivity(intent);

    // Makes sure the shared logger exists before logging.
    AnalyticsLogger.Companion.getInstance();
    // When parseDate yields null, the received_date key is left out of both the bundle and the
    // properties.
    Date date = ParseDateKt.parseDate(notificationItem.date);
    Bundle bundle = new Bundle();
    String title = notificationItem.title;
    if (title != null) {
      bundle.putString("title", title);
    }

    if (date != null) {
      // The date is formatted as a four-digit year followed by a two-digit month and day, with no
      // separators, using the device's default locale.
      String receivedDate = (new SimpleDateFormat("yyyyMMdd", Locale.getDefault())).format(date);
      bundle.putString("received_date", receivedDate);
    }

    String eventType = notificationItem.eventType;
    if (eventType != null) {
      bundle.putString("event_type", eventType);
    }

    BundleBuilder properties = new BundleBuilder();
    if (title != null) {
      // BundleBuilder.put takes the value first and the key second, the reverse of
      // Bundle.putString.
      properties.put(title, "title");
    }

    if (date != null) {
      String receivedDate = (new SimpleDateFormat("yyyyMMdd", Locale.getDefault())).format(date);
      properties.put(receivedDate, "received_date");
    }

    if (eventType != null) {
      properties.put(eventType, "event_type");
    }

    AnalyticsLogger.logEvent("settings_info", bundle, properties);

    return Unit.INSTANCE;
  }

  public NewsItemClickHandler(final NewsListingActivity activity) {
    // super(1) gives the lambda an arity of one argument.
    super(1);
    this.activity = activity;
  }
}
