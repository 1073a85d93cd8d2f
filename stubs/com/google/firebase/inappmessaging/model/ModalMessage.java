/* Stand-in for the Firebase In-App Messaging model (see FirebaseInAppMessaging): a plain value class. */
package com.google.firebase.inappmessaging.model;

import java.util.Map;

public class ModalMessage extends InAppMessage {
    private final Text title;
    private final Text body;
    private final ImageData imageData;
    private final Action action;

    public ModalMessage(Text title, Text body, ImageData imageData, Action action, Map<String, String> data) {
        super(data);
        this.title = title;
        this.body = body;
        this.imageData = imageData;
        this.action = action;
    }

    public Text getTitle() {
        return title;
    }

    public Text getBody() {
        return body;
    }

    public ImageData getImageData() {
        return imageData;
    }

    public Action getAction() {
        return action;
    }
}
