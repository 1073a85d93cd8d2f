/*
 * Runs one of three camera-screen actions on a scanner activity, chosen by the mode given at
 * construction. Mode 0 requests the CameraX camera provider and hands its future to a dispatch
 * task on the main executor. Mode 1 shows loading, logs a help view and may post a delayed
 * runnable. Every other mode hides the drawing canvas, re-enables controls and stops scanning.
 */
package app.scanner.actions;

import android.content.SharedPreferences;
import android.view.View;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;

import analytics.AnalyticsLogger;
import app.dispatch.DispatchTask;
import app.bellenor.BelleNorActivity2;
import app.preferences.AppPreferences;
import app.binding.CameraScreenBinding;
import com.elsadex.weldevikUP.ui.scanner.BelleNorActivity;
import kotlin.jvm.internal.Intrinsics;

public final class BelleNorTask implements Runnable {
    public final int mode;
    public final BelleNorActivity activity;

    public BelleNorTask(BelleNorActivity belleNorActivity, int i) {
        this.mode = i;
        this.activity = belleNorActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                BelleNorActivity belleNorActivity = this.activity;
                Intrinsics.checkNotNullParameter(belleNorActivity, "this$0");
                // Initialises the camera provider once and listens for it on the main thread.
                ListenableFuture<ProcessCameraProvider> providerFuture = ProcessCameraProvider.getInstance(belleNorActivity);
                // The listener fires after the future completes, on the main executor.
                // DispatchTask receives the future itself, not the resolved provider.
                providerFuture.addListener(new DispatchTask(14, belleNorActivity, providerFuture), ContextCompat.getMainExecutor(belleNorActivity));
                break;
            case 1:
                BelleNorActivity belleNorActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(belleNorActivity2, "this$0");
                // Loading is turned on before the preference check, so it is shown whether or not
                // the runnable is posted.
                belleNorActivity2.setLoading(true);
                AnalyticsLogger.InstanceAccessor.get();
                // Unlike the retry path in the setup task, this path logs the help view with
                // "time".
                AnalyticsLogger.logScanHelpView("time");
                SharedPreferences preferences = AppPreferences.AppPreferencesCompanion.getInstance().preferences;
                if (preferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }
                // A false or absent isScanButtonClicked flag posts the runnable after 200 ms. A
                // true flag posts nothing.
                if (!preferences.getBoolean("isScanButtonClicked", false)) {
                    BelleNorActivity2.postDelayed2(new ScannerViewRunnable(belleNorActivity2, 1), 200L);
                    break;
                }
                break;
            default:
                BelleNorActivity belleNorActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(belleNorActivity3, "this$0");
                CameraScreenBinding cameraScreenBinding = belleNorActivity3.layoutBinding;
                if (cameraScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                    throw null;
                }
                View view = cameraScreenBinding.drawingCanvas;
                Intrinsics.checkNotNullExpressionValue(view, "layoutBinding.cardDetectorView");
                // GONE removes the canvas from layout, not just from view, before controls are
                // re-enabled and scanning stops.
                view.setVisibility(View.GONE);
                belleNorActivity3.setControlsEnabled(true);
                belleNorActivity3.stopScanning();
                break;
        }
    }
}
