/*
 * Handles a notification badge event by making the unread indicator on the menu screen visible.
 * The event's contents are not read, so every event of this type shows the badge.
 */
package app.menu.listeners;

import android.view.View;

import com.elsadex.weldevikUP.ui.menu.MenuActivity;

import app.binding.MenuBinding2;
import app.album.events.NotificationBadgeEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UnreadNotificationHandler extends Lambda implements Function1 {

  public final MenuActivity activity;

  @Override
  public final Object invoke(final Object o) {
    // An argument that is not a NotificationBadgeEvent makes this cast throw ClassCastException.
    final NotificationBadgeEvent event = (NotificationBadgeEvent)o;
    MenuBinding2 binding = this.activity.binding;
    // The activity's binding must be set before events arrive. If it is null, this throws with the
    // property name.
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    View unreadBadge = binding.imgUnreadNotification;
    // Nothing here hides the badge again.
    unreadBadge.setVisibility(View.VISIBLE);
    return Unit.INSTANCE;
  }

  public UnreadNotificationHandler(final MenuActivity activity) {
    // super(1) gives the lambda an arity of one argument.
    super(1);
    this.activity = activity;
  }
}
