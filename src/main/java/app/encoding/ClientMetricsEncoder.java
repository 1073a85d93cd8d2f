/*
 * Encodes ClientMetrics values for an ObjectEncoderContext through one shared instance. Loading
 * the class builds a chain of field tags numbered 1 to 12. Each nested nextTag call takes the next
 * number and the same default encoding. encode casts its two arguments to the value type and the
 * context type.
 */
package app.encoding;

import androidx.appcompat.widget.u0_2;
import androidx.recyclerview.widget.k_2;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import util.ImageRotationUtils;

public final class ClientMetricsEncoder implements ObjectEncoder
{
    /**
     * Single shared encoder; the class declares no state, so one object can serve every caller.
     */
    public static final ClientMetricsEncoder instance = new ClientMetricsEncoder();

    static {
        // One EncoderDefaults value is reused for every tag, so all twelve fields share the same
        // encoding.
        final EncoderDefaults encoding = EncoderDefaults.DEFAULT;
        // Tags fields 1 to 12 in order; the result is not kept.
        k_2.f(u0_2.h(Tagged.class,
                ImageRotationUtils.nextTag(u0_2.h(Tagged.class,
                ImageRotationUtils.nextTag(u0_2.h(Tagged.class,
                ImageRotationUtils.nextTag(u0_2.h(Tagged.class,
                ImageRotationUtils.nextTag(u0_2.h(Tagged.class,
                ImageRotationUtils.nextTag(u0_2.h(Tagged.class,
                ImageRotationUtils.nextTag(u0_2.h(Tagged.class,
                ImageRotationUtils.nextTag(u0_2.h(Tagged.class,
                ImageRotationUtils.nextTag(u0_2.h(Tagged.class,
                ImageRotationUtils.nextTag(u0_2.h(Tagged.class,
                ImageRotationUtils.nextTag(u0_2.h(Tagged.class,
                ImageRotationUtils.nextTag(u0_2.h(Tagged.class, new FieldTag(1, encoding)), 2, encoding)), 3, encoding)), 4, encoding)), 5, encoding)), 6, encoding)),
                7, encoding)), 8, encoding)), 9, encoding)), 10, encoding)), 11, encoding)), 12, encoding)));
    }
    
    @Override
    public void encode(Object value, Object target) {
        // A value of any other type fails here with ClassCastException.
        ClientMetrics clientMetrics = (ClientMetrics)value;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)target;
        throw null;
    }
}
