package app.camera.util;

import android.hardware.camera2.CameraCaptureSession;

/**
 * Wraps a camera2 capture session. getSession returns the session held by wrapper.
 */
public final class CameraSession {

  public final ImageHistoryBinding wrapper;

  /**
   * Constructor.
   *
   * @param session The native camera session.
   */
  public CameraSession(CameraCaptureSession session) {
    wrapper = new ImageHistoryBinding(session);
  }

  /**
   * Returns the native camera session held by this instance.
   */
  public final CameraCaptureSession getSession() {
    return wrapper.session;
  }

  /**
   * This state callback is invoked when an observed capture session's status changes,
   * which may be the result of user input or device events.
   */
  public static final class SessionStateCallback extends CameraCaptureSession.StateCallback {

    /**
     * Both configure outcomes are ignored: nothing is done on success or on failure.
     */
    @Override
    public void onConfigured(CameraCaptureSession session) {
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
    }
  }

  /**
   * Callback object for tracking the progress of a {@code CaptureRequest} submitted
   * to the camera device.
   */
  public static final class SessionCaptureCallback extends CameraCaptureSession.CaptureCallback {}
}
