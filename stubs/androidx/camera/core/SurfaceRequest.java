// Stand-in for CameraX's androidx.camera.core.SurfaceRequest (CameraX is not served): instead of
// a Surface to draw into, it carries the frame (null when FrameSource names no image file).
package androidx.camera.core;

import android.graphics.Bitmap;
import android.util.Size;

public final class SurfaceRequest {
    private final Bitmap frame;

    SurfaceRequest(Bitmap frame) {
        this.frame = frame;
    }

    public Bitmap getFrame() {
        return frame;
    }

    public Size getResolution() {
        return frame == null ? new Size(0, 0) : new Size(frame.getWidth(), frame.getHeight());
    }
}
