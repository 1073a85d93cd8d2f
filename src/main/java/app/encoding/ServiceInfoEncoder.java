/*
 * Encodes ServiceInfo values through one shared instance. Loading the class builds a chain of five
 * field tags, starting from FieldTag 1, with each nextTag call taking the next number and the same
 * default encoding.
 */
package app.encoding;

import androidx.appcompat.widget.u0_2;
import androidx.recyclerview.widget.k_2;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import util.ImageRotationUtils;

public final class ServiceInfoEncoder implements ObjectEncoder
{
    public static final ServiceInfoEncoder instance = new ServiceInfoEncoder();

    static {
        // One EncoderDefaults value is reused for every tag, so all five fields share it.
        final EncoderDefaults encoding = EncoderDefaults.DEFAULT;
        // Tags fields 1 to 5 in order; the result is not kept.
        k_2.f(u0_2.h(Tagged.class,
                ImageRotationUtils.nextTag(u0_2.h(Tagged.class,
                ImageRotationUtils.nextTag(u0_2.h(Tagged.class,
                ImageRotationUtils.nextTag(u0_2.h(Tagged.class,
                ImageRotationUtils.nextTag(u0_2.h(Tagged.class, new FieldTag(1, encoding)), 2, encoding)), 3, encoding)), 4, encoding)), 5, encoding)));
    }
    
    @Override
    public void encode(Object value, Object target) {
        // Other value types fail here with ClassCastException.
        ServiceInfo serviceInfo = (ServiceInfo)value;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)target;
        throw null;
    }
}
