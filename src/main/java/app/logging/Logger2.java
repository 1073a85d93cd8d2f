package app.logging;

import android.util.Log;

/**
 * The app's static error logger: a numeric error code and a message, written to the Android log
 * (tag "Logger2"). getMessage gives the code's message as a format with one %s for the detail.
 */
public final class Logger2 {
    private static final String TAG = "Logger2";

    private Logger2() {
    }

    public static String getMessage(int code) {
        return "Error " + code + ": %s";
    }

    public static void log(int code, String message) {
        Log.i(TAG, code + ": " + message);
    }

    public static void d(int code, String message) {
        Log.d(TAG, code + ": " + message);
    }

    public static void warn(int code, String message) {
        Log.w(TAG, code + ": " + message);
    }

    public static void error(int code, String message) {
        Log.e(TAG, code + ": " + message);
    }

    public static void logError(int code, String message) {
        Log.e(TAG, code + ": " + message);
    }
}
