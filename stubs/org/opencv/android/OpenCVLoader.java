/*
 * Stand-in for org.opencv.android.OpenCVLoader (the OpenCV Android AAR carries Android natives
 * only). It loads the same OpenCV API from org.openpnp:opencv, which ships Linux natives.
 */
package org.opencv.android;

import android.content.Context;

public class OpenCVLoader {
    private static boolean loaded;

    public static synchronized boolean initDebug() {
        if (!loaded) {
            try {
                nu.pattern.OpenCV.loadLocally();
                loaded = true;
            } catch (Throwable e) {
                return false;
            }
        }
        return true;
    }

    /** There is no OpenCV Manager service here: the callback gets the result of initDebug. */
    public static boolean initAsync(String version, Context context, LoaderCallbackInterface callback) {
        boolean ok = initDebug();
        callback.onManagerConnected(ok ? LoaderCallbackInterface.SUCCESS : LoaderCallbackInterface.INIT_FAILED);
        return ok;
    }
}
