// Stand-in for Firebase Analytics' com.google.firebase.analytics.FirebaseAnalytics (not served; an
// analytics service is not rebuilt here): events and user properties go to logcat (tag "FA"),
// only while collection is enabled.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private boolean enabled = true;
    private String userId;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        if (enabled) Log.d("FA", "event " + name + " " + params + (userId != null ? " user " + userId : ""));
    }

    public void setUserProperty(String name, String value) {
        if (enabled) Log.d("FA", "user property " + name + "=" + value);
    }

    public void setUserId(String id) {
        this.userId = id;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
