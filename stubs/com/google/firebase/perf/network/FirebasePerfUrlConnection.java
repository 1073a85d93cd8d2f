// Stand-in for Firebase Performance's com.google.firebase.perf.network.FirebasePerfUrlConnection
// (not served; no performance service here): the connection is handed back unmeasured.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
