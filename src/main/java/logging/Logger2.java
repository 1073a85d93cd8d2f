package logging;

import android.util.Log;

/**
 * The app's static logger: a numeric context code and a message, written to the Android log
 * (tag "Logger2").
 */
public final class Logger2 {
    private static final String TAG = "Logger2";

    private Logger2() {
    }

    public static void d(int code, String message) {
        Log.d(TAG, code + ": " + message);
    }

    public static void log(int code, String message) {
        Log.i(TAG, code + ": " + message);
    }

    public static void logMessage(int code, String message) {
        Log.i(TAG, code + ": " + message);
    }

    public static void logWarning(int code, String message) {
        Log.w(TAG, code + ": " + message);
    }

    public static void logIssue(int code, String message) {
        Log.w(TAG, code + ": " + message);
    }

    public static void logError(int code, String message) {
        Log.e(TAG, code + ": " + message);
    }

    /** Density-independent pixels to whole pixels on this display (R8 merged this helper in here). */
    public static int dpToPx(float dp) {
        return (int) (dp * android.content.res.Resources.getSystem().getDisplayMetrics().density);
    }
}
