/*
 * Value encoder for TwoFieldMessage, reached through INSTANCE. Loading the class runs a two-step
 * tag chain.
 */
package app.encoding;

public final class TwoAnnotationEncoderB implements encoders.ValueEncoder {
    public static final TwoAnnotationEncoderB INSTANCE = new TwoAnnotationEncoderB();
    static {
        // Runs once, after INSTANCE exists. FieldTag(1, ToolbarBinding.DEFAULT) is wrapped with
        // Tagged.class, 2 is appended, the result is rewrapped and then handed to k_2.f.
        androidx.recyclerview.widget.k_2.f(androidx.appcompat.widget.u0_2.h(Tagged.class,
                tagging.TagChain.append(androidx.appcompat.widget.u0_2.h(Tagged.class, new FieldTag(1, ToolbarBinding.DEFAULT)), 2, ToolbarBinding.DEFAULT)));
    }
    @Override
    public final void encode(Object value, Object context) {
        // A non-null value of another type throws ClassCastException here.
        TwoFieldMessage message = (TwoFieldMessage) value;
        encoders.EncoderContext encoderContext = (encoders.EncoderContext) context;
        throw null;
    }
}
