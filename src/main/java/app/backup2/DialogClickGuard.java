/*
 * Runs a callback and then cancels the dialog when a button is clicked. Clicks within 1200 ms of
 * the last accepted one are ignored. The time is kept in the static ClickDebounce.lastClickTime,
 * shared with other listeners that read it. Both values of kind take the same steps.
 */
package app.backup2;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import app.util.ClickDebounce;
import kotlin.jvm.functions.Function0;

public final class DialogClickGuard implements View.OnClickListener {
    public final int kind;
    public final Function0 positiveCallback;
    public final Dialog dialog;

    public DialogClickGuard(Function0 function0, Dialog dialog, int kind) {
        this.kind = kind;
        this.positiveCallback = function0;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Function0 function0 = this.positiveCallback;
        Dialog dialog = this.dialog;
        boolean area;
        switch (kind) {
            case 0:
                // Example: the last accepted click was at 10000 ms and this one is at 11000, a gap
                // of 1000 < 1200, so nothing runs. At 11300 the gap is 1300 and the new time is
                // recorded.
                if (SystemClock.elapsedRealtime() - ClickDebounce.lastClickTime < 1200) {
                    area = false;
                } else {
                    ClickDebounce.lastClickTime = SystemClock.elapsedRealtime();
                    area = true;
                }

                if (area) {
                    // The callback runs before cancel. cancel rather than dismiss means a
                    // registered cancel listener also fires.
                    function0.invoke();
                    dialog.cancel();
                }
                break;

            default:
                if (SystemClock.elapsedRealtime() - ClickDebounce.lastClickTime < 1200) {
                    area = false;
                } else {
                    ClickDebounce.lastClickTime = SystemClock.elapsedRealtime();
                    area = true;
                }

                if (area) {
                    function0.invoke();
                    dialog.cancel();
                }
                break;

        }

    }
}
