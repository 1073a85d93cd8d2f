// Stand-in for OpenCV's org.opencv.android.BaseLoaderCallback (OpenCV's Android AAR carries
// Android natives only): the default handling of a load status, which logs a failure.
package org.opencv.android;

import android.content.Context;
import android.util.Log;

public abstract class BaseLoaderCallback implements LoaderCallbackInterface {
    protected final Context mAppContext;

    public BaseLoaderCallback(Context context) {
        mAppContext = context;
    }

    @Override
    public void onManagerConnected(int status) {
        if (status != SUCCESS) Log.e("OpenCVLoader", "OpenCV loading failed, status " + status);
    }
}
