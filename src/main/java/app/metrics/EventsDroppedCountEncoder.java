/*
 * Encodes an EventsDroppedCount value as two fields: the numeric count and the reason. The field
 * specs are built once in the static block and are read by the shared instance on every encode
 * call.
 */
package app.metrics;

import java.io.IOException;
import java.util.HashMap;

import logmetrics.EventsDroppedCount;

public final class EventsDroppedCountEncoder implements encoders.ValueEncoder {
    public static final EventsDroppedCountEncoder instance = new EventsDroppedCountEncoder();

    public static final encoders.FieldSpec eventsDroppedCountField;
    public static final encoders.FieldSpec reasonField;

    static {
        // The count field is given ProtoTagValue 1 and the reason field ProtoTagValue 3, so the
        // value 2 is not used here.
        HashMap map = androidx.fragment.app.a_2.h(protofields.ProtoTag.class, new protofields.ProtoTagValue(1));
        eventsDroppedCountField = new encoders.FieldSpec("eventsDroppedCount", androidx.fragment.app.p_2.g(map));
        HashMap map1 = androidx.fragment.app.a_2.h(protofields.ProtoTag.class, new protofields.ProtoTagValue(3));
        reasonField = new encoders.FieldSpec("reason", androidx.fragment.app.p_2.g(map1));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        EventsDroppedCount eventsDroppedCount = (EventsDroppedCount) obj;
        encoders.EncodingContext context = (encoders.EncodingContext) obj2;
        // The count goes through addLong as a primitive long, while the reason goes through the
        // general add for objects.
        context.addLong(eventsDroppedCountField, eventsDroppedCount.count);
        context.add(reasonField, eventsDroppedCount.reason);
    }
}
