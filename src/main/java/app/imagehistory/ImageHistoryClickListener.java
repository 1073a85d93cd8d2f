/*
 * Dispatches two buttons on the image history screen by type. Type 0 calls prepareContent(false)
 * on the activity with no debounce. Any other value, at most once per 1200 ms window, asks the
 * current fragment to perform a DOWNLOAD edit action.
 */
package app.imagehistory;

import android.os.SystemClock;
import android.view.View;

import app.albumedit.BaseEditFragment;
import app.util.ClickDebounce;
import com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity;
import com.elsadex.weldevikUP.ui.imagehistory.PhotoTagFilterScreenActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ImageHistoryClickListener implements View.OnClickListener {
    public final int type;
    public final ImageHistoryActivity activity;

    public ImageHistoryClickListener(ImageHistoryActivity imageHistoryActivity, int i) {
        this.type = i;
        this.activity = imageHistoryActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PhotoTagFilterScreenActivity.ImageTagFilter imageTagFilter = ImageHistoryActivity.tagFilterState;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // This branch skips the debounce, so repeated taps each call prepareContent.
                this.activity.prepareContent(false);
                break;
            default:
                PhotoTagFilterScreenActivity.ImageTagFilter imageTagFilter2 = ImageHistoryActivity.tagFilterState;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Ignore clicks that follow the last accepted one within 1200 ms.
                boolean clickAllowed = false;
                // The window is shared through ClickDebounce.lastClickTime with the other
                // listeners here; only an accepted click moves it.
                if (SystemClock.elapsedRealtime() - ClickDebounce.lastClickTime >= 1200) {
                    ClickDebounce.lastClickTime = SystemClock.elapsedRealtime();
                    clickAllowed = true;
                }
                if (clickAllowed) {
                    BaseEditFragment baseEditFragment = this.activity.currentFragment;
                    // With no current fragment, the click is accepted and uses up the window but
                    // does nothing; EmptyCompletionAction is passed as the completion.
                    if (baseEditFragment != null) {
                        baseEditFragment.performAction(BaseEditFragment.EditAction.DOWNLOAD, EmptyCompletionAction.INSTANCE);
                    }
                }
                break;
        }
    }
}
