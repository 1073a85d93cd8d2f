/*
 * Serves as a ValueEncoder for EventThree values through the shared INSTANCE; encode casts its
 * arguments to EventThree and EncoderContext. The static block runs once, when the class loads,
 * and combines the tags for four fields, one more than the other multi-field encoders here.
 */
package app.cache;

import encoders.EncoderContext;
import encoders.ValueEncoder;

public final class EventEncoderThree implements ValueEncoder {
  public static final EventEncoderThree INSTANCE = new EventEncoderThree();

  static {
    Class<FieldTag> tagType = FieldTag.class;
    Class<FieldTag> tagType2 = FieldTag.class;
    Class<FieldTag> tagType3 = FieldTag.class;
    Class<FieldTag> tagType4 = FieldTag.class;
    NumberEncoding encoding = NumberEncoding.DEFAULT;
    // Field number 1 goes into a FieldTagImpl, while 2, 3 and 4 are passed with DEFAULT encoding
    // to the nested q.d calls, innermost first.
    androidx.recyclerview.widget.k_2.f(androidx.recyclerview.widget.k_2.d(tagType4,
        androidx.activity.q.d(androidx.recyclerview.widget.k_2.d(tagType3,
        androidx.activity.q.d(androidx.recyclerview.widget.k_2.d(tagType2,
        androidx.activity.q.d(androidx.recyclerview.widget.k_2.d(tagType, new FieldTagImpl(1, encoding)), 2, encoding)), 3, encoding)), 4,
        encoding)));
  }

  @Override
  public final void encode(Object o, Object o1) {
    EventThree event = (EventThree) o;
    EncoderContext context = (EncoderContext) o1;
    throw null;
  }
}
