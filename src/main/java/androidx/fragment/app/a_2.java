package androidx.fragment.app;

/**
 * Hash-code and toString steps that the shrinker pulled out of the app's data classes (an R8
 * outline, no class of the fragment library).
 */
public final class a_2 {
    private a_2() {
    }

    public static int e(float value, int result, int multiplier) {
        return (Float.hashCode(value) + result) * multiplier;
    }

    public static String f(StringBuilder builder, int value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
