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

    /** The design setting as it is logged: the string form of its code. */
    public static String b(int design) {
        if (design == 0) {
            throw null;
        }
        return String.valueOf(design);
    }

    /** What started a shuffle, as it is logged: 1 a tap on the shuffle button, 2 a page swipe. */
    public static String c(int trigger) {
        if (trigger == 1) {
            return "tap";
        }
        if (trigger != 2) {
            throw null;
        }
        return "swipe";
    }
}
