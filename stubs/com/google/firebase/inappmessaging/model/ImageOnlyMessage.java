/* Stand-in for the Firebase In-App Messaging model (see FirebaseInAppMessaging): a plain value class. */
package com.google.firebase.inappmessaging.model;

import java.util.Map;

public class ImageOnlyMessage extends InAppMessage {
    private final ImageData imageData;
    private final Action action;

    public ImageOnlyMessage(ImageData imageData, Action action, Map<String, String> data) {
        super(data);
        this.imageData = imageData;
        this.action = action;
    }

    public ImageData getImageData() {
        return imageData;
    }

    public Action getAction() {
        return action;
    }
}
