/* Stand-in for the Firebase In-App Messaging model (see FirebaseInAppMessaging): a plain value class. */
package com.google.firebase.inappmessaging.model;

import java.util.Map;

public abstract class InAppMessage {
    private final Map<String, String> data;

    protected InAppMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
