// Stand-in for CameraX's androidx.camera.core.CameraInfo (CameraX is not served).
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    LiveData<ZoomState> getZoomState();

    LiveData<Integer> getTorchState();

    boolean hasFlashUnit();

    int getSensorRotationDegrees();
}
