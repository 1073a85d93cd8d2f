package com.google.android.exoplayer2.extractor.mp4;

import android.graphics.Point;

import kotlin.ranges.IntRange;

/**
 * Helpers that the shrinker filed in this package (the project's own, no ExoPlayer class): k starts
 * a query builder; l checks a parameter of an enum that is stored as an int, where 0 stands for
 * null; a to d are the box view's groups: the library images are laid out from the centre
 * outwards, group 1 holding the newest few and each later group a wider ring of older ones, on a
 * 12 x 14 cell grid.
 */
public final class c_2 {
    // first image index of groups 1 to 5, and the end of group 5's fixed part
    private static final int[] STARTS = {0, 4, 19, 51, 91, Integer.MAX_VALUE};
    // the area of each group in grid cells (width, height)
    private static final int[][] CELLS = {{4, 5}, {8, 10}, {10, 12}, {12, 14}, {12, 14}};

    // how far, in grid cells, a group's photos spread around its centre
    private static final int[][] SPREAD = {{2, 2}, {4, 5}, {5, 6}, {6, 7}, {6, 7}};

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

    /** The image indices of a group, from its first to the start of the next one. */
    public static IntRange b(int group) {
        return new IntRange(STARTS[group - 1], STARTS[group]);
    }

    /** How widely a group's photos spread around the centre, in grid cells. */
    public static Point a(int group) {
        return new Point(SPREAD[group - 1][0], SPREAD[group - 1][1]);
    }

    /** The area of a group in grid cells. */
    public static Point c(int group) {
        return new Point(CELLS[group - 1][0], CELLS[group - 1][1]);
    }

    /** How many images a group holds when the library has more than it. */
    public static int d(int group) {
        return STARTS[group] - STARTS[group - 1];
    }

    /** The image filter as it is logged: 1 to 4 are app.film.ColorFilter's constants in order. */
    public static String g(int filter) {
        if (filter == 0) {
            throw null;
        }
        return app.film.ColorFilter.values()[filter - 1].name().toLowerCase(java.util.Locale.ROOT);
    }

    /** The log collection setting as it is logged: 1 on, 2 off. */
    public static String h(int logCollection) {
        if (logCollection == 1) {
            return "on";
        }
        if (logCollection != 2) {
            throw null;
        }
        return "off";
    }

    /** The image filter's constant name, as toString shows it; "null" for none. */
    public static String m(int filter) {
        return filter < 1 || filter > app.film.ColorFilter.values().length ? "null" : app.film.ColorFilter.values()[filter - 1].name();
    }
}
