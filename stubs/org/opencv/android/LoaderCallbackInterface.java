// Stand-in for OpenCV's org.opencv.android.LoaderCallbackInterface (OpenCV's Android AAR carries
// Android natives only): the status codes that OpenCVLoader reports.
package org.opencv.android;

public interface LoaderCallbackInterface {
    int SUCCESS = 0;
    int INIT_FAILED = 0xff;

    void onManagerConnected(int status);
}
