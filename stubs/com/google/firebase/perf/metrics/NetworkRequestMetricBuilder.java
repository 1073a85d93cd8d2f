// Stand-in for Firebase Performance's com.google.firebase.perf.metrics.NetworkRequestMetricBuilder
// (not served; no performance service here): it keeps what is measured of one request.
package com.google.firebase.perf.metrics;

public final class NetworkRequestMetricBuilder {
    long timeToResponseCompletedMicros;
    boolean clientError;

    public NetworkRequestMetricBuilder setTimeToResponseCompletedMicros(long micros) {
        timeToResponseCompletedMicros = micros;
        return this;
    }

    public void setNetworkClientErrorReason() {
        clientError = true;
    }
}
