package app.util;

/**
 * The time of the last accepted click, shared by the click handlers that drop repeated taps
 * (SystemClock.elapsedRealtime() milliseconds; 0 before any click).
 */
public final class ClickDebounce {
    public static long lastClickTime;

    private ClickDebounce() {
    }
}
