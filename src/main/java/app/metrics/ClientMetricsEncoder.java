/*
 * Encodes a ClientMetrics value by casting the first argument and adding its getClientMetrics()
 * result to the encoding context under the field named clientMetrics.
 */
package app.metrics;

import java.io.IOException;

public final class ClientMetricsEncoder implements encoders.ValueEncoder {
    public static final ClientMetricsEncoder instance = new ClientMetricsEncoder();

    /**
     * Unlike its sibling encoders, this field is built by name alone, with no ProtoTag map.
     */
    public static final encoders.FieldSpec clientMetricsField = encoders.FieldSpec.named("clientMetrics");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ClientMetrics clientMetrics = (ClientMetrics) obj;
        ((encoders.EncodingContext) obj2).add(clientMetricsField, clientMetrics.getClientMetrics());
    }
}
