/*
 * Serves as a ValueEncoder for EventFour values through the shared INSTANCE; encode casts its
 * arguments to EventFour and EncoderContext. The static block runs once, when the class loads, and
 * combines the tags for three fields.
 */
package app.cache;

import encoders.EncoderContext;
import encoders.ValueEncoder;

public final class EventEncoderFour implements ValueEncoder {
  public static final EventEncoderFour INSTANCE = new EventEncoderFour();

  static {
    Class<FieldTag> tagType = FieldTag.class;
    Class<FieldTag> tagType2 = FieldTag.class;
    Class<FieldTag> tagType3 = FieldTag.class;
    NumberEncoding encoding = NumberEncoding.DEFAULT;
    // Field number 1 goes into a FieldTagImpl, while 2 and 3 are passed with DEFAULT encoding to
    // the nested q.d calls, innermost first.
    androidx.recyclerview.widget.k_2.f(androidx.recyclerview.widget.k_2.d(tagType3,
        androidx.activity.q.d(androidx.recyclerview.widget.k_2.d(tagType2,
        androidx.activity.q.d(androidx.recyclerview.widget.k_2.d(tagType, new FieldTagImpl(1, encoding)), 2, encoding)), 3, encoding)));
  }

  @Override
  public final void encode(Object o, Object o1) {
    EventFour event = (EventFour) o;
    EncoderContext context = (EncoderContext) o1;
    throw null;
  }
}
