// Stand-in for Firebase In-App Messaging's FirebaseInAppMessaging (not served; campaigns come from a server that can't
// be had here, so no message is ever shown): keeps the listeners and the display component.
package com.google.firebase.inappmessaging;

import java.util.concurrent.CopyOnWriteArraySet;

public final class FirebaseInAppMessaging {
    private static FirebaseInAppMessaging instance;
    private final CopyOnWriteArraySet<FirebaseInAppMessagingImpressionListener> impressionListeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<FirebaseInAppMessagingClickListener> clickListeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<FirebaseInAppMessagingDismissListener> dismissListeners = new CopyOnWriteArraySet<>();
    private FirebaseInAppMessagingDisplay display;
    private boolean suppressed;

    private FirebaseInAppMessaging() {
    }

    public static synchronized FirebaseInAppMessaging getInstance() {
        if (instance == null) instance = new FirebaseInAppMessaging();
        return instance;
    }

    public void addImpressionListener(FirebaseInAppMessagingImpressionListener listener) {
        impressionListeners.add(listener);
    }

    public void addClickListener(FirebaseInAppMessagingClickListener listener) {
        clickListeners.add(listener);
    }

    public void addDismissListener(FirebaseInAppMessagingDismissListener listener) {
        dismissListeners.add(listener);
    }

    public void removeImpressionListener(FirebaseInAppMessagingImpressionListener listener) {
        impressionListeners.remove(listener);
    }

    public void removeClickListener(FirebaseInAppMessagingClickListener listener) {
        clickListeners.remove(listener);
    }

    public void removeDismissListener(FirebaseInAppMessagingDismissListener listener) {
        dismissListeners.remove(listener);
    }

    public void setMessageDisplayComponent(FirebaseInAppMessagingDisplay display) {
        this.display = display;
    }

    public void clearDisplayListener() {
        this.display = null;
    }

    public void setMessagesSuppressed(Boolean suppressed) {
        this.suppressed = Boolean.TRUE.equals(suppressed);
    }

    public boolean areMessagesSuppressed() {
        return suppressed;
    }

    /** Campaign triggers are matched on the server; with none here, an event shows nothing. */
    public void triggerEvent(String eventName) {
    }
}
