// Stand-in for Google Analytics' com.google.android.gms.analytics.GoogleAnalytics (play-services-
// analytics, not served; an analytics service is not rebuilt here): it keeps the app-wide opt-out
// that the app sets. It holds no hits, so opting out has nothing to drop.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private volatile boolean appOptOut;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    public void setAppOptOut(boolean optOut) {
        appOptOut = optOut;
    }
}
