/*
 * Encodes ModelConfig values through one shared instance. Loading the class builds a chain of two
 * field tags on the default encoding, and encode casts its arguments to the value type and the
 * context type.
 */
package app.encoding;

import androidx.appcompat.widget.u0_2;
import androidx.recyclerview.widget.k_2;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import util.ImageRotationUtils;

public final class ModelConfigEncoder implements ObjectEncoder
{
    public static final ModelConfigEncoder instance = new ModelConfigEncoder();

    static {
        final EncoderDefaults encoding = EncoderDefaults.DEFAULT;
        // Tags fields 1 to 2 in order; the result is not kept.
        k_2.f(u0_2.h(Tagged.class,
                ImageRotationUtils.nextTag(u0_2.h(Tagged.class, new FieldTag(1, encoding)), 2, encoding)));
    }
    
    @Override
    public void encode(Object value, Object target) {
        // Other value types fail here with ClassCastException.
        ModelConfig modelConfig = (ModelConfig)value;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)target;
        throw null;
    }
}
