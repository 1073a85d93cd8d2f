/*
 * Runnable over the camera screen binding with two behaviours chosen by action. Action 0 enables
 * the start-scan button. Any other value records the top-left corner indicator's bounds into
 * shared WeldevikScanCornerFrame state, which pairs with the bottom-left entry set by
 * ScannerLayoutRunnable.
 */
package app.scanner.actions;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import app.binding.CameraScreenBinding;

import com.elsadex.weldevikUP.ui.scanner.BelleNorActivity;
import com.elsadex.weldevikUP.util.wrapper.WeldevikScanCornerFrame;

import kotlin.jvm.internal.Intrinsics;

public final class CornerIndicatorRunnable implements Runnable {
    public final int action;
    public final CameraScreenBinding binding;

    public CornerIndicatorRunnable(CameraScreenBinding cameraScreenBinding, int n) {
        this.action = n;
        this.binding = cameraScreenBinding;
    }

    @Override
    public final void run() {
        float ratio;
        switch (action) {
            // Any action other than 0 stores the top-left indicator's hit rectangle, relative to
            // its parent, as WeldevikScanCornerFrame.TOP_LEFT.
            default:
                ratio = BelleNorActivity.SCALE_RATIO;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                WeldevikScanCornerFrame.Companion companion = WeldevikScanCornerFrame.Companion;
                View view = this.binding.topLeftCornerIndicator;
                Intrinsics.checkNotNullExpressionValue(view, "topLeftCornerIndicator");
                Rect rect = new Rect();
                // getHitRect fills the rect with the view's bounds in pixels; before the view has
                // been laid out these are all zero, so this must run after layout.
                view.getHitRect(rect);
                // The RectF copy turns the integer pixel edges into floats, for example
                // 10,20,60,70 becomes 10.0,20.0,60.0,70.0.
                companion.setTOP_LEFT(new RectF(rect));
                return;
            case 0:
                ratio = BelleNorActivity.SCALE_RATIO;
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                // The start-scan button is only enabled here, so scanning cannot begin from it
                // until this action has run.
                this.binding.startScanBtn.setEnabled(true);
                return;
        }
    }
}
