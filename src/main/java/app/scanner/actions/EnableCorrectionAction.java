/*
 * Switches correction on on the capture correction screen and redraws its preview.
 */
package app.scanner.actions;

import com.elsadex.weldevikUP.ui.scanner.CaptureScreenCorrectionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Turns the correction flag on and refreshes the preview.
 */
public final class EnableCorrectionAction extends Lambda implements Function0 {

    public final CaptureScreenCorrectionActivity activity;

    public EnableCorrectionAction(CaptureScreenCorrectionActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The flag is set before refreshPreview runs, so the refresh already sees correction as
        // on.
        activity.isCorrectionEnabled = true;
        activity.refreshPreview(true);
        return Unit.INSTANCE;
    }
}
