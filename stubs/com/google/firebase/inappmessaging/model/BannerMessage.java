// Stand-in for Firebase In-App Messaging's com.google.firebase.inappmessaging.model.BannerMessage (not served).
package com.google.firebase.inappmessaging.model;

import java.util.Map;

/**
 * Unlike the SDK's BannerMessage, this stub keeps no background hex color.
 */
public final class BannerMessage extends InAppMessage {
    private final Text title, body;
    private final ImageData imageData;
    private final Action action;

    public BannerMessage(Text title, Text body, ImageData imageData, Action action, Map<String, String> data) {
        super(MessageType.BANNER, data);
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
