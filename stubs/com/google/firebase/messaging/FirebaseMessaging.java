// Stand-in for Firebase Messaging's com.google.firebase.messaging.FirebaseMessaging (not served;
// no push server here): the registration token is made here, random, once per process until
// deleted; topics are kept in a set.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private final Set<String> topics = new CopyOnWriteArraySet<>();
    private String token;
    private boolean autoInitEnabled = true;
    private boolean deliveryMetricsExportToBigQuery;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    public synchronized Task<String> getToken() {
        // The token is a UUID without its dashes, 32 hex digits, where FCM issues its token from a
        // server.
        if (token == null) token = UUID.randomUUID().toString().replace("-", "");
        return Tasks.forResult(token);
    }

    public synchronized Task<Void> deleteToken() {
        token = null;
        return Tasks.forResult(null);
    }

    /**
     * The topic reaches no server here, unlike FCM, so no topic message ever arrives.
     */
    public Task<Void> subscribeToTopic(String topic) {
        topics.add(topic);
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        topics.remove(topic);
        return Tasks.forResult(null);
    }

    public boolean isAutoInitEnabled() {
        return autoInitEnabled;
    }

    public void setAutoInitEnabled(boolean enable) {
        autoInitEnabled = enable;
    }

    public void setDeliveryMetricsExportToBigQuery(boolean enable) {
        deliveryMetricsExportToBigQuery = enable;
    }
}
