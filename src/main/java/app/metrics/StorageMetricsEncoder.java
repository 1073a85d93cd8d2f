/*
 * Encodes a StorageMetrics value as two long fields, the current cache size and the maximum cache
 * size, both in bytes. The field specs are built once in the static block and are used by the
 * shared instance.
 */
package app.metrics;

import java.io.IOException;
import java.util.HashMap;

import logmetrics.StorageMetrics;

public final class StorageMetricsEncoder implements encoders.ValueEncoder {
    public static final StorageMetricsEncoder instance = new StorageMetricsEncoder();

    public static final encoders.FieldSpec currentCacheSizeField;
    public static final encoders.FieldSpec maxCacheSizeField;

    static {
        // Current size gets ProtoTagValue 1 and maximum size ProtoTagValue 2; each map is passed
        // through p_2.g when its FieldSpec is built.
        HashMap map = androidx.fragment.app.a_2.h(protofields.ProtoTag.class, new protofields.ProtoTagValue(1));
        currentCacheSizeField = new encoders.FieldSpec("currentCacheSizeBytes", androidx.fragment.app.p_2.g(map));
        HashMap map1 = androidx.fragment.app.a_2.h(protofields.ProtoTag.class, new protofields.ProtoTagValue(2));
        maxCacheSizeField = new encoders.FieldSpec("maxCacheSizeBytes", androidx.fragment.app.p_2.g(map1));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        StorageMetrics storageMetrics = (StorageMetrics) obj;
        encoders.EncodingContext context = (encoders.EncodingContext) obj2;
        // Both sizes go through addLong, so they are written as primitive longs rather than boxed
        // objects.
        context.addLong(currentCacheSizeField, storageMetrics.currentCacheSizeBytes);
        context.addLong(maxCacheSizeField, storageMetrics.maxCacheSizeBytes);
    }
}
