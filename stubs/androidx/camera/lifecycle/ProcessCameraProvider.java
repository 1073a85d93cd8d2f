// Stand-in for CameraX's androidx.camera.lifecycle.ProcessCameraProvider (CameraX is not served,
// and there is no camera here): binds use cases to one camera whose frames come from the image
// file that androidx.camera.core.FrameSource names; the binding ends when the owner is destroyed.
package androidx.camera.lifecycle;

import android.content.Context;
import android.os.Looper;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FrameSource;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private final List<UseCase> bound = new ArrayList<>();
    private FileCamera camera;

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    /** True when an image file is named for the camera's frames. */
    public boolean hasCamera(CameraSelector selector) {
        return FrameSource.file() != null;
    }

    /**
     * The selector is ignored here and every binding shares one camera, whereas in CameraX the
     * selector chooses the camera and binding fails with IllegalArgumentException when none
     * matches.
     */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        if (camera == null) camera = new FileCamera();
        final FileCamera cam = camera;
        for (UseCase u : useCases) {
            if (!bound.contains(u)) bound.add(u);
            u.onBind(cam);
        }
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner o) {
                unbind(useCases);
            }
        });
        return cam;
    }

    public boolean isBound(UseCase useCase) {
        return bound.contains(useCase);
    }

    public void unbind(UseCase... useCases) {
        for (UseCase u : useCases) {
            if (bound.remove(u)) u.onBind(null);
        }
    }

    public void unbindAll() {
        unbind(bound.toArray(new UseCase[0]));
    }

    final class FileCamera implements Camera, CameraControl, CameraInfo {
        static final float MAX_ZOOM = 8f;
        final MutableLiveData<ZoomState> zoom = new MutableLiveData<>(new Zoom(1f));
        final MutableLiveData<Integer> torch = new MutableLiveData<>(0);

        @Override public CameraControl getCameraControl() { return this; }
        @Override public CameraInfo getCameraInfo() { return this; }
        @Override public LiveData<ZoomState> getZoomState() { return zoom; }
        @Override public LiveData<Integer> getTorchState() { return torch; }
        /**
         * Always false in this stub, whereas CameraX reports whether the bound camera has a flash
         * unit.
         */
        @Override public boolean hasFlashUnit() { return false; }
        /**
         * Always 0 in this stub, whereas CameraX gives the bound sensor's own orientation.
         */
        @Override public int getSensorRotationDegrees() { return 0; }

        @Override
        public ListenableFuture<Void> setZoomRatio(float ratio) {
            if (ratio < 1f || ratio > MAX_ZOOM) {
                return Futures.immediateFailedFuture(new IllegalArgumentException(
                        "Requested zoomRatio " + ratio + " is not within valid range [1.0 , " + MAX_ZOOM + "]"));
            }
            set(zoom, new Zoom(ratio));
            for (UseCase u : bound) if (u instanceof Preview) ((Preview) u).request();
            return Futures.immediateFuture(null);
        }

        @Override
        public ListenableFuture<Void> setLinearZoom(float linearZoom) {
            if (linearZoom < 0f || linearZoom > 1f) {
                return Futures.immediateFailedFuture(new IllegalArgumentException("Requested linearZoom " + linearZoom + " is not within valid range [0..1]"));
            }
            return setZoomRatio(1f + linearZoom * (MAX_ZOOM - 1f));
        }

        @Override
        public ListenableFuture<Void> enableTorch(boolean on) {
            set(torch, on ? 1 : 0);
            return Futures.immediateFuture(null);
        }

        private <T> void set(MutableLiveData<T> data, T value) {
            if (Looper.myLooper() == Looper.getMainLooper()) data.setValue(value);
            else data.postValue(value);
        }
    }

    static final class Zoom implements ZoomState {
        final float ratio;

        Zoom(float ratio) {
            this.ratio = ratio;
        }

        @Override public float getZoomRatio() { return ratio; }
        /**
         * Fixed at 8 in this stub, whereas CameraX reports the camera's own maximum.
         */
        @Override public float getMaxZoomRatio() { return FileCamera.MAX_ZOOM; }
        @Override public float getMinZoomRatio() { return 1f; }
        @Override public float getLinearZoom() { return (ratio - 1f) / (FileCamera.MAX_ZOOM - 1f); }
    }
}
