/*
 * Runnable with two actions on the scanner activity. Action 0 ends glare correction, hides its
 * container, shows the original image view and turns original image mode on. Any other action only
 * turns original image mode off. ScannerUiLambdaTwo queues action 0 on the UI thread.
 */
package app.scanner.actions;

import android.view.View;

import app.binding.CameraScreenBinding;

import com.elsadex.weldevikUP.ui.scanner.BelleNorActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GlareCorrectionRunnable implements Runnable {
    public final int action;
    public final BelleNorActivity activity;

    public GlareCorrectionRunnable(BelleNorActivity obj, int i) {
        this.action = i;
        this.activity = obj;
    }

    @Override
    public final void run() {
        BelleNorActivity belleNorActivity;
        float f;
        switch (action) {
            case 0:
                belleNorActivity = activity;
                f = BelleNorActivity.SCALE_RATIO;
                Intrinsics.checkNotNullParameter(belleNorActivity, "this$0");
                // finishGlareCorrection runs first, so it has already run even when the
                // unset-binding check below throws.
                belleNorActivity.finishGlareCorrection();
                CameraScreenBinding cameraScreenBinding = belleNorActivity.layoutBinding;
                // layoutBinding is read again for each view, and each read throws Kotlin's
                // uninitialized-property exception if the binding was never set.
                if (cameraScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                    throw null;
                }
                // GONE removes the glare correction container from layout, so the original image
                // view can use its space.
                cameraScreenBinding.glareCorrectionContainer.setVisibility(View.GONE);
                CameraScreenBinding cameraScreenBinding2 = belleNorActivity.layoutBinding;
                if (cameraScreenBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                    throw null;
                }
                View view = cameraScreenBinding2.originalImageView;
                Intrinsics.checkNotNullExpressionValue(view, "layoutBinding.originalImageView");
                view.setVisibility(View.VISIBLE);
                // Original image mode is switched on only after the original image view has been
                // made visible.
                belleNorActivity.setOriginalImageMode(true);
                return;
            default:
                break;
        }
        // Every action other than 0 leaves the switch through its break and reaches this code.
        belleNorActivity = activity;
        Intrinsics.checkNotNullParameter(belleNorActivity, "this$0");
        f = BelleNorActivity.SCALE_RATIO;
        belleNorActivity.setOriginalImageMode(false);
    }
}
