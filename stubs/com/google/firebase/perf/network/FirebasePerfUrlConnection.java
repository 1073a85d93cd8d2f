package com.google.firebase.perf.network;

import java.net.URLConnection;

/**
 * Stand-in for Firebase Performance's FirebasePerfUrlConnection (not served here): instrument
 * hands back the connection it is given, unmeasured. Minimal copy written by the "menu" helper;
 * the "stubs" helper owns this package.
 */
public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(URLConnection connection) {
        return connection;
    }
}
