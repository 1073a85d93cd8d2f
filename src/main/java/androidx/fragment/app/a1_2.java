package androidx.fragment.app;

/**
 * Names of how the app was started, an enum that the splash screen keeps as an int from 1, as the
 * shrinker pulled them out (an R8 outline, no class of the fragment library): 1 a plain start,
 * 2 a link, 3 an image handed over by the linkage intent, 4 a notification. d gives the name
 * that is logged, k the constant's name.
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
}
