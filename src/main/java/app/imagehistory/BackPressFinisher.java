/*
 * Handles back presses in the zoomable preview. A press is swallowed while an activity transition
 * runs or while isSettling is false; otherwise the activity finishes with its exit transition.
 */
package app.imagehistory;

import androidx.activity.OnBackPressedCallback;
import com.elsadex.weldevikUP.ui.imagehistory.ImagePreviewZoomableActivity;

public final class BackPressFinisher extends OnBackPressedCallback {

    public final ImagePreviewZoomableActivity activity;

    public BackPressFinisher(ImagePreviewZoomableActivity activity) {
        // Registered enabled, so it intercepts every back press even when it returns without
        // acting.
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        ImagePreviewZoomableActivity activity = this.activity;
        // Both conditions must pass, so starting a second transition mid-animation is avoided.
        if (activity.isActivityTransitionRunning() || !activity.isSettling) {
            return;
        }
        activity.finishAfterTransition();
    }
}
