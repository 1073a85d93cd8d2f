package util;

/**
 * Rotation helpers for scanned images.
 */
public final class ImageRotationUtils {
    private ImageRotationUtils() {
    }

    /**
     * The view rotation of a rotation type: 1 is upright (0), 2 upside down (-180), 3 a quarter turn
     * to the left (-90) and 4 three quarters (-270). Any other type is upright.
     */
    public static float toDegrees(int rotationType) {
        switch (rotationType) {
            case 2:
                return -180f;
            case 3:
                return -90f;
            case 4:
                return -270f;
            default:
                return 0f;
        }
    }

    /** Midnight of the first day of the month after time's month (the calendar pager's next key). */
    public static long nextMonth(long time) {
        return monthStart(time, 1);
    }

    /** Midnight of the first day of the month before time's month (the calendar pager's previous key). */
    public static long previousMonth(long time) {
        return monthStart(time, -1);
    }

    private static long monthStart(long time, int months) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(java.util.Calendar.DAY_OF_MONTH, 1);
        calendar.add(java.util.Calendar.MONTH, months);
        app.backup2.ViewUtils.normalizeTime(calendar);
        return calendar.getTimeInMillis();
    }

    /** The day of date in local time, as "yyyy-MM-dd": equal keys mean the same calendar day. */
    public static String dayKey(java.util.Date date) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(date);
    }

    /** The name of a view mode stored as its number (1 to 3 are app.film.ViewMode's constants); "null" for none. */
    public static String viewModeName(int viewMode) {
        return viewMode < 1 || viewMode > app.film.ViewMode.values().length ? "null" : app.film.ViewMode.values()[viewMode - 1].name();
    }
}
