/*
 * Encodes an InferenceEvent as three tagged fields: the DetectionEvent as 1 under the name
 * logEventKey, eventCount as 2 and inferenceDurationStats as 3. The descriptors are built once at
 * class load, and encode adds them to the context in tag order.
 */
package app.encoding;

import androidx.appcompat.widget.u0_2;
import androidx.fragment.app.p_2;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import java.io.IOException;

public final class InferenceEventEncoder implements ObjectEncoder
{
    public static final FieldDescriptor eventCountDescriptor;
    public static final InferenceEventEncoder instance;
    public static final FieldDescriptor inferenceDurationStatsDescriptor;
    public static final FieldDescriptor logEventKeyDescriptor;
    
    static {
        instance = new InferenceEventEncoder();
        // The name logEventKey is kept as it stands; the value written under it is the whole
        // logEvent object.
        logEventKeyDescriptor = new FieldDescriptor("logEventKey", p_2.g(u0_2.h(Tagged.class, new FieldTag(1, EncoderDefaults.DEFAULT))));
        eventCountDescriptor = new FieldDescriptor("eventCount", p_2.g(u0_2.h(Tagged.class, new FieldTag(2, EncoderDefaults.DEFAULT))));
        inferenceDurationStatsDescriptor = new FieldDescriptor("inferenceDurationStats", p_2.g(u0_2.h(Tagged.class, new FieldTag(3, EncoderDefaults.DEFAULT))));
    }
    
    @Override
    public void encode(final Object value, final Object target) throws IOException {
        // The casts throw ClassCastException for other types.
        final InferenceEvent inferenceEvent = (InferenceEvent)value;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)target;
        // The nested DetectionEvent is handed to the context as an object, not flattened here.
        objectEncoderContext.add(InferenceEventEncoder.logEventKeyDescriptor, inferenceEvent.logEvent);
        objectEncoderContext.add(InferenceEventEncoder.eventCountDescriptor, inferenceEvent.eventCount);
        objectEncoderContext.add(InferenceEventEncoder.inferenceDurationStatsDescriptor, inferenceEvent.inferenceDurationStats);
    }
}
