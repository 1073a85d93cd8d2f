/*
 * Manages camera zoom. On API 30+ it checks whether the camera reports a zoom ratio range and
 * picks ZoomRatioController if so, otherwise ZoomCropController. A ZoomRatioState bounded by that
 * backend's minimum and maximum starts at 1.0, and its snapshots are published through
 * zoomStateLiveData. A listener registered at the end of the constructor forwards each total
 * capture result to the backend. Zoom requests arrive through ActionRunnable case 1 on executor,
 * which checks active before touching the state.
 */
package app.dispatch;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.Executor;

public final class CameraZoomController {
    public final ListenerRegistry camera;
    public final MutableLiveData<cameracore.ZoomState> zoomStateLiveData;
    public final ZoomBackend zoomBackend;
    public final ZoomRatioState zoomState;
    public final ListenerRegistry.CaptureResultListener captureListener;
    public final Executor executor;
    /**
     * Starts false; while it stays false, zoom requests are rejected and the state is reset to
     * 1.0.
     */
    public boolean active;

    public CameraZoomController(final ListenerRegistry camera, final compat.CharacteristicsCompat characteristics, final threading.SerialExecutor executor) {
        boolean zoomRatioSupported = false;
        this.active = false;
        this.captureListener = new ListenerRegistry.CaptureResultListener() {
            @Override
            public boolean handleResult(final TotalCaptureResult totalCaptureResult) {
                CameraZoomController.this.zoomBackend.onCaptureResult(totalCaptureResult);
                return false;
            }
        };
        this.camera = camera;
        this.executor = executor;
        // The zoom ratio control is only used when the camera reports a zoom ratio range.
        if (Build.VERSION.SDK_INT >= 30) {
            Object range;
            try {
                // An AssertionError from the lookup is logged at WARN priority (5) and treated
                // like a missing range, so the crop-based backend is chosen.
                range = characteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
            }
            catch (final AssertionError assertionError) {
                if (cameracore.Logger.isLoggable(5, "ZoomControl")) {
                    final String tag = "ZoomControl";
                    Log.w(tag, "AssertionError, fail to get camera characteristic.", (Throwable)assertionError);
                }
                range = null;
            }
            if (range != null) {
                zoomRatioSupported = true;
            }
        }
        ZoomBackend camera2ZoomImpl;
        if (zoomRatioSupported) {
            camera2ZoomImpl = new ZoomRatioController(characteristics);
        }
        else {
            camera2ZoomImpl = new ZoomCropController(characteristics);
        }
        this.zoomBackend = camera2ZoomImpl;
        (this.zoomState = new ZoomRatioState(this.zoomBackend.getMinZoomRatio(), this.zoomBackend.getMaxZoomRatio())).setZoomRatio(1.0f);
        this.zoomStateLiveData = new MutableLiveData<cameracore.ZoomState>(zoom.ZoomStates.snapshot(this.zoomState));
        // Registration comes last because the listener dereferences zoomBackend, which must
        // already be assigned when any capture result arrives.
        camera.addCaptureResultListener(this.captureListener);
    }

    public final void updateZoomState(final cameracore.ZoomState state) {
        // LiveData.setValue may only be called on the main thread. From other threads, postValue
        // queues the update for the main thread, and rapid posts can collapse to the latest value.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.zoomStateLiveData.setValue(state);
        }
        else {
            this.zoomStateLiveData.postValue(state);
        }
    }

    public interface ZoomBackend {
        void onCaptureResult(final TotalCaptureResult result);

        float getMinZoomRatio();

        float getMaxZoomRatio();

        void setCaptureRequestOptions(final options.CaptureOptions.Builder builder);

        void setZoomRatio(final float ratio, final concurrent.FutureAdapter.Completer<Void> completer);

        void resetZoom();
    }
}
