/*
 * Handles the backup choice from a dialog. It records an analytics user property and rebuilds the
 * backup snapshot from the database onto the manager. It then recollects the album entries from
 * that snapshot. If the snapshot has an empty image list, an OK dialog says there is nothing to
 * back up. Otherwise an email and confirm-email dialog is built and stored on the manager as
 * cancelDialog before it is shown. Its start button starts disabled and is handed to the field
 * watchers and the BackupStartListener.
 */
package app.backup;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.elsadex.weldevikUP.api.backup.model.BackupDataModel;
import com.elsadex.weldevikUP.api.backup.model.sub_models.WeldevikImage;
import com.elsadex.instaxup.R;

import java.util.List;

import app.album.WeldevikDatabaseClient;
import analytics.AnalyticsLogger;
import app.album.listeners.ClickDispatcher;
import app.backup2.BackupStartClickListener;
import app.backup2.DialogFactory;
import app.backup2.EmailFieldWatcher;
import app.backup2.EmailValidationWatcher;

public final class BackupEmailDialogAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final BackupRestoreManager $backupScreen;

    public BackupEmailDialogAction(BackupRestoreManager backupRestoreManager) {
        super(1);
        this.$backupScreen = backupRestoreManager;
    }

    @Override
    public final Object invoke(Object obj) {
        Dialog dialog = (Dialog) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "it");
        BackupRestoreManager backupRestoreManager = this.$backupScreen;
        kotlin.Lazy analyticsLazy = AnalyticsLogger.lazyInstance;
        AnalyticsLogger.setUserProperty(AnalyticsLogger.InstanceAccessor.get(), "SettingsBackup");
        kotlin.Lazy databaseLazy = WeldevikDatabaseClient.lazyInstance;
        WeldevikDatabaseClient.Companion.getInstance().getClass();
        // A new snapshot is built on every call, so the check below reflects the database at the
        // moment of the click.
        BackupDataModel buildBackupData = WeldevikDatabaseClient.buildBackupData();
        backupRestoreManager.backupDataModel = buildBackupData;
        // Runs after the new snapshot is stored on the manager, so the two fields are refreshed
        // together.
        backupRestoreManager.albumEntries = BackupRestoreManager.collectAlbumEntries(backupRestoreManager);
        BackupDataModel backupDataModel = backupRestoreManager.backupDataModel;
        Object obj2 = null;
        // obj2 stays null with no data model, becomes TRUE only for a present but empty image
        // list, and becomes FALSE for a null or non-empty list.
        boolean z = false;
        if (backupDataModel != null) {
            List<WeldevikImage> weldevikImages = backupDataModel.getWeldevikImages();
            if (weldevikImages != null) {
                z = weldevikImages.isEmpty();
            }
            obj2 = Boolean.valueOf(z);
        }
        Context context = backupRestoreManager.context;
        // Only an empty image list shows the "nothing to back up" message; a missing model or a
        // null list still opens the email dialog.
        if ((obj2 instanceof Boolean) && ((Boolean) obj2).booleanValue()) {
            String string = context.getString(R.string.no_images_to_backup);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.no_images_to_backup)");
            String string2 = context.getString(R.string.ok);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.ok)");
            DialogFactory.createOkDialog(context, string, string2, app.backup2.EmptyAction.INSTANCE).show();
        } else {
            // Created before the dialog and handed to the start click listener, which receives
            // both email fields and the context.
            BackupStartListener backupStartListener = new BackupStartListener(backupRestoreManager);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            Dialog dialog2 = new Dialog(context, R.style.AppTheme_DialogBase);
            dialog2.setContentView(R.layout.dialog_data_backup_confirm_email);
            EditText editText = (EditText) dialog2.findViewById(R.id.backupEditTextEmail);
            EditText editText2 = (EditText) dialog2.findViewById(R.id.backupEditTextConfirmEmail);
            Button button = (Button) dialog2.findViewById(R.id.backupBtnCancel);
            Button button2 = (Button) dialog2.findViewById(R.id.backupBtnStartOff);
            // The start button starts dimmed to 0.3 alpha and disabled; the watchers below receive
            // it together with both fields.
            button2.setAlpha(0.3f);
            button2.setEnabled(false);
            // Both email fields turn off suggestions and autofill so each address is typed by
            // hand.
            editText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            editText.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
            editText2.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            editText2.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
            button.setOnClickListener(new ClickDispatcher(13, dialog2));
            // The click listener gets both fields, the button and the context along with the start
            // listener.
            button2.setOnClickListener(new BackupStartClickListener(editText, editText2, button2, context, backupStartListener));
            // If adding a watcher throws, the trace is printed and the dialog is still shown, with
            // only the watchers added before the failure.
            try {
                editText.addTextChangedListener(new EmailValidationWatcher(editText, editText2, button2, "backup"));
                editText2.addTextChangedListener(new EmailFieldWatcher(editText, editText2, button2, "backup"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Stored on the manager before show() so the manager holds a reference to the open
            // dialog.
            backupRestoreManager.cancelDialog = dialog2;
            dialog2.show();
        }
        return kotlin.Unit.INSTANCE;
    }
}
