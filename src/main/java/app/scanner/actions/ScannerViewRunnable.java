/*
 * Runnable that performs one scanner screen step per action code, each against the activity's
 * layoutBinding, which must be set or Kotlin's uninitialized-property exception is thrown. Action
 * 0 posts TaskRunnable 14 to the root view and sets up the scan view. Action 1 shows the help
 * balloon above the help icon. Action 2 runs DispatchTask 15 and then, 500 ms later,
 * ScannerNavigationRunnable. Action 3 hides the card detector view, and action 4 hides the
 * original image and starts glare correction. Any other code leaves original image mode and hides
 * both the image and the detector.
 */
package app.scanner.actions;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import app.binding.CameraScreenBinding;
import app.dispatch.DispatchTask;
import app.dispatch.TaskRunnable;

import com.elsadex.weldevikUP.ui.scanner.BelleNorActivity;
import com.skydoves.balloon.Balloon;

import kotlin.jvm.internal.Intrinsics;

public final class ScannerViewRunnable implements Runnable {
    public final int action;
    public final BelleNorActivity activity;

    public ScannerViewRunnable(BelleNorActivity activity, int n) {
        this.action = n;
        this.activity = activity;
    }

    @Override
    public final void run() {
        float ratio;
        float max;
        BelleNorActivity object;
        switch (action) {
            // Queued by ScanResultHandler2 for result code 800, after glare correction mode has
            // been set on the shared manager.
            case 4: {
                object = activity;
                Intrinsics.checkNotNullParameter(object, "this$0");
                CameraScreenBinding cameraScreenBinding = object.layoutBinding;
                if (cameraScreenBinding != null) {
                    // Hides the original image but keeps its layout space before
                    // glare correction starts.
                    cameraScreenBinding.originalImageView.setVisibility(View.INVISIBLE);
                    object.startGlareCorrection();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                throw null;
            }
            case 3: {
                object = activity;
                Intrinsics.checkNotNullParameter(object, "this$0");
                CameraScreenBinding cameraScreenBinding = object.layoutBinding;
                if (cameraScreenBinding != null) {
                    // GONE also frees the detector's layout space, unlike the INVISIBLE used for
                    // the original image.
                    cameraScreenBinding.cardDetectorView.setVisibility(View.GONE);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                throw null;
            }
            case 2: {
                object = activity;
                max = BelleNorActivity.SCALE_RATIO;
                Intrinsics.checkNotNullParameter(object, "this$0");
                CameraScreenBinding cameraScreenBinding = object.layoutBinding;
                if (cameraScreenBinding != null) {
                    // When this already runs on the UI thread, runOnUiThread executes DispatchTask
                    // at once, well ahead of the navigation task posted for later.
                    object.runOnUiThread(new DispatchTask(15, cameraScreenBinding, object));
                    // A new main-looper Handler delays navigation by 500 ms whatever thread runs
                    // this code.
                    new Handler(Looper.getMainLooper()).postDelayed(new ScannerNavigationRunnable(), 500L);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                throw null;
            }
            case 1: {
                object = activity;
                max = BelleNorActivity.SCALE_RATIO;
                Intrinsics.checkNotNullParameter(object, "this$0");
                // getHelpBalloon is called before the binding check, so it runs even when the
                // binding is unset.
                Balloon balloon = object.getHelpBalloon();
                CameraScreenBinding cameraScreenBinding = object.layoutBinding;
                if (cameraScreenBinding != null) {
                    ImageView imageView = cameraScreenBinding.help;
                    Intrinsics.checkNotNullExpressionValue(imageView, "layoutBinding.help");
                    // The balloon is placed above its anchor, so the help icon needs to be
                    // attached for it to appear.
                    balloon.showAlignTop(imageView);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                throw null;
            }
            case 0: {
                object = activity;
                ratio = BelleNorActivity.SCALE_RATIO;
                Intrinsics.checkNotNullParameter(object, "this$0");
                CameraScreenBinding cameraScreenBinding = object.layoutBinding;
                if (cameraScreenBinding != null) {
                    // View.post always queues TaskRunnable 14, so it runs after initScanView,
                    // which is called directly on the next line.
                    cameraScreenBinding.rootView.post(new TaskRunnable(14, cameraScreenBinding, object));
                    object.initScanView();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                throw null;
            }
        }
        // Codes outside 0 to 4 fall out of the switch and reach this code.
        object = activity;
        Intrinsics.checkNotNullParameter(object, "this$0");
        max = BelleNorActivity.SCALE_RATIO;
        // Original image mode is switched off before any view changes, and it stays off even if
        // the binding check below throws.
        object.setOriginalImageMode(false);
        CameraScreenBinding cameraScreenBinding = object.layoutBinding;
        if (cameraScreenBinding != null) {
            // INVISIBLE keeps the original image's layout space, while the detector below is
            // removed from layout with GONE.
            cameraScreenBinding.originalImageView.setVisibility(View.INVISIBLE);
            CameraScreenBinding cameraScreenBinding2 = object.layoutBinding;
            if (cameraScreenBinding2 != null) {
                cameraScreenBinding2.cardDetectorView.setVisibility(View.GONE);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
        throw null;
    }
}
