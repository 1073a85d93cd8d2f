/*
 * Zero-argument Kotlin lambda that closes a BackupRestoreManager's restoreDialog and then its
 * dialog, each only if it is showing, and returns Unit.
 */
package app.backup;

import android.app.Dialog;

public final class DismissDialogsAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final BackupRestoreManager owner;

    public DismissDialogsAction(BackupRestoreManager controller) {
        super(0);
        this.owner = controller;
    }

    @Override
    public final Object invoke() {
        BackupRestoreManager manager = this.owner;
        Dialog current = manager.restoreDialog;
        Boolean showing;
        if (current != null) {
            showing = current.isShowing();
        } else {
            showing = null;
        }

        // isShowing is boxed, so an unset restoreDialog gives null here and checkNotNull throws
        // instead of skipping; restoreDialog must be set before this runs.
        kotlin.jvm.internal.Intrinsics.checkNotNull(showing);
        if (showing.booleanValue()) {
            current = manager.restoreDialog;
            if (current != null) {
                current.dismiss();
            }
        }

        current = manager.dialog;
        if (current != null) {
            showing = current.isShowing();
        } else {
            showing = null;
        }

        // The same rule holds for dialog: it must be non-null when this lambda is invoked.
        kotlin.jvm.internal.Intrinsics.checkNotNull(showing);
        if (showing.booleanValue()) {
            current = manager.dialog;
            if (current != null) {
                current.dismiss();
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
