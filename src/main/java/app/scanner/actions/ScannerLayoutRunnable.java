/*
 * Runnable over the camera screen binding. Action 0 enables the mini, square, wide and auto
 * film-size containers again. Any other action records the bottom-left corner indicator's bounds
 * into shared WeldevikScanCornerFrame state, next to the top-left entry set by
 * CornerIndicatorRunnable.
 */
package app.scanner.actions;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import app.binding.CameraScreenBinding;

import com.elsadex.weldevikUP.ui.scanner.BelleNorActivity;
import com.elsadex.weldevikUP.util.wrapper.WeldevikScanCornerFrame;

import kotlin.jvm.internal.Intrinsics;

public final class ScannerLayoutRunnable implements Runnable {
    public final int action;
    public final CameraScreenBinding binding;

    public ScannerLayoutRunnable(CameraScreenBinding cameraScreenBinding, int n) {
        this.action = n;
        this.binding = cameraScreenBinding;
    }

    @Override
    public final void run() {
        float ratio;
        int i;
        switch (action) {
            // Any action other than 0 stores the bottom-left indicator's hit rectangle, in its
            // parent's coordinates, as WeldevikScanCornerFrame.BOTTOM_LEFT.
            default:
                ratio = BelleNorActivity.SCALE_RATIO;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                WeldevikScanCornerFrame.Companion companion = WeldevikScanCornerFrame.Companion;
                View view = this.binding.bottomLeftCornerIndicator;
                Intrinsics.checkNotNullExpressionValue(view, "bottomLeftCornerIndicator");
                Rect rect = new Rect();
                // getHitRect gives all zeros until the view has been laid out, so the stored frame
                // is only valid after layout.
                view.getHitRect(rect);
                companion.setBOTTOM_LEFT(new RectF(rect));
                return;
            case 0:
                ratio = BelleNorActivity.SCALE_RATIO;
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                // These are the same four containers that ScanProgressRunnable disables while
                // inline progress is visible.
                View[] viewArr = new View[]{binding.miniContainer, binding.sqContainer, binding.wideContainer, binding.autoContainer};
                // The loop bound of 4 matches the length of the array built just above.
                for (i = 0; i < 4; i++) {
                    viewArr[i].setEnabled(true);
                }
                return;
        }
    }
}
