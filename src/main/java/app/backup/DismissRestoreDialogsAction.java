/*
 * Zero-argument lambda that dismisses a BackupRestoreManager's dialog and then its cancelDialog,
 * each only if it exists and is showing, and returns Unit.
 */
package app.backup;

import android.app.Dialog;

public final class DismissRestoreDialogsAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final BackupRestoreManager owner;

    public DismissRestoreDialogsAction(BackupRestoreManager controller) {
        super(0);
        this.owner = controller;
    }

    @Override
    public final Object invoke() {
        BackupRestoreManager manager = this.owner;
        Dialog current = manager.dialog;
        // The null test comes first, so an unset dialog is skipped rather than making the lambda
        // throw.
        if (current != null && current.isShowing()) {
            current = manager.dialog;
            if (current != null) {
                current.dismiss();
            }
        }

        current = manager.cancelDialog;
        if (current != null && current.isShowing()) {
            current = manager.cancelDialog;
            if (current != null) {
                current.dismiss();
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
