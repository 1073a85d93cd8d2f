/*
 * Holds one static EventRelay typed to Object, shared through this class by all its callers.
 */
package app.album.events;

import eventbus.EventRelay;

public final class EventBusHolder {
    public static final EventRelay<Object> eventBus = new EventRelay<>();
}
