// Stand-in for CameraX's androidx.camera.core.Preview (CameraX is not served): when bound, it
// hands the surface provider (PreviewView's) a SurfaceRequest carrying the current frame.
package androidx.camera.core;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        request();
    }

    @Override
    public void onBind(Camera camera) {
        super.onBind(camera);
        request();
    }

    /** Sends the current frame (again) to the surface provider, as after a bind or a zoom. */
    public void request() {
        if (surfaceProvider != null && camera != null) {
            surfaceProvider.onSurfaceRequested(new SurfaceRequest(frame()));
        }
    }

    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    public static final class Builder {
        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public Preview build() {
            return new Preview();
        }
    }
}
