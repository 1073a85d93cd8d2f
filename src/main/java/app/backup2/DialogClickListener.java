/*
 * Dismisses a given dialog when clicked, and the mode decides whether clicks are debounced. Mode 0
 * dismisses at once. Any other mode checks the shared ClickDebounce.lastClickTime, so a click that
 * comes within 1200 ms of the last accepted click, from any code sharing that field, is ignored.
 */
package app.backup2;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import app.util.ClickDebounce;

import kotlin.jvm.internal.Intrinsics;

/**
 * App DialogClickListener class
 *
 */
public final class DialogClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final int mode;

    public DialogClickListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    /**
     * Dismisses the dialog; any mode other than 0 ignores clicks within 1200 ms of the last one
     *
     * @param v clicked view
     */
    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        Dialog dialog = this. dialog;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                boolean isAllowed;
//                 Usage interval
                if (SystemClock.elapsedRealtime() - ClickDebounce.lastClickTime < 1200) {
                    isAllowed = false;
                }
                else {
                    // Only accepted clicks update the shared timestamp, so ignored clicks do not
                    // extend the wait. For example, after a click accepted at 1000 ms, a click at
                    // 1800 is dropped and one at 2200 passes.
                    ClickDebounce.lastClickTime = SystemClock.elapsedRealtime();
                    isAllowed = true;
                }
                if (isAllowed) {
                    dialog.dismiss();
                }
                break;
            }
        }
    }
}
