/*
 * Handles a dialog button by dismissing the dialog first and then running the completion action.
 */
package app.backup2;

import android.content.DialogInterface;

import app.scanner.actions.OpenAppSettingsAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final Function0<Unit> completion;

    public DismissClickListener(OpenAppSettingsAction completion) {
        this.completion = completion;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Function0<Unit> completion = this.completion;
        dialog.dismiss();
        // Runs only after dismiss has been requested, so the action does not start while the
        // dialog is still being closed by this handler.
        completion.invoke();
    }
}
