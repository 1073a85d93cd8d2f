/*
 * Encodes a TimeWindow as two long fields, its start and end in milliseconds. The field specs are
 * built once in the static block, and the shared instance writes both values on each encode call.
 */
package app.metrics;

import java.io.IOException;
import java.util.HashMap;

import logmetrics.TimeWindow;

public final class TimeWindowEncoder implements encoders.ValueEncoder {
    public static final TimeWindowEncoder instance = new TimeWindowEncoder();

    public static final encoders.FieldSpec startMsField;
    public static final encoders.FieldSpec endMsField;

    static {
        // startMs gets ProtoTagValue 1 and endMs ProtoTagValue 2; each map is passed through p_2.g
        // when its FieldSpec is built.
        HashMap map = androidx.fragment.app.a_2.h(protofields.ProtoTag.class, new protofields.ProtoTagValue(1));
        startMsField = new encoders.FieldSpec("startMs", androidx.fragment.app.p_2.g(map));
        HashMap map1 = androidx.fragment.app.a_2.h(protofields.ProtoTag.class, new protofields.ProtoTagValue(2));
        endMsField = new encoders.FieldSpec("endMs", androidx.fragment.app.p_2.g(map1));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        TimeWindow timeWindow = (TimeWindow) obj;
        encoders.EncodingContext context = (encoders.EncodingContext) obj2;
        // The start is written before the end. The encoder does not check that start is less than
        // or equal to end.
        context.addLong(startMsField, timeWindow.startMs);
        context.addLong(endMsField, timeWindow.endMs);
    }
}
