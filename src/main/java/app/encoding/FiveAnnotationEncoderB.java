/*
 * Value encoder for FiveFieldEntry, shared through the INSTANCE singleton. Loading the class runs
 * a tag chain over field numbers 1 to 5 before any encoding happens.
 */
package app.encoding;

public final class FiveAnnotationEncoderB implements encoders.ValueEncoder {
    public static final FiveAnnotationEncoderB INSTANCE = new FiveAnnotationEncoderB();
    static {
        // Runs once at class initialization, after INSTANCE is set. FieldTag(1,
        // ToolbarBinding.DEFAULT) is wrapped with Tagged.class, then 2, 3, 4 and 5 are appended in
        // turn, each step rewrapped the same way. The outermost result goes to k_2.f and is not
        // kept.
        androidx.recyclerview.widget.k_2.f(androidx.appcompat.widget.u0_2.h(Tagged.class,
                tagging.TagChain.append(androidx.appcompat.widget.u0_2.h(Tagged.class,
                tagging.TagChain.append(androidx.appcompat.widget.u0_2.h(Tagged.class,
                tagging.TagChain.append(androidx.appcompat.widget.u0_2.h(Tagged.class,
                tagging.TagChain.append(androidx.appcompat.widget.u0_2.h(Tagged.class, new FieldTag(1, ToolbarBinding.DEFAULT)), 2, ToolbarBinding.DEFAULT)), 3, ToolbarBinding.DEFAULT)), 4, ToolbarBinding.DEFAULT)), 5, ToolbarBinding.DEFAULT)));
    }
    @Override
    public final void encode(Object value, Object context) {
        // A non-null value that is not a FiveFieldEntry fails this cast with ClassCastException.
        FiveFieldEntry entry = (FiveFieldEntry) value;
        encoders.EncoderContext encoderContext = (encoders.EncoderContext) context;
        throw null;
    }
}
