// Stand-in for CameraX's androidx.camera.core.ImageCapture (CameraX is not served): takePicture
// hands the bound camera's current frame (FrameSource's image file, cropped to the zoom) to the
// callback as a one-plane JPEG ImageProxy, or an ImageCaptureException when there is none.
package androidx.camera.core;

import android.graphics.Bitmap;

import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public static final int CAPTURE_MODE_MAXIMIZE_QUALITY = 0;
    public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;
    public static final int FLASH_MODE_AUTO = 0;
    public static final int FLASH_MODE_ON = 1;
    public static final int FLASH_MODE_OFF = 2;
    public static final int ERROR_UNKNOWN = 0;
    public static final int ERROR_FILE_IO = 1;
    public static final int ERROR_CAPTURE_FAILED = 2;
    public static final int ERROR_CAMERA_CLOSED = 3;
    public static final int ERROR_INVALID_CAMERA = 4;

    private final int captureMode;
    private int flashMode;

    ImageCapture(Builder builder) {
        this.captureMode = builder.captureMode;
        this.flashMode = builder.flashMode;
    }

    public int getCaptureMode() {
        return captureMode;
    }

    public int getFlashMode() {
        return flashMode;
    }

    /**
     * The flash mode is only stored; takePicture never fires a flash, unlike CameraX.
     */
    public void setFlashMode(int flashMode) {
        this.flashMode = flashMode;
    }

    public void takePicture(Executor executor, final OnImageCapturedCallback callback) {
        executor.execute(() -> {
            if (camera == null) {
                callback.onError(new ImageCaptureException(ERROR_CAMERA_CLOSED, "Not bound to a valid Camera [" + this + "]", null));
                return;
            }
            Bitmap frame = frame();
            if (frame == null) {
                callback.onError(new ImageCaptureException(ERROR_CAPTURE_FAILED,
                        "No frame: set -D" + FrameSource.PROPERTY + "=<image file>", null));
            } else {
                callback.onCaptureSuccess(FrameSource.jpeg(frame));
            }
        });
    }

    public abstract static class OnImageCapturedCallback {
        public void onCaptureSuccess(ImageProxy image) {
            image.close();
        }

        public void onError(ImageCaptureException exception) {
        }
    }

    public static final class Builder {
        int captureMode = CAPTURE_MODE_MINIMIZE_LATENCY;
        int flashMode = FLASH_MODE_OFF;

        public Builder setCaptureMode(int captureMode) {
            this.captureMode = captureMode;
            return this;
        }

        public Builder setFlashMode(int flashMode) {
            this.flashMode = flashMode;
            return this;
        }

        /**
         * Both target setters ignore their argument, unlike CameraX, so a capture keeps the file's
         * size and reports rotation 0.
         */
        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(this);
        }
    }
}
