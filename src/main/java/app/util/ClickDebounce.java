package app.util;

/**
 * The time of the last accepted click, shared by the click handlers that drop repeated taps
 * (SystemClock.elapsedRealtime() milliseconds; 0 before any click).
 */
public final class ClickDebounce {
    public static long lastClickTime;

    /**
     * Reads a stored UTC date ("yyyy-MM-dd'T'HH:mm:ss.SSS"); null when there is none or it doesn't
     * parse.
     */
    public static java.util.Date parseDate(String date) {
        return app.dates.ParseDateKt.parseDate(date);
    }

    /**
     * Reads a UTC date in the stored form with the given locale's symbols; null when there is none
     * or it doesn't parse.
     */
    public static java.util.Date parseDate(String date, java.util.Locale locale) {
        if (date == null) {
            return null;
        }
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", locale);
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(date);
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    /**
     * Writes a date in the stored UTC form that parseDate reads back.
     */
    public static String formatDate(java.util.Date date) {
        return a9.FormatDateKt.formatDate(date);
    }

    private ClickDebounce() {
    }

    /** A random whole number in range (both ends included), as the box view places its images. */
    public static int randomInRange(kotlin.random.Random random, kotlin.ranges.IntRange range) {
        return kotlin.ranges.RangesKt.random(range, random);
    }
}
