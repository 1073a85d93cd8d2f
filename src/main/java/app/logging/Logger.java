package app.logging;

import android.util.Log;

/**
 * The app's static logger: a numeric context code and a message, written to the Android log.
 */
public final class Logger {
    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void log(int code, String message) {
        Log.i(TAG, code + ": " + message);
    }

    public static void logWarning(int code, String message) {
        Log.w(TAG, code + ": " + message);
    }

    public static void logError(int code, String message) {
        Log.e(TAG, code + ": " + message);
    }
}
