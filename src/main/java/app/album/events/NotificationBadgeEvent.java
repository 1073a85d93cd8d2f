/*
 * Carries one boolean telling whether a notification was received; the no-argument constructor
 * defaults it to true, and equals, hashCode and toString use only that flag.
 */
package app.album.events;

public final class NotificationBadgeEvent {
    public final boolean notificationReceived;

    public NotificationBadgeEvent() {
        this(true);
    }

    public NotificationBadgeEvent(boolean notificationReceived) {
        this.notificationReceived = notificationReceived;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotificationBadgeEvent)) {
            return false;
        }
        if (this.notificationReceived != ((NotificationBadgeEvent) other).notificationReceived) {
            return false;
        }
        return true;
    }

    /**
     * Gives 1 when notificationReceived is true and 0 when false, since the starting 1 is replaced
     * by 0 only on the false branch.
     */
    public final int hashCode() {
        boolean received = this.notificationReceived;
        int hash = 1;
        if (!received) {
            hash = received ? 1 : 0;
        }
        return hash;
    }

    public final String toString() {
        return "NotificationBadgeEvent(notificationReceived=" + this.notificationReceived + ")";
    }
}
