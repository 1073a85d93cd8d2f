/*
 * Makes the unread-notification marker in the activity's layout visible when a
 * NotificationBadgeEvent arrives. The event's contents are not read, and nothing here hides the
 * marker again.
 */
package app.topscreen;

import android.view.View;

import app.album.events.NotificationBadgeEvent;

import com.elsadex.weldevikUP.ui.topscreen.TopScreenActivity;

public final class UnreadNotificationHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final TopScreenActivity activity;

  public UnreadNotificationHandler(TopScreenActivity activity) {
    super(1);
    this.activity = activity;
  }

  public final void invoke(NotificationBadgeEvent it) {
    activity.layoutBinding.imgUnreadNotification.setVisibility(View.VISIBLE);
  }

  /**
   * This is the generic Function1 entry. p1 must be a NotificationBadgeEvent, or the cast throws.
   */
  @Override
  public final Object invoke(Object p1) {
    this.invoke((NotificationBadgeEvent) p1);
    return kotlin.Unit.INSTANCE;
  }
}
