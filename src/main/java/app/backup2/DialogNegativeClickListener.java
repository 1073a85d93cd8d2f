/*
 * Handles a dialog button whose action depends on the which code. Code 0 runs the callback and
 * then cancels the dialog. Any other code runs the callback and then dismisses the dialog. Both
 * paths first require a non-null callback and dialog and throw if either is null.
 */
package app.backup2;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DialogNegativeClickListener implements View.OnClickListener {

    public final int which;
    public final Function0 callback;
    public final Dialog dialog;


    public DialogNegativeClickListener(Function0 negativeButtonCallback, Dialog dialog, int which) {
        this.which = which;
        this.callback = negativeButtonCallback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int which = this.which;
        Dialog dialog = this.dialog;
        Function0 callback = this.callback;
        switch (which) {
            case 0:
            {
                Intrinsics.checkNotNullParameter(callback, "$negativeButtonCallback");
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                callback.invoke();
                dialog.cancel();
                return;
            }
            default:
            {
                Intrinsics.checkNotNullParameter(callback, "$onDismiss");
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                callback.invoke();
                // This path uses dismiss rather than cancel, so an OnCancelListener set on the
                // dialog is not fired here.
                dialog.dismiss();
                return;
            }
        }
    }
}
