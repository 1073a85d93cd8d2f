// Stand-in for Firebase In-App Messaging's com.google.firebase.inappmessaging.model.CardMessage (not served).
package com.google.firebase.inappmessaging.model;

import java.util.Map;

/**
 * Unlike the SDK's CardMessage, this stub keeps no landscape image or background hex color.
 */
public final class CardMessage extends InAppMessage {
    private final Text title, body;
    private final ImageData portraitImageData;
    private final Action primaryAction, secondaryAction;

    public CardMessage(Text title, Text body, ImageData portraitImageData, Action primaryAction, Action secondaryAction, Map<String, String> data) {
        super(MessageType.CARD, data);
        this.title = title;
        this.body = body;
        this.portraitImageData = portraitImageData;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    public Text getTitle() {
        return title;
    }

    public Text getBody() {
        return body;
    }

    public ImageData getPortraitImageData() {
        return portraitImageData;
    }

    public Action getPrimaryAction() {
        return primaryAction;
    }

    public Action getSecondaryAction() {
        return secondaryAction;
    }
}
