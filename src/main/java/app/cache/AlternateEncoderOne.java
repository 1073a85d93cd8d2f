/*
 * Serves as a ValueEncoder for AlternateOne values through the shared INSTANCE. When the class
 * loads, the static block builds a FieldTagImpl with field number 1 and NumberEncoding.DEFAULT,
 * then passes it with FieldTag.class to k_2.d and the result to k_2.f.
 */
package app.cache;

import encoders.EncoderContext;
import encoders.ValueEncoder;

public final class AlternateEncoderOne implements ValueEncoder {
  public static final AlternateEncoderOne INSTANCE = new AlternateEncoderOne();

  static {
    Class<FieldTag> tagType = FieldTag.class;
    NumberEncoding encoding = NumberEncoding.DEFAULT;
    androidx.recyclerview.widget.k_2.f(androidx.recyclerview.widget.k_2.d(tagType, new FieldTagImpl(1, encoding)));
  }

  @Override
  public final void encode(Object o, Object o1) {
    AlternateOne event = (AlternateOne) o;
    EncoderContext context = (EncoderContext) o1;
    throw null;
  }
}
