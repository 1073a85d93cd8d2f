/*
 * Runnable with three scanner screen steps chosen by action. Action 0 posts ScannerViewRunnable
 * action 2 to the camera preview. Action 1 hides the card detector view unless TensorFlow is still
 * running. Any other value calls updateScanView on the activity.
 */
package app.scanner.actions;

import android.view.View;

import app.binding.CameraScreenBinding;

import com.elsadex.weldevikUP.ui.scanner.BelleNorActivity;
import com.elsadex.weldevikUP.util.wrapper.PhotoScanManager;

import kotlin.jvm.internal.Intrinsics;

public final class ScannerDelayRunnable implements Runnable {
    public final int action;
    public final BelleNorActivity activity;

    public ScannerDelayRunnable(BelleNorActivity belleNorActivity, int n) {
        this.action = n;
        this.activity = belleNorActivity;
    }

    @Override
    public final void run() {
        CameraScreenBinding cameraScreenBinding;
        float f;
        switch (action) {
            case 0:
                BelleNorActivity belleNorActivity = this.activity;
                f = BelleNorActivity.SCALE_RATIO;
                Intrinsics.checkNotNullParameter(belleNorActivity, "this$0");
                cameraScreenBinding = belleNorActivity.layoutBinding;
                if (cameraScreenBinding != null) {
                    // View.post queues the step on the UI thread behind work already pending, and
                    // holds it until the preview view is attached.
                    cameraScreenBinding.cameraPreview.post(new ScannerViewRunnable(belleNorActivity, 2));
                    return;
                }
                // Reached only when layoutBinding is unset; Kotlin's uninitialized-property
                // exception is thrown before anything is posted.
                Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                throw null;
            case 1:
                BelleNorActivity belleNorActivity1 = this.activity;
                Intrinsics.checkNotNullParameter(belleNorActivity1, "this$0");
                // While TensorFlow is still running the detector view is left as it is, so this
                // action then does nothing.
                if (!PhotoScanManager.Companion.getShared().isTensorFlowRunning()) {
                    cameraScreenBinding = belleNorActivity1.layoutBinding;
                    if (cameraScreenBinding != null) {
                        cameraScreenBinding.cardDetectorView.setVisibility(View.GONE);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                    throw null;
                }
                return;
            default:
                // Every action other than 0 and 1 reaches this branch.
                BelleNorActivity belleNorActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(belleNorActivity2, "this$0");
                f = BelleNorActivity.SCALE_RATIO;
                belleNorActivity2.updateScanView();
                return;
        }
    }
}
