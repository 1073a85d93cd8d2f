/*
 * Reacts to backup callbacks for a BackupRestoreManager. A nonzero index error goes to the
 * manager's failure display. A completed backup closes the manager's loading dialog and shows a
 * dialog with the restore password and an expiry date two days ahead. The dialog's cancel button
 * runs a DismissRestoreDialogsAction bound to the same manager, and two analytics events are
 * logged: one for the issued password and one carrying the manager's image count.
 */
package app.backup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.elsadex.weldevikUP.api.backup.model.BackupCompletedResponse;
import com.elsadex.instaxup.R;

import analytics.AnalyticsLogger;
import app.backup.api.BackupListener;
import app.carousel.ActionClickListener;
import kotlin.jvm.internal.Intrinsics;
import tracking.BundleBuilder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Handles backup completion events and displays the restore password dialog.
 */
public final class BackupCompletionHandler implements BackupListener {

    /**
     * Source of the context, the loading dialog and the image count that are read when a backup
     * completes.
     */
    public final BackupRestoreManager host;

    public BackupCompletionHandler(BackupRestoreManager host) {
        this.host = host;
    }

    @Override
    public final void onIndex(int errorCode) {
        // Zero is treated as success and ignored here; any other code, negative ones included, is
        // passed to the manager unchanged.
        if (errorCode != 0) {
            host.showBackupFailure(errorCode);
        }
    }

    @Override
    public final void onBackupCompleted(BackupCompletedResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        BackupRestoreManager manager = host;

        Dialog dialog = manager.loadingDialog;
        // The loading dialog may never have been created, so a null one is skipped.
        if (dialog != null) dialog.dismiss();

        String password = response.getRestorePassword();
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // Calendar.add rolls over month ends, so finishing on the 30th of a 31-day month gives an
        // expiry on the 1st of the next month.
        cal.add(Calendar.DATE, 2);
        // The pattern comes from string resources, so it follows the device locale; the formatted
        // day is then inserted into the expiration_date string.
        String dateStr = new SimpleDateFormat(manager.context.getString(R.string.expiration_date_format))
                .format(cal.getTime());
        Intrinsics.checkNotNullExpressionValue(dateStr, "dateFormat.format(cal.time)");
        String expDate = manager.context.getString(R.string.expiration_date, dateStr);
        Intrinsics.checkNotNullExpressionValue(expDate, "context.getString(\n     \u2026                        )");

        DismissRestoreDialogsAction dismissAction = new DismissRestoreDialogsAction(manager);

        Context ctx = manager.context;
        Intrinsics.checkNotNullParameter(ctx, "context");
        Intrinsics.checkNotNullParameter(password, "restorePassword");

        AnalyticsLogger.logEvent(AnalyticsLogger.Companion.getInstance(), "IssuePassword");
        Dialog dlg = new Dialog(ctx, R.style.AppTheme_DialogBase);
        dlg.setContentView(R.layout.dialog_data_backup_password);
        ((TextView) dlg.findViewById(R.id.txtRestorePassword)).setText(password);
        ((TextView) dlg.findViewById(R.id.txtExpdate)).setText(expDate);
        Button cancelBtn = dlg.findViewById(R.id.btnCancel);
        // Raises the button above overlapping siblings in its parent so taps reach it.
        cancelBtn.bringToFront();
        cancelBtn.setOnClickListener(new ActionClickListener(3, dismissAction, dlg));
        dlg.show();

        AnalyticsLogger.Companion.getInstance();
        // The same count goes into both the Bundle and the BundleBuilder under the key
        // "image_count".
        int imageCount = manager.imageIndex;
        Bundle bundle = new Bundle();
        bundle.putInt("image_count", imageCount);
        BundleBuilder params = new BundleBuilder();
        params.put(imageCount, "image_count");
        AnalyticsLogger.logEvent("settings_backup_data", bundle, params);
    }

}
