// Stand-in for OpenCV's org.opencv.android.OpenCVLoader (OpenCV's Android AAR carries Android
// natives only): loads the org.openpnp:opencv natives for this machine (nu.pattern.OpenCV), which
// serve the same org.opencv API.
package org.opencv.android;

import android.content.Context;
import android.util.Log;

public final class OpenCVLoader {
    private static Boolean loaded;

    private OpenCVLoader() {
    }

    /** Loads the bundled natives once; false when they can't be loaded here. */
    public static synchronized boolean initDebug() {
        if (loaded == null) {
            try {
                nu.pattern.OpenCV.loadLocally();
                loaded = true;
            } catch (Throwable t) {
                Log.e("OpenCVLoader", "OpenCV natives could not be loaded", t);
                loaded = false;
            }
        }
        return loaded;
    }

    /** No OpenCV Manager here: loads the bundled natives and tells the callback how that went. */
    public static boolean initAsync(String version, Context context, LoaderCallbackInterface callback) {
        boolean ok = initDebug();
        callback.onManagerConnected(ok ? LoaderCallbackInterface.SUCCESS : LoaderCallbackInterface.INIT_FAILED);
        return ok;
    }
}
