// Stand-in for Firebase Performance's com.google.firebase.perf.network.NetworkRequestMetricBuilderUtil
// (not served; no performance service here): a failed request is marked as a client error.
package com.google.firebase.perf.network;

import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;

public final class NetworkRequestMetricBuilderUtil {
    private NetworkRequestMetricBuilderUtil() {
    }

    public static void logError(NetworkRequestMetricBuilder builder) {
        builder.setNetworkClientErrorReason();
    }
}
