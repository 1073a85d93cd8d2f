/*
 * Marks the backup option as chosen in a backup-or-restore dialog and hands the dialog to a
 * callback, at most once per 1200 ms. The debounce uses the static ClickDebounce.lastClickTime, so
 * an accepted click on any other listener sharing it also starts the window.
 */
package app.backup2;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.backup.BackupEmailDialogAction;
import app.util.ClickDebounce;
import com.elsadex.instaxup.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BackupRestoreClickListener implements View.OnClickListener {
    public final ConstraintLayout backupLayout;
    public final ConstraintLayout restoreLayout;
    public final Function1<Dialog, Unit> onBackupSelected;
    public final Dialog dialog;

    public BackupRestoreClickListener(ConstraintLayout backupLayout, ConstraintLayout restoreLayout, BackupEmailDialogAction onBackupSelected, Dialog dialog) {
        this.backupLayout = backupLayout;
        this.restoreLayout = restoreLayout;
        this.onBackupSelected = onBackupSelected;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Function1 btnBackupCallback = onBackupSelected;
        Dialog dialog = this.dialog;
        // A click counts only when at least 1200 ms have passed since the last accepted one. A
        // rejected click does not refresh the timestamp, so rapid taps cannot keep extending the
        // block.
        boolean canClick = SystemClock.elapsedRealtime() - ClickDebounce.lastClickTime < 1200 ? false : true;
        if (canClick) {
            ClickDebounce.lastClickTime = SystemClock.elapsedRealtime();
        }
        if (canClick) {
            // Swapping the two backgrounds leaves exactly one option highlighted before the
            // callback sees the dialog.
            backupLayout.setBackgroundResource(R.drawable.backup_and_restore_selected_bg);
            restoreLayout.setBackgroundResource(R.drawable.backup_and_restore_default_bg);
            btnBackupCallback.invoke(dialog);
        }
    }
}
