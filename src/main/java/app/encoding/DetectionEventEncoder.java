/*
 * Encodes a DetectionEvent as four tagged fields: errorCode as 1, isColdCall as 2, imageInfo as 3
 * and detectorOptions as 4. The descriptors are built once at class load from a FieldTag on the
 * default encoding. encode then adds them to the context in tag order.
 */
package app.encoding;

import androidx.appcompat.widget.u0_2;
import androidx.fragment.app.p_2;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import java.io.IOException;

public final class DetectionEventEncoder implements ObjectEncoder
{
    public static final FieldDescriptor detectorOptionsDescriptor;
    public static final FieldDescriptor errorCodeDescriptor;
    public static final FieldDescriptor imageInfoDescriptor;
    public static final DetectionEventEncoder instance;
    public static final FieldDescriptor isColdCallDescriptor;
    
    static {
        instance = new DetectionEventEncoder();
        // Each descriptor pairs a field name string with a tag number built from FieldTag and
        // EncoderDefaults.DEFAULT.
        errorCodeDescriptor = new FieldDescriptor("errorCode", p_2.g(u0_2.h(Tagged.class, new FieldTag(1, EncoderDefaults.DEFAULT))));
        isColdCallDescriptor = new FieldDescriptor("isColdCall", p_2.g(u0_2.h(Tagged.class, new FieldTag(2, EncoderDefaults.DEFAULT))));
        imageInfoDescriptor = new FieldDescriptor("imageInfo", p_2.g(u0_2.h(Tagged.class, new FieldTag(3, EncoderDefaults.DEFAULT))));
        detectorOptionsDescriptor = new FieldDescriptor("detectorOptions", p_2.g(u0_2.h(Tagged.class, new FieldTag(4, EncoderDefaults.DEFAULT))));
    }
    
    @Override
    public void encode(final Object value, final Object target) throws IOException {
        // The casts throw ClassCastException for other types before any field is added.
        final DetectionEvent detectionEvent = (DetectionEvent)value;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)target;
        objectEncoderContext.add(DetectionEventEncoder.errorCodeDescriptor, detectionEvent.errorCode);
        objectEncoderContext.add(DetectionEventEncoder.isColdCallDescriptor, detectionEvent.isColdCall);
        // DetectionEvent has no image field, so tag 3 always receives null.
        objectEncoderContext.add(DetectionEventEncoder.imageInfoDescriptor, null);
        objectEncoderContext.add(DetectionEventEncoder.detectorOptionsDescriptor, detectionEvent.detectorOptions);
    }
}
