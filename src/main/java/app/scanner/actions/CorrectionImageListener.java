package app.scanner.actions;

import com.elsadex.weldevikUP.ui.components.customviews.CustomImageView;
import com.elsadex.weldevikUP.ui.scanner.CaptureScreenCorrectionActivity;

/**
 * Callback from CustomImageView that hides the loading state of the correction screen.
 */
public final class CorrectionImageListener implements CustomImageView.LoadCallback {

    public final CaptureScreenCorrectionActivity activity;

    public CorrectionImageListener(CaptureScreenCorrectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoaded(boolean isValid) {
        activity.showLoading(false);
    }
}
