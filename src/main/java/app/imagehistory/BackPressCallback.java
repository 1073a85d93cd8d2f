package app.imagehistory;

import android.app.Activity;
import androidx.activity.OnBackPressedCallback;

import com.elsadex.weldevikUP.ui.imagehistory.PhotoTagFilterScreenActivity;

/**
 * Enabled from construction, so back always finishes the filter screen with result code
 * RESULT_OK.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final PhotoTagFilterScreenActivity activity;

    public BackPressCallback(PhotoTagFilterScreenActivity photoTagFilterScreenActivity) {
        super(true);
        this.activity = photoTagFilterScreenActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }
}
