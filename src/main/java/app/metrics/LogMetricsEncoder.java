/*
 * Encodes a LogMetrics value as four fields: window, logSourceMetrics, globalMetrics and
 * appNamespace. Each field spec is built once, in the static block, from a map that pairs the
 * ProtoTag class with a ProtoTagValue numbered 1 to 4. The shared instance then writes the
 * object's four members into the encoding context.
 */
package app.metrics;

import java.io.IOException;
import java.util.HashMap;

import logmetrics.LogMetrics;

public final class LogMetricsEncoder implements encoders.ValueEncoder {
    public static final LogMetricsEncoder instance = new LogMetricsEncoder();

    public static final encoders.FieldSpec windowField;
    public static final encoders.FieldSpec logSourceMetricsField;
    public static final encoders.FieldSpec globalMetricsField;

    public static final encoders.FieldSpec appNamespaceField;

    static {
        // Numbers go in declaration order: window 1, logSourceMetrics 2, globalMetrics 3,
        // appNamespace 4. Changing a number changes the FieldSpec that the context receives for
        // that member.
        HashMap map = androidx.fragment.app.a_2.h(protofields.ProtoTag.class, new protofields.ProtoTagValue(1));
        windowField = new encoders.FieldSpec("window", androidx.fragment.app.p_2.g(map));
        HashMap map1 = androidx.fragment.app.a_2.h(protofields.ProtoTag.class, new protofields.ProtoTagValue(2));
        logSourceMetricsField = new encoders.FieldSpec("logSourceMetrics", androidx.fragment.app.p_2.g(map1));
        HashMap map2 = androidx.fragment.app.a_2.h(protofields.ProtoTag.class, new protofields.ProtoTagValue(3));
        globalMetricsField = new encoders.FieldSpec("globalMetrics", androidx.fragment.app.p_2.g(map2));
        HashMap map3 = androidx.fragment.app.a_2.h(protofields.ProtoTag.class, new protofields.ProtoTagValue(4));
        appNamespaceField = new encoders.FieldSpec("appNamespace", androidx.fragment.app.p_2.g(map3));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        LogMetrics logMetrics = (LogMetrics) obj;
        encoders.EncodingContext context = (encoders.EncodingContext) obj2;
        // All four members go through the general add, including window, whose own type has a
        // separate encoder in this package (TimeWindowEncoder).
        context.add(windowField, logMetrics.window);
        context.add(logSourceMetricsField, logMetrics.logSourceMetrics);
        context.add(globalMetricsField, logMetrics.globalMetrics);
        context.add(appNamespaceField, logMetrics.appNamespace);
    }
}
