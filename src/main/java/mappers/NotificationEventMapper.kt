package mappers

import app.album.events.NotificationBadgeEvent
import io.reactivex.rxjava3.functions.Function

/** Casts an event that NotificationEventFilter let through to its type. */
object NotificationEventMapper : Function<Any, NotificationBadgeEvent> {
    override fun apply(event: Any): NotificationBadgeEvent = event as NotificationBadgeEvent
}
