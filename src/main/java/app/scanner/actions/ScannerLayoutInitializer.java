/*
 * Resets the bottom layout to the parent's origin, then queues four view posts on the scanner
 * screen's binding. The last post stores the bottom-right corner indicator's hit rectangle in
 * WeldevikScanCornerFrame.BOTTOM_RIGHT.
 */
package app.scanner.actions;

import app.binding.CameraScreenBinding;
import com.elsadex.weldevikUP.ui.scanner.BelleNorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Moves the bottom layout back to the origin and posts layout updates to the scanner views.
 */
public final class ScannerLayoutInitializer extends Lambda implements Function0 {

    public final CameraScreenBinding binding;
    public final BelleNorActivity activity;

    public ScannerLayoutInitializer(CameraScreenBinding binding, BelleNorActivity activity) {
        super(0);
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        CameraScreenBinding binding = this.binding;
        binding.bottomLayout.setX(0);
        binding.bottomLayout.setY(0);

        BelleNorActivity activity = this.activity;
        // The posts use the activity's binding, not the constructor's; if it is unset, this throws
        // UninitializedPropertyAccessException.
        CameraScreenBinding layoutBinding = activity.layoutBinding;
        if (layoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
            throw null;
        }

        // View.post puts each runnable on the UI thread queue, so it runs after this call returns,
        // typically once layout has given the views their sizes.
        layoutBinding.extraIcon.post(new ScannerViewUpdater(activity, 0));

        layoutBinding.previewImage.post(new ScannerLayoutRunnable(layoutBinding, 1));

        layoutBinding.valueIcon.post(new CornerIndicatorRunnable(layoutBinding, 1));

        layoutBinding.flashIcon.post(() -> {
            // The bottom-right indicator's hit rectangle, in its parent's coordinates, is
            // WeldevikScanCornerFrame.BOTTOM_RIGHT.
            android.graphics.Rect rect = new android.graphics.Rect();
            // getHitRect gives the indicator's bounds in its parent's coordinates, including any
            // translation or scale.
            layoutBinding.bottomRightCornerIndicator.getHitRect(rect);
            com.elsadex.weldevikUP.util.wrapper.WeldevikScanCornerFrame.Companion.setBOTTOM_RIGHT(new android.graphics.RectF(rect));
        });

        return Unit.INSTANCE;
    }
}
