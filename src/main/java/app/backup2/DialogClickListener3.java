/*
 * One click listener serves two dialogs, and actionType picks the path. With 0 it logs a scan-help
 * dismiss, stores isCaptureGuidance as true, dismisses the dialog and calls the callback with
 * false. With any other value it dismisses the dialog and passes the dialog itself to the
 * callback.
 */
package app.backup2;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import analytics.AnalyticsLogger;
import app.preferences.AppPreferences;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener3 implements View.OnClickListener {
    public final int actionType;
    public final Dialog dialog;
    public final Function1 callback;

    public DialogClickListener3(Dialog dialog, Function1 function1, int actionType) {
        this.actionType = actionType;
        this.dialog = dialog;
        this.callback = function1;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 takes the help-dismiss path and every other actionType falls to default, so a new
        // case has to be placed before default.
        switch (this.actionType) {
            case 0:
                Dialog this_apply = this.dialog;
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                Function1 onBtnClick = this.callback;
                Intrinsics.checkNotNullParameter(onBtnClick, "$onBtnClick");
                kotlin.Lazy lazyLogger = AnalyticsLogger.lazyInstance;
                AnalyticsLogger.Companion.getInstance().getClass();
                AnalyticsLogger.logScanHelpAction("dismiss");
                kotlin.Lazy lazyPreferences = AppPreferences.instance;
                SharedPreferences preferences = AppPreferences.Companion.getInstance().preferences;
                // preferences is a late-initialized field on the shared AppPreferences instance;
                // if it was never set, this throws and nothing is written, dismissed or called
                // back.
                if (preferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }
                // apply() writes in the background, so the flag is queued before the dialog closes
                // and the callback runs.
                preferences.edit().putBoolean("isCaptureGuidance", true).apply();
                this_apply.dismiss();
                onBtnClick.invoke(Boolean.FALSE);
                return;
            default:
                Dialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Function1 btnCancelClick = this.callback;
                Intrinsics.checkNotNullParameter(btnCancelClick, "$btnCancelClick");
                dialog.dismiss();
                // Here the callback receives the dismissed Dialog, not a Boolean as in case 0.
                btnCancelClick.invoke(dialog);
                return;
        }
    }
}
