/*
 * Encodes a LogEventDropped value by writing its log source and its droppedEvents member into the
 * encoding context. The two field specs are created once, in the static block, before any encode
 * call can read them.
 */
package app.metrics;

import java.io.IOException;
import java.util.HashMap;

import logmetrics.LogEventDropped;

public final class LogEventDroppedEncoder implements encoders.ValueEncoder {
    public static final LogEventDroppedEncoder instance = new LogEventDroppedEncoder();

    public static final encoders.FieldSpec logSourceField;
    public static final encoders.FieldSpec logEventDroppedField;

    static {
        // The log source is given ProtoTagValue 1 and the dropped events ProtoTagValue 2; each map
        // is passed through p_2.g when its FieldSpec is built.
        HashMap map = androidx.fragment.app.a_2.h(protofields.ProtoTag.class, new protofields.ProtoTagValue(1));
        logSourceField = new encoders.FieldSpec("logSource", androidx.fragment.app.p_2.g(map));
        HashMap map1 = androidx.fragment.app.a_2.h(protofields.ProtoTag.class, new protofields.ProtoTagValue(2));
        logEventDroppedField = new encoders.FieldSpec("logEventDropped", androidx.fragment.app.p_2.g(map1));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        LogEventDropped logEventDropped = (LogEventDropped) obj;
        encoders.EncodingContext context = (encoders.EncodingContext) obj2;
        context.add(logSourceField, logEventDropped.logSource);
        // The member is droppedEvents, but it is written under the field named logEventDropped.
        context.add(logEventDroppedField, logEventDropped.droppedEvents);
    }
}
