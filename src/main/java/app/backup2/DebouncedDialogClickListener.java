/*
 * Runs one dialog button's callback and then cancels the dialog, choosing the behaviour from the
 * which code set at construction. Code 0 is debounced: it acts only if at least 1200 ms have
 * passed since the last accepted click. That time is measured with SystemClock.elapsedRealtime and
 * kept in the static ClickDebounce.lastClickTime, so every instance shares it. Any other code runs
 * the callback and cancels at once.
 */
package app.backup2;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import app.util.ClickDebounce;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DebouncedDialogClickListener implements View.OnClickListener {

    public final int which;
    public final Function0 callback;
    public final Dialog dialog;


    public DebouncedDialogClickListener(Function0 positiveButtonCallback, Dialog dialog, int which) {
        this.which = which;
        this.callback = positiveButtonCallback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int which = this.which;
        Dialog dialog = this.dialog;
        Function0 callback = this.callback;
        // Code 1 and every other value take the same undebounced path, so only code 0 is rate
        // limited.
        switch (which) {
            case 0:
            {
                Intrinsics.checkNotNullParameter(callback, "$positiveButtonCallback");
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                boolean z = false;
                // Ignores clicks within 1200 ms of the previous accepted one.
                if (SystemClock.elapsedRealtime() - ClickDebounce.lastClickTime >= 1200) {
                    // The clock is read again here, and the new timestamp is stored before the
                    // callback runs, so a second tap during a slow callback is still rejected.
                    ClickDebounce.lastClickTime = SystemClock.elapsedRealtime();
                    z = true;
                }
                if (z) {
                    callback.invoke();
                    // cancel runs after invoke, so an exception thrown by the callback leaves the
                    // dialog open.
                    dialog.cancel();
                }
                return;
            }
            case 1:
            {
                Intrinsics.checkNotNullParameter(callback, "$negativeButtonCallback");
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                callback.invoke();
                dialog.cancel();
                return;
            }
            default:
            {
                Intrinsics.checkNotNullParameter(callback, "$negativeButtonCallback");
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                callback.invoke();
                dialog.cancel();
                return;
            }
        }
    }
}
