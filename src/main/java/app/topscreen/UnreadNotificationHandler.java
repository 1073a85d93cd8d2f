package app.topscreen;

import app.album.events.NotificationBadgeEvent;

import com.elsadex.weldevikUP.ui.topscreen.TopScreenActivity;

public final class UnreadNotificationHandler extends eh.k_2 implements dh.l_2 {
  public final TopScreenActivity activity;

  public UnreadNotificationHandler(TopScreenActivity activity) {
    super(1);
    this.activity = activity;
  }

  public final void invoke(NotificationBadgeEvent it) {
    // Any event shows the badge; the event content is ignored.
    activity.layoutBinding.imgUnreadNotification.setVisibility(0);
  }

  @Override
  public final Object invoke(Object p1) {
    this.invoke((NotificationBadgeEvent) p1);
    return sg.i.a;
  }
}
