package app.util;

/**
 * The time of the last accepted click, shared by the click handlers that drop repeated taps
 * (SystemClock.elapsedRealtime() milliseconds; 0 before any click).
 */
public final class ClickDebounce {
    public static long lastClickTime;

    private ClickDebounce() {
    }

    /** A random whole number in range (both ends included), as the box view places its images. */
    public static int randomInRange(kotlin.random.Random random, kotlin.ranges.IntRange range) {
        return kotlin.ranges.RangesKt.random(range, random);
    }
}
