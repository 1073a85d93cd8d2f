/*
 * Stand-in for Firebase In-App Messaging (not served): campaigns come from Google's servers,
 * which this machine can't reach, so no message is ever displayed. Listeners are kept as the SDK
 * keeps them.
 */
package com.google.firebase.inappmessaging;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    public final Set<FirebaseInAppMessagingClickListener> clickListeners = new LinkedHashSet<>();
    public final Set<FirebaseInAppMessagingDismissListener> dismissListeners = new LinkedHashSet<>();
    public final Set<FirebaseInAppMessagingImpressionListener> impressionListeners = new LinkedHashSet<>();

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public void addClickListener(FirebaseInAppMessagingClickListener listener) {
        clickListeners.add(listener);
    }

    public void addDismissListener(FirebaseInAppMessagingDismissListener listener) {
        dismissListeners.add(listener);
    }

    public void addImpressionListener(FirebaseInAppMessagingImpressionListener listener) {
        impressionListeners.add(listener);
    }
}
