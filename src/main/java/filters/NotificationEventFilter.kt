package filters

import app.album.events.NotificationBadgeEvent
import io.reactivex.rxjava3.functions.Predicate

/** Lets only the unread-news events of the app's event bus through. */
object NotificationEventFilter : Predicate<Any> {
    override fun test(event: Any): Boolean = event is NotificationBadgeEvent
}
