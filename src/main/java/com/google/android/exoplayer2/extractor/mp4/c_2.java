package com.google.android.exoplayer2.extractor.mp4;

/**
 * Small helpers that the shrinker pulled out of the app's code into this package (an R8 outline,
 * no ExoPlayer class): k starts a query builder; l checks a parameter of an enum that is stored
 * as an int, where 0 stands for null.
 */
public final class c_2 {
    private c_2() {
    }

    public static StringBuilder k(String start) {
        return new StringBuilder(start);
    }

    public static void l(int value, String name) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
