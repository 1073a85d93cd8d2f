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

    /** The shuffle pattern as it is logged: its number. */
    public static int c(int pattern) {
        if (pattern == 0) {
            throw null;
        }
        return pattern;
    }

    /**
     * The background type as it is logged: 1 a colour, 2 the image's own background, 3 a preset
     * image, 4 the user's image.
     */
    public static String d(int bgType) {
        if (bgType == 1) {
            return "color";
        }
        if (bgType == 2) {
            return "image";
        }
        if (bgType == 3) {
            return "preset_image";
        }
        if (bgType != 4) {
            throw null;
        }
        return "user_image";
    }

    /** The background type's constant name, as toString shows it; "null" for none. */
    public static String k(int bgType) {
        return bgType != 1 ? bgType != 2 ? bgType != 3 ? bgType != 4 ? "null" : "USER_IMAGE" : "PRESET_IMAGE" : "IMAGE" : "COLOR";
    }

    public static void j(StringBuilder builder, int value, String middle, int other, String end) {
        builder.append(value);
        builder.append(middle);
        builder.append(other);
        builder.append(end);
    }
}
