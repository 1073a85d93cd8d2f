// Stand-in for Firebase Performance's com.google.firebase.perf.util.Timer (not served; no
// performance service here): it measures from its creation.
package com.google.firebase.perf.util;

public final class Timer {
    private final long startNanos = System.nanoTime();

    public long getDurationMicros() {
        return (System.nanoTime() - startNanos) / 1000L;
    }
}
