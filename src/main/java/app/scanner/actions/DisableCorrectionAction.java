/*
 * Switches correction off on the capture correction screen and redraws its preview.
 */
package app.scanner.actions;

import com.elsadex.weldevikUP.ui.scanner.CaptureScreenCorrectionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Turns the correction flag off and refreshes the preview.
 */
public final class DisableCorrectionAction extends Lambda implements Function0 {

    public final CaptureScreenCorrectionActivity activity;

    public DisableCorrectionAction(CaptureScreenCorrectionActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The flag is cleared before refreshPreview runs, so the refresh already sees correction
        // as off.
        activity.isCorrectionEnabled = false;
        activity.refreshPreview(true);
        return Unit.INSTANCE;
    }
}
