package androidx.fragment.app;

/**
 * Steps that the shrinker pulled out of the app's code (an R8 outline, no class of the fragment
 * library). d and k name how the app was started, an enum that the splash screen keeps as an int
 * from 1: 1 a plain start, 2 a link, 3 an image handed over by the linkage intent, 4 a
 * notification; d gives the name that is logged, k the constant's name. f joins its parts, g
 * appends three parts to a builder, e names the MIME type of an image type stored as its number
 * (1 is PNG, the rest JPEG, as ImageSaver's file extensions say).
 */
public final class a1_2 {
    private a1_2() {
    }

    public static String d(int startType) {
        if (startType == 1) {
            return "normal";
        }
        if (startType == 2) {
            return "link";
        }
        if (startType == 3) {
            return "linkage";
        }
        if (startType != 4) {
            throw null;
        }
        return "notification";
    }

    public static String k(int startType) {
        return startType != 1 ? startType != 2 ? startType != 3 ? startType != 4 ? "null" : "NOTIFICATION" : "LINKAGE" : "LINK" : "NORMAL";
    }

    public static String f(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String g(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static String e(int imageType) {
        return imageType == 1 ? "image/png" : "image/jpeg";
    }
}
