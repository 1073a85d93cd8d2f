/*
 * Encodes OutputInfo values through one shared instance. Loading the class builds a chain of three
 * field tags on the default encoding, with each nextTag call taking the next number.
 */
package app.encoding;

import androidx.appcompat.widget.u0_2;
import androidx.recyclerview.widget.k_2;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import util.ImageRotationUtils;

public final class OutputInfoEncoder implements ObjectEncoder
{
    public static final OutputInfoEncoder instance = new OutputInfoEncoder();

    static {
        // The same encoding object backs all three tags.
        final EncoderDefaults encoding = EncoderDefaults.DEFAULT;
        // Tags fields 1 to 3 in order; the result is not kept.
        k_2.f(u0_2.h(Tagged.class,
                ImageRotationUtils.nextTag(u0_2.h(Tagged.class,
                ImageRotationUtils.nextTag(u0_2.h(Tagged.class, new FieldTag(1, encoding)), 2, encoding)), 3, encoding)));
    }
    
    @Override
    public void encode(Object value, Object target) {
        // Other value types fail here with ClassCastException.
        OutputInfo outputInfo = (OutputInfo)value;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)target;
        throw null;
    }
}
