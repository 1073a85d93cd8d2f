package androidx.appcompat.widget;

/**
 * Names of the image size, an enum that the app stores as an int from 1 (0 stands for none), as
 * the shrinker pulled them out (an R8 outline, no class of appcompat): 1 to 3 are the mini, square
 * and wide films, 4 any other picture. d gives the name that is logged, k the constant's name.
 */
public final class u0_2 {
    private u0_2() {
    }

    public static String d(int size) {
        if (size == 1) {
            return "mini";
        }
        if (size == 2) {
            return "square";
        }
        if (size == 3) {
            return "wide";
        }
        if (size != 4) {
            throw null;
        }
        return "other";
    }

    public static String k(int size) {
        return size != 1 ? size != 2 ? size != 3 ? size != 4 ? "null" : "OTHER" : "WIDE" : "SQUARE" : "MINI";
    }
}
