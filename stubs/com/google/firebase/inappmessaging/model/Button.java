/* Stand-in for the Firebase In-App Messaging model (see FirebaseInAppMessaging): a plain value class. */
package com.google.firebase.inappmessaging.model;

public class Button {
    private final Text text;

    public Button(Text text) {
        this.text = text;
    }

    public Text getText() {
        return text;
    }
}
