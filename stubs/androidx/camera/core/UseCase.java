// Stand-in for CameraX's androidx.camera.core.UseCase (CameraX is not served): what
// ProcessCameraProvider binds; the bound camera feeds each use case frames from FrameSource.
package androidx.camera.core;

public abstract class UseCase {
    Camera camera;

    /** Called by the provider when this use case is bound (camera set) or unbound (null). */
    public void onBind(Camera camera) {
        this.camera = camera;
    }

    public final Camera getCamera() {
        return camera;
    }

    /** The current frame, cropped to the bound camera's zoom, or null when there is none. */
    final android.graphics.Bitmap frame() {
        android.graphics.Bitmap b = camera == null ? null : FrameSource.bitmap();
        if (b == null) return null;
        ZoomState z = camera.getCameraInfo().getZoomState().getValue();
        float ratio = z == null ? 1f : z.getZoomRatio();
        if (ratio <= 1f) return b;
        int w = Math.max(1, Math.round(b.getWidth() / ratio)), h = Math.max(1, Math.round(b.getHeight() / ratio));
        return android.graphics.Bitmap.createBitmap(b, (b.getWidth() - w) / 2, (b.getHeight() - h) / 2, w, h);
    }
}
