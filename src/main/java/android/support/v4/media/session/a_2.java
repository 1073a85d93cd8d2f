package android.support.v4.media.session;

/**
 * Hash-code and toString steps that the shrinker pulled out of the app's data classes (an R8
 * outline, no library class): d/e add one field's hash and multiply, i ends a toString.
 */
public final class a_2 {
    private a_2() {
    }

    public static int d(int value, int result, int multiplier) {
        return (Integer.hashCode(value) + result) * multiplier;
    }

    public static int e(Object value, int result, int multiplier) {
        return (value.hashCode() + result) * multiplier;
    }

    public static String i(StringBuilder builder, String value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
