/*
 * Encodes a ClientStorage value as a single field, writing its storageMetrics member into the
 * encoding context under storageMetricsField. Callers use the shared instance.
 */
package app.metrics;

import java.io.IOException;
import java.util.HashMap;

import logmetrics.ClientStorage;

public final class ClientStorageEncoder implements encoders.ValueEncoder {
    public static final ClientStorageEncoder instance = new ClientStorageEncoder();

    public static final encoders.FieldSpec storageMetricsField;

    static {
        // The field pairs the ProtoTag class with ProtoTagValue 1; that map is passed through
        // p_2.g before the FieldSpec is built.
        HashMap map = androidx.fragment.app.a_2.h(protofields.ProtoTag.class, new protofields.ProtoTagValue(1));
        storageMetricsField = new encoders.FieldSpec("storageMetrics", androidx.fragment.app.p_2.g(map));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        encoders.EncodingContext context = (encoders.EncodingContext) obj2;
        context.add(storageMetricsField, ((ClientStorage) obj).storageMetrics);
    }
}
