package androidx.fragment.app;

/**
 * String steps that the shrinker pulled out of the app's code (an R8 outline, no library class):
 * f joins its parts, g appends three parts to a builder, e names the MIME type of an image type
 * stored as its number (1 is PNG, the rest JPEG, as ImageSaver's file extensions say).
 */
public final class a1_2 {
    private a1_2() {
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
