/*
 * Encodes SessionInfo values through one shared instance. Loading the class builds a chain of six
 * field tags, starting from FieldTag 1, with each nextTag call taking the next number and the same
 * default encoding.
 */
package app.encoding;

import androidx.appcompat.widget.u0_2;
import androidx.recyclerview.widget.k_2;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import util.ImageRotationUtils;

public final class SessionInfoEncoder implements ObjectEncoder
{
    public static final SessionInfoEncoder instance = new SessionInfoEncoder();

    static {
        // One EncoderDefaults value is reused for every tag, so all six fields share it.
        final EncoderDefaults encoding = EncoderDefaults.DEFAULT;
        // Tags fields 1 to 6 in order; the result is not kept.
        k_2.f(u0_2.h(Tagged.class,
                ImageRotationUtils.nextTag(u0_2.h(Tagged.class,
                ImageRotationUtils.nextTag(u0_2.h(Tagged.class,
                ImageRotationUtils.nextTag(u0_2.h(Tagged.class,
                ImageRotationUtils.nextTag(u0_2.h(Tagged.class,
                ImageRotationUtils.nextTag(u0_2.h(Tagged.class, new FieldTag(1, encoding)), 2, encoding)), 3, encoding)), 4, encoding)), 5, encoding)),
                6, encoding)));
    }
    
    @Override
    public void encode(Object value, Object target) {
        // A value of any other type fails here with ClassCastException.
        SessionInfo sessionInfo = (SessionInfo)value;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)target;
        throw null;
    }
}
