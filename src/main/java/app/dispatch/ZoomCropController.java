/*
 * Implements zoom by cropping a centred rectangle from the sensor's active array. setZoomRatio
 * computes the rectangle and stores a completer, and setCaptureRequestOptions adds the rectangle
 * to each request. onCaptureResult completes the completer once a result's request carries the
 * same rectangle. Only one zoom change is awaited at a time; a newer ratio or a reset fails the
 * older completer.
 */
package app.dispatch;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.CameraControl;

import app.camera.util.CameraInfo;
import camera2config.RequestOptions;
import futures.FutureAdapter;

/**
 * Emulates zoom using SCALER_CROP_REGION.
 */
public final class ZoomCropController implements CameraZoomController.ZoomBackend
{
    public final CameraInfo characteristics;
    public FutureAdapter.Completer<Void> completer;

    /**
     * Rectangle added to every request; while it is null, no crop option is set.
     */
    public Rect cropRegion =
            null;

    /**
     * Rectangle awaited in capture results; cleared when it is matched or on reset.
     */
    public Rect pendingCropRegion =
            null;

    public ZoomCropController(CameraInfo characteristics) {
        this.characteristics = characteristics;
    }

    @Override
    public void onCaptureResult(TotalCaptureResult captureResult) {
        if (completer != null) {
            CaptureRequest request = captureResult.getRequest();
            Rect result = request == null ? null : request.get(
                    CaptureRequest.SCALER_CROP_REGION);
            // Complete the completer if the request result matches its cropRegion.
            if (pendingCropRegion != null && pendingCropRegion.equals(result)) {
                completer.set(null);
                completer = null;
                pendingCropRegion = null;
            }
        }
    }

    @Override
    public float getMaxZoomRatio() {
        Float maxZoom = characteristics.get(
                CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        // A camera without the key reports 1, meaning no zoom.
        if (maxZoom == null) return 1f;
        // In case a camera advertises a max digital zoom below 1.0.
        return (maxZoom < 1.0f) ? 1.0f : maxZoom;
    }

    @Override
    public float getMinZoomRatio() {
        // CROP_REGION zooming doesn't support zooming out.
        return 1.0f;
    }

    @Override
    public void setCaptureRequestOptions(RequestOptions.Builder builder) {
        if (cropRegion != null) {
            builder.setCaptureRequestOption(CaptureRequest.SCALER_CROP_REGION, cropRegion);
        }
    }

    @Override
    public void setZoomRatio(float ratio, FutureAdapter.Completer<Void> newCompleter) {
        Rect sensorRect = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);

        // Assumes a nonzero ratio. For example, a 4000x3000 array at ratio 2 gives a 2000x1500
        // crop centred at left 1000 and top 750, so the result is Rect(1000, 750, 3000, 2250).
        float cropWidth = sensorRect.width() / ratio;
        float cropHeight = sensorRect.height() / ratio;
        // Centralized cropping
        float left = (sensorRect.width() - cropWidth) / 2;
        float top = (sensorRect.height() - cropHeight) / 2;
        cropRegion = new Rect((int) left, (int) top, (int) (left + cropWidth),
                (int) (top + cropHeight));
        if (completer != null) {
            // The earlier completer fails with a cancellation and is then replaced by newCompleter
            // below.
            completer.setException(new CameraControl.OperationCanceledException("There is a new zoomRatio being set"));
        }
        pendingCropRegion = cropRegion;
        completer = newCompleter;
    }

    @Override
    public void resetZoom() {
        pendingCropRegion = null;
        cropRegion = null;
        if (completer != null) {
            completer.setException(new CameraControl.OperationCanceledException("Camera is not active."));
            completer = null;
        }
    }
}
