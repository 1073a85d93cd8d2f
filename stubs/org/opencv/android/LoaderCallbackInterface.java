/* Stand-in for org.opencv.android.LoaderCallbackInterface (see OpenCVLoader). */
package org.opencv.android;

public interface LoaderCallbackInterface {
    int SUCCESS = 0;
    int INIT_FAILED = 255;

    void onManagerConnected(int status);
}
