/*
 * Handles the restore choice from a dialog. It records an analytics user property, then builds and
 * shows a restore dialog holding an email field and a second field checked under the name
 * "password". That second field auto-fits its text size and uses visible-password input. The start
 * button begins disabled and is wired to the RestoreStartListener, and the cancel button to the
 * dialog. The dialog is stored on the manager as restoreDialog before it is shown.
 */
package app.backup;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextPaint;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elsadex.instaxup.R;

import analytics.AnalyticsLogger;
import dispatch.AutoFitRunnable;
import app.backup2.AutoFitTextWatcher;
import app.backup2.BackupClickListener;
import app.backup2.DialogClickListener;
import app.backup2.EmailFieldWatcher;
import app.backup2.EmailValidationWatcher;

public final class RestoreDialogAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final BackupRestoreManager $screen;

    public RestoreDialogAction(BackupRestoreManager backupRestoreManager) {
        super(1);
        this.$screen = backupRestoreManager;
    }

    @Override
    public final Object invoke(Object obj) {
        Dialog dialog = (Dialog) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "it");
        kotlin.Lazy analyticsLazy = AnalyticsLogger.lazyInstance;
        AnalyticsLogger.setUserProperty(AnalyticsLogger.InstanceAccessor.get(), "SettingsRestore");
        BackupRestoreManager backupRestoreManager = this.$screen;
        RestoreStartListener restoreStartListener = new RestoreStartListener(backupRestoreManager);
        Context context = backupRestoreManager.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        Dialog dialog2 = new Dialog(context, R.style.AppTheme_DialogBase);
        dialog2.setContentView(R.layout.dialog_data_restore_input);
        EditText editText = (EditText) dialog2.findViewById(R.id.restoreEditTextEmail);
        EditText editText2 = (EditText) dialog2.findViewById(R.id.restoreEditTextConfirmEmail);
        View view = (TextView) dialog2.findViewById(R.id.restoreBtnCancel);
        TextView view2 = (TextView) dialog2.findViewById(R.id.restoreBtnStartOff);
        // Throws early if the layout has no second field, before the sizing code uses it.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editText2, "password");
        TextPaint textPaint = new TextPaint();
        // Converts the field's pixel text size to density-independent units, so 42 px at density
        // 3.0 gives 14.
        float textSize = editText2.getTextSize() / editText2.getContext().getResources().getDisplayMetrics().density;
        // Posted to run later on the UI thread rather than during this call, with the shared
        // TextPaint.
        editText2.post(new AutoFitRunnable(7, editText2, textPaint));
        // The watcher gets the starting size and the same TextPaint, so resizing after edits uses
        // the same reference size as the first fit.
        editText2.addTextChangedListener(new AutoFitTextWatcher(editText2, textSize, textPaint));
        view2.setAlpha(0.3f);
        view2.setEnabled(false);
        // The visible-password variation shows the typed characters instead of masking them, with
        // suggestions and autofill off.
        editText2.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        editText2.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
        editText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        editText.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
        // The cancel view gets a listener built from the dialog itself.
        view.setOnClickListener(new DialogClickListener(dialog2, 0));
        view2.setOnClickListener(new BackupClickListener(editText, editText2, view2, context, restoreStartListener));
        // If adding a watcher throws, the trace is printed and the dialog still shows, with only
        // the watchers added before the failure.
        try {
            editText.addTextChangedListener(new EmailValidationWatcher(editText, editText2, view2, "restore"));
            editText2.addTextChangedListener(new EmailFieldWatcher(editText, editText2, view2, "restore"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        backupRestoreManager.restoreDialog = dialog2;
        dialog2.show();
        return kotlin.Unit.INSTANCE;
    }
}
