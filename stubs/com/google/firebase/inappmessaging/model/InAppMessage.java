// Stand-in for Firebase In-App Messaging's com.google.firebase.inappmessaging.model.InAppMessage (not served): a campaign's
// message, with its kind and the data (campaign_id, event_type ...) that came with it.
package com.google.firebase.inappmessaging.model;

import java.util.Map;

public abstract class InAppMessage {
    private final MessageType messageType;
    private final Map<String, String> data;

    protected InAppMessage(MessageType messageType, Map<String, String> data) {
        this.messageType = messageType;
        this.data = data;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    public Map<String, String> getData() {
        return data;
    }
}
