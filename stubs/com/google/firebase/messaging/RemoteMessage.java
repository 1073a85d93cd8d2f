// Stand-in for Firebase Messaging's com.google.firebase.messaging.RemoteMessage (not served): a
// push message read from the extras it arrives with ("gcm.notification.*" for the notification,
// the other plain keys for the data).
package com.google.firebase.messaging;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Bundle bundle;
    private Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        if (data == null) {
            Map<String, String> d = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object v = bundle.get(key);
                if (v instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    d.put(key, (String) v);
                }
            }
            data = d;
        }
        return data;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    public String getMessageId() {
        String id = bundle.getString("google.message_id");
        return id != null ? id : bundle.getString("message_id");
    }

    /** The notification part, or null when the message carries none. */
    public Notification getNotification() {
        String title = bundle.getString("gcm.notification.title"), body = bundle.getString("gcm.notification.body");
        String image = bundle.getString("gcm.notification.image");
        // Firebase builds a notification only when the "gcm.n.e" flag is "1", and it also reads
        // "gcm.n." keys; here any one of these three values is enough.
        if (title == null && body == null && image == null) return null;
        return new Notification(title, body, image);
    }

    public Intent toIntent() {
        return new Intent().putExtras(bundle);
    }

    public static final class Notification {
        private final String title, body, imageUrl;

        Notification(String title, String body, String imageUrl) {
            this.title = title;
            this.body = body;
            this.imageUrl = imageUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public Uri getImageUrl() {
            return imageUrl == null ? null : Uri.parse(imageUrl);
        }
    }
}
