/*
 * Reveals the captured result image and fades the capture flash overlay out over half a second.
 * When the fade ends, the overlay is removed from layout and the supplied HidePreviewAction runs.
 */
package app.scanner.actions;

import android.view.View;

import app.binding.CameraScreenBinding;
import com.elsadex.weldevikUP.ui.scanner.HidePreviewAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the result preview image and fades out the capture flash overlay.
 */
public final class ShowResultImageAction extends Lambda implements Function0 {

    public final CameraScreenBinding binding;
    public final Function0<Unit> action;

    public ShowResultImageAction(CameraScreenBinding binding, HidePreviewAction action) {
        super(0);
        this.binding = binding;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        CameraScreenBinding binding = this.binding;
        View resultImage = binding.resultImageView;
        Intrinsics.checkNotNullExpressionValue(resultImage, "resultImageView");
        resultImage.setVisibility(View.VISIBLE);
        View flashView = binding.captureSuccessFlashView;
        Intrinsics.checkNotNullExpressionValue(flashView, "captureSuccessFlashView");
        InvokeCallbackAction callback = new InvokeCallbackAction(action);
        // Alpha is set to 1 first, so the fade always starts fully opaque, even if an earlier fade
        // stopped partway.
        flashView.setAlpha(1f);
        // withEndAction runs only if the animation ends normally. If it is cancelled, the overlay
        // stays visible and the callback is skipped.
        flashView.animate().alpha(0f).withEndAction(() -> {
            flashView.setVisibility(View.GONE);
            callback.invoke();
        }).setDuration(500L);
        return Unit.INSTANCE;
    }
}
