/*
 * Encodes InputTensor values through one shared instance. Loading the class builds a single field
 * tag, number 1, on the default encoding, and encode casts its arguments to the value type and the
 * context type.
 */
package app.encoding;

import androidx.appcompat.widget.u0_2;
import androidx.recyclerview.widget.k_2;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

public final class InputTensorEncoder implements ObjectEncoder
{
    public static final InputTensorEncoder instance = new InputTensorEncoder();

    static {
        final EncoderDefaults encoding = EncoderDefaults.DEFAULT;
        // Tags field 1; the result is not kept.
        k_2.f(u0_2.h(Tagged.class, new FieldTag(1, encoding)));
    }
    
    @Override
    public void encode(Object value, Object target) {
        InputTensor inputTensor = (InputTensor)value;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)target;
        throw null;
    }
}
