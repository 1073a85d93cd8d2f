package app.camera.util;

import android.hardware.camera2.CameraCaptureSession;

/**
 * Holds the camera2 capture session that CameraSession wraps.
 */
public final class ImageHistoryBinding {
    public final CameraCaptureSession session;

    public ImageHistoryBinding(CameraCaptureSession session) {
        this.session = session;
    }
}
